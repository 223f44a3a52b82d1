package com.xm.ark.adcore.core;

import android.os.Handler;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.cache.AdPriorityComparator;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdRefillChecker;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.manager.BidManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWorker {

    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode("");

    private final AtomicBoolean pendingReport;
    private final AdStatsReporter controller;
    private final Handler handler;
    private final String positionId, adPosId2;
    protected String adPosId;
    private ICacheOperate cacheOperate;
    private AdLoader loader;
    private AdChainNode adLoader;
    private int adPositionType;
    private boolean running;
    private AdLoadListener listener;
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private boolean appendLog;
    private StringBuilder logBuilder;
    private SceneAdRequest request;
    volatile boolean abortFlag;

    private String placeId;


    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
    public String getPositionId() {
        return adPosId;
    }

    public String getPlaceId() {
        return this.placeId;
    }

    /**
     * 创建广告加载器
     */
    public AdLoader createLoader(String adPlacement,
                                 String positionName, int positionProps) {
        return getCacheOperate().getLoader(adPlacement, positionName, positionProps);

    }


    /**
     * 重置缓存
     */
    public void resetForLoad() {
        resetFlags();
        addFlags(256);
        addFlags(2);
        doLoadAd();
    }

    /**
     * 通知广告关闭
     */
    public void notifyAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            destroyLoader(loader);
        }
    }

    public void resetForReload() {
        resetFlags();
        addFlags(32);
        doLoadAd();
    }

    /**
     * 应用竞价后的统计信息
     *
     * @param adPlacement adPlacement
     * @param result      结果
     */
    public void applyBidStatistics(String adPlacement,
                                   BidManager.BidResult result) {
        if (result == null) {
            return;
        }
        StatisticsAdBean adPosition = getStatsBean(adPlacement).getAdBean();
        if (adPosition != null) {
            adPosition.setBidSourceId(result.bidSourceId);
            adPosition.setBidSourceIdMax(result.bidSourceIdMax);
            adPosition.setBidPrice(result.bidPrice);
            adPosition.setBidPriceMax(result.bidPriceMax);
            adPosition.setAutoStrategyVersion(result.strategyVersion);
            if (adPosition.getAutoStrategyTypeConfig() >= 0) {
                adPosition.setAutoStrategyType(adPosition.getAutoStrategyTypeConfig());
            } else {
                adPosition.setAutoStrategyType(2);
            }
            //竞价策略相关属性值
            AutoStrategyConfig.AutoStrategyConfigItem configItem = result.configItem;
            if (configItem != null) {
                adPosition.setBidLevel(configItem.getAbscissa());
                adPosition.setBidRange(result.configItem.getBidPriceLow(), result.configItem.getBidPriceHigh());
            }
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean isPreloadEnabled() {
        return hasFlag(32);
    }

    public int getBidSourceIdMax() {
        return adPositionType;
    }

    /**
     * 获取最优广告加载器
     *
     * @param usePreload 是否使用预加载广告源
     * @param fromHeader 是否来源于AdChain头结点得到的加载器
     * @return AdLoader
     */
    public AdLoader selectBestLoader(boolean usePreload, boolean fromHeader) {
        String bidPlacement = getBidKey();
        String primary = getPrimaryKey();
        String source = getSourceKey();
        String refill = getRefillKey();
        List<AdLoader> loaderList = new ArrayList<>();
        if (usePreload) {
            AdLoader primaryLoader = AdCacheManager.getSingleCache()
                    .findLoader(primary, fromHeader);
            loaderList.add(primaryLoader);
        }
        AdLoader sourceLoader = AdCacheManager.getSourceCache()
                .findLoader(source, getAdPlacement(), getPositionName(), fromHeader);
        loaderList.add(sourceLoader);

        AdLoader bidLoader = AdCacheManager.getBidCache().findLoader(bidPlacement, fromHeader);
        loaderList.add(bidLoader);

        // 获取广告配置
        PositionConfigBean config = AdConfigManager.getPositionConfig(positionId);
        boolean refill_need = AdRefillChecker.getInstance().canRefill(positionId, config);
        if (refill_need) {
            AdLoader refillLoader = AdCacheManager.getRefillCache().findLoader(refill, fromHeader);
            loaderList.add(refillLoader);
        }

        Collections.sort(loaderList, new AdPriorityComparator());
        return loaderList.get(0);
    }


    /**
     * 应用策略索引
     *
     * @param adPlacement adPlacement
     * @param index       策略索引
     */
    public void updateStrategyIndex(String adPlacement, int index) {
        getStatsBean(adPlacement).setStrategyIndex(index);
    }

    /**
     * 重置是否需要补加载
     */
    public void resetForRefill() {
        resetFlags();
        addFlags(512);
        addFlags(32);
        doLoadAd();
    }

    public boolean isFeedEnabled() {
        return hasFlag(256);
    }

    public ICacheOperate getCacheOperate() {
        if (cacheOperate != null) {
            return cacheOperate;
        }
        if (isPreloadCached()) {
            this.cacheOperate = AdCacheManager.getPreloadOperate(adPosId);
        } else if (isInterstitialAd()) {
            this.cacheOperate = AdCacheManager.getInterstitialOperate(adPosId);
        } else {
            this.cacheOperate = AdCacheManager.getFeedOperate(adPosId);
        }
        return cacheOperate;
    }

    /**
     * 设置广告位跳转信息
     *
     * @param scene 广告请求场景收地
     */
    public void setAdPath(SceneAdPath scene) {
        if (scene == null) {
            StringDecoder.decode("");
            return;
        }

        String toLogString = StringDecoder.decode("") + scene.getActivityEntrance()
                + StringDecoder.decode("") + scene.getActivitySource();
        // 构造拼接参数，加到广告位对象中
        request.setAdPath(scene);
    }

    public StatisticsParams getBidInfo() {
        return this.controller.getStatsParams();
    }

    public void setLoader(AdLoader loader) {
        resetFlags();
        addFlags(8);
        this.loader = loader;
        doLoadAd();
    }

    public AdSource getAdSource() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getSource() : null;
    }

    void addListener(IAdListener listener2) {
        listeners.add(listener2);
    }

    /**
     * 当前配置是否允许使用这个广告源
     *
     * @param loader loader
     * @return boolean
     */
    public boolean canUseLoader(AdLoader loader) {
        if (adLoader != null) {
            return adLoader.isLoaderAllowed(loader);
        }
        return false;
    }

    /**
     * 获取广告监听
     *
     * @return IAdListener2
     */
    public IAdListener2 getAdListenerWrapper() {
        AdLoadListener listener2 = listener;
        return listener2;
    }

    /**
     * 应用竞价重试次数
     *
     * @param adPlacement adPlacement
     */
    public void incrementStrategyVersion(String adPlacement) {
        AdStatisticsBean adPosition = getStatsBean(adPlacement);
        adPosition.setStrategyVersion(adPosition.getStrategyVersion() + 1);
    }

    public String appendLog(String log) {
        if (!CoreSettings.isLogEnabled()) {
            return StringDecoder.decode("");
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log);
        logBuilder.append("\n");
        return logBuilder.toString();
    }

    /**
     * 获取广告加载器
     *
     * @return AdLoader
     */
    public AdLoader getLoader() {
        if (adLoader != null) {
            return adLoader.selectBestLoader();
        }
        return null;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = new AdLoadListener(listener, listeners) {
            @Override
            public void onAdLoaded() {
                String log = AdWorker.this + StringDecoder.decode("");
                resetAfterLoad();
                super.onAdLoaded();
                // 加载成功添加加载器到缓存
                if (isAutoLoadEnabled()) {
                    AdLoader loader = getLoader();
                    if (loader != null && !loader.isHasTransferShow()
                            && !loader.isCache() && loader.getPriorityS() != 0) {
                        if (isPreloadCached()) {
                            AdCacheManager.getSingleCache().putLoader(adPosId, loader);
                        } else {
                            AdCacheManager.getBidCache().putLoader(adPosId, loader);
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                AdWorker.this.running = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String msg) {

                String log = AdWorker.this + StringDecoder.decode("");
                resetAfterLoad();
                if (StringDecoder.decode("").equals(msg)) {
                    AdWorker.this.abortFlag = true;
                }
                super.onAdFailed(msg);
            }

            @Override
            public void onAdShowed() {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        reportShow();
                    }
                });
                super.onAdShowed();
            }

            private void reportShow() {
                controller.reportLoad(AdWorker.this, getLoader());
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                handleShowFailed(errorInfo);
                super.onAdShowFailed(errorInfo);
            }
        };
    }
}
