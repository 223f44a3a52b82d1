package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.controller.BidAdContext;
import com.xm.ark.adcore.ad.controller.BidController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdRequestBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdSourceKeys;

public class AdWorker {

    /************************************************* 静态参数 ***********************************************/
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    private Context context;
    private final String adPosId2;
    private final String positionId;// 广告位id
    private SceneAdRequest request;
    private AdWorkerParams params;
    private final Handler handler;
    private final AdStatsReporter controller;
    private final AtomicBoolean pendingReport;
    volatile boolean abortFlag;
    private AdChainNode adLoader;
    private String adKey;// 广告位类型名称
    private AdLoadListener listener;
    private String cacheKey;
    private int adPositionType;// 广告位类型
    protected String adPosId;
    // 本次开始加载广告的时间
    private long lastRequestTime;
    // 广告加载器
    private AdLoader loader;
    private int flags = 0;
    private long elapsedTime;
    private AdRequestBean adRequestBean;
    private boolean cancelled;

    private void doLoadAd() {
        if (!CoreSettings.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (isLoadBlocked()) {
            StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        boolean adBootSuccess = AdConfigManager.getInstance().isConfigReady();
        boolean adPlatformSuccess = AdConfigCache.isConfigExpired();
        if (!adBootSuccess || adPlatformSuccess) {
            if (!adBootSuccess) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (!(AdConfigManager.getInstance().isRequesting())) {
                AdConfigManager.getInstance().requestConfig();
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }


        // 参数初始化
        abortFlag = false;
        // 读取关闭广告位id
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfig();
        List<String> closePositionList = null;
        if (globalConfigBean != null) {
            closePositionList = globalConfigBean.closePositionList;
        }
        String closePositionListStr = StringDecoder.decode("") + GlobalConfigBean.listToString(closePositionList);
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) { // 广告位id是否关闭
            StringDecoder.decode("");//广告位id已关闭
            StringDecoder.decode("");
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // 上报加载事件
        controller.reportLoadStart();
        if (isPreloadCached()) {
            String msg = StringDecoder.decode("") + positionId;
            CommonCachedExecutors.getInstance().execute(() -> scheduleUiRefresh2());
            for (int j = 0; j < 10; j++) {
            }
            return;
        } else if (isInterstitialAd()) {
            String msg = StringDecoder.decode("") + positionId;
            CommonCachedExecutors.getInstance().execute(() -> scheduleUiRefresh());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        lastRequestTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        int strategy = 0;
        if (positionConfigBean != null) {
            strategy = positionConfigBean.getBidStrategyType();
        }
        String msgInfo = StringDecoder.decode("") + getAdPlacement() + StringDecoder.decode("") + 
                BidAdContext.strategyName(strategy);
        // 生成广告会话id
        String sessionId = AdSourceKeys.createSessionId();
        if (isFlagOneSet()) {
            StatisticsAdBean beanStats = new StatisticsAdBean();
            beanStats.setAdPosId(positionId);
            beanStats.setSessionId(sessionId);
            AdSourceKeys.trackAdRequest(beanStats);

            if (positionConfigBean != null) {
                cacheKey = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adKey = positionConfigBean.getAdPositionTypeName();
                controller.reportConfig(positionConfigBean, sessionId);

                adPosId = getAdPosId();
                if (!TextUtils.isEmpty(cacheKey)) {
                    boolean success = AdSceneRegistry.getInstance().addWorker(cacheKey, this);
                    if (success) {
                        String msg = positionId + " " + cacheKey + StringDecoder.decode("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }
                    String msg = positionId + " " + cacheKey + StringDecoder.decode("");
                }
            }

            boolean success = pendingReport.compareAndSet(false, true);
            if (!success) {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            if (!needsReload()) {
                AdLoader loader = getLoader();
                if (loader != null) {
                    if (!loader.isHasTransferShow()) {
                        StringDecoder.decode("");
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                }
            }
            String adScene = null;
            if (getAdWorkerParams() != null) {
                adScene = getAdWorkerParams().getAdScene();
            }
            controller.setAdScene(adScene);
            if (positionConfigBean != null) {
                cacheKey = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adKey = positionConfigBean.getAdPositionTypeName();

                AdLoader adLoader = selectCachedLoader(positionConfigBean);
                if (adLoader != null) {
                    runCacheChain(positionConfigBean, adLoader, sessionId);
                    if (!(BidAdContext.isSingleLoad(strategy))) {
                        BidAdContext bidAdContext = BidAdContext.newBuilder()
                            .setAdPosId2(adPosId2)
                            .setPositionId(positionId)
                            .setSessionId(sessionId)
                            .setBidPrice(getBidPrice())
                            .setLoadCount(getLoadCount())
                            .setBidStrategyType(strategy)
                            .build();
                        BidController.getInstance(context).execute(bidAdContext);
                    }
                    for (int j = 0; j < 10; j++) {
                    }
                    return;
                }
            }
        }

        if (shouldReuseLoader() && positionConfigBean != null) {
            cacheKey = positionConfigBean.getVAdPosId();
            adPositionType = positionConfigBean.getAdPositionType();
            adKey = positionConfigBean.getAdPositionTypeName();
            adPosId = getAdPosId();
            if (this.loader != null) {
                configureLoader(positionConfigBean, this.loader);
                String msg = positionId + " " + cacheKey + StringDecoder.decode("");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if(isAutoRefresh() && positionConfigBean != null) {
            cacheKey = positionConfigBean.getVAdPosId();
            String adPosId = getAdPosId();
            if (AdCacheManager.getInstance().getCache(adPosId) != null) {
                String msg = positionId + " " + cacheKey + StringDecoder.decode("");
                controller.reportCacheHit(positionConfigBean);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        String msgCache = StringDecoder.decode("") + positionId + StringDecoder.decode("");
        getSessionRecord(sessionId).setStartTime(SystemClock.uptimeMillis());

        // 使用竞价策略管理器
        BidAdContext bidAdContext = BidAdContext.newBuilder()
                .setAdPosId2(adPosId2)
                .setPositionId(positionId)
                .setSessionId(sessionId)
                .setBidPrice(getBidPrice())
                .setLoadCount(getLoadCount())
                .setBidStrategyType(strategy)
                .setListener(new AdCallbackListener(this, sessionId))
                .build();

        // 执行竞价策略
        BidController.getInstance(context).execute(bidAdContext);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
