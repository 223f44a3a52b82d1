package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.AdLoadParams;
import com.xm.ark.adcore.ad.loader.TransferAdNode;
import com.xm.ark.adcore.ad.loader.AdChainFactory;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.loader.AdChainRunner;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdSourceKeys;

public class AdWorker {

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    protected String adPosId;
    private final String positionId;
    private final String adPosId2;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    volatile boolean abortFlag;
    private final AtomicBoolean pendingReport;
    private final Handler handler;
    private final Map<String, AdStatisticsBean> statisticsByKey = new ConcurrentHashMap<>();
    private SceneAdRequest request;
    private AdWorkerParams params;
    private com.xm.ark.adcore.core.bean.AdRequestBean adRequestBean;
    private com.xm.ark.adcore.ad.listener.AdLoadListener listener;
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private com.xm.ark.adcore.core.bean.AdWorkerListener adConfig;
    private String adKey;
    /**
     * 广告请求时间的记录
     */
    private long lastRequestTime;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * 请求标记位
     */
    private int flags = 0;
    private long elapsedTime;
    private boolean running; //正在请求广告
    private boolean cancelled; //是否中断广告请求链
    private Context context;
    private int adPositionType;
    private com.xm.ark.adcore.ad.loader.cache.ICacheOperate cacheOperate;
    private long startTime;
    private String placeId;
    private boolean toastShown;
    private String cacheKey;
    private AdChainNode adLoader;
    private AdLoader currentLoader;
    private StringBuilder logBuilder;
    private final AdWorkerController controller;


    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    private boolean hasFlag(int flag) {
        boolean hasFlag = (flags & flag) == flag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return hasFlag;
    }

    private void runCacheChain(PositionConfigBean config, AdLoader loader, String sceneId) {
        //广告组件的入参
        AdLoadParams adLoadParams = new AdLoadParams();
        adLoadParams.setWorker(this);
        adLoadParams.setPositionId(positionId);
        adLoadParams.setListener(listener);
        adLoadParams.setContext(context);
        adLoadParams.setParams(params);
        adLoadParams.setStgId(config.getStgId());
        adLoadParams.setAdPositionType(config.getAdPositionType());
        adLoadParams.setSceneId(sceneId);
        adLoadParams.setType(loader.getPriorityS() == 0 ? 0 : 1);
        AdWorker targetWorker = loader.getTargetWorker(); //获取另一个AdWorker
        if (targetWorker != null) {
            targetWorker.running = true;
            if (targetWorker.isCacheEnabled() || targetWorker.isPreloadCached()) {
                if (targetWorker.isPreloadCached()) {
                    // 上报数据使用当前广告位的配置
                    loader.getStatisticsAdBean().setAdModule(config.getModuleId());
                    loader.getStatisticsAdBean().setAdModuleName(config.getModuleName());
                    loader.getStatisticsAdBean().setAdPosName(config.getAdPosName());
                    loader.getStatisticsAdBean().setAdPositionType(config.getAdPositionType());
                    loader.getStatisticsAdBean().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            }
        }
        adLoader = AdChainFactory.create(
                adLoadParams,
                loader);
        running = true;
        appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + loader.getPriorityS());
        appendLog(StringDecoder.decode("") + loader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getPositionId());
        controller.report(config);
        adLoader.execute();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void notifyLoadResult() {
        if (highEcpmItem != null) {
            String key = AdSourceKeys.getDefaultKey();
            getStatistics(key).setStartTime(startTime);
            if (highEcpmItem.isSuccess()) {
                new AdCallbackListener(this, key).onPositionConfigLoaded(highEcpmItem);
            } else {
                new AdCallbackListener(this, key).onAdLoadFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void scheduleUiRefresh() {
        ThreadUtils.runInUIThread(() -> {
            performLoad();
        });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void dispatchLoad(String sceneId, PositionConfigBean config) {
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        //移除旧的广告链
        if (adLoader != null) {
            if (CoreSettings.getAdSource()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isHasTransferShow()) {
                    if (!toastShown) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        ToastUtils.showShort(StringDecoder.decode(""));
                    }
                }
            }
            toastShown = false;
            //中断旧链
            adLoader.stop();
        }

        long elapsedTime = SystemClock.uptimeMillis() - lastRequestTime;
        boolean cacheEnabled = isBannerAd()
                || isCacheEnabled()
                || isPreloadEnabled()
                || isPreloadCached()
                || isInterstitialAd();
        AdChainRunner.ChainParams chainParams = new AdChainRunner.ChainParams();
        chainParams.sceneId = sceneId;
        chainParams.adPosId = adPosId2;
        chainParams.cacheEnabled = cacheEnabled;
        chainParams.context = context;
        chainParams.worker = this;
        chainParams.positionConfig = config;
        chainParams.request = request;
        chainParams.elapsedTime = elapsedTime;
        this.adLoader = AdChainRunner.run(chainParams);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void resetFlags() {
        flags = 0;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void cancelAll() {
        handler.removeCallbacksAndMessages(null);
        pendingReport.compareAndSet(true, false);
        cancelled = true;
        for (int i = 0; i < 10; i++) {}
    }

    private void clearState() {
        final String key = this + StringDecoder.decode("");
        destroyed.set(true);
        if (listener != null) {
            listener.onDestroy(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdSceneRegistry.getInstance().isAllowed(this)) {
                String message = this + StringDecoder.decode("");
            } else if (loader.isHasTransferShow()) {
                String message = this + StringDecoder.decode("") + loader;
                destroyLoader(loader);
            }
        }
        context = null;
        params = null;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void addFlags(int flag) {
        flags = flag | flags;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void reportChainResult(String sceneId) {
        AdChainNode node = adLoader;
        boolean transfer = node instanceof TransferAdNode;
        boolean hasPreload = false;
        boolean hasRequest = false;
        // 遍历广告链，判断是否同时存在低优先级与高优先级的节点
        while (node != null) {
            if (node.getPriority() < 2) {
                if (!hasPreload) hasPreload = true;
            } else {
                if (!hasRequest) hasRequest = true;
            }
            if (hasPreload && hasRequest) break;
            node = node.getNext();
        }
        String result;
        if (hasRequest) {
            result = transfer ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            result = transfer ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        getStatistics(sceneId).setResult(result);
    }
}
