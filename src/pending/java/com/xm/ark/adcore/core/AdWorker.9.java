package com.xm.ark.adcore.core;

import android.os.Build;
import android.os.SystemClock;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdLoadListener2;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdRequestBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsAgent;

import unnamed.AdSourceKeys;

public class AdWorker {

    private static class AdCallbackListener implements AdLoadListener2 {
        private final AdWorker adWorker;
        private final String sessionId;

        AdCallbackListener(AdWorker adWorker, String sessionId) {
            this.adWorker = adWorker;
            this.sessionId = sessionId;
        }

        @Override
        public void onAdLoadFailed(int errCode, String errMsg) {
            if (adWorker == null || adWorker.isReleased()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            AdRecord record = adWorker.findRecord(sessionId);
            long sdkLoadStart = record.getStartTime();
            if (errCode == -2) {
                StringDecoder.decode("");
                String logInfo = StringDecoder.decode("") + getAdPosId(adWorker) + StringDecoder.decode("") + errCode + " " + errMsg + StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                String logInfo1 = getAdPosId(adWorker) + StringDecoder.decode("") + errCode + " " + errMsg;
            }

            long finishTime = SystemClock.uptimeMillis() - sdkLoadStart;
            String logInfo2 = StringDecoder.decode("") + getAdPosId(adWorker) + StringDecoder.decode("") + finishTime;

            // 广告请求结果统计
            StatisticsAdBean adBean = new StatisticsAdBean();
            // 广告位请求的实例hash
            adBean.setTargetAdWorkerHashCode(adWorker.hashCode());
            adBean.setSessionId(sessionId);
            adBean.setAdPosId(getAdPosId(adWorker));
            // 当前广告位请求的起始时间
            adBean.setStartRequestTime(sdkLoadStart);
            if (adWorker.isPreloadCached()) {
                // 缓存广告位请求结束得时间
                adBean.setFinishRequestTime(getFinishTime(adWorker));
            } else {
                // 当前广告位请求结束得时间
                adBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            // 当前广告位是否开启缓存
            if (adWorker.isCacheEnabled()) {
                // 开启缓存
                adBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isPreloadCached()) {
                // 缓存加载
                adBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isInterstitialAd()) {
                // 插屏广告
                adBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isFeedEnabled()) {
                // 信息流
                adBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isNativeAd()) {
                adBean.setStgType(StringDecoder.decode(""));
            } else {
                adBean.setStgType(StringDecoder.decode(""));
            }
            adBean.setConfigResultCode(errCode);
            adBean.setConfigResultMessage(errMsg);
            adBean.setLoadMode(adWorker.getFlagsBinary());

            // 传入的透传参数
            if (getAdWorkerParams(adWorker) != null) {
                adBean.setEventDataJsonObject(getAdWorkerParams(adWorker).getEventDataJsonObject());
            }
            // 统计加载结束的时间结果
            AdSourceKeys.report(adBean);

            StatisticsAgent.getInstance(getContext(adWorker)).report(
                    3,
                    getAdPosId(adWorker),
                    "",
                    "",
                    errMsg);
            ThreadUtils.runInUIThread(() -> adWorker.notifyFailure(errMsg));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    protected String adPosId;
    private final String adPosId2;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    private SceneAdRequest request;

    private int adPositionType;
    private AdRequestBean adRequestBean;
}
