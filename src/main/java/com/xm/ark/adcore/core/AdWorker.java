/*
 * Runs one ad request for one ad position and keeps its result for showing and reporting. Each
 * public load entry point clears the bit mask in flags, sets its own mode bits and calls doLoadAd.
 * doLoadAd checks readiness, closed positions and the mode, then does one of four things: serves
 * an ad from a cache pool through runCacheChain, replays a stored config result, loads a loader
 * handed in by setLoader, or asks BidController for the position config. The config result arrives
 * in AdCallbackListener, which reports statistics, builds the loader chain through dispatchLoad,
 * starts it and arms a timeout on the main-looper handler. The chain head in adLoader backs
 * isReady, getLoader and showAd, while per-session statistics live in statisticsByKey, and
 * pendingReport lets only one normal-mode request run until the listener wrapper's load callbacks
 * release it.
 */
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
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.PlacementRegistry;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import android.text.TextUtils;
import com.xm.ark.adcore.ad.controller.BidAdContext;
import com.xm.ark.adcore.ad.controller.BidController;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdRequestBean;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import android.app.Activity;
import android.widget.Toast;
import androidx.annotation.Keep;
import com.xm.ark.adcore.ad.data.AdInfoData;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsParams;
import com.xm.ark.adcore.core.bean.AdWorkerListener;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.ad.cache.AdPriorityComparator;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.AdRefillChecker;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;
import com.xm.ark.adcore.ad.loader.manager.BidManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.common.ad.SceneAdPath;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import com.xm.ark.adcore.ad.listener.AdLoadListener2;
import com.xm.ark.statistics.StatisticsAgent;

/**
 * Keeps mutable state for one position. In the high-ecpm modes doLoadAd hops through an executor
 * and then the UI thread, and config results, failure notices, timeouts and shows are posted to
 * the UI thread through ThreadUtils or the main-looper handler.
 */
public class AdWorker {


    /**
     * Prefix that getLogTag puts in front of positionId.
     */
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    /**
     * Key under which this worker's ads are cached and shown. doLoadAd and onPositionConfigLoaded
     * set it to getCacheKeyOrPositionId, and selectCachedLoader sets it to the key of the pool its
     * winning loader came from. In the two high-ecpm modes it becomes the position type as text.
     * getPositionId, getPosKey and the bid, primary, source and refill key getters all return it.
     */
    protected String adPosId;
    /**
     * Position id used for config lookups, the closed-position check and statistics. The
     * constructor maps a supported product id to a position through AdConfigManager and otherwise
     * takes the request's product id as the position itself.
     */
    private final String positionId;
    /**
     * Product id of the request when AdConfigManager supports it, else null; passed on to
     * BidAdContext and to the chain runner.
     */
    private final String adPosId2;
    /**
     * Set once by clearState. After that, doLoadAd, showAd and both AdCallbackListener callbacks
     * return early, so config or failure results that arrive late are dropped.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Cleared at the start of each doLoadAd that gets past its first checks, and set by the
     * wrapper's onAdFailed when the failure message matches one decoded constant. It is volatile,
     * so a read through AdWorkerProxy.checkAbort on another thread sees the latest write.
     */
    volatile boolean abortFlag;
    /**
     * True while a normal-mode request is outstanding. doLoadAd takes it with compareAndSet and
     * returns without any callback when it is already taken. clearPendingState and cancelAll
     * release it, trackMGet reports an error while it is held, and onLoadTimeout acts only while
     * it is held.
     */
    private final AtomicBoolean pendingReport;
    /**
     * Handler on the main looper that holds the load timeout posted by onPositionConfigLoaded.
     * removeCallbacksAndMessages(null) runs right before each post, so this worker has at most one
     * armed timeout.
     */
    private final Handler handler;
    /**
     * Per-session statistics records, created lazily by getStatisticsBean. Its size is what
     * getLoadCount returns, so it grows with every distinct key ever looked up.
     */
    private final Map<String, AdStatisticsBean> statisticsByKey = new ConcurrentHashMap<>();
    /**
     * The request this worker serves. setAdPath stores the scene path on it, and its event data
     * goes into the config beans that AdCallbackListener reports.
     */
    private SceneAdRequest request;
    /**
     * Request parameters. showAdWithParams may replace them, clearState drops them, and getParams
     * then returns null.
     */
    private AdWorkerParams params;
    /**
     * Set by setAdResult. performLoad replays its result as the config answer, or fails the
     * listener when the bean or its result is null.
     */
    private com.xm.ark.adcore.core.bean.AdRequestBean adRequestBean;
    /**
     * Wrapper built by setAdListener. The constructor always calls setAdListener, so every load
     * callback of this worker passes through the wrapper's overrides.
     */
    private com.xm.ark.adcore.ad.listener.AdLoadListener listener;
    /**
     * Extra listeners registered through addListener and passed to every wrapper that
     * setAdListener creates.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Config supplied by loadWithListener together with bit 4. reportAdRequest reads its
     * placement, source, ecpm, priority and position type whenever isCacheEnabled is true, and
     * getConfigEcpm returns null before it is set.
     */
    private com.xm.ark.adcore.core.bean.AdWorkerListener adConfig;
    /**
     * Position type name copied from each position config.
     */
    private String adKey;
    /**
     * 广告请求时间的记录
     */
    private long lastRequestTime;
    /**
     * Config result stored by setHighEcpmItem. notifyLoadResult replays it through
     * AdCallbackListener, and getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * 请求标记位
     */
    private int flags = 0;
    /**
     * Time passed in by setHighEcpmItem. In high-ecpm pool mode it becomes the finish request time
     * of the reported beans instead of the current uptime; the local of the same name in
     * dispatchLoad is a separate value.
     */
    private long elapsedTime;
    /**
     * Set true when runCacheChain starts a chain (on this worker and on a loader's target worker)
     * and when the ad is closed; isRunning reports it.
     */
    private boolean running; //正在请求广告
    /**
     * Set by cancelAll. Once it is set, clearPendingState no longer removes this worker from
     * AdSceneRegistry.
     */
    private boolean cancelled; //是否中断广告请求链
    /**
     * Dropped by clearState; cloneWorker then uses the application context.
     */
    private Context context;
    /**
     * Position type copied from each config. getAdPositionType, the string getters and
     * getBidSourceIdMax return it.
     */
    private int adPositionType;
    /**
     * Chosen on the first getCacheOperate call from the mode flags at that time. It is kept
     * afterwards, even when a later load sets other flags.
     */
    private com.xm.ark.adcore.ad.loader.cache.ICacheOperate cacheOperate;
    /**
     * Start time passed to setHighEcpmItem. notifyLoadResult stores it as the default key's start
     * time, so the replayed config is timed from the original request.
     */
    private long startTime;
    /**
     * Starts as a decoded prefix plus positionId in the constructor; setPlaceId may replace it,
     * and it only appears in log lines.
     */
    private String placeId;
    /**
     * Read by dispatchLoad before the debug toast and cleared right after, so each new chain
     * starts with it false.
     */
    private boolean toastShown;
    /**
     * Virtual position id taken from the config. getCacheKeyOrPositionId falls back to positionId
     * when it is empty, and the field doubles as the ad-code share pool key and as
     * getPositionName.
     */
    private String cacheKey;
    /**
     * Head of the current loader chain. runCacheChain, configureLoader and dispatchLoad replace
     * it. isReady, getLoader, showAd, countChainLength, canUseLoader and isAllLoadersValid all
     * read from it.
     */
    private AdChainNode adLoader;
    private AdLoader currentLoader;
    /**
     * Created lazily by appendLog or getLogText.
     */
    private StringBuilder logBuilder;
    /**
     * Created per position in the constructor. It holds the session id, scene and counters that
     * the report methods read.
     */
    private final AdStatsReporter statsReporter;
    private boolean appendLog;
    private boolean loadFinished;
    // 广告加载器
    private AdLoader loader;

    /** flags 中的状态位。 */
    private static final int FLAG_FILL_VAD_POS_ID_CACHE = 2;
    /**
     * Bits of flags as hasFlag tests them: 1 normal, 2 vAdPosId cache, 4 cache (both
     * isCacheEnabled and isFlagFourSet), 8 vAdPosId request, 16 push cache, 32 preload, 64
     * high-ecpm pool, 128 auto-refresh, 256 feed, 512 native, 1024 high-ecpm. Only 2, 64, 128 and
     * 512 have named constants; the entry points write the others as literals. resetFlags clears
     * the mask, and addFlags ORs bits into it.
     */
    private static final int FLAG_FILL_HIGH_ECPM_POOL = 64;
    private static final int FLAG_AUTO_REFRESH = 128;
    private static final int FLAG_NATIVE = 512;
    private boolean preloadDone;

    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode("");
    private boolean loadedFlag;

    private boolean logEnabled;


    /**
     * Same as the four-argument constructor with no params and no listener; a wrapper listener is
     * still created.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    /**
     * True only when every bit of the argument is set. For example, with flags 514 (512 | 2),
     * hasFlag(2) computes 514 & 2 = 2 and is true, while hasFlag(4) computes 0 and is false.
     */
    private boolean hasFlag(int flag) {
        boolean hasFlag = (flags & flag) == flag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return hasFlag;
    }

    /**
     * Wraps a loader taken from a cache pool into a chain with AdChainFactory and starts it at
     * once, skipping the config request. It builds the same parameters as configureLoader, but
     * with the session id of this request instead of the loader's own.
     */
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
        adLoadParams.setSessionId(sceneId);
        // Collapses the loader's priority to two levels: 0 stays 0, and any other value, such as
        // 3, becomes 1.
        adLoadParams.setPriority(loader.getPriorityS() == 0 ? 0 : 1);
        // The cached loader may belong to another worker, which is then marked running. In
        // high-ecpm pool mode that loader's statistics are relabelled with this position's module,
        // name and type, so the show is reported against the position that uses it.
        AdWorker targetWorker = loader.getTargetWorker(); //获取另一个AdWorker
        if (targetWorker != null) {
            targetWorker.running = true;
            if (targetWorker.isCacheEnabled() || targetWorker.isFillHighEcpmPoolMode()) {
                if (targetWorker.isFillHighEcpmPoolMode()) {
                    // 上报数据使用当前广告位的配置
                    loader.getStatisticsAdBean().setAdModule(config.getModuleId());
                    loader.getStatisticsAdBean().setAdModuleName(config.getModuleName());
                    loader.getStatisticsAdBean().setAdPosName(config.getAdPosName());
                    loader.getStatisticsAdBean().setAdPositionType(config.getAdPositionType());
                    loader.getStatisticsAdBean().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                // Only when the target worker has neither bit 4 nor pool mode is the stgType
                // chosen, by whether the config is a local cache config.
                if (config.isLocalCacheConfig()) {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            }
        }
        // Replaces the chain head, so getLoader, isReady and showAd work on this chain from now
        // on.
        adLoader = AdChainFactory.create(
                adLoadParams,
                loader);
        running = true;
        appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + loader.getPriorityS());
        appendLog(StringDecoder.decode("") + loader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getPositionId());
        // Records the position config in statsReporter, then starts loading the new chain.
        statsReporter.recordPosition(config);
        adLoader.load();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Replays the stored high-ecpm item as if the config request had just answered, under the
     * default key. A successful item goes to onPositionConfigLoaded and a failed one to
     * onAdLoadFailed with code -1; without an item the listener gets a failure at once.
     */
    private void notifyLoadResult() {
        if (highEcpmItem != null) {
            String key = AdSourceKeys.getDefaultKey();
            // Gives the default-key record the original start time before the callback reads it as
            // the request start.
            getStatisticsBean(key).setStartTime(startTime);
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

    /**
     * Posts performLoad to the UI thread; doLoadAd reaches this from an executor task in high-ecpm
     * mode.
     */
    private void performLoadOnUiThread() {
        ThreadUtils.runInUIThread(() -> {
            performLoad();
        });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds and installs a new chain for a config result. It returns early, leaving adLoader as
     * it was, when the config has neither an ad config nor a bid strategy. Otherwise the old chain
     * is stopped first, and AdChainRunner gets everything it needs in one ChainParams.
     */
    private void dispatchLoad(String sceneId, PositionConfigBean config) {
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        //移除旧的广告链
        if (adLoader != null) {
            // When CoreSettings.getAdSource() is on and the old chain's best loader was never
            // shown, a debug toast appears before that chain is stopped.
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

        // Milliseconds since lastRequestTime. For example, a request stamped at 10 000 and a
        // config arriving at 10 350 give 350.
        long elapsedTime = SystemClock.uptimeMillis() - lastRequestTime;
        // The chain is built for caching when any of the five cache, preload or high-ecpm modes is
        // set.
        boolean cacheEnabled = isFillVAdPosIdCacheMode()
                || isCacheEnabled()
                || isPreloadEnabled()
                || isFillHighEcpmPoolMode()
                || isFillHighEcpmMode();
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

    /**
     * Each load entry point calls this first, so mode bits of the previous load do not leak into
     * the next one. setPushCacheMode is the only setter that adds a bit without resetting.
     */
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

    /**
     * Runs on the UI thread from destroy. Marking destroyed first makes later callbacks and shows
     * return early, and the listener then gets onDestroy. The best loader is destroyed only when
     * AdSceneRegistry allows this worker and the loader has been shown. Context and params are
     * dropped last, so cloneWorker falls back to the application context.
     */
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

    /**
     * ORs the bit in. For example, flags 0 followed by addFlags(256) and addFlags(32) gives 288.
     */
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
        getStatisticsBean(sceneId).setResult(result);
    }

    private void notifyLoadResultOnUiThread() {
        ThreadUtils.runInUIThread(this::notifyLoadResult);
    }

    private void notifyErrorOnUi(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(() -> reportError(errorInfo));
    }

    /**
     * Looks for an already loaded ad in three places. The high-ecpm pool is searched under
     * positionId only when PlacementRegistry says the position should load, and the registry entry
     * is removed when the pool has nothing. The ad-code share pool is searched under cacheKey, and
     * the normal cache under getCacheKeyOrPositionId when the config enables cache. It returns the
     * highest-ecpm candidate and points adPosId at the winner's pool key. It returns null when the
     * pool and cache loaders are missing and the share pool reports no cache.
     */
    private AdLoader selectCachedLoader(PositionConfigBean positionConfigBean) {
        // 缓存加载器标识
        final String searchKey = getNormalCacheKey();
        // 缓存加载器 搜索主键id
        final String cacheLoaderSearchKey = getHighEcpmPoolCacheKey();
        // 广告代码共享加载器 搜索 主键id
        final String adCodeShareLoaderSearchKey = getSharePosId();
        AdLoader currentCachedLoader = null;
        if (PlacementRegistry.getInstance().shouldLoad(positionId, positionConfigBean)) {
            currentCachedLoader = AdCacheManager.getHighEcpmPool().getLoader(cacheLoaderSearchKey, false);
            if (currentCachedLoader == null) {
                PlacementRegistry.getInstance().removePlacement(cacheLoaderSearchKey);
            }
        }
        // 广告代码共享池 获取广告加载器
        final AdLoader adCodeShareLoader = AdCacheManager.getAdCodeSharePool().loader(adCodeShareLoaderSearchKey, getAdPlacement(), getPositionName(), false);
        final boolean adCodeShareLoaderHasCache = AdCacheManager.getAdCodeSharePool().hasCache(searchKey, adCodeShareLoaderSearchKey);
        AdLoader cacheHitLoader = null;
        if (positionConfigBean.isEnableCache()) {
            cacheHitLoader = AdCacheManager.getInstance().getCachedLoader(searchKey);
        } else {
            // 未开启缓存
        }
        // Ties go to the first argument of each comparison: the pool loader beats the share loader
        // on equal ecpm, and the cache loader beats the result. For example, with pool 8, share 8
        // and cache 6, the inner call keeps the pool loader (8 >= 8) and the outer call keeps it
        // too (6 < 8), so adPosId becomes positionId.
        final AdLoader finalLoader = pickHigherEcpm(cacheHitLoader, pickHigherEcpm(currentCachedLoader, adCodeShareLoader));
        if (currentCachedLoader == null && cacheHitLoader == null && !adCodeShareLoaderHasCache) {
            return null;
        }
        // 当前广告加载任务 获取到的缓存 与 各缓存池的加载器 进行 比较后的胜者
        if (finalLoader != null) {
            // 查找比较结果 最终选择到的胜者不是该广告位的预加载器，统计一下预加载器的当前缓存策略的最大收益，给到结果
            if (currentCachedLoader != null && finalLoader != currentCachedLoader) {

                currentCachedLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(currentCachedLoader.getEcpm());

                currentCachedLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(finalLoader.getEcpm());
            }

            // 计算有效的缓存引用数量
            finalLoader.addCacheQuoteCount();
            // 如果是高ecpm缓存池的数据，需要使用 一个非工厂的位置id，用于进行展示
            if (finalLoader.isHighEcpmPoolCache()){
                adPosId = cacheLoaderSearchKey;
            } else if (finalLoader.isAdCodeSharePoolCache()){
                adPosId = adCodeShareLoaderSearchKey;
            } else {
                adPosId = searchKey;
            }
            return finalLoader;
        } else {
            return null;
        }
    }

    /**
     * The single path behind every load entry point; the flags set by the caller decide the
     * branch. The checks run in this order: SDK init, destroyed, config freshness, closed
     * positions. Then the two high-ecpm modes replay stored results, normal mode tries caches, bit
     * 8 reuses a given loader, and auto-refresh answers from cache. Everything else asks
     * BidController for the config with an AdCallbackListener for a new session.
     */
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
        // A destroyed worker returns here without calling the listener.
        if (isDestroyed()) {
            StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        // A missing or expired config only triggers AdConfigManager.requestConfig, unless a
        // request is already running. The load itself goes on with whatever AdConfigCache holds
        // now.
        boolean configReady = AdConfigManager.getInstance().isConfigReady();
        boolean configExpired = AdConfigCache.isConfigExpired();
        if (!configReady || configExpired) {
            if (!configReady) {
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
        // A position in the global closed list fails at once through the listener, before the load
        // start is reported.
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
        statsReporter.reportLoadStart();
        // High-ecpm pool mode replays the item stored by setHighEcpmItem through the shared
        // executor and then the UI thread. This path sets neither pendingReport nor
        // lastRequestTime.
        if (isFillHighEcpmPoolMode()) {
            String msg = StringDecoder.decode("") + positionId;
            CommonCachedExecutors.getInstance().execute(() -> notifyLoadResultOnUiThread());
            for (int j = 0; j < 10; j++) {
            }
            return;
        } else if (isFillHighEcpmMode()) {
            // High-ecpm mode replays the result stored by setAdResult the same way, through
            // performLoad.
            String msg = StringDecoder.decode("") + positionId;
            CommonCachedExecutors.getInstance().execute(() -> performLoadOnUiThread());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // lastRequestTime is stamped only for requests that get past the high-ecpm shortcuts.
        lastRequestTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        // Strategy type 0 is used when the position has no config.
        int strategy = 0;
        if (positionConfigBean != null) {
            strategy = positionConfigBean.getBidStrategyType();
        }
        String msgInfo = StringDecoder.decode("") + getAdPlacement() + StringDecoder.decode("") + 
                BidAdContext.strategyName(strategy);
        // 生成广告会话id
        String sessionId = AdSourceKeys.generateSessionId();
        // Normal mode (bit 1, set by reloadAll) reports the request and tries to serve from caches
        // before any config request. The session id generated just above keys this request's
        // statistics record and goes into every bean reported for it.
        if (isNormalMode()) {
            StatisticsAdBean beanStats = new StatisticsAdBean();
            beanStats.setAdPosId(positionId);
            beanStats.setSessionId(sessionId);
            AdSourceKeys.trackAdRequest(beanStats);

            if (positionConfigBean != null) {
                cacheKey = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adKey = positionConfigBean.getAdPositionTypeName();
                statsReporter.reportConfig(positionConfigBean, sessionId);

                adPosId = getCacheKeyOrPositionId();
                // With a virtual position id the worker is offered to AdSceneRegistry. When
                // addWorker returns true, this request ends here, before pendingReport is taken
                // and without any listener call.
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

            // Only one normal-mode request may be pending; a second call while one is outstanding
            // returns without any callback. The wrapper's onAdLoaded and onAdFailed release the
            // flag.
            boolean success = pendingReport.compareAndSet(false, true);
            if (!success) {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // When a loaded ad is already waiting and has not been shown, the listener hears
            // onAdLoaded at once. The wrapper's onAdLoaded then releases pendingReport again.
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
            if (getParams() != null) {
                adScene = getParams().getAdScene();
            }
            statsReporter.setAdScene(adScene);
            if (positionConfigBean != null) {
                cacheKey = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adKey = positionConfigBean.getAdPositionTypeName();

                // A cache hit starts loading the cached loader right away. Unless the strategy is
                // single-load, BidController also runs for the same session, built without a
                // listener.
                AdLoader adLoader = selectCachedLoader(positionConfigBean);
                if (adLoader != null) {
                    runCacheChain(positionConfigBean, adLoader, sessionId);
                    if (!(BidAdContext.isSingleLoad(strategy))) {
                        BidAdContext bidAdContext = BidAdContext.newBuilder()
                            .setAdPosId2(adPosId2)
                            .setPositionId(positionId)
                            .setSessionId(sessionId)
                            .setBidPrice(getCachePrice())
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

        // Bit 8 (setLoader): the config only fills in keys and type, and the given loader is
        // wrapped into a chain. With no loader stored, the method returns and nothing is loaded or
        // reported.
        if (shouldReuseLoader() && positionConfigBean != null) {
            cacheKey = positionConfigBean.getVAdPosId();
            adPositionType = positionConfigBean.getAdPositionType();
            adKey = positionConfigBean.getAdPositionTypeName();
            adPosId = getCacheKeyOrPositionId();
            if (this.loader != null) {
                configureLoader(positionConfigBean, this.loader);
                String msg = positionId + " " + cacheKey + StringDecoder.decode("");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Auto-refresh (bit 128): a cached ad under the virtual position or positionId counts as
        // loaded without a new request. The local adPosId here shadows the field and leaves it
        // unchanged.
        if(isAutoRefresh() && positionConfigBean != null) {
            cacheKey = positionConfigBean.getVAdPosId();
            String adPosId = getCacheKeyOrPositionId();
            if (AdCacheManager.getInstance().getCache(adPosId) != null) {
                String msg = positionId + " " + cacheKey + StringDecoder.decode("");
                statsReporter.reportCacheHit(positionConfigBean);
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
        // onPositionConfigLoaded and onAdLoadFailed read this start time for the session when they
        // report timings. The AdCallbackListener built below is bound to the same session id, so
        // the config result and any failure land in the same record.
        getStatisticsBean(sessionId).setStartTime(SystemClock.uptimeMillis());

        // 使用竞价策略管理器
        BidAdContext bidAdContext = BidAdContext.newBuilder()
                .setAdPosId2(adPosId2)
                .setPositionId(positionId)
                .setSessionId(sessionId)
                .setBidPrice(getCachePrice())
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

    private void reportError(ErrorInfo errorInfo) {
        // 错误统计：交给 statsReporter 上报
        statsReporter.reportError(this, getLoader(), errorInfo);
    }

    /**
     * 比较两个 AdLoader 的 ecpm，返回较高的一个。
     * 当新 loader 的 ecpm 不低于旧 loader 时，优先使用新 loader（可替换旧的）；
     * 若新 loader 较低则保留旧 loader。
     */
    private AdLoader pickHigherEcpm(AdLoader newLoader, AdLoader existingLoader) {
        // Either side may be null. A null existing loader yields the new one as it is, a null new
        // loader yields the existing one, and two nulls yield null.
        if (existingLoader != null) {
            if (newLoader != null) {
                if (newLoader.getEcpm() >= existingLoader.getEcpm()) {
                    // 在 ecpm 值相同情况下，优先跑新创建的ad
                    return newLoader;
                }
                return existingLoader;
            }
            return existingLoader;
        }
        return newLoader;
    }

    /**
     * Makes a fresh worker for the same request and params, with no listener of its own. The
     * params' event data is reset first. After destroy the context is null, so the application
     * context is used.
     */
    public static AdWorker cloneWorker(AdWorker worker) {
        Context context = worker.context;
        if (context == null) {
            context = CoreSettings.getAppContext();
        }
        if (worker.params != null) {
            worker.params.resetEventDataJsonObject();
        }
        return new AdWorker(context, worker.request, worker.params);
    }

    /**
     * Replays the AdRequestBean given to setAdResult through AdCallbackListener under a new
     * session id, just like a config answer. A successful result builds the chain, and a failed
     * one goes to onAdLoadFailed with code -1. A missing bean or result fails the listener
     * instead.
     */
    private void performLoad() {
        StringDecoder.decode("");

        if (adRequestBean == null || adRequestBean.getResult() == null) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }

        String sessionId = AdSourceKeys.generateSessionId();
        getStatisticsBean(sessionId).setRequestTime(SystemClock.uptimeMillis());

        if (adRequestBean.getResult().isSuccess()) {
            new AdCallbackListener(this, sessionId).onPositionConfigLoaded(adRequestBean.getResult());
        } else {
            new AdCallbackListener(this, sessionId).onAdLoadFailed(-1, adRequestBean.getResult().errorMsg);
        }
    }

    /**
     * Works like runCacheChain, but for the loader from setLoader: it skips target-worker
     * handling, and the loader keeps its own session id.
     */
    private void configureLoader(PositionConfigBean positionConfigBean, AdLoader loader) {
        AdLoadParams params = new AdLoadParams();
        params.setWorker(this);
        params.setPositionId(positionId);
        params.setListener(listener);
        params.setContext(context);
        params.setParams(this.params);
        params.setStgId(positionConfigBean.getStgId());
        params.setAdPositionType(positionConfigBean.getAdPositionType());
        params.setPriority(loader.getPriorityS() == 0 ? 0 : 1);
        params.setSessionId(loader.getSessionId());
        adLoader = AdChainFactory.create(params, loader);

        appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + loader.getPriorityS());
        appendLog(StringDecoder.decode("") + loader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getPositionId());

        statsReporter.recordPosition(positionConfigBean);
        adLoader.load();
    }

    /**
     * Null is ignored.
     */
    private void destroyLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        adLoader.getParentAdLoaderStratifyGroup();
        adLoader.destroy();
    }

    /**
     * Called by the wrapper on load success or failure. It also removes this worker from
     * AdSceneRegistry unless cancelAll ran.
     */
    private void clearPendingState() {
        pendingReport.compareAndSet(true, false);
        if (!cancelled) {
            AdSceneRegistry.getInstance().removeWorker(this);
        }
    }

    /**
     * The preload type follows this order: cache mode first, then high-ecpm pool, then the
     * vAdPosId-cache or preload modes split by feed and native; everything else counts as a
     * real-time request. For example, flags 514 (native and vAdPosId cache) give
     * PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION.
     */
    private void fillPreloadType(StatisticsAdBean statisticsAdBean, StatisticsParams statisticsParams) {
        statisticsAdBean.setMSessionId(statisticsParams.getSessionId());
        if (isCacheEnabled()) {
            statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_CACHE_COMPARISON);
        } else {
            if (isFillHighEcpmPoolMode()) {
                statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_FILL_HIGH_ECPM);
            } else if (isFillVAdPosIdCacheMode() || isPreloadEnabled()) {
                if (isFeedEnabled()) {
                    statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_START_PRELOAD);
                } else if (isNativeAd()) {
                    statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION);
                } else {
                    statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_REAL_TIME_REQUEST);
                }
            } else {
                statisticsAdBean.setPreloadType(StatisticsAdBean.PRELOAD_TYPE_REAL_TIME_REQUEST);
            }
        }
    }

    /**
     * Does nothing after destroy or before any chain exists. Otherwise the show start is reported
     * and recorded before the chain is asked to show.
     */
    private void showAd(Activity activity, int adStatus) {
        if (isDestroyed() || adLoader == null) {
            return;
        }
        statsReporter.reportStart(this, positionId, adLoader.getSourceKey());
        AdSourceKeys.recordShow(positionId, adLoader.getSourceKey());
        adLoader.show(activity, adStatus);
    }

    /**
     * False until a chain exists; then the chain decides.
     */
    @Keep
    public boolean isReady() {
        return adLoader != null ? adLoader.isReady() : false;
    }

    /**
     * Sets flags 130: vAdPosId cache (2) and auto-refresh (128).
     */
    @Keep
    public void loadPushCacheSafe() {
        resetFlags();
        addFlags(FLAG_FILL_VAD_POS_ID_CACHE);
        addFlags(FLAG_AUTO_REFRESH);
        doLoadAd();
    }

    /**
     * Registers this worker with its reporter. While a request is still pending, an error with
     * code 500 is reported on the UI thread.
     */
    @Keep
    public void trackMGet() {
        statsReporter.register(this);
        if (pendingReport.get()) {
            notifyErrorOnUi(new ErrorInfo(500, StringDecoder.decode("")));
        }
    }

    /**
     * Shows a debug toast when CoreSettings enables toasts, then hands the ad scene of the current
     * params to the reporter.
     */
    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (CoreSettings.isToastEnabled()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        statsReporter.setAdScene(this.params != null ? this.params.getAdScene() : null);
    }

    /**
     * Creates the session's record if it is new, then marks on its bean whether an automatic
     * config was used.
     */
    public void setAutoConfigEnabled(String sessionId, boolean autoConfig) {
        getStatisticsBean(sessionId).getStatisticsAdBean().setHasAutoConfig(autoConfig);
    }

    public AdChainNode getCurrentLoader() {
        return adLoader;
    }

    public boolean isFillHighEcpmPoolMode() {
        return hasFlag(FLAG_FILL_HIGH_ECPM_POOL);
    }

    /**
     * Sets flags 1: normal mode, the path that tries caches first and is guarded by pendingReport.
     */
    public void reloadAll() {
        String worker = this + StringDecoder.decode("");
        resetFlags();
        addFlags(1);
        doLoadAd();
    }

    public AdInfoData getAdInfo() {
        AdLoader loader = getLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    public String getPositionName() {
        return cacheKey;
    }

    /**
     * Creates an empty record for an unknown session, so the answer then depends on
     * AdStatisticsBean's default.
     */
    public boolean isCachedFor(String sessionId) {
        AdStatisticsBean record = getStatisticsBean(sessionId);
        return record.isLoaded();
    }

    public boolean isAutoRefresh() {
        return hasFlag(FLAG_AUTO_REFRESH);
    }

    public boolean isNativeAd() {
        return hasFlag(FLAG_NATIVE);
    }

    public boolean isFillVAdPosIdCacheMode() {
        return hasFlag(FLAG_FILL_VAD_POS_ID_CACHE);
    }

    public boolean isPushCacheMode() {
        return hasFlag(1 << 4);
    }

    public boolean isFillHighEcpmMode() {
        return hasFlag(1 << 10);
    }

    /**
     * Sets flags 1024: doLoadAd then replays this result through performLoad on the UI thread
     * instead of asking BidController.
     */
    public void setAdResult(AdRequestBean result) {
        resetFlags();

        adRequestBean = result;

        addFlags(1 << 10);
        doLoadAd();
    }

    /**
     * Sets flags 288: feed (256) and preload (32).
     */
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
        // Finishes the statistics of one session after its load ended; cache requests are not
        // reported. On success the loader's bean gets the session's counters, is saved through the
        // chain's cache operate or AdSourceKeys, and BidRecordManager learns of the load. On
        // failure the session's own bean is reported instead. The method is synchronized, so two
        // reports on this worker do not interleave.
        AdStatisticsBean currentRecordBean = getStatisticsBean(requestTag);
        final boolean isCacheRequest = currentRecordBean.isCacheRequest();
        int fillCount = currentRecordBean.getFillCount();
        int autoConfig = currentRecordBean.getAutoConfigWtfCount();
        int unitRequestNum = currentRecordBean.getUnitRequestNum();
        String unitRequestType = currentRecordBean.getUnitRequestType();

        // The counters are read from the record first because on success they are copied onto a
        // different bean.
        StatisticsAdBean oldBean = currentRecordBean.getStatisticsAdBean();
        boolean oldUseLocalStg = oldBean.isUseLocalStg();
        String oldFetchLocalStgReason = oldBean.getFetchLocalStgReason();
        oldBean.setMSessionId(statsReporter.getSessionId());

        // Cache requests skip all of this.
        if (!isCacheRequest) {
            AdLoader loaderResult = getLoader();
            long adRequestStartTime = oldBean.getStartRequestTime();
            long adRequestFinishTime = SystemClock.uptimeMillis();

            if (loaderResult != null) {
                StatisticsAdBean newBean;

                //公共池
                if (loaderResult.isAdCodeSharePoolCache() && !loaderResult.getSessionId().equals(requestTag)) {
                    // A share-pool loader loaded under another session reports on this session's
                    // own bean. In cache mode, that bean's current-placement fields are copied
                    // from itself.
                    newBean = oldBean;

                    StringDecoder.decode("");
                    String fromPlacementId = StringDecoder.decode("") + positionId;
                    StringDecoder.decode("");
                    if (isCacheEnabled()) {
                        newBean.setCurrentPlacementId(oldBean.getPlacementId());
                        newBean.setCurrentSourceId(oldBean.getSourceId());
                        newBean.setCurrentPlacementEcpm(oldBean.getAdEcpm());
                        newBean.setCurrentPlacementPriority(oldBean.getPriority());
                        // cacheTake subtracts adConfig's position type from the clock. In cache
                        // mode adConfig is the object that loadWithListener stored together with
                        // bit 4.
                        newBean.setCacheTake(SystemClock.elapsedRealtime() - adConfig.getAdPositionType());
                    }
                } else {
                    // Otherwise the winning loader's own bean is reported, with its placement set
                    // from the loader.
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
                // Cache mode also records the config from loadWithListener as the cache placement.
                if (isCacheEnabled()) {
                    newBean.setStgType(StringDecoder.decode(""));
                    newBean.setCachePlacementId(adConfig.getPlacementId());
                    newBean.setCacheSourceId(adConfig.getSourceId());
                    newBean.setCachePlacementEcpm(adConfig.getEcpm());
                    newBean.setCachePlacementPriority(adConfig.getPriority());
                } else if (isFillHighEcpmPoolMode()) {
                    newBean.setStgType(StringDecoder.decode(""));
                } else if (isFillHighEcpmMode()) {
                    newBean.setStgType(StringDecoder.decode(""));
                } else if (isFeedEnabled()) {
                    newBean.setStgType(StringDecoder.decode(""));
                } else if (isNativeAd()) {
                    newBean.setStgType(StringDecoder.decode(""));
                }

                // Marks which worker owns the loader when it came from another worker.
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

                // Time from the record's elapsed time to the finish time. A non-positive result is
                // measured again from a fresh uptime read.
                long fromElapsedTime = currentRecordBean.getElapsedTime();
                long totalDiffTime = adRequestFinishTime - fromElapsedTime;
                if (totalDiffTime <= 0) {
                    totalDiffTime = SystemClock.uptimeMillis() - fromElapsedTime;
                }

                statsReporter.recordTake(totalDiffTime);

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + newBean.getPlacementId() + StringDecoder.decode("") + totalDiffTime;
                StringDecoder.decode("");
                StringDecoder.decode("");

                // The chain's cache operate, when present, saves the timing; otherwise
                // AdSourceKeys records it.
                if (adLoader != null && adLoader.getCacheOperate() != null) {
                    adLoader.getCacheOperate().saveStats(newBean, fromElapsedTime, adRequestFinishTime, totalDiffTime);
                } else {
                    AdSourceKeys.recordTake(newBean, fromElapsedTime, adRequestFinishTime, totalDiffTime);
                }

                // Marks the record done. A retained record is released, and the reporter keeps the
                // chain.
                currentRecordBean.setDone(true);
                if (currentRecordBean.isRetained()) {
                    currentRecordBean.setRetained(false);
                    statsReporter.saveLoader(adLoader);
                }
                // BidRecordManager gets the loaded result with the true ecpm and the current
                // wall-clock time.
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
                } else if (isFillHighEcpmPoolMode()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                } else if (isFillHighEcpmMode()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                } else if (isFeedEnabled()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                } else if (isNativeAd()) {
                    oldBean.setStgType(StringDecoder.decode(""));
                }
                // With no loader, the session's own bean is reported as the failed request, tagged
                // with this worker's hash.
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

                statsReporter.recordTake(oldBean.getAdRequestTake());
                currentRecordBean.setDone(true);
                if (currentRecordBean.isRetained()) {
                    currentRecordBean.setRetained(false);
                    statsReporter.saveLoader(adLoader);
                }
            }

            // The chain's cache time is refreshed whether the load succeeded or not.
            AdChainNode last = adLoader;
            if (last != null && last.getCacheOperate() != null) {
                last.getCacheOperate().refreshTime();
            }
        } else {
            String tag = StringDecoder.decode("") + positionId;
            StringDecoder.decode("");
        }

        appendLog(adPosId);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Sets flags 2: fill the vAdPosId cache.
     */
    public void prepareCache() {
        resetFlags();
        addFlags(FLAG_FILL_VAD_POS_ID_CACHE);
        doLoadAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    //广告链长度
    public int countChainLength() {
        // Counts chain nodes, unwrapping a TransferAdNode to its source chain first; no chain
        // gives 0. onPositionConfigLoaded multiplies the per-node timeout by this count, so 3
        // nodes make the timeout three node timeouts long.
        AdChainNode loader = this.adLoader;
        if (loader instanceof TransferAdNode) {
            loader = ((TransferAdNode) loader).getSourceChain();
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
        // Copies request ids, source, placement and ecpm from the loader's bean onto the session's
        // bean, storing the true ecpm as the revealed ecpm. A record without a bean is left alone.
        AdStatisticsBean record = getStatisticsBean(tag);
        StatisticsAdBean newBean = loader.getStatisticsAdBean();
        StatisticsAdBean srcBean = record.getStatisticsAdBean();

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

    /**
     * Adds bit 16 on top of the current mode without resetting or loading.
     */
    public void setPushCacheMode() {
        addFlags(16);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Tests bit 4, the same bit isFlagFourSet tests; loadWithListener is the entry point that sets
     * it.
     */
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

    /**
     * Sets flags 64, stores the high-ecpm item and its timings, then lets doLoadAd replay the item
     * through notifyLoadResult.
     */
    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long startTime, long diffTime) {
        resetFlags();
        addFlags(FLAG_FILL_HIGH_ECPM_POOL);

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

    /**
     * For example, flags 288 give "100100000".
     */
    public String getFlagsBinary() {
        String result = Integer.toBinaryString(flags);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Bit 1, set by reloadAll.
     */
    public boolean isNormalMode() {
        boolean result = hasFlag(1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }


    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
    /**
     * Returns the cache-and-show key adPosId, not the positionId that getAdPlacement returns.
     */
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
        // Delegates to the cache operate chosen for the current mode.
        return getCacheOperate().getLoader(adPlacement, positionName, positionProps);

    }


    /**
     * 重置缓存
     */
    public void resetForLoad() {
        // Sets flags 258: feed (256) and vAdPosId cache (2).
        resetFlags();
        addFlags(256);
        addFlags(FLAG_FILL_VAD_POS_ID_CACHE);
        doLoadAd();
    }

    /**
     * 通知广告关闭
     */
    public void notifyAdClosed() {
        // Tells the listener first, then destroys the chain's best loader.
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            destroyLoader(loader);
        }
    }

    /**
     * Sets flags 32: preload only.
     */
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
        // A null result changes nothing. The automatic strategy type comes from the bean's
        // configured type when that is 0 or more, and falls back to AUTO_STRATEGY_AUTO when it is
        // negative.
        if (result == null) {
            return;
        }
        StatisticsAdBean adPosition = getStatisticsBean(adPlacement).getStatisticsAdBean();
        if (adPosition != null) {
            adPosition.setBidSourceId(result.bidSourceId);
            adPosition.setBidSourceIdMax(result.bidSourceIdMax);
            adPosition.setBidPrice(result.bidPrice);
            adPosition.setBidPriceMax(result.bidPriceMax);
            adPosition.setAutoStrategyVersion(result.strategyVersion);
            if (adPosition.getAutoStrategyTypeConfig() >= 0) {
                adPosition.setAutoStrategyType(adPosition.getAutoStrategyTypeConfig());
            } else {
                adPosition.setAutoStrategyType(StatisticsAdBean.AUTO_STRATEGY_AUTO);
            }
            //竞价策略相关属性值
            AutoStrategyConfig.AutoStrategyConfigItem configItem = result.configItem;
            // The bid level and range are taken only when the result carries a config item.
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

    /**
     * Returns adPositionType, the position type last read from a config.
     */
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
        // Collects candidates from the single cache (only when usePreload is true), the source
        // cache, the bid cache and, when refill is allowed, the refill cache, all keyed by
        // adPosId. The list always has at least the source and bid entries, each of which may be
        // null.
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
        // The refill cache is consulted only when AdRefillChecker allows refill for this
        // position's config.
        boolean refill_need = AdRefillChecker.getInstance().canRefill(positionId, config);
        if (refill_need) {
            AdLoader refillLoader = AdCacheManager.getRefillCache().findLoader(refill, fromHeader);
            loaderList.add(refillLoader);
        }

        // The loader that comes first is decided by AdPriorityComparator alone.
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
        getStatisticsBean(adPlacement).setStrategyIndex(index);
    }

    /**
     * 重置是否需要补加载
     */
    public void resetForRefill() {
        // Sets flags 544: native (512) and preload (32).
        resetFlags();
        addFlags(FLAG_NATIVE);
        addFlags(32);
        doLoadAd();
    }

    public boolean isFeedEnabled() {
        return hasFlag(256);
    }

    /**
     * The first call picks the preload, interstitial or feed operate by mode, under adPosId; later
     * calls return that same operate.
     */
    public ICacheOperate getCacheOperate() {
        if (cacheOperate != null) {
            return cacheOperate;
        }
        if (isFillHighEcpmPoolMode()) {
            this.cacheOperate = AdCacheManager.getPreloadOperate(adPosId);
        } else if (isFillHighEcpmMode()) {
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
        // A null scene is ignored; otherwise it is stored on the request.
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
        return this.statsReporter.getStatsParams();
    }

    /**
     * Sets flags 8: doLoadAd then builds a chain around this loader once the position config is
     * known.
     */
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
        // False without a chain; otherwise the chain decides.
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
        return listener;
    }

    /**
     * 应用竞价重试次数
     *
     * @param adPlacement adPlacement
     */
    public void incrementStrategyVersion(String adPlacement) {
        AdStatisticsBean adPosition = getStatisticsBean(adPlacement);
        adPosition.setStrategyVersion(adPosition.getStrategyVersion() + 1);
    }

    /**
     * Appends the line and returns the whole log so far. With logging off nothing is buffered and
     * a decoded constant is returned.
     */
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
        // Null without a chain; otherwise the chain's best loader.
        if (adLoader != null) {
            return adLoader.selectBestLoader();
        }
        return null;
    }

    /**
     * Replaces any earlier wrapper. The wrapper releases pendingReport on load and on failure,
     * caches preloaded ads, reports shows and show errors, and marks aborts.
     */
    public void setAdListener(IAdListener listener) {
        this.listener = new AdLoadListener(listener, listeners) {
            @Override
            public void onAdLoaded() {
                String log = AdWorker.this + StringDecoder.decode("");
                // Released before super.onAdLoaded, so a load started from inside that call passes
                // the pendingReport check.
                clearPendingState();
                super.onAdLoaded();
                // 加载成功添加加载器到缓存
                if (isPreloadEnabled()) {
                    // Only in preload mode (bit 32), and only for an unshown, non-cached loader
                    // with non-zero priority. High-ecpm pool mode puts it in the single cache and
                    // every other mode in the bid cache, both under adPosId.
                    AdLoader loader = getLoader();
                    if (loader != null && !loader.isHasTransferShow()
                            && !loader.isCache() && loader.getPriorityS() != 0) {
                        if (isFillHighEcpmPoolMode()) {
                            AdCacheManager.getSingleCache().putLoader(adPosId, loader);
                        } else {
                            AdCacheManager.getBidCache().putLoader(adPosId, loader);
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                // running also goes true when the ad closes.
                AdWorker.this.running = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String msg) {

                String log = AdWorker.this + StringDecoder.decode("");
                clearPendingState();
                // A failure with one particular decoded message marks the worker aborted, which
                // AdWorkerProxy.checkAbort exposes.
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
                        // The show is reported on the UI thread with whichever loader is best when
                        // the task runs.
                        reportShow();
                    }
                });
                super.onAdShowed();
            }

            private void reportShow() {
                statsReporter.reportShow(AdWorker.this, getLoader());
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                // Reports the show error with the current best loader before passing it on.
                reportError(errorInfo);
                super.onAdShowFailed(errorInfo);
            }
        };
    }

    /**
     * True only when a best loader exists and supports native render.
     */
    public boolean hasNativeRender() {
        boolean result = getLoader() != null && getLoader().isSupportNativeRender();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return result;
    }

    /**
     * Non-null params replace the stored ones for this and later requests; the show itself runs on
     * the UI thread.
     */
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

    /**
     * Gives other classes access to this worker's reporter and abort flag through a held
     * reference.
     */
    public static final class AdWorkerProxy {
        private final AdWorker adWorkerRef;

        public AdWorkerProxy(AdWorker worker) {
            adWorkerRef = worker;
        }

        public void reportPlace() {
            adWorkerRef.statsReporter.reportPlace();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }

        public boolean checkAbort() {
            boolean abort = adWorkerRef.abortFlag;
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return abort;
        }

        public void reportHighEcpm() {
            adWorkerRef.statsReporter.reportHighEcpm();
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }

        /**
         * Sets the current and the maximum bid to the same price and source; a record without a
         * bean is left alone.
         */
        public void applyBidPrice(double value, String sourceId, String key) {
            StatisticsAdBean bean = adWorkerRef.getStatisticsBean(key).getStatisticsAdBean();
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
            adWorkerRef.statsReporter.setStatsListener(listener);
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Receives the position config result for one session, either from BidController or from a
     * replayed result, and carries the load on from there. All its statistics go to that session's
     * record in the worker.
     */
    private static class AdCallbackListener implements AdLoadListener2 {
        private final String sessionId;
        private final AdWorker adWorker;

        AdCallbackListener(AdWorker adWorker, String sessionId) {
            this.adWorker = adWorker;
            this.sessionId = sessionId;
        }

        /**
         * Order matters here. The config fills the worker's keys first. Then normal mode tries
         * scene sharing and caches, bit 8 reuses a given loader, and auto-refresh answers from
         * cache. An empty strategy is reported and failed. Only after all that are the start and
         * finish beans built, and a chain built, started and timed.
         */
        @Override
        public void onPositionConfigLoaded(PositionConfigBean positionConfigBean) {
            AdWorker worker = adWorker;
            // Results for a destroyed worker are dropped without any listener call.
            if (worker == null || worker.isDestroyed()) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return;
            }

            worker.cacheKey = positionConfigBean.getVAdPosId();
            worker.adPositionType = positionConfigBean.getAdPositionType();
            worker.adKey = positionConfigBean.getAdPositionTypeName();

            worker.statsReporter.reportConfig(positionConfigBean, sessionId);

            // In the two high-ecpm modes the key is the position type as text, so type 3 gives
            // "3"; otherwise it is the virtual position id or positionId.
            if (!worker.isFillHighEcpmPoolMode() && !worker.isFillHighEcpmMode()) {
                worker.adPosId = worker.getCacheKeyOrPositionId();
            } else {
                worker.adPosId = String.valueOf(positionConfigBean.getAdPositionType());
            }

            // Automatic and bid strategies ask AdConfigManager to refresh its strategies.
            if (positionConfigBean.isAutoStrategy() || positionConfigBean.isBidStrategy()) {
                String sourceKey = AdSourceKeys.TAG;
                String adPosId = worker.getAdPlacement() + StringDecoder.decode("");
                AdConfigManager.getInstance().refreshStrategy();
            }

            // The same cache path as doLoadAd's normal mode, run here after the config request.
            if (worker.isNormalMode()) {
                if (!TextUtils.isEmpty(worker.getPositionName())) {
                    // 同组已接管时不再继续加载
                    if (AdSceneRegistry.getInstance().addWorker(worker.getPositionName(), worker)) {
                        worker.getLogTag();
                        String attachedMessage = StringDecoder.decode("") + worker.getAdPlacement()
                                + StringDecoder.decode("") + worker.getPositionName() + StringDecoder.decode("");
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }

                        return;
                    }
                    worker.getLogTag();
                    String notAttachedMessage = StringDecoder.decode("") + worker.getAdPlacement()
                            + StringDecoder.decode("") + worker.getPositionName() + StringDecoder.decode("");
                }

                AdLoader adLoader = worker.selectCachedLoader(positionConfigBean);
                if (adLoader != null) {
                    worker.runCacheChain(positionConfigBean, adLoader, sessionId);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                    return;
                }
            }

            // With bit 8 and a stored loader, the loader's chain is built and the method stops.
            if (worker.shouldReuseLoader() && worker.loader != null) {
                worker.configureLoader(positionConfigBean, worker.loader);
                worker.getLogTag();
                String adPosId1 = worker.getAdPlacement() + " " + worker.getPositionName() + StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return;
            }

            int i = 0;
            // Auto-refresh: a cached ad under adPosId is reported as a cache hit and as loaded,
            // without any new chain.
            if (worker.isAutoRefresh()) {
                if (AdCacheManager.getInstance().getCache(worker.adPosId) != null) {
                    worker.getLogTag();
                    String adPosId2 = worker.getAdPlacement() + " " + worker.getPositionName() + StringDecoder.decode("");
                    worker.statsReporter.reportCacheHit(positionConfigBean);
                    if (worker.listener != null) {
                        worker.listener.onAdLoaded();
                    }

                    for (; i < 10; i++) {
                    }

                    return;
                }
            }

            // bestWaiting is the stratify waiting time for this position type. start is the time
            // that doLoadAd or notifyLoadResult put in the session record.
            worker.statsReporter.recordPosition(positionConfigBean);
            int adPositionType = positionConfigBean.getAdPositionType();
            int bestWaiting = AdConfigManager.getInstance().getTypeConfig(adPositionType).stratifyBestWaiting;
            AdStatisticsBean statisticsParams = worker.getStatisticsBean(sessionId);
            long start = statisticsParams.getStartTime();
            // A config that is empty but has a strategy id is reported as one finished request and
            // then failed with FAILED_NOT_CONFIGURED_SOURCE_ID on the UI thread; no chain is
            // built.
            if (positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())) {
                //空策略：只上报统计，不加载广告
                StatisticsAdBean bean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
                bean.setTargetAdWorkerHashCode(worker.hashCode());
                AdSourceKeys.fillConfig(bean, positionConfigBean);
                bean.setSessionId(sessionId);
                bean.setAdPosId(worker.getAdPlacement());
                bean.setStartRequestTime(SystemClock.uptimeMillis());

                // stgType follows the first matching mode in order: cache, high-ecpm pool,
                // high-ecpm, feed, native. With none of these it depends on whether the config
                // came from cache.
                if (worker.isCacheEnabled()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFillHighEcpmPoolMode()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFillHighEcpmMode()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFeedEnabled()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else if (worker.isNativeAd()) {
                    bean.setStgType(StringDecoder.decode(""));
                } else {
                    bean.setStgType(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                bean.setUseLocalStg(positionConfigBean.isConfigFromCache());

                if (worker.isFillHighEcpmPoolMode()) {
                    bean.setFinishRequestTime(worker.elapsedTime);
                } else {
                    //其他情况，也要保存请求配置结束的时间
                    bean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                bean.setFinishRequestTime(SystemClock.uptimeMillis());
                bean.setConfigResultCode(0);
                bean.setStratifyBestWaiting(bestWaiting);
                bean.setLoadMode(worker.getFlagsBinary());

                SceneAdRequest request = worker.request;
                if (request != null) {
                    bean.setEventDataJsonObject(request.getEventDataJsonObject());
                }

                AdSourceKeys.report(bean);
                worker.getLogTag();
                String adPosId3 = worker.getAdPlacement() + " " + worker.getPositionName() + StringDecoder.decode("");
                ThreadUtils.runInUIThread(() -> {
                    worker.notifyEmptyStrategy(positionConfigBean);
                });

                for (; i < 10; i++) {
                }

                return;
            }

            // One uptime stamp serves as both the record's request time and the start bean's start
            // time.
            long requestStartTime = SystemClock.uptimeMillis();
            statisticsParams.setRequestTime(requestStartTime);

            //记录开始请求广告SDK
            StatisticsAdBean startRequestAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
            startRequestAdBean.setSessionId(sessionId);
            startRequestAdBean.setAdPosId(worker.getAdPlacement());
            startRequestAdBean.setStartRequestTime(requestStartTime);

            if (worker.isCacheEnabled()) {
                startRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmPoolMode()) {
                startRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmMode()) {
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

            SceneAdRequest request = worker.request;
            if (request != null) {
                startRequestAdBean.setEventDataJsonObject(request.getEventDataJsonObject());
            }

            // Records getCachePrice, which is null when nothing is cached under the normal key.
            startRequestAdBean.setCachePrice(worker.getCachePrice());
            AdSourceKeys.fillConfig(startRequestAdBean, positionConfigBean);
            // The start bean is kept in the record and is not reported here.
            statisticsParams.setStartBean(startRequestAdBean);


            //配置请求完成，上报统计
            StatisticsAdBean finishRequestAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
            // The finish bean is reported now and covers the config request. It runs from the
            // stored start to now, or to the stored elapsed time in high-ecpm pool mode.
            AdSourceKeys.fillConfig(finishRequestAdBean, positionConfigBean);
            finishRequestAdBean.setSessionId(sessionId);
            finishRequestAdBean.setTargetAdWorkerHashCode(worker.hashCode());
            finishRequestAdBean.setAdPosId(worker.getAdPlacement());
            finishRequestAdBean.setStartRequestTime(start);

            if (worker.isCacheEnabled()) {
                finishRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmPoolMode()) {
                finishRequestAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmMode()) {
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

            if (worker.isFillHighEcpmPoolMode()) {
                finishRequestAdBean.setFinishRequestTime(worker.elapsedTime);
            } else {
                finishRequestAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            finishRequestAdBean.setConfigResultCode(0);
            finishRequestAdBean.setStratifyBestWaiting((long) bestWaiting);
            finishRequestAdBean.setLoadMode(worker.getFlagsBinary());

            request = worker.request;
            if (request != null) {
                finishRequestAdBean.setEventDataJsonObject(request.getEventDataJsonObject());
            }

            AdSourceKeys.report(finishRequestAdBean);

            worker.appendLog(StringDecoder.decode("") + worker.getPlaceId());
            worker.appendLog(StringDecoder.decode("") + worker.getAdPlacement());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getCpAdPosId());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getVAdPosId());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getAdPosName());
            worker.appendLog(StringDecoder.decode("") + positionConfigBean.getStgId());

            worker.getLogTag();
            String adPosId4 = StringDecoder.decode("") + worker.getPlaceId() + StringDecoder.decode("") + worker.getAdPlacement() + StringDecoder.decode("");
            worker.getLogTag();
            String adPosId5 = StringDecoder.decode("") + worker.getPlaceId() + StringDecoder.decode("") + worker.getAdPlacement() + StringDecoder.decode("") + positionConfigBean.getVAdPosId();
            // Builds and installs the new chain; the null check after it ends the load when no
            // chain is installed.
            worker.dispatchLoad(sessionId, positionConfigBean);

            //没有加载器时结束
            if (worker.getCurrentLoader() == null) {

                // Without a chain the load fails with FAILED_NOT_SOURCE_SDK on the UI thread.
                worker.getLogTag();
                String failMessage = StringDecoder.decode("") + worker.getPlaceId() + StringDecoder.decode("") + worker.getAdPlacement() + StringDecoder.decode("");
                ThreadUtils.runInUIThread(() -> {
                    worker.notifyNoLoader();
                });
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return;
            }

            // Restarts the session's clock at the moment the chain starts loading.
            worker.markLoadStart(sessionId);

            worker.getLogTag();
            String adPosId6 = StringDecoder.decode("") + worker.getAdPlacement();
            // Cleared before loading so that a mark from an earlier timeout does not carry over
            // into this load.
            worker.setLoadTimedOut(false);

            //开始加载广告
            worker.getCurrentLoader().load();

            //启动超时loader 任务定时器
            int chainLength = worker.countChainLength();
            {
                worker.handler.removeCallbacksAndMessages(null);
                worker.handler.postDelayed(() -> {
                    worker.onLoadTimeout();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }, worker.getCurrentLoader().getTimeout() * chainLength);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return;
            }
        }

        /**
         * Reports the failed config request for the session as one bean, sends an event of type 3
         * with the message to StatisticsAgent, and then fails the listener with the message on the
         * UI thread. Results for a destroyed worker are dropped.
         */
        @Override
        public void onAdLoadFailed(int errCode, String errMsg) {
            if (adWorker == null || adWorker.isDestroyed()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            AdStatisticsBean record = adWorker.getStatisticsBean(sessionId);
            long sdkLoadStart = record.getStartTime();
            // Code -2 only changes what is logged.
            if (errCode == -2) {
                StringDecoder.decode("");
                String logInfo = StringDecoder.decode("") + adWorker.getAdPlacement() + StringDecoder.decode("") + errCode + " " + errMsg + StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                String logInfo1 = adWorker.getAdPlacement() + StringDecoder.decode("") + errCode + " " + errMsg;
            }

            // Milliseconds since the session's start time, used only in a log line.
            long finishTime = SystemClock.uptimeMillis() - sdkLoadStart;
            String logInfo2 = StringDecoder.decode("") + adWorker.getAdPlacement() + StringDecoder.decode("") + finishTime;

            // 广告请求结果统计
            StatisticsAdBean adBean = new StatisticsAdBean();
            // 广告位请求的实例hash
            adBean.setTargetAdWorkerHashCode(adWorker.hashCode());
            adBean.setSessionId(sessionId);
            adBean.setAdPosId(adWorker.getAdPlacement());
            // 当前广告位请求的起始时间
            adBean.setStartRequestTime(sdkLoadStart);
            if (adWorker.isFillHighEcpmPoolMode()) {
                // 缓存广告位请求结束得时间
                adBean.setFinishRequestTime(adWorker.elapsedTime);
            } else {
                // 当前广告位请求结束得时间
                adBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            // 当前广告位是否开启缓存
            if (adWorker.isCacheEnabled()) {
                // 开启缓存
                adBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                // 缓存加载
                adBean.setStgType(StringDecoder.decode(""));
            } else if (adWorker.isFillHighEcpmMode()) {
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
            if (adWorker.getParams() != null) {
                adBean.setEventDataJsonObject(adWorker.getParams().getEventDataJsonObject());
            }
            // 统计加载结束的时间结果
            AdSourceKeys.report(adBean);

            StatisticsAgent.getInstance(adWorker.context).report(
                    3,
                    adWorker.getAdPlacement(),
                    "",
                    "",
                    errMsg);
            ThreadUtils.runInUIThread(() -> adWorker.notifyFailure(errMsg));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        private void onError(String message) {
            adWorker.appendLog(message);
            if (adWorker.listener != null) {
                adWorker.listener.onAdFailed(message);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }

        private void notifyFailure() {
            if (adWorker.isCacheEnabled()) {
                adWorker.getPositionName();
                com.calvevan.app.StringDecoder.decode("");
                adWorker.reportAdRequest(sessionId);
            }
            if (adWorker.listener != null) {
                adWorker.listener.onAdFailed(com.calvevan.app.StringDecoder.decode("") + adWorker.getAdPlacement()
                        + com.calvevan.app.StringDecoder.decode("") + adWorker.getAdSource() + com.calvevan.app.StringDecoder.decode(""));
            }
            for (int i = 0; i < 10; i++) {
            }
        }
    }

    /**
     * Bit 8, set by setLoader; shouldReuseLoader is this same test.
     */
    public boolean isVAdPosIdRequestMode() {
        boolean result = hasFlag(8);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    /**
     * Null until loadWithListener supplies a config.
     */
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

    /**
     * Creates the record if needed, then counts up by one.
     */
    public void incrementAdKeyValue(String key) {
        AdStatisticsBean bean = getStatisticsBean(key);
        bean.setAdKey(bean.adKey() + 1);
        for (int i = 0; i < 10; i++) {
        }
    }

    // Returns the statistics entry for the key, creating it on first use.
    AdStatisticsBean getStatisticsBean(String key) {
        // A new record is seeded with the current config of positionId before it is stored under
        // the key.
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

    /**
     * Shows with the given type and leaves params unchanged.
     */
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
        long count = statsReporter.getReportCount(key);
        for (int i = 0; i < 10; i++) {
        }
        return count;
    }

    public boolean isAdLoaded(String key) {
        boolean loaded = getStatisticsBean(key).isLoaded();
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

    /**
     * Shows with type -1 and leaves params unchanged.
     */
    public void showAdDefault(Activity activity) {
        showAdWithParams(activity, -1, null);
        if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Stores this worker's cache operate under the given key, in the cache that matches the mode:
     * high-ecpm pool, high-ecpm, or default.
     */
    public void saveToCache(String message) {
        ICacheOperate cache = getCacheOperate();
        if (isFillHighEcpmPoolMode()) {
            AdCacheManager.getCacheOperate().putCache(message, cache);
        } else if (isFillHighEcpmMode()) {
            AdCacheManager.getFeedCache().putCache(message, cache);
        } else {
            AdCacheManager.getDefaultCache().putCache(message, cache);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * clearState runs on the UI thread; until it runs, isDestroyed stays false.
     */
    public void destroy() {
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

    /**
     * True when there is no chain; otherwise false at the first node that is not available.
     */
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

    /**
     * Returns cacheKey when it has text, else positionId; null and empty both fall back.
     */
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

    /**
     * Null until setHighEcpmItem stores an item.
     */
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

    /**
     * Sets flags 4, together with the config that reportAdRequest reads in cache mode.
     */
    public void loadWithListener(AdWorkerListener listener) {
        resetFlags();
        addFlags(4);
        adConfig = listener;
        doLoadAd();
        if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Sets flags 514: native (512) and vAdPosId cache (2).
     */
    public void loadWithDefaultFlags() {
        resetFlags();
        addFlags(FLAG_NATIVE);
        addFlags(FLAG_FILL_VAD_POS_ID_CACHE);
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

    /**
     * Checks modes in a fixed order and returns the number of the first match: bit 4 gives 2, feed
     * 4, native 5, high-ecpm 6, none -1. For example, flags 288 (feed and preload) give 4.
     */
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
        } else if (isFillHighEcpmMode()) {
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

    /**
     * The handler is bound to the main looper so the timeout runs on the UI thread. Product ids
     * that AdConfigManager supports are mapped to a position; any other id is used as the position
     * itself. The reporter is created for that position.
     */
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
        this.statsReporter = new AdStatsReporter(positionId);
        this.abortFlag = false;
    }

    /**
     * Set by onLoadTimeout and cleared before each chain load.
     */
    private boolean loadTimedOut;
    /**
     * Set by setLoadVAdPosIdHostRequest; nothing in this class clears it.
     */
    private boolean loadVAdPosIdHostRequest;

    /** The key this worker's ads have in the normal cache: its virtual position, or its position. */
    public String getNormalCacheKey() {
        return getCacheKeyOrPositionId();
    }

    /** The key this worker's ads have in the high-ecpm pool: its position. */
    public String getHighEcpmPoolCacheKey() {
        return positionId;
    }

    /** The key this worker's ads have in the ad-code share pool: its virtual position. */
    private String getSharePosId() {
        return cacheKey;
    }

    /** The keys of the worker's ads in the bid, single, source and refill caches: its ad key. */
    private String getBidKey() {
        return adPosId;
    }

    private String getPrimaryKey() {
        return adPosId;
    }

    private String getSourceKey() {
        return adPosId;
    }

    private String getRefillKey() {
        return adPosId;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getPosKey() {
        return adPosId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    private String getLogTag() {
        return DEFAULT_TAG + positionId;
    }

    /** A load is needed unless a loaded ad waits to be shown. */
    private boolean needsReload() {
        return !isReady();
    }

    /** The worker was given a loader to load with ({@link #setLoader}). */
    private boolean shouldReuseLoader() {
        return isVAdPosIdRequestMode();
    }

    /** The ecpm of the best cached ad of this position, or null when none is cached. */
    public Double getCachePrice() {
        AdLoader cached = AdCacheManager.getInstance().getCachedLoader(getNormalCacheKey());
        return cached != null ? cached.getEcpm() : null;
    }

    /** How many load requests this worker has made. */
    private int getLoadCount() {
        // Counts the distinct keys in statisticsByKey. A key is added the first time
        // getStatisticsBean sees it, whether it is a session id or any other key.
        return statisticsByKey.size();
    }

    /** How long the ad waited from the start of its load to its show. */
    public long calcBeforeShowTime(AdLoadParams loadConfig) {
        // loadConfig is not read. For example, a request stamped at 1 000 ms uptime and a call at
        // 4 500 ms give 3 500.
        return SystemClock.uptimeMillis() - lastRequestTime;
    }

    /** Whether the sources' requests of the session are reported: those of a request that is no cache request. */
    public boolean getSourceRequestUpload(String sessionId) {
        return !getStatisticsBean(sessionId).isCacheRequest();
    }

    public int getUnitRequestNum(String sessionId) {
        return getStatisticsBean(sessionId).getUnitRequestNum();
    }

    public String getUnitRequestType(String sessionId) {
        return getStatisticsBean(sessionId).getUnitRequestType();
    }

    public void addUnitRequestNum(String sessionId) {
        // Creates the record if needed; counts are kept per session.
        AdStatisticsBean bean = getStatisticsBean(sessionId);
        bean.setUnitRequestNum(bean.getUnitRequestNum() + 1);
    }

    /** Records a request of an ad unit of the current session, of the given type, and reports it. */
    public void uploadAdUnitRequestEvent(String requestType) {
        // Uses the reporter's current session, not a passed-in id.
        AdStatisticsBean bean = getStatisticsBean(statsReporter.getSessionId());
        bean.setUnitRequestType(requestType);
        bean.setUnitRequestNum(bean.getUnitRequestNum() + 1);
        AdSourceKeys.trackAdRequest(bean.getStatisticsAdBean());
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return loadVAdPosIdHostRequest;
    }

    public void setLoadVAdPosIdHostRequest() {
        loadVAdPosIdHostRequest = true;
    }

    private void markLoadStart(String sessionId) {
        getStatisticsBean(sessionId).setStartTime(SystemClock.uptimeMillis());
    }

    private void setLoadTimedOut(boolean timedOut) {
        loadTimedOut = timedOut;
    }

    /** The config has no ad source: the load ends without an ad. */
    private void notifyEmptyStrategy(PositionConfigBean config) {
        // This notice and the other failure notices go through the wrapper's onAdFailed, which
        // releases pendingReport.
        notifyFailure(String.valueOf(AdLoader.FAILED_NOT_CONFIGURED_SOURCE_ID));
    }

    /** No loader could be made for the config's sources: the load ends without an ad. */
    private void notifyNoLoader() {
        notifyFailure(String.valueOf(AdLoader.FAILED_NOT_SOURCE_SDK));
    }

    /** The chain took longer than its sources may: a load still under way stops and fails. */
    private void onLoadTimeout() {
        // Does nothing once the request was released or an ad is ready. Otherwise it marks the
        // timeout, stops the chain and fails with FAILED_AD_SOURCE_LOADING_TIMEOUT.
        if (!pendingReport.get() || isReady()) {
            return;
        }
        setLoadTimedOut(true);
        if (adLoader != null) {
            adLoader.stop();
        }
        notifyFailure(String.valueOf(AdLoader.FAILED_AD_SOURCE_LOADING_TIMEOUT));
    }

    private void notifyFailure(String message) {
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    /** Counts an automatic strategy's update into the showing worker's current request. */
    public static final class StrategyUpdater {
        private final AdWorker worker;

        public StrategyUpdater(AdWorker worker) {
            this.worker = worker;
        }

        public void updateStrategy(AdStrategyManager.AdStrategyInfo info) {
            // A null worker or info changes nothing; otherwise the version counts up on the
            // reporter's current session record.
            if (worker != null && info != null) {
                worker.incrementStrategyVersion(worker.statsReporter.getSessionId());
            }
        }
    }

    /** The loaded ad's info as JSON text, for the debug page to copy; "" before an ad is loaded. */
    public String getAdsData() {
        AdInfoData info = getAdInfo();
        return info == null ? "" : com.alibaba.fastjson.JSON.toJSONString(info);
    }
}
