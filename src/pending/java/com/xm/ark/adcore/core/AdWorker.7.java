package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.listener.AdLoadListener2;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.core.bean.AdWorkerListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWorker {
    @Deprecated
    public static final String DEFAULT_TAG = com.calvevan.app.StringDecoder.decode("");

    protected String adPosId;
    private final String adPosId2;

    private final String positionId;
    private String placeId;
    private String cacheKey;
    private Context context;
    private final Handler handler;
    private AdChainNode adLoader;
    private ICacheOperate cacheOperate;
    private final AdStatsReporter controller;
    private final AtomicBoolean pendingReport;
    private long elapsedTime;
    volatile boolean abortFlag;

    private final AtomicBoolean destroyed = new AtomicBoolean();
    private final Map<String, AdStatisticsBean> statisticsByKey = new ConcurrentHashMap<>();
    private SceneAdRequest request;
    private AdWorkerListener adConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdWorkerParams params;
    private int adPositionType;
    private String adKey;
    private boolean cancelled;
    private boolean loadedFlag;

    public boolean hasNativeRender() {
        boolean result = getLoader() != null && getLoader().isSupportNativeRender();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return result;
    }

    public void showAdWithParams(Activity activity, int reportTaskType, AdWorkerParams parameters) {
        if (parameters != null) {
            params = parameters;
        }
        ThreadUtils.runInUIThread(() -> {
            showAd(activity, reportTaskType);
        });
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public static final class AdWorkerProxy {
        private final AdWorker adWorkerRef;

        public AdWorkerProxy(AdWorker worker) {
            adWorkerRef = worker;
        }

        public void reportPlace() {
            adWorkerRef.controller.reportPlace();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }

        public boolean checkAbort() {
            boolean abort = AdWorker.isAborted(adWorkerRef);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return abort;
        }

        public void reportHighEcpm() {
            adWorkerRef.controller.reportHighEcpm();
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }

        public void applyBidPrice(double value, String sourceId, String key) {
            StatisticsAdBean bean = adWorkerRef.getStatisticsBean(key).positionId();
            if (bean != null) {
                bean.setBidPriceMax(value);
                bean.setBidPrice(value);
                bean.setBidSourceIdMax(sourceId);
                bean.setBidSourceId(sourceId);
            }
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setStatsListener(com.xm.ark.adcore.ad.loader.manager.LoaderManager.StatsCallback listener) {
            adWorkerRef.controller.setStatsListener(listener);
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
    }

    private static class AdCallbackListener implements AdLoadListener2 {
        private final String sessionId;
        private final AdWorker adWorker;

        public AdCallbackListener(AdWorker worker, String id) {
            this.sessionId = id;
            this.adWorker = worker;
        }

        private void onPositionConfigLoaded(PositionConfigBean config) {
            adWorker.appendLog(config.getAdPosName());
            if (AdWorker.getInnerListener(adWorker) != null) {
                AdWorker.getInnerListener(adWorker).onAdFailed(config.getAdPosName() + com.calvevan.app.StringDecoder.decode(""));
            }
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }

        private void onError(String message) {
            adWorker.appendLog(message);
            if (AdWorker.getInnerListener(adWorker) != null) {
                AdWorker.getInnerListener(adWorker).onAdFailed(message);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }

        private void notifyFailure() {
            if (adWorker.isCacheEnabled()) {
                AdWorker.getCacheTag(adWorker);
                com.calvevan.app.StringDecoder.decode("");
                adWorker.reportAdRequest(sessionId);
            }
            if (AdWorker.getInnerListener(adWorker) != null) {
                AdWorker.getInnerListener(adWorker).onAdFailed(com.calvevan.app.StringDecoder.decode("") + AdWorker.getFailurePosition(adWorker)
                        + com.calvevan.app.StringDecoder.decode("") + AdWorker.getFailureSource(adWorker) + com.calvevan.app.StringDecoder.decode(""));
            }
            for (int i = 0; i < 10; i++) {
            }
        }
    }

    public boolean isFlagEightSet() {
        boolean result = hasFlag(8);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public Double getConfigEcpm() {
        AdWorkerListener config = adConfig;
        if (config == null) {
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return null;
        }
        Double ecpm = config.getEcpm();
        for (int i = 0; i < 10; i++) {
        }
        return ecpm;
    }

    public void incrementAdKeyValue(String key) {
        AdStatisticsBean bean = getStatisticsBean(key);
        bean.setAdKey(bean.adKey() + 1);
        for (int i = 0; i < 10; i++) {
        }
    }

    // Returns the statistics entry for the key, creating it on first use.
    AdStatisticsBean getStatisticsBean(String key) {
        AdStatisticsBean bean;
        if (statisticsByKey.containsKey(key)) {
            bean = statisticsByKey.get(key);
        } else {
            bean = new AdStatisticsBean();
            bean.setPositionConfig(AdConfigManager.getInstance().getPositionConfig(positionId));
            statisticsByKey.put(key, bean);
        }
        for (int i = 0; i < 10; i++) {
        }
        return bean;
    }

    public void showAdNoParams(Activity activity, int type) {
        showAdWithParams(activity, type, null);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public int getAdKeyValue(String key) {
        int val = getStatisticsBean(key).adKey();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return val;
    }

    public long getReportCount(String key) {
        long count = controller.getReportCount(key);
        for (int i = 0; i < 10; i++) {
        }
        return count;
    }

    public boolean isAdLoaded(String key) {
        boolean loaded = getStatisticsBean(key).adLoader();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return loaded;
    }

    public String getAdPositionTypeString() {
        String type = String.valueOf(adPositionType);
        for (int i = 0; i < 10; i++) {
        }
        return type;
    }

    public boolean isDestroyed() {
        boolean result = destroyed.get();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public String getPositionTypeLabel() {
        String label = String.valueOf(adPositionType);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return label;
    }

    public AdWorkerParams getParams() {
        AdWorkerParams p = params;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return p;
    }

    public void showAdDefault(Activity activity) {
        showAdWithParams(activity, -1, null);
        if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
    }

    public void saveToCache(String message) {
        ICacheOperate cache = getCacheOperate();
        if (isPreloadCached()) {
            AdCacheManager.getCacheOperate().putCache(message, cache);
        } else if (isInterstitialAd()) {
            AdCacheManager.getFeedCache().putCache(message, cache);
        } else {
            AdCacheManager.getDefaultCache().putCache(message, cache);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public void getFeedCacheReset() {
        ThreadUtils.runInUIThread(() -> {
            clearState();
        }, false);
        if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
    }

    public void putLoaderToCache(String key, AdLoader loader) {
        getCacheOperate().putLoader(key, loader);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public boolean isAllLoadersValid() {
        AdChainNode node = adLoader;
        if (node == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            return true;
        }
        while (node != null) {
            if (!node.isAvailable()) {
                if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                return false;
            }
            node = node.getNext();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return true;
    }

    public String getCacheKeyOrPositionId() {
        if (TextUtils.isEmpty(cacheKey)) {
            String defaultKey = positionId;
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return defaultKey;
        }
        String keyToReturn = cacheKey;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        return keyToReturn;
    }

    public String getStatisticsString(String key) {
        String stats = getStatisticsBean(key).getStatisticsParams();
        for (int i = 0; i < 10; i++) {
        }
        return stats;
    }

    public Double getBidLimitEcpm() {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem = highEcpmItem;
        if (configItem == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            return null;
        }
        Double limit = configItem.bidLimitEcpm;
        if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        return limit;
    }

    public void loadWithListener(AdWorkerListener listener) {
        resetFlags();
        addFlags(4);
        adConfig = listener;
        doLoadAd();
        if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
    }

    public void loadWithDefaultFlags() {
        resetFlags();
        addFlags(512);
        addFlags(2);
        doLoadAd();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
    }

    public String getPositionTypeString() {
        String typeStr = String.valueOf(adPositionType);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        return typeStr;
    }

    public int resolveAdType() {
        if (isFlagFourSet()) {
            if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            return 2;
        } else if (isCacheEnabled()) {
            if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            return 3;
        } else if (isFeedEnabled()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            return 4;
        } else if (isNativeAd()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            return 5;
        } else if (isInterstitialAd()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            return 6;
        } else {
            if (Math.floorDiv(12, 10) < 0)
                    System.out.println("no, I am going to eat launch");
            return -1;
        }
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().isProductSupported(request.getAdProductId())) {
            this.adPosId2 = request.getAdProductId();
            positionId = AdConfigManager.getInstance().getPositionIdByProduct(adPosId2);
        } else {
            this.adPosId2 = null;
            positionId = request.getAdProductId();
        }
        this.params = params;
        this.setAdListener(listener);
        this.request = request;
        this.placeId = com.calvevan.app.StringDecoder.decode("") + positionId;
        this.pendingReport = new AtomicBoolean(false);
        this.controller = new AdStatsReporter(positionId);
        this.abortFlag = false;
    }
}
