/*
 * Ties an ad loader to the lifecycle of the Activity it is shown in. One lazily created observer
 * forwards each lifecycle event through a private handler to an overridable hook, onCreate through
 * onDestroy, so subclasses override only the hooks they need. preDoShow rebinds that observer to
 * the showing Activity through LifecycleBinder and keeps the returned Observable2 in observable,
 * which removeObserver later uses to unregister. postDoShow, for ad types listed as
 * self-rendering, also unregisters when the container's detach callback fires, so the observer's
 * lifetime can end with the view instead of the Activity.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.controller.ViewUtils2;
import com.xm.ark.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xm.ark.adcore.ad.lifecycle.LifecycleBinder;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * desc   : 广告加载器基类
 */

public abstract class LifeCycleLoader {

    private String tag =StringDecoder.decode("");
    protected LifecycleBinder.Observable2 observable;
    protected LifecycleObserver lifecycleObserver;


    /**
     * Does nothing before the first successful bind; it passes getLifecycleObserver() so that the
     * same instance registered earlier is the one removed.
     */
    protected void removeObserver() {
        if (observable != null) {
            String s1 =StringDecoder.decode("");
            observable.unregister(getLifecycleObserver());
        }
    }

    protected void preDoShow(Activity activity) {
        reInitObservable(activity);
    }


    protected void reInitObservable(Activity activity) {
        // Unregistering first drops the binding to any earlier Activity; if the new Activity is
        // null or already destroyed, the method returns without binding again.
        removeObserver();
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        observable = LifecycleBinder.bind(activity, getLifecycleObserver());
    }

    protected void postDoShow(ViewGroup container, int adType, AdSourceType[] selfRenderingAppAdSources) {
        checkAndRemoveInSpecialType(container, adType, selfRenderingAppAdSources);
    }

    /**
     * Matches adType against each entry's getType(); with adType 5 and an entry whose type is 5,
     * the loop stops there and the detach callback is added. The array must be non-null, and an
     * empty array means nothing is added.
     */
    protected void checkAndRemoveInSpecialType(ViewGroup container, int adType, AdSourceType[] selfRenderingAppAdSources) {
        boolean isSpecialAdType = false;
        for (AdSourceType adSourceType : selfRenderingAppAdSources) {
            if(adSourceType.getType() == adType){
                isSpecialAdType = true;
                break;
            }
        }
        //非特殊广告位或者未传递容器时不进行移除操作
        if(!isSpecialAdType || container == null){
            return;
        }
        ViewUtils2.addDetachCallback(container, null, this::removeObserver);
    }

    private void handlerOnDestroy() {
        tag();
        String s1 = this + StringDecoder.decode("");
        onDestroy();
    }

    private void handlerOnPause() {
        tag();
        String s1 = this + StringDecoder.decode("");
        onPause();
    }

    private void handlerOnResume() {
        tag();
        String s1 = this + StringDecoder.decode("");
        onResume();
    }

    private void handlerOnStart() {
        tag();
        String s1 = this + StringDecoder.decode("");
        onStart();
    }

    private void handlerOnStop() {
        tag();
        String s1 = this + StringDecoder.decode("");
        onStop();
    }

    private void handlerOnCreate() {
        tag();
        String s1 = this + StringDecoder.decode("");
        onCreate();
    }

    /**
     * Empty bodies are the defaults; each hook is reached only through the observer built in
     * getLifecycleObserver, after its private handler runs.
     */
    protected void onCreate() {

    }

    protected void onStart() {

    }

    protected void onResume() {

    }

    protected void onPause() {

    }

    protected void onStop() {

    }

    protected void onDestroy() {

    }

    /**
     * Created once and cached in lifecycleObserver, so binding and unregistering refer to the same
     * object; each callback reaches this loader through LifeCycleLoader.this.
     */
    protected LifecycleObserver getLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = new AutoUnregisterLifeObserver() {
                @Override
                public void onDestroy() {
                    LifeCycleLoader.this.handlerOnDestroy();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onPause() {
                    LifeCycleLoader.this.handlerOnPause();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onResume() {
                    LifeCycleLoader.this.handlerOnResume();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onStart() {
                    LifeCycleLoader.this.handlerOnStart();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onStop() {
                    LifeCycleLoader.this.handlerOnStop();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onCreate() {
                    LifeCycleLoader.this.handlerOnCreate();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            };
        }
        return lifecycleObserver;
    }

    /**
     * Loaders that extend AdLoader use its AD_LOG_TAG; others fall back to the tag field.
     */
    private String tag() {
        if (this instanceof AdLoader) {
            return ((AdLoader) this).AD_LOG_TAG;
        }
        return tag;
    }
}
