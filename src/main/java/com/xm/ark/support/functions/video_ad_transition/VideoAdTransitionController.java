/*
 * A singleton that puts up a dialog before a rewarded video ad and later tears it down.
 * showTransitionIfNeed drops calls within 2 s of the last accepted one. For an Activity it creates
 * the dialog and either loads the ad, when the bean has an ad id, or schedules dismissal. The
 * AdListener then decides when to show the ad, asks JindouFloatController for the reward on
 * completion, and calls dismissAll on close or failure. All of this shares the dialog, listener,
 * ad worker and timing fields on the single instance.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.lang.ref.WeakReference;

/**
 * 需要过度页前先弹窗
 */
public class VideoAdTransitionController {
    /**
     * Volatile so the double-checked lock in getIns publishes a fully built instance.
     */
    private static volatile VideoAdTransitionController instance;

    private VideoAdTransitionController() {

    }

    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    private WatchAdDelegateDialog watchAdDialog;
    /**
     * Time of the last accepted showTransitionIfNeed call, used for the 2 s throttle and for the
     * ad display delay.
     */
    private long lastShowTime;
    private TransitionDismissListener dismissListener;
    /**
     * When true, onAdLoaded shows the ad at once instead of waiting out the rest of the 2 s
     * window.
     */
    private boolean pendingShowAfterAd = false;
    private SceneAdRequest adRequest;
    private AdWorker adWorker;

    /**
     * Clears the listener after calling it, so a second dismissal from a delayed runnable or ad
     * callback does not notify it twice.
     */
    private void dismissAll() {
        if (watchAdDialog != null) {
            watchAdDialog.dismiss();
            watchAdDialog = null;
        }

        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }

        if (adWorker != null) {
            adWorker.destroy();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Keeps the Activity only weakly; the ad is shown only if the worker exists and the Activity
     * has not been collected.
     */
    private final RunnableWithContext rewardRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.showAdDefault(mActivityWeakReference.get());
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissAll();
        }
    };

    /**
     * The request is stored for requestReward, which passes it to the reward dialog after the
     * video completes.
     */
    private void loadVideoAd(final Activity activity, SceneAdRequest adRequest) {
        this.adRequest = adRequest;
        adWorker = new AdWorker(activity, adRequest);
        adWorker.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The flag is read when the ad finishes loading, so a value set after loadVideoAd
                // returns still applies.
                if (pendingShowAfterAd) {
                    rewardRunnable.runWithContext(activity);
                } else {
                    ThreadUtils.runInUIThreadDelayed(() -> {
                        // The delay is what remains of 2 s since lastShowTime: an ad loaded 500 ms
                        // after the call waits another 1500 ms, so the dialog stays up at least
                        // about 2 s.
                        showOnActivity(activity);
                    }, 2000 - (System.currentTimeMillis() - lastShowTime));
                    //等待时长  未加载前时间等待 加载之后再消失等待时间
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdFailed(String msg) {
                // A load failure shows a short toast and then tears everything down, which also
                // notifies the caller's listener.
                ToastUtils.makeText(activity, StringDecoder.decode(""),
                        Toast.LENGTH_SHORT).show();
                dismissRunnable.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            private void showOnActivity(Activity activity) {
                rewardRunnable.runWithContext(activity);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * 奖励兑换回调
             */
            @Override
            public void onRewardFinish() {
                // Fires when the reward condition is met, separate from closing the ad, which
                // dismisses on its own.
                requestReward();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClosed() {
                dismissRunnable.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        adWorker.reloadAll();
    }


    /**
     * The reward dialog appears only when the request succeeds with a non-null config.
     */
    private void requestReward() {
        //提交领取领取金币请求
        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig config) {
                if (config != null) {
                    GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
                    // The coin amount comes from the server config. The dialog is set to offer the
                    // extra-reward button with jump type -1 and to show an ad.
                    bean.setReward(config.getCoin());
                    //双倍奖励入口
                    bean.setIsShowMoreBtn(1);
                    //双倍奖励入口 跳转类型
                    bean.setMoreBtnJumpType(-1);
                    //双倍奖励入口 文案
                    bean.setMoreBtnText(StringDecoder.decode(""));
                    //当前流量位，用于广告
                    bean.setFlowPosition(StringDecoder.decode(""));
                    //是否展示广告
                    bean.setIsShowAd(1);
                    CoreSettings.showRewardDialog(bean, adRequest);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFail(String message) {
                String s = StringDecoder.decode("") + message;
                for (int i = 0; i < 10; i++) {

                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 弹起弹窗，如果是视频，播放视频，如果不是视频，则执行倒计时 消失逻辑
     */
    public void showTransitionIfNeed(Context context, VideoAdTransitionBean bean, TransitionDismissListener listener) {
        // A call 1500 ms after the last accepted one returns here, and its listener is never
        // called or stored.
        if ((System.currentTimeMillis() - lastShowTime) < 2000) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;//频率保护
        }

        lastShowTime = System.currentTimeMillis();
        pendingShowAfterAd = false;
        // Replaces any earlier listener; only the latest one is notified by dismissAll.
        dismissListener = listener;

        // Only an Activity context gets the dialog and ad; any other context is dismissed straight
        // away.
        if (context instanceof Activity) {
            watchAdDialog = new WatchAdDelegateDialog(context);
            //网络请求加视频
            if (!TextUtils.isEmpty(bean.getAdId())) {
                loadVideoAd((Activity) context, bean.getAdRequest());

            } else {
                //没有广告位，延时后关闭
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            }
            // The first two matches show the dialog with tips set. Otherwise no dialog is shown,
            // and the ad either plays as soon as it loads or, with no ad id, dismissal is posted
            // at once.
            String s = StringDecoder.decode("");
            if (TextUtils.equals(s, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty("")) {
                    bean.setTips(StringDecoder.decode(""));
                }

                watchAdDialog.show(bean);
            } else if (TextUtils.equals(s, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty("")) {
                    bean.setTips(StringDecoder.decode(""));
                }

                watchAdDialog.show(bean);
            } else {
                if (!TextUtils.isEmpty(bean.getAdId())) {
                    pendingShowAfterAd = true;
                } else {
                    ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
                }
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Posted through the UI thread rather than run inline, so the listener is called on
            // that thread.
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public interface TransitionDismissListener {
        void dismiss();
    }

    /**
     * runWithContext has to be used instead of run alone, because run reads the reference that
     * runWithContext sets.
     */
    private static abstract class RunnableWithContext implements Runnable {
        protected WeakReference<Activity> mActivityWeakReference;

        protected void runWithContext(Activity context) {
            mActivityWeakReference = new WeakReference<>(context);
            run();
        }
    }
}
