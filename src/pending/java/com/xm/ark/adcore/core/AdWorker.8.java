package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener2;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.core.bean.AdRequestBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdSourceKeys;

public class AdWorker {

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode("");

    private Context context;
    protected String adPosId;

    private String adKey;

    private SceneAdRequest request;
    private String cacheKey;

    private AdChainNode adLoader;

    private final AtomicBoolean destroyed = new AtomicBoolean();

    private final Map<String, AdStatisticsBean> statisticsByKey = new ConcurrentHashMap<>();

    private long lastRequestTime;

    private boolean logEnabled;
    private StringBuilder logBuilder;

    private AdRequestBean adRequestBean;

    private int adPositionType;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private final String adPosId2;
    private final String positionId;

    private static class AdCallbackListener implements AdLoadListener2 {
        private final String sessionId;
        private final AdWorker adWorker;

        AdCallbackListener(AdWorker adWorker, String sessionId) {
            this.adWorker = adWorker;
            this.sessionId = sessionId;
        }

        @Override
        public void onPositionConfigLoaded(PositionConfigBean positionConfigBean) {
            AdWorker worker = adWorker;
            if (worker == null || worker.isDestroyed()) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return;
            }

            worker.updateVAdPosId(positionConfigBean.getVAdPosId());
            worker.updateAdPositionType(positionConfigBean.getAdPositionType());
            worker.updateAdPositionTypeName(positionConfigBean.getAdPositionTypeName());

            worker.getConfigCallback().onConfigLoaded(positionConfigBean, sessionId);

            if (!worker.isPreloadCached() && !worker.isInterstitialAd()) {
                worker.adPosId = worker.resolveAdPosId();
            } else {
                worker.adPosId = String.valueOf(positionConfigBean.getAdPositionType());
            }

            if (positionConfigBean.isAutoStrategy() || positionConfigBean.isBidStrategy()) {
                String sourceKey = AdSourceKeys.TAG;
                String adPosId = worker.getAdPlacement() + StringDecoder.decode("");
                AdConfigManager.getInstance().refreshStrategy();
            }

            if (worker.isFlagOneSet()) {
                if (!TextUtils.isEmpty(worker.getGroupKey())) {
                    // 同组已接管时不再继续加载
                    if (AdSceneRegistry.getInstance().tryAttach(worker.getGroupKey(), worker)) {
                        worker.getLogTag();
                        String attachedMessage = StringDecoder.decode("") + worker.getAdPositionId()
                                + StringDecoder.decode("") + worker.getGroupKey() + StringDecoder.decode("");
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }

                        return;
                    }
                    worker.getLogTag();
                    String notAttachedMessage = StringDecoder.decode("") + worker.getAdPositionId()
                            + StringDecoder.decode("") + worker.getGroupKey() + StringDecoder.decode("");
                }

                AdLoader adLoader = worker.findReusableLoader(positionConfigBean);
                if (adLoader != null) {
                    worker.useExistingLoader(positionConfigBean, adLoader, sessionId);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                    return;
                }
            }

            if (worker.hasPendingSource() && worker.getPendingSource() != null) {
                worker.loadFromPendingSource(positionConfigBean, worker.getPendingSource());
                worker.getLogTag();
                String adPosId1 = worker.getAdPositionId() + " " + worker.getGroupKey() + StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return;
            }

            int i = 0;
            if (worker.isAutoRefresh()) {
                if (AdCacheManager.getInstance().getCache(worker.adPosId) != null) {
                    worker.getLogTag();
                    String adPosId2 = worker.getAdPositionId() + " " + worker.getGroupKey() + StringDecoder.decode("");
                    worker.getConfigCallback().onLoadedFromCache(positionConfigBean);
                    if (worker.getAdListener() != null) {
                        worker.getAdListener().onAdLoaded();
                    }

                    for (; i < 10; i++) {
                    }

                    return;
                }
            }

            worker.getConfigCallback().onStartLoad(positionConfigBean);
            int adPositionType = positionConfigBean.getAdPositionType();
            int bestWaiting = AdConfigManager.getInstance().getTypeConfig(adPositionType).stratifyBestWaiting;
            AdStatisticsBean statisticsParams = worker.obtainStatistics(sessionId);
            long start = statisticsParams.getStartTime();
            if (positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())) {
                //空策略：只上报统计，不加载广告
                StatisticsAdBean bean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
                bean.setTargetAdWorkerHashCode(worker.hashCode());
                AdSourceKeys.fillConfig(bean, positionConfigBean);
                bean.setSessionId(sessionId);
                bean.setAdPosId(worker.getAdPositionId());
                bean.setStartRequestTime(SystemClock.uptimeMillis());

                if (worker.isCacheEnabled()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isPreloadCached()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isInterstitialAd()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFeedEnabled()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isNativeAd()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else {
                    bean.setStgType(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                bean.setUseLocalStg(positionConfigBean.isConfigFromCache());

                if (worker.isPreloadCached()) {
                    bean.setFinishRequestTime(worker.getConfigFinishTime());
                } else {
                    //其他情况，也要保存请求配置结束的时间
                    bean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                bean.setFinishRequestTime(SystemClock.uptimeMillis());
                bean.setConfigResultCode(0);
                bean.setStratifyBestWaiting(bestWaiting);
                bean.setLoadMode(worker.getFlagsBinary());

                SceneAdRequest request = worker.getAdRequest();
                if (request != null) {
                    bean.setEventDataJsonObject(request.getEventDataJsonObject());
                }

                AdSourceKeys.report(bean);
                worker.getLogTag();
                String adPosId3 = worker.getAdPositionId() + " " + worker.getGroupKey() + StringDecoder.decode("");
                ThreadUtils.runInUIThread(() -> {
                    worker.notifyEmptyStrategy(positionConfigBean);
                });

                for (; i < 10; i++) {
                }

                return;
            }

            long click = SystemClock.uptimeMillis();
            statisticsParams.setRequestTime(click);

            //记录开始请求广告SDK
            StatisticsAdBean startRequestAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
            startRequestAdBean.setSessionId(sessionId);
            startRequestAdBean.setAdPosId(worker.getAdPositionId());
            startRequestAdBean.setStartRequestTime(click);

            if (worker.isCacheEnabled()) {
                startRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPreloadCached()) {
                startRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isInterstitialAd()) {
                startRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFeedEnabled()) {
                startRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isNativeAd()) {
                startRequestAdBean.setStgType(StringDecoder.decode(""));
            } else {
                startRequestAdBean.setStgType(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            startRequestAdBean.setStratifyBestWaiting((long) bestWaiting);

            //标记是否使用了缓存分层配置
            startRequestAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
            startRequestAdBean.setFetchLocalStgReason(positionConfigBean.getUseLocalStgReason());
            startRequestAdBean.setLoadMode(worker.getFlagsBinary());

            SceneAdRequest request = worker.getAdRequest();
            if (request != null) {
                startRequestAdBean.setEventDataJsonObject(request.getEventDataJsonObject());
            }

            startRequestAdBean.setCachePrice(worker.getCachePrice());
            AdSourceKeys.fillConfig(startRequestAdBean, positionConfigBean);
            statisticsParams.setStartBean(startRequestAdBean);


            //配置请求完成，上报统计
            StatisticsAdBean finishRequestAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
            AdSourceKeys.fillConfig(finishRequestAdBean, positionConfigBean);
            finishRequestAdBean.setSessionId(sessionId);
            finishRequestAdBean.setTargetAdWorkerHashCode(worker.hashCode());
            finishRequestAdBean.setAdPosId(worker.getAdPositionId());
            finishRequestAdBean.setStartRequestTime(start);

            if (worker.isCacheEnabled()) {
                finishRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPreloadCached()) {
                finishRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isInterstitialAd()) {
                finishRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFeedEnabled()) {
                finishRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isNativeAd()) {
                finishRequestAdBean.setStgType(StringDecoder.decode(""));
            } else {
                finishRequestAdBean.setStgType(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            finishRequestAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
            finishRequestAdBean.setFetchLocalStgReason(positionConfigBean.getUseLocalStgReason());

            if (worker.isPreloadCached()) {
                finishRequestAdBean.setFinishRequestTime(worker.getConfigFinishTime());
            } else {
                finishRequestAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            finishRequestAdBean.setConfigResultCode(0);
            finishRequestAdBean.setStratifyBestWaiting((long) bestWaiting);
            finishRequestAdBean.setLoadMode(worker.getFlagsBinary());

            request = worker.getAdRequest();
            if (request != null) {
                finishRequestAdBean.setEventDataJsonObject(request.getEventDataJsonObject());
            }

            AdSourceKeys.report(finishRequestAdBean);

            worker.appendLog(StringDecoder.decode("") + worker.getRequestTag());
            worker.appendLog(StringDecoder.decode("") + worker.getAdPositionId());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getCpAdPosId());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getVAdPosId());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getAdPosName());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getStgId());

            worker.getLogTag();
            String adPosId4 = StringDecoder.decode("") + worker.getRequestTag() + StringDecoder.decode("") + worker.getAdPositionId() + StringDecoder.decode("");
            worker.getLogTag();
            String adPosId5 = StringDecoder.decode("") + worker.getRequestTag() + StringDecoder.decode("") + worker.getAdPositionId() + StringDecoder.decode("") + positionConfigBean.getVAdPosId();
            worker.buildLoaderChain(sessionId, positionConfigBean);

            //没有加载器时结束
            if (worker.getLoaderChain() == null) {

                worker.getLogTag();
                String failMessage = StringDecoder.decode("") + worker.getRequestTag() + StringDecoder.decode("") + worker.getAdPositionId() + StringDecoder.decode("");
                ThreadUtils.runInUIThread(() -> {
                    worker.notifyNoLoader();
                });
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return;
            }

            worker.markLoadStart(sessionId);

            worker.getLogTag();
            String adPosId6 = StringDecoder.decode("") + worker.getAdPositionId();
            worker.setLoadTimedOut(false);

            //开始加载广告
            worker.getLoaderChain().load();

            //启动超时loader 任务定时器
            int chainLength = worker.countChainLength();
            {
                worker.getTimeoutHandler().removeCallbacksAndMessages(null);
                Handler handler = worker.getTimeoutHandler();
                handler.postDelayed(() -> {
                    worker.onLoadTimeout();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }, worker.getLoaderChain().getTimeout() * chainLength);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return;
            }
        }
    }
}
