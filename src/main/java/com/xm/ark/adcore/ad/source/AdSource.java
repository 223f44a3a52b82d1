package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * One ad platform (CSJ, GDT, Kuaishou ...): its type name, its SDK's start, and what its ads
 * can do. A platform is ready once its SDK reports a successful start ({@link #initSucceed()}).
 */
public abstract class AdSource {

    /** Whether the platform still wants the first activity's start (for its permission check). */
    protected boolean needHandleActivityStart = true;

    private volatile boolean ready;
    private InitCallback initCallback;

    public abstract String getSourceType();

    /** The platform's own type name; the same as {@link #getSourceType()} unless a source says otherwise. */
    public String getRealSourceType() {
        return getSourceType();
    }

    /** The platform SDK's version code, or 0 when the source does not say. */
    public int getVersionCode() {
        return 0;
    }

    /** The platform SDK's version name, or null when the source does not say. */
    public String getVersionName() {
        return null;
    }

    public boolean isReady() {
        return ready;
    }

    /** Starts the platform's SDK; the callback hears when it has started. */
    public void init(Context context, SceneAdParams params, InitCallback callback) {
        this.initCallback = callback;
        init(context, params);
    }

    /** Starts the platform's SDK with the host's params; a source calls {@link #initSucceed()} when it is up. */
    public abstract void init(Context context, SceneAdParams params);

    protected void initSucceed() {
        ready = true;
        InitCallback callback = initCallback;
        initCallback = null;
        if (callback != null) {
            callback.onResult(true, null);
        }
    }

    public void initWhenActivityStart(Activity activity) {
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    public boolean canCache(int adType) {
        return false;
    }

    /** Turns the platform's personalised ads on or off. */
    public void personalEnable(boolean enable) {
    }

    /** Hears the end of a platform's start. */
    public interface InitCallback {
        void onResult(boolean success, String errorMsg);
    }
}
