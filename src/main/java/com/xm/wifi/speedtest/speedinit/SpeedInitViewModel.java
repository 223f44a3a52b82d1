/*
 * Runs a network speed test and the ads shown around it, publishing results through observable
 * holders that the UI reads via the getters. startSpeedTest builds a fresh SpeedTester whose
 * callbacks feed showSpeedResult and updateTrafficStats. Its onStart schedules checkSpeedTest five
 * seconds later. That check notifies finishListener at once when VipUtils.isVipUser() is false,
 * and otherwise shows the reward ad if it loaded or the interstitial if not. The volatile
 * isSpeeding flag is shared by the tester callbacks, the ad listeners and stopSpeedTest, and makes
 * a pending check do nothing after the test has stopped or already been reported. loadAds must run
 * first for any ad to appear, because it creates all three ad workers.
 */
package com.xm.wifi.speedtest.speedinit;

import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.blizzard.tool.utils.DelayUtils;
import com.blizzard.tool.utils.LogUtils2;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.base.utils.ext.VipUtils;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.Locale;

import unnamed.AdRequest;
import unnamed.AdWorkerFactory;
import unnamed.NumberFormatter;
import unnamed.SpeedRecorder;
import unnamed.SpeedTestHost;
import unnamed.SpeedTester;
import unnamed.TrafficFormatter;

public class SpeedInitViewModel extends AbstractViewModel {
    // 存储速度文本信息，用于显示当前网络速度
    private final LiveDecoration<String> speedText = new LiveDecoration<>();
    // 存储下载速度数值，用于显示下载数据量
    private final LiveDecoration<String> downloadValue = new LiveDecoration<>();
    // 存储上传速度数值，用于显示上传数据量
    private final LiveDecoration<String> uploadValue = new LiveDecoration<>();
    // 存储测速进度
    private final LiveDecoration<Float> progress = new LiveDecoration<>();
    // 存储速度摘要信息，用于显示总体网络状况
    private final LiveDecoration<String> speedSummary = new LiveDecoration<>();
    // 存储错误状态标识，true表示发生错误
    private final LiveDecoration<Boolean> errorState = new LiveDecoration<>();
    // 存储加载状态
    private final LiveDecoration<Boolean> loadingState = new LiveDecoration<>();
    // 测速完成回调监听器
    private SpeedTestHost finishListener;
    // 速度测试计时器
    private SpeedTester speedTimer;
    // 横幅广告工作器
    private PreLoadAdWorker bannerAdWorker;
    // 激励广告工作器
    private PreLoadAdWorker rewardAdWorker;
    // 标记广告是否已加载完成
    private boolean adLoaded = false;
    // 插屏广告工作器
    private PreLoadAdWorker interstitialAdWorker;
    // 是否正在测速中
    private volatile boolean isSpeeding;

    /**
     * 显示单次速度测试结果
     * @param result 速度测试结果字符串
     */
    private void showSpeedResult(final String result) {
        // A null result shows a toast and posts a fallback text. Any other value must be numeric
        // text, since Double.parseDouble throws NumberFormatException otherwise.
        if (result == null) {
            Toast.makeText(CommonApp.getInstance().getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            speedText.postValue(StringDecoder.decode(""));
        } else {
            //发送文本
            speedText.postValue(NumberFormatter.format(Double.parseDouble(result), 0));
        }
    }

    /**
     * 更新流量统计信息
     * @param downBytes 下载字节数
     * @param upBytes 上传字节数
     */
    private void updateTrafficStats(Long downBytes, Long upBytes) {
        // Both counts equal to -1 is the only error signal. A single -1 still falls through and is
        // formatted. Unboxing the Long parameters here means a null argument would throw.
        if (downBytes == -1 && upBytes == -1) {
            errorState.postValue(true);
            return;
        }
        // Only element [0] of each formatted array is posted below.
        String[] downSplit = TrafficFormatter.format(downBytes);
        String[] upSplit = TrafficFormatter.format(upBytes);
        //显示数据
        downloadValue.postValue(downSplit[0]);
        // The summary value is downBytes × 8 / 1024 / 128, that is bits / 131072. For example,
        // 131072 bytes gives 8.0 and progress 0.08, and 1638400 bytes gives 100.0 and progress
        // 1.0. Progress is not clamped, so larger counts exceed 1.0.
        uploadValue.postValue(upSplit[0]);
        //计算概要
        double mbps = downBytes * 8L / 1024.0 / 128.0;
        //设置进度
        progress.postValue((float) mbps / 100.0f);
        //设置速度
        speedSummary.postValue(String.format(Locale.CHINA, StringDecoder.decode(""), mbps));
    }

    /**
     * 加载横幅广告
     * @param container 广告容器
     */
    private void loadBannerAd(final ViewGroup container) {
        // The banner is only preloaded here. It is shown later, and only from the interstitial
        // listener's close or show-failure callbacks.
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // 设置广告位容器
        adWorkerParams.setBannerContainer(container);
        AdRequest request = new AdRequest.Builder()
                .setPosId(StringDecoder.decode(""))
                .setParams(adWorkerParams).build();
        bannerAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), request);
        // 预加载广告位
        bannerAdWorker.preLoad();
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialAd() {
        // Closing the interstitial and either show failure take the same three steps: notify
        // finishListener, stop the timer if a test is still marked running, then show the banner.
        // A load failure only logs the message.
        AdRequest adRequest = new AdRequest.Builder()
                .setPosId(StringDecoder.decode(""))
                .setListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // finishListener is called here whether or not isSpeeding is still true,
                        // so this path does not depend on the flag.
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (speedTimer != null && isSpeeding) {
                            speedTimer.stop();
                        }
                        if (bannerAdWorker != null) {
                            bannerAdWorker.showAd(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdFailed(String message) {
                        super.onAdFailed(message);
                        LogUtils2.log(StringDecoder.decode("") + message);
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (speedTimer != null && isSpeeding) {
                            speedTimer.stop();
                        }
                        if (bannerAdWorker != null) {
                            bannerAdWorker.showAd(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (speedTimer != null && isSpeeding) {
                            speedTimer.stop();
                        }
                        if (bannerAdWorker != null) {
                            bannerAdWorker.showAd(ActivityUtils.getTopActivity());
                        }
                    }
                }).build();
        interstitialAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), adRequest);
        interstitialAdWorker.preLoad();
    }

    /**
     * 显示插屏广告
     */
    private void showInterstitialAd() {
        // Does nothing if loadAds has not created the worker yet.
        if (interstitialAdWorker != null) {
            interstitialAdWorker.showAd(ActivityUtils.getTopActivity());
        }
    }

    /**
     * 检查速度测试结果
     */
    private void checkSpeedTest() {
        // 如果测速已停止，直接返回
        if (!isSpeeding) {
            // The delayed check can arrive after stopSpeedTest, after onComplete cleared the flag
            // for a non-VIP user, or after a reward ad closed. In each case it must not notify
            // again.
            return;
        }
        // 如果不是VIP用户，直接通知完成
        if (!VipUtils.isVipUser()) {
            // For a non-VIP user, the loading state is cleared, the listener is told the test
            // finished, and the running timer is stopped without any ad.
            loadingState.postValue(false);
            if (finishListener != null) {
                finishListener.onFinish();
            }
            // 如果测速计时器存在且正在测速，重置计时器
            if (speedTimer != null && isSpeeding) {
                speedTimer.stop();
            }
            return;
        }
        // 如果广告已加载完成，显示激励广告
        if (adLoaded) {
            // adLoaded becomes true only from the listener of the request that rewardAdWorker was
            // built with, so the worker exists whenever this branch runs.
            rewardAdWorker.showAd(ActivityUtils.getTopActivity());
        } else {
            // 如果广告未加载完成，显示插屏广告
            showInterstitialAd();
            loadingState.postValue(false);
            // Clearing the flag here makes the interstitial callbacks skip speedTimer.stop(),
            // because they test isSpeeding first.
            isSpeeding = false; // 立即停止标志设为false
        }
    }

    /**
     * 调度速度检查任务
     */
    private void scheduleSpeedCheck() {
        // stopSpeedTest does not cancel the delayed post scheduled below. The isSpeeding test at
        // the top of checkSpeedTest is what turns a stale check into a no-op.
        if (VipUtils.isVipUser()) {
            Toast.makeText(CommonApp.getInstance().getActivityContext(), R.string.speeding_with_video, Toast.LENGTH_SHORT).show();
        }
        // 延迟5秒后检查速度测试结果
        DelayUtils.postDelayed(this::checkSpeedTest, 5000L);
    }

    /**
     * 获取加载状态LiveData
     * @return 加载状态LiveData
     */
    public LiveDecoration<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * 设置测速完成回调监听器
     * @param finishListener 测速完成回调监听器
     */
    public void setFinishListener(SpeedTestHost finishListener) {
        // Only one listener is kept, and a new call replaces it. Null is accepted, because every
        // call to it is null-checked.
        this.finishListener = finishListener;
    }


    /**
     * 获取速度文本LiveData
     * @return 速度文本LiveData
     */
    public LiveDecoration<String> getSpeedText() {
        return speedText;
    }

    /**
     * 获取速度摘要LiveData
     * @return 速度摘要LiveData
     */
    public LiveDecoration<String> getSpeedSummary() {
        return speedSummary;
    }

    /**
     * 获取下载值LiveData
     * @return 下载值LiveData
     */
    public LiveDecoration<String> getDownloadValue() {
        return downloadValue;
    }

    /**
     * 获取进度LiveData
     * @return 进度LiveData
     */
    public LiveDecoration<Float> getProgress() {
        return progress;
    }

    /**
     * 获取上传值LiveData
     * @return 上传值LiveData
     */
    public LiveDecoration<String> getUploadValue() {
        return uploadValue;
    }

    /**
     * 获取错误状态LiveData
     * @return 错误状态LiveData
     */
    public LiveDecoration<Boolean> getErrorState() {
        return errorState;
    }

    /**
     * 加载广告
     * @param container 广告容器
     */
    public void loadAds(ViewGroup container) {
        // The reward listener sets adLoaded on load, and falls back to the interstitial when it
        // fails to show. On close it shows the interstitial, hides loading and clears isSpeeding.
        AdRequest adRequest = new AdRequest.Builder()
                .setPosId(StringDecoder.decode(""))
                .setListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdShowed();
                        showInterstitialAd();
                        loadingState.postValue(false);
                        isSpeeding = false;
                    }

                    @Override
                    public void onAdFailed(String message) {
                        super.onAdFailed(message);
                        LogUtils2.log(StringDecoder.decode("") + message);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adLoaded = true;
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        showInterstitialAd();
                    }
                }).build();
        rewardAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), adRequest);
        rewardAdWorker.preLoad();

        // Workers are created in the order reward, interstitial, banner. The container is used
        // only by the banner.
        loadInterstitialAd();
        loadBannerAd(container);
    }

    /**
     * 停止测速
     */
    public void stopSpeedTest() {
        // lastSpeedSource is a static field on ARouterShellActivity, so it is shared state outside
        // this view model.
        ARouterShellActivity.lastSpeedSource = StringDecoder.decode("");
        // 如果测速计时器存在，重置计时器
        if (speedTimer != null) {
            speedTimer.stop();
        }
        // Because the flag is cleared without cancelling anything, a check still pending from
        // onStart returns early.
        isSpeeding = false; // 立即停止标志设为false
    }

    /**
     * 开始测速
     */
    public void startSpeedTest() {
        // The flag is set before the tester is built so the check scheduled from onStart sees a
        // running test. Any earlier tester is stopped first so two never run at once.
        ARouterShellActivity.lastSpeedSource = StringDecoder.decode("");
        SpeedRecorder.record(StringDecoder.decode(""));
        isSpeeding = true;
        // 如果计时器已存在，先重置
        if (speedTimer != null) {
            speedTimer.stop();
        }
        // 创建新的速度测试计时器
        speedTimer = new SpeedTester.Builder().setSpeedCallback(this::showSpeedResult)
                .setProgressListener(new SpeedTester.SpeedListener() {
                    // Each start schedules its own delayed check, so restarting the test queues
                    // another one.
                    @Override
                    public void onStart() {
                        scheduleSpeedCheck();
                    }

                    // For a VIP user completion only updates the stats. Finishing is then left to
                    // the delayed check and the ad callbacks.
                    @Override
                    public void onComplete(long downSpeed, long upSpeed) {
                        updateTrafficStats(downSpeed, upSpeed);
                        // 测速完成后，判断用户VIP状态
                        if (!VipUtils.isVipUser() && finishListener != null) {
                            isSpeeding = false; // 已通知完成，延迟检查不再重复通知
                            finishListener.onFinish();
                        }
                    }

                    // Intermediate samples go through the same path as the final one, so a -1/-1
                    // sample here also raises errorState.
                    @Override
                    public void onProgress(long downSpeed, long upSpeed) {
                        updateTrafficStats(downSpeed, upSpeed);
                    }
                }).setUpdateInterval(100)
                    .setTimeout(2000L)
                .build();
        // 开始测速
        speedTimer.start();
    }
}
