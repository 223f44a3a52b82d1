package com.xm.ark.adcore.core;

import android.os.Build;
import android.os.SystemClock;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.TransferAdNode;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdWorkerListener;
import com.xm.ark.adcore.core.managers.BidRecordManager;

import unnamed.AdSourceKeys;

public class AdWorker {

    // 日志相关
    private StringBuilder logBuilder;

    //广告请求链对象
    private AdChainNode adLoader = null;

    volatile boolean abortFlag;
    private int flags = 0;//广告开关标志

    //缓存配置
    private AdWorkerListener adConfig;

    protected String adPosId;

    private final String positionId;

    //广告平台cache
    private ICacheOperate cacheOperate;
    private final AdStatsReporter controller;
    private long elapsedTime;
    private long startTime;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public void initCache() {
        resetFlags();
        addFlags(256);
        addFlags(32);
        doLoadAd();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    //上报本次广告请求的统计数据
    public synchronized void reportAdRequest(String requestTag) {
        AdStatisticsBean currentRecordBean = getStatsBean(requestTag);
        final boolean isCacheRequest = currentRecordBean.isCacheRequest();
        int fillCount = currentRecordBean.getFillCount();
        int autoConfig = currentRecordBean.getAutoConfigWtfCount();
        int unitRequestNum = currentRecordBean.getUnitRequestNum();
        String unitRequestType = currentRecordBean.getUnitRequestType();

        StatisticsAdBean oldBean = currentRecordBean.getStatisticsAdBean();
        boolean oldUseLocalStg = oldBean.isUseLocalStg();
        String oldFetchLocalStgReason = oldBean.getFetchLocalStgReason();
        oldBean.setMSessionId(controller.getSessionId());

        if (!isCacheRequest) {
            AdLoader loaderResult = getLoader();
            long adRequestStartTime = oldBean.getStartRequestTime();
            long adRequestFinishTime = SystemClock.uptimeMillis();

            if (loaderResult != null) {
                StatisticsAdBean newBean;

                //公共池
                if (loaderResult.isAdCodeSharePoolCache() && !loaderResult.getSessionId().equals(requestTag)) {
                    newBean = oldBean;

                    StringDecoder.decode("");
                    String fromPlacementId = StringDecoder.decode("") + positionId;
                    StringDecoder.decode("");
                    if (isCacheEnabled()) {
                        newBean.setCurrentPlacementId(oldBean.getPlacementId());
                        newBean.setCurrentSourceId(oldBean.getSourceId());
                        newBean.setCurrentPlacementEcpm(oldBean.getAdEcpm());
                        newBean.setCurrentPlacementPriority(oldBean.getPriority());
                        newBean.setCacheTake(SystemClock.elapsedRealtime() - adConfig.getAdPositionType());
                    }
                } else {
                    newBean = loaderResult.getStatisticsAdBean();
                    newBean.setPlacementId(loaderResult.getPositionId());
                    if (isCacheEnabled()) {
                        newBean.setCurrentPlacementId(loaderResult.getPositionId());
                        newBean.setCurrentSourceId(loaderResult.getSource().getSourceType());
                        newBean.setCurrentPlacementEcpm(loaderResult.getEcpm());
                        newBean.setCurrentPlacementPriority(loaderResult.getStatisticsAdBean().getPriority());
                        newBean.setCacheTake(loaderResult.getCacheTime() - adConfig.getAdPositionType());
                    }
                }

                String accountIdAndPosId = StringDecoder.decode("") + positionId;
                String source = StringDecoder.decode("") + newBean.getPlacementId() +
                        StringDecoder.decode("") + newBean.getAdPosId() +
                        StringDecoder.decode("") + newBean.getAdEcpm();

                fillPreloadType(newBean, getBidInfo());
                if (isCacheEnabled()) {
                    newBean.setStgType(StringDecoder.decode(""));
                    newBean.setCachePlacementId(adConfig.getPlacementId());
                    newBean.setCacheSourceId(adConfig.getSourceId());
                    newBean.setCachePlacementEcpm(adConfig.getEcpm());
                    newBean.setCachePlacementPriority(adConfig.getPriority());
                } else if (isPreloadCached()) {
                    newBean.setStgType(StringDecoder.decode(""));
                } else if (isInterstitialAd()) {
                    newBean.setStgType(StringDecoder.decode(""));
                } else if (isFeedEnabled()) {
                    newBean.setStgType(StringDecoder.decode(""));
                } else if (isNativeAd()) {
                    newBean.setStgType(StringDecoder.decode(""));
                }

                if (loaderResult.getTargetWorker() != null) {
                    newBean.setTargetAdWorkerHashCode(loaderResult.getTargetWorker().hashCode());
                }

                newBean.setHasAutoConfig(oldBean.getHasAutoConfig());
                newBean.setFillCount(fillCount);
                newBean.setAutoConfigWtfCount(autoConfig);
                newBean.setUnitRequestNum(unitRequestNum);
                newBean.setUnitRequestType(unitRequestType);
                newBean.setUseLocalStg(oldUseLocalStg);
                newBean.setFetchLocalStgReason(oldFetchLocalStgReason);

                long fromElapsedTime = currentRecordBean.getElapsedTime();
                long totalDiffTime = adRequestFinishTime - fromElapsedTime;
                if (totalDiffTime <= 0) {
                    totalDiffTime = SystemClock.uptimeMillis() - fromElapsedTime;
                }

                controller.recordTake(totalDiffTime);

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + newBean.getPlacementId() + StringDecoder.decode("") + totalDiffTime;
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (adLoader != null && adLoader.getCacheOperate() != null) {
                    adLoader.getCacheOperate().saveStats(newBean, fromElapsedTime, adRequestFinishTime, totalDiffTime);
                } else {
                    AdSourceKeys.recordTake(newBean, fromElapsedTime, adRequestFinishTime, totalDiffTime);
                }

                currentRecordBean.setDone(true);
                if (currentRecordBean.isRetained()) {
                    currentRecordBean.setRetained(false);
                    controller.saveLoader(adLoader);
                }
                StatisticsAdBean bean = loaderResult.getStatisticsAdBean();
                BidRecordManager.getInstance().notifyLoaded(true,
                        bean.getSessionId(),
                        loaderResult.getSourceSessionId(),
                        bean.getAdPosId(),
                        loaderResult.getPositionId(),
                        loaderResult.getPositionType(),
                        bean.getTrueEcpm(),
                        bean.getSourceId(),
                        false, System.currentTimeMillis());
            } else {
                //广告请求失败
                fillPreloadType(oldBean, getBidInfo());
                if (isCacheEnabled()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                } else if (isPreloadCached()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                } else if (isInterstitialAd()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                } else if (isFeedEnabled()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                } else if (isNativeAd()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                }
                oldBean.setTargetAdWorkerHashCode(hashCode());
                oldBean.setFillCount(fillCount);
                oldBean.setAutoConfigWtfCount(autoConfig);
                oldBean.setUnitRequestNum(unitRequestNum);
                oldBean.setUnitRequestType(unitRequestType);
                oldBean.setFinishRequestTime(SystemClock.uptimeMillis());
                if (adLoader != null && adLoader.getCacheOperate() != null) {
                    adLoader.getCacheOperate().saveStats(oldBean, adRequestStartTime, adRequestFinishTime,
                            oldBean.getAdRequestTake());
                } else {
                    AdSourceKeys.recordTake(oldBean, adRequestStartTime, adRequestFinishTime,
                            oldBean.getAdRequestTake());
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + positionId + StringDecoder.decode("")
                        + oldBean.getAdRequestTake();
                StringDecoder.decode("");
                StringDecoder.decode("");

                controller.recordTake(oldBean.getAdRequestTake());
                currentRecordBean.setDone(true);
                if (currentRecordBean.isRetained()) {
                    currentRecordBean.setRetained(false);
                    controller.saveLoader(adLoader);
                }
            }

            AdChainNode last = adLoader;
            if (last != null && last.getCacheOperate() != null) {
                last.getCacheOperate().refreshTime();
            }
        } else {
            String tag = StringDecoder.decode("") + positionId;
            StringDecoder.decode("");
        }

        logRequest(adPosId);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void prepareCache() {
        resetFlags();
        addFlags(2);
        doLoadAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    //广告链长度
    public int countChainLength() {
        AdChainNode loader = this.adLoader;
        if (loader instanceof TransferAdNode) {
            loader = ((TransferAdNode) loader).isBannerAd();
        }

        int totalLoaderCount = 0;
        while (loader != null) {
            loader = loader.getNext();
            totalLoaderCount++;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return totalLoaderCount;
    }

    //从 loader 拷贝加载记录
    public void copyLoaderStats(String tag, AdLoader loader) {
        AdStatisticsBean sameIberIdBean = getStatsBean(tag);
        StatisticsAdBean newBean = loader.getStatisticsAdBean();
        StatisticsAdBean srcBean = sameIberIdBean.getStatisticsAdBean();

        if (srcBean != null) {
            srcBean.setCsjRequestId(newBean.getCsjRequestId());
            srcBean.setPlacementRequestId(newBean.getPlacementRequestId());
            srcBean.setSourceId(newBean.getSourceId());
            srcBean.setPlacementId(newBean.getPlacementId());
            srcBean.setAdEcpm(newBean.getAdEcpm());
            srcBean.setAdEcpmReveal(newBean.getTrueEcpm());
            srcBean.setOpenShare(newBean.isOpenShare());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getLogText() {
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public void setCacheFlag16() {
        addFlags(16);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isCacheEnabled() {
        boolean result = hasFlag(4);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public String getAdPlacement() {
        String result = positionId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long startTime, long diffTime) {
        resetFlags();
        addFlags(64);

        this.highEcpmItem = highEcpmItem;
        this.startTime = startTime;
        this.elapsedTime = diffTime;

        doLoadAd();
        for (int i = 0; i < 10; i++) {
        }
    }

    public boolean isFlagFourSet() {
        boolean result = hasFlag(4);

        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    public String getFlagsBinary() {
        String result = Integer.toBinaryString(flags);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public boolean isFlagOneSet() {
        boolean result = hasFlag(1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
