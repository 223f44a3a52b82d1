/*
 * Drives one ad-source request inside a chain of loaders and carries its result through load,
 * caching and display. The constructor copies one position config item into fields and a
 * StatisticsAdBean. load() posts a main-thread timeout, checks request limits, initialises the
 * source and then calls the subclass's loadAfterInit. SDK events come back through the private
 * AdListenerProxy, which records statistics, sets loadSucceed and calls the parent AdChainNode's
 * onChildSuccess; failure, timeout and limit paths end in loadNext, which calls the parent's
 * onLoaderNext at most once. Two bit sets hold shared state: mode marks cache and pool membership,
 * loadingStatus marks bidding progress, and a loaded loader can be detached with toCache, rebound
 * with toEntity and shown once through show(), which delegates to the subclass's doShow.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.controller.ViewUtils2;
import com.xm.ark.adcore.ad.data.AdInfoData;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;
import com.xm.ark.adcore.ad.loader.cache.ShowRecordManager;
import com.xm.ark.adcore.ad.loader.config.AdConfigProvider;
import com.xm.ark.adcore.ad.loader.manager.AdLoaderStrategyHelper;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdSdk;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.ExtraRewardParamCreator;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.AdStatus;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.adcore.utils.ap.ClickSdkHelper;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.standard.LoaderSelector;
import com.xm.ark.statistics.StatisticsAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdClickEvent;
import unnamed.AdEventDispatcher;
import unnamed.AdLoadStatistics;
import unnamed.AdSourceKeys;
import com.xm.ark.adcore.ad.loader.ChannelState;
import com.xm.ark.adcore.ad.loader.ShowLimitManager;

/**
 * Subclasses supply loadAfterInit to start the third-party request and doShow to display the
 * result, and they report SDK events through adListener so the proxy can record them. nextLoader
 * links loaders into a singly linked list that getSucceedLoaderInner walks and destroy cascades
 * along.
 */
public abstract class AdLoader extends LifeCycleLoader {

    /**
     * Starts from a decoded constant and is replaced in setParentAdLoaderStratifyGroup by the
     * parent's logTag joined with the source type; show() passes it to AdLoaderStrategyHelper.
     */
    protected String AD_LOG_TAG = StringDecoder.decode("");
    /**
     * Result codes handed to listeners and statistics. Load failures travel as text through
     * loadFailStat, and getCodeMsgFromMessage parses the leading number back out, so a new code
     * must stay a plain integer.
     */
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;

    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;

    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;

    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;

    public static final int SCENEAD_AD_CONTAINER_ERROR = 601;
    /**
     * Reported by the load timeout unless the loader is both in bidding mode and S2S, which
     * reports GDT_S2S_GET_SERVER_TIMEOUT instead.
     */
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;

    /**
     * Fallback code from getCodeMsgFromMessage when a message is null or empty, or when its
     * leading part does not parse as an int.
     */
    public static final int FAILED_DEFAULT = -500;
    /**
     * 没有配置对应广告源的广告位id
     */
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    /**
     * 没有该广告源的sdk
     */
    public static final int FAILED_NOT_SOURCE_SDK = 502;

    /**
     * show() reports this code both when the ad was already shown and when it never loaded,
     * whenever the call cannot be handed to a parent node.
     */
    public static final int FAILED_AD_HAS_SHOW = 503;

    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;

    public static final int GDT_S2S_BIDDING_FAILED = 505;

    public static final int FAIL_ALL_AD_LOAD_FAIL = 509;

    public static final int GDT_S2S_GET_SERVER_FAILED = 510;

    public static final int GDT_S2S_GET_SERVER_TIMEOUT = 511;

    public static final int GDT_S2S_GET_SERVER_PRICE_FAILED = 512;

    /**
     * Compared with item.getProperty(): 5 makes isBiddingMode true and 2 makes isMultilevelMode
     * true. In both cases getEcpmByProperty reports only the live price, and the request-limit
     * check is told the loader is priced.
     */
    protected static final int PROPERTY_IS_MULTILEVEL_MODE = 2;
    protected static final int PROPERTY_IS_BIDDING_MODE = 5;

    public static int debugTimeout;
    private static final int ERROR_THRESHOLD = 1;

    /**
     * Bits of loadingStatus. STATUS_NONE is bit 0 and the initial value; the rest are single bits
     * set and cleared by addLoadMode and removeLoadMode. For example, NONE plus S2S price success
     * plus S2S ad loaded gives 1 | 2 | 32 = 35, which getLoadMode prints as 100011.
     */
    protected static final int STATUS_NONE = 1;
    protected static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 1 << 1;
    protected static final int BIDDING_STATUS_SUCCESS = 1 << 2;
    protected static final int BIDDING_STATUS_LOSS = 1 << 3;
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 1 << 4;
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 1 << 5;

    /**
     * Copied once from the config item; it fixes bidding (5) or multilevel (2) behaviour for the
     * loader's whole life.
     */
    protected final int property;

    private int weightL;
    /**
     * Style override for the current show() call; -1 means none. show() swaps it into adStyle only
     * while that call runs.
     */
    private int mSpecifyAdStyle = -1;
    /**
     * C2S bidding 使用
     */
    protected boolean isBiddingWin;

    /**
     * bidding s2s ad-source get server ecpm price info
     */
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    /**
     * bidding s2s ad-source load get no ad
     */
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;

    protected String productADId;
    protected String vAdPosId;
    private String mCsjCallbackId;
    protected String sceneAdId;

    protected String portionId;
    protected String portionId2;

    @Keep
    protected long bestWaiting;
    /**
     * Derived from the item's auto-strategy type; together with bidding or multilevel mode it
     * turns on fixBidAutoStatistics.
     */
    protected boolean isAutoStrategy;
    private int errorClickRate;
    private int maxCountDownTime;
    /**
     * Position of this loader in its group, reported plus one by getTransparentStatistics, so
     * index 0 is sent as 1.
     */
    private int mCurrentIndex;
    protected int ecpmIndex;

    /**
     * One-shot guards: loadFailStat, showFailStat and loadNext each act at most once per loader,
     * so a timeout racing an SDK failure yields one report and one move to the next loader.
     */
    private boolean hasCallLoadFailStat;
    private boolean hadShowFailStat;
    private boolean hadCallLoadNext;
    /**
     * Set last by the timeout runnables. Once true, loadNext, loadFailStat, showFailStat,
     * onAdLoaded and onAdFailed return early, so a late SDK answer cannot report or succeed after
     * the chain has moved on.
     */
    protected boolean isTimeOut;
    /**
     * Set by the proxy's onAdLoaded; gates show() and makes getSucceedLoaderInner return this
     * loader.
     */
    protected boolean loadSucceed;

    /**
     * Becomes true on success, on the first effective loadNext and on a channel timeout; nothing
     * in this class resets it.
     */
    protected boolean mHasLoadResult;

    protected boolean hasCallBackADLoadORADFailed;

    private boolean isWriteLog;
    private long adLoadedTakeTime;
    /**
     * Bit set of the STATUS and BIDDING_STATUS constants, starting at STATUS_NONE.
     */
    protected int loadingStatus = STATUS_NONE;
    protected String positionId;
    protected int positionType;
    /**
     * Request session set from outside through setSessionId; it keys AdLoadStatistics,
     * BidRecordManager and the worker's unit-request lookups. mSessionId, by contrast, is
     * generated per loader in the constructor.
     */
    private String sessionId;
    private String mSessionId;
    /**
     * Counts load attempts that reached the init callback. load() refuses a new attempt once it is
     * 1 or more, and hasCallLoad reads it.
     */
    private volatile int tryLoadCount = 0;
    private long mRequestConfigTimeCost;

    /**
     * 缓存时间
     */
    protected long cacheTime;
    /**
     * 缓存过期时间
     */
    private int cacheExpireTime = 30;

    protected boolean mIsClose;
    /**
     * 是否点击
     */
    protected boolean mIsClick;

    /**
     * Makes the proxy's onAdShowed do its impression bookkeeping and reports only once, even if
     * the SDK reports the show twice.
     */
    protected boolean mIsNotifyShowEvent;
    protected int adType;
    protected int randomCsjSeqId;

    protected NativeInteractionDialog mNativeInteractionDialog;
    /**
     * compareAndSet in destroy lets only the first call cascade to nextLoader, so a second destroy
     * does not walk the chain again.
     */
    protected AtomicBoolean isDestroy = new AtomicBoolean(false);

    protected NativeAd<?> nativeAdData;

    protected String targetCSJPrimeId;

    /**
     * Bound to the main looper, so timeout runnables run on the main thread. load and
     * startCountTime post to it, and resetLoadAdTimeOutHandler clears every pending message,
     * including runnables posted by the other method.
     */
    private final Handler timeOutHandler;
    private AdSource source;
    protected IAdListener adListener;
    protected Context context;
    protected Application application;

    /**
     * Worker that owns the current request; null until setTargetWorker is called.
     */
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * Worker that took this loader out of a cache, set by toEntity. Statistics and show() prefer
     * it over mTargetWorker because it describes the placement actually being shown.
     */
    private AdWorker showCacheAdWorker;

    protected AdWorkerParams params;
    protected SceneAdRequest mSceneAdRequest;
    /**
     * Next loader in a singly linked list; getSucceedLoaderInner searches it and destroy cascades
     * along it.
     */
    private AdLoader nextLoader;

    private AdLoader preLoader;

    /**
     * Chain node that receives onChildSuccess and onLoaderNext. toCache drops it; after that those
     * notifications are skipped and show() cannot hand a refused call back.
     */
    private AdChainNode parentAdLoaderStratifyGroup;
    private boolean parentHasProcess;

    protected int adStyle;
    /**
     * Number of references to this cached loader; checkPushCache schedules a reload when it
     * exceeds 1 and the share pool refuses the loader.
     */
    private int cacheQuoteCount;
    /**
     * 加载模式标记
     */
    private int mode = 0;
    /**
     * Bits for the mode field, which starts at 0. Each of the three pool-cache setters clears the
     * other two pool bits, so at most one pool mark holds at a time; MODE_CACHE and
     * MODE_VAD_POS_ID_REQUEST are independent of them.
     */
    private static final int MODE_NORMAL = 1;
    private static final int MODE_CACHE = 1 << 1;
    private static final int MODE_VAD_POS_ID_REQUEST = 1 << 2;
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 1 << 3;
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 1 << 4;
    private static final int MODE_BOTTOM_AD_POOL_CACHE = 1 << 5;
    private final String recordShowCountKey;
    protected final String ip;

    /**
     * Configured ECPM. When the config gives null or 0, the constructor falls back to the reveal
     * ECPM, which may itself be null.
     */
    protected Double thirdEcpm;

    /**
     * Configured third ECPM times 100000, used for reportOperate: 1.5 becomes 150000.0 and a null
     * config gives 0.0. It ignores both the reveal fallback and later live prices.
     */
    private Double mEcpmPrice;
    /**
     * A value of 0 leaves the priority statistic as a decoded constant and is passed as true to
     * the strategy's onLoadResult.
     */
    private int priorityS;

    /**
     * From item.isOpenShare(); written into both share fields of the statistics bean.
     */
    protected boolean enablePutSharePool;

    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * Subclasses set this; when true, onAdShowed also counts the show under recordShowCountKey.
     */
    private boolean needRecordShowCount;
    /**
     * 当前广告源的ECPM
     */
    protected Double curADSourceEcpmPrice;

    /**
     * 该广告是否已经调用过展示
     */
    private boolean hasTransferShow;

    private AdInfoData mAdInfo;

    private int impressionOrder;

    /**
     * 当前广告源sdk版本信息
     */
    private SdkVersionRegistry.VersionInfo mVersionInfo;

    /**
     * Copied from item.getMuted() for subclasses; nothing else in this class reads it.
     */
    protected final int mutedConfig;
    private boolean enableShakeViewNRender;
    /**
     * Per-loader timeout flag read by isChannelTimeout and set by onChannelTimeout.
     */
    protected ChannelState channelState;

    /**
     * Copies one position config item into fields and a StatisticsAdBean, so every later report
     * carries this source's config; item and source must be non-null because both are dereferenced
     * at once. The call to assertAdSourceType invokes the overridable getAdSourceType before
     * subclass fields are initialised, so overrides must not read them, and an OTHER result
     * throws.
     */
    public AdLoader(
            Context context,
            AdSource source,
            PositionConfigBean.PositionConfigItem item,
            IAdListener adListener,
            AdWorkerParams params,
            String sceneAdId) {
        this.application = AdSdk.getApplication();
        this.context = context;
        this.source = source;
        this.adType = item.getAdType();
        // Every SDK callback passes through the proxy first, so statistics and parent notification
        // happen before the caller's listener, and disconnect can later cut the caller off.
        this.adListener = new AdListenerProxy(adListener);
        this.params = params;
        this.productADId = item.getAdProductID();
        this.sceneAdId = sceneAdId;
        this.vAdPosId = item.getVAdPosId();
        this.adStyle = item.getAdStyle();
        this.errorClickRate = item.getErrorClickRate();
        this.maxCountDownTime = item.getScreenAdCountDown();
        this.positionId = item.getAdId();
        this.bestWaiting = item.getBestWaiting();
        this.isAutoStrategy = PositionConfigBean.isAutoStrategy(item.getAutoStrategyType());
        this.positionType = item.getAdPositionType();
        this.recordShowCountKey = item.getRecordShowCountKey();
        this.property = item.getProperty();
        this.enablePutSharePool = item.isOpenShare();
        this.ip = item.getIp();
        // A combined id splits into portionId and portionId2; an id without a second part leaves
        // portionId2 empty.
        String[] configAdIds = getConfigAdIds(item.getAdId());
        this.portionId = configAdIds[0];
        this.portionId2 = configAdIds[1];
        this.mRequestConfigTimeCost = 0;
        // Uses only the configured third ECPM, not the reveal fallback applied below.
        this.mEcpmPrice = (item.getThirdEcpm() != null ? item.getThirdEcpm() : 0) * 100000d;
        this.mCsjCallbackId = UUID.randomUUID().toString();

        this.thirdEcpm = item.getThirdEcpm() == null ? 0 : item.getThirdEcpm();
        // A missing or zero third ECPM falls back to the reveal ECPM; for example, a null third
        // ECPM with a reveal of 2.0 gives thirdEcpm 2.0.
        if (this.thirdEcpm == 0) {
            this.thirdEcpm = item.getRevealEcpm();
        }
        this.priorityS = item.getPriorityS();
        this.weightL = item.getWeightL();
        // Created here so the timeout always posts to the main thread, whatever thread builds the
        // loader.
        this.timeOutHandler = new Handler(Looper.getMainLooper());

        //校验广告类型
        assertAdSourceType();

        // Filled once here, then updated by setTargetWorker, setCurADSourceEcpmPrice,
        // fillRealStatistics and the proxy; setStatisticsAdBean can replace it.
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setPositionId(this.productADId);
        statisticsAdBean.setAdPosId(this.sceneAdId);
        statisticsAdBean.setOpenShare(this.enablePutSharePool);
        statisticsAdBean.setSingleAdOpenShare(this.enablePutSharePool);
        statisticsAdBean.setAdPosDbId(item.getCpAdPosId());
        statisticsAdBean.setvAdPosId(item.getVAdPosId());
        statisticsAdBean.setvAdPosName(item.getVadPosName());
        statisticsAdBean.setAdPosName(item.getAdPosName());
        statisticsAdBean.setAdPositionType(item.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(item.getAdPositionTypeName());
        statisticsAdBean.setSourceId(source.getSourceType());
        statisticsAdBean.setPlacementId(this.positionId);//广告id
        statisticsAdBean.setMediation(StringDecoder.decode("").toString());
        statisticsAdBean.setMediationId(sceneAdId);
        statisticsAdBean.setPriority(this.priorityS == 0 ? StringDecoder.decode("") : Integer.toString(this.priorityS));
        statisticsAdBean.setWeight(item.getWeightL());
        statisticsAdBean.setAdType(this.adType);
        // Non-positive styles are recorded as an empty string.
        statisticsAdBean.setAdStyle((this.adStyle > 0 ? Integer.toString(adStyle) : ""));
        statisticsAdBean.setAdMode(StringDecoder.decode(TextUtils.equals(source.getRealSourceType(), StringDecoder.decode("")) ? "" : ""));
        // Bidding and multilevel loaders report the configured third ECPM as the reveal value, 0
        // when missing, and their live price later overwrites both fields through
        // setCurADSourceEcpmPrice. Other loaders report thirdEcpm, which may be the reveal
        // fallback.
        double ecpm = item.getThirdEcpm() != null ? item.getThirdEcpm() : 0;
        statisticsAdBean.setAdEcpm(ecpm);
        if (property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE) {
            statisticsAdBean.setAdEcpmReveal(ecpm);
        } else {
            statisticsAdBean.setAdEcpmReveal(this.thirdEcpm);
        }
        statisticsAdBean.setStgType(StringDecoder.decode(""));
        statisticsAdBean.setStgId(item.getStgId());
        statisticsAdBean.setStgName(item.getStgName());
        statisticsAdBean.setCrowdId(item.getCrowdId());
        statisticsAdBean.setAdModule(item.getModuleId());
        statisticsAdBean.setAdModuleName(item.getModuleName());

        statisticsAdBean.setAdStyleName(item.getAdTypeName());

        statisticsAdBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        statisticsAdBean.setAdSdkVersionName(getThridPartAdSdkVn());
        statisticsAdBean.setEcpmLimit(item.getEcpmLimit());
        statisticsAdBean.setShowLimit(item.getMaxShowCount());

        statisticsAdBean.setAutoStrategyVersion(item.getAutoStrategyId());
        statisticsAdBean.setAutoStrategyType(item.getAutoStrategyType());
        statisticsAdBean.setAutoStrategyTypeConfig(item.getAutoStrategyType());

        if (params != null) {
            //埋点扩展数据
            statisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }

        //添加广告源的sessionId
        this.mSessionId = AdSourceKeys.generateSessionId();
        statisticsAdBean.setSourceSessionId(this.mSessionId);
        // Only bidding and multilevel loaders get a bid type. One source type decides S2S from the
        // item's default bidding type equal to 1, and every other source asks isBiddingModeS2s.
        // S2S sources are then split by whether C2S is enabled in config and supported by the
        // subclass.
        if (isBiddingMode() || isMultilevelMode()) {
            boolean s2sBidding;
            if (StringDecoder.decode("").equals(source.getRealSourceType())) {
                s2sBidding = (1 == item.getBiddingTypeByDefault());
            } else {
                s2sBidding = isBiddingModeS2s();
            }
            if (s2sBidding) {
                boolean enable = AdConfigProvider.getInstance().isC2sEnabled();
                String s = StringDecoder.decode("") + enable;
                if (enable && isSupportC2s()) {
                    statisticsAdBean.setBidType(StringDecoder.decode(""));
                } else {
                    statisticsAdBean.setBidType(StringDecoder.decode(""));
                }
            } else {
                statisticsAdBean.setBidType(StringDecoder.decode(""));
            }
        }


        this.mStatisticsAdBean = statisticsAdBean;

        // getAdInfo hands this object out. Its ECPM starts at thirdEcpm and is refreshed from the
        // live price on each getAdInfo call.
        this.mAdInfo = new AdInfoData();
        this.mAdInfo.setSourceType(this.source.getSourceType());
        this.mAdInfo.setPositionType(positionType);
        this.mAdInfo.setEcpm(thirdEcpm);
        this.mAdInfo.setStgId(item.getStgId());
        this.mAdInfo.setSessionId(this.mSessionId);
        this.mAdInfo.setPositionId(this.positionId);
        // For position type 6 the info starts as not stimulated; the proxy's stimulate callbacks
        // later set it true or false.
        if (positionType == 6) {
            this.mAdInfo.setStimulated(false);
        }

        mutedConfig = item.getMuted();
        enableShakeViewNRender = item.isShakeStatus();
        // A fresh ChannelState per loader, so a channel timeout marks only this loader.
        channelState = new ChannelState();
    }

    /**
     * addMode and removeMode change only the given bits, while hasMode needs all of them. So
     * hasMode(MODE_CACHE) is true for mode 0b10 or 0b1010 but false for 0b1000.
     */
    private void addMode(int mode) {
        this.mode |= mode;
    }

    private void removeMode(int mode) {
        this.mode &= ~mode;
    }

    private boolean hasMode(int mode) {
        return (this.mode & mode) == mode;
    }

    /**
     * 设置为缓存时调用
     */
    private void setIsCache() {
        // Clears the normal bit and sets the cache bit; only toCache calls this.
        removeMode(MODE_NORMAL);
        addMode(MODE_CACHE);
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * 缓存被引用的次数
     */
    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    /**
     * Counts references to a cached loader; subCacheQuoteCount undoes one and stops at 0.
     */
    public void addCacheQuoteCount() {
        this.cacheQuoteCount++;
    }

    /**
     * 是否缓存广告
     */
    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    protected String[] getConfigAdIds(String configAdId) {
        // Splits on a decoded separator and returns the split only when it has at least two parts.
        // Otherwise, including for a null or empty id, the id comes back as element 0 with an
        // empty element 1. The constructor reads only elements 0 and 1, so any third part is
        // dropped.
        if (!TextUtils.isEmpty(configAdId) && configAdId.contains(StringDecoder.decode(""))) {
            String[] ids = configAdId.split(StringDecoder.decode(""));
            if (ids.length > 1) {
                return ids;
            }
        }
        return new String[]{configAdId, ""};
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public double getEcpm() {

        // Prefers the live price, then the configured thirdEcpm, then 0; for example, no live
        // price and a thirdEcpm of 1.2 gives 1.2.
        if (curADSourceEcpmPrice == null) {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        return curADSourceEcpmPrice;
    }


    /**
     * 竞价或多层级模式下返回广告源实时ECPM，否则返回配置的ECPM
     */
    public double getEcpmByProperty() {

        // Bidding and multilevel loaders never fall back to thirdEcpm. With property 5, a
        // thirdEcpm of 3.0 and no live price, this returns 0 where getEcpm returns 3.0. Other
        // loaders ignore the live price.
        if (property == PROPERTY_IS_BIDDING_MODE
                || property == PROPERTY_IS_MULTILEVEL_MODE) {

            if (curADSourceEcpmPrice == null) {
                return 0;
            }

            return curADSourceEcpmPrice;
        }

        return thirdEcpm == null ? 0 : thirdEcpm;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public int getWeightL() {
        return weightL;
    }

    /**
     * 记录浏览量的键
     */
    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    protected String getLoadMode() {
        // Binary text of loadingStatus; for example, 35 becomes 100011.
        return Integer.toBinaryString(loadingStatus);
    }

    public String getPositionId() {
        return positionId;
    }

    public void setBestWaiting(long bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /**
     * 获取广告位使用的源
     */
    public AdSource getSource() {
        return source;
    }

    public AdChainNode getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public void setParentAdLoaderStratifyGroup(AdChainNode parent) {
        // The parent must be non-null, since its logTag is read at once.
        this.parentAdLoaderStratifyGroup = parent;
        AD_LOG_TAG = parent.logTag + StringDecoder.decode("") + source.getSourceType();
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    public void setTargetWorker(AdWorker targetWorker, String sessionId) {
        // The statistics strategy type comes from the first matching worker flag in this order, so
        // a worker that is both cache-enabled and native is recorded as cache. targetWorker must
        // be non-null; toCache repeats the same order with one extra running case.
        mTargetWorker = targetWorker;
        if (mTargetWorker.isCacheEnabled()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else if (mTargetWorker.isFillHighEcpmMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else if (mTargetWorker.isFeedEnabled()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else if (mTargetWorker.isNativeAd()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        }
        mStatisticsAdBean.setTargetAdWorkerHashCode(mTargetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(mTargetWorker.getFlagsBinary());
        mStatisticsAdBean.setSourceRequestUpload(mTargetWorker.getSourceRequestUpload(sessionId));
        mStatisticsAdBean.setCachePrice(mTargetWorker.getCachePrice());
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    protected IAdListener getSourceListener() {
        // Returns the caller's listener held by the proxy. It returns null after toCache has set
        // adListener to null, and also after disconnect has cleared the wrapped listener.
        if (adListener != null && adListener instanceof AdListenerProxy) {
            return ((AdListenerProxy) adListener).getSourceListener();
        }
        return null;
    }

    public void setNextLoader(AdLoader loader) {
        this.nextLoader = loader;
    }

    public int getIndex() {
        // The chain index is the configured weightL, not mCurrentIndex.
        return getWeightL();
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        this.mRequestConfigTimeCost = requestConfigTimeCost;
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    protected void setCurADSourceEcpmPrice(Double curADSourceEcpmPrice) {
        // Live SDK price, which getEcpm, getEcpmByProperty, getAdInfo and getTransparentStatistics
        // prefer over thirdEcpm. A non-null price also overwrites both ECPM fields of the
        // statistics bean. A null price only clears the live value, so getEcpm falls back while
        // the bean keeps its last values.
        this.curADSourceEcpmPrice = curADSourceEcpmPrice;
        //数据上报
        if (mStatisticsAdBean != null && curADSourceEcpmPrice != null) {
            mStatisticsAdBean.setAdEcpm(curADSourceEcpmPrice);
            mStatisticsAdBean.setAdEcpmReveal(curADSourceEcpmPrice);
        }
    }

    public void markParentHasProcess() {
        this.parentHasProcess = true;
    }

    /**
     * 缓存标记
     */
    public void setAdCodeSharePoolCache() {
        // Clears the high-ECPM and bottom-pool bits first, so the share-pool mark is the only pool
        // mark.
        removeMode(MODE_HIGH_ECPM_POOL_CACHE | MODE_BOTTOM_AD_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    protected boolean isOneOfCacheAd() {
        // True for a plain cache copy or for any of the three pool marks.
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache() || isBottomAdPoolCache();
    }

    public boolean isShow() {
        // The base loader reports not shown; subclasses may override.
        return false;
    }

    /**
     * Called by load() once the source's init callback fires. Subclasses start the SDK request
     * here and answer through adListener.
     */
    protected abstract void loadAfterInit();

    public boolean isSupportNativeRender() {
        // True once a subclass has set nativeAdData.
        return nativeAdData != null;
    }

    protected AdSourceType getAdSourceType() {
        // Returning null asks AdSourceTypeResolver to infer the type. A subclass whose type then
        // resolves to OTHER must override this, or the constructor throws.
        return null;
    }

    protected boolean isVideo() {
        // Only reward-video and full-video sources count; the proxy's video statistics depend on
        // this.
        return getAdSourceType() == AdSourceType.REWARD_VIDEO
                || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    /**
     * C2S下标记广告价格最高的
     */
    public void markPriceHighest() {
        // Marks this loader as the C2S price winner; isCurrentLoadHighestEcpm reads the flag back.
        isBiddingWin = true;
        String s = StringDecoder.decode("") + getPositionId() + StringDecoder.decode("") + getEcpmByProperty();
    }

    /**
     * c2s bidding 广告事件竞技结果
     *
     * @param highestBid 是否是最高价格
     * @param winBid     参与比价的另一个广告位
     */
    protected void trackC2SBidResult(boolean highestBid, AdLoader winBid) {
        // Only C2S bidding loaders report. The other side's price is sent in hundredths, truncated
        // to int, so 1.237 becomes 123; a null other side sends 0.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            int winBidInt = (winBid != null) ? (int) (winBid.getEcpm() * 100) : 0;
            AdSourceKeys.reportC2sBidResult(mStatisticsAdBean, highestBid, winBidInt);
        }
    }

    /**
     * 广告被其他高价广告挤掉了
     */
    protected void biddingECPMLoss(AdLoader highestLoader) {
        String s = StringDecoder.decode("") + getSource().getSourceType()
                + StringDecoder.decode("") + positionId
                + StringDecoder.decode("") + getEcpmByProperty()
                + StringDecoder.decode("") + highestLoader.getSource().getSourceType()
                + StringDecoder.decode("") + highestLoader.getPositionId()
                + StringDecoder.decode("") + highestLoader.getEcpmByProperty();
        // Reports this loader as not highest and passes the winner for its price.
        trackC2SBidResult(false, highestLoader);
    }

    /**
     * 广告赢得竞价
     *
     * @param loser 输掉竞价的广告位
     */
    protected void biddingECPMWin(AdLoader loser) {
        if (loser != null) {
            String s = StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + getEcpmByProperty()
                    + StringDecoder.decode("") + loser.getSource().getSourceType()
                    + StringDecoder.decode("") + loser.getPositionId()
                    + StringDecoder.decode("") + loser.getEcpmByProperty();
        } else {
            String s = StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + getEcpmByProperty()
                    + StringDecoder.decode("");
        }
        // Reports this loader as highest with the loser's price, or with 0 when there was no
        // loser.
        trackC2SBidResult(true, loser);
    }

    protected void biddingS2SGetPriceSuccess() {
        // Records the S2S price both as a loadingStatus bit and in the deprecated flag. Only a
        // BiddingAdChainNode parent is then told, through onBiddingPriceSuccess.
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;
        AdChainNode parent = getParentAdLoaderStratifyGroup();
        if (parent instanceof BiddingAdChainNode) {
            ((BiddingAdChainNode) parent).onBiddingPriceSuccess(this);
        }
    }

    /**
     * 返回当前输出广告的对象
     */
    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    public SceneAdRequest getSceneAdRequest() {
        return this.mSceneAdRequest;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.mStatisticsAdBean = statisticsAdBean;
    }

    /**
     * 断开listener跟其他对象的引用
     */
    public void disconnect() {
        // Cuts the caller's listener and the native ad's listener, so late SDK callbacks no longer
        // reach the caller. The proxy itself stays in place and keeps recording statistics.
        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener).wrappedListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isSupportPreLoad() {
        // Preloading is allowed exactly when caching is; subclasses may override either method.
        return isSupportCache();
    }

    public boolean isSupportCache() {
        return true;
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    /**
     * Runs one request for this source. Cached loaders, and loaders whose earlier attempt reached
     * loadAfterInit, move straight to the next loader with a failure report. Otherwise a timeout
     * is posted first, so a limit or init path that never answers still ends in loadNext; the
     * limit check can stop the request, and loadAfterInit starts the SDK request only once the
     * source is initialised.
     */
    public void load() {
        String s = toString() + StringDecoder.decode("")
                + productADId + StringDecoder.decode("")
                + sceneAdId + StringDecoder.decode("")
                + positionId;
        // A cache copy must not request again, so it passes the turn on and reports failure.
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }
        // A loader runs at most one counted request; a repeated call only passes the turn on.
        if (tryLoadCount >= 1) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }

        // The runnable calls loadNext and loadFailStat before setting isTimeOut, because both
        // return early once isTimeOut is true. After that, onAdLoaded and onAdFailed ignore any
        // late answer.
        timeOutHandler.postDelayed(() -> {
            // S2S bidding timeouts report 511; all others report 500.
            boolean isBidS2s = isBiddingMode() && isBiddingModeS2s();
            int code = isBidS2s ? GDT_S2S_GET_SERVER_TIMEOUT : FAILED_AD_SOURCE_LOADING_TIMEOUT;
            String msg = StringDecoder.decode(isBidS2s ? "" : "");
            AdLoadStatistics.recordResult(sessionId, positionId, source.getSourceType(), code, msg);
            loadNext();
            loadFailStat(code + StringDecoder.decode("") + msg);
            isTimeOut = true;
            String s1 = StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + ecpmIndex
                    + StringDecoder.decode("");
        }, bestWaiting);
        String s1 = StringDecoder.decode("") + positionId
                + StringDecoder.decode("") + ecpmIndex
                + StringDecoder.decode("") + bestWaiting
                + StringDecoder.decode("");
        // Start of the request; the failure, limit and success paths stamp the finish time.
        mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

        // 检查请求限制
        int requestFailCode = AdLoadStatistics.checkLoadLimit(positionId,
                source.getSourceType(),
                mStatisticsAdBean.getCrowdId(),
                this.property == PROPERTY_IS_BIDDING_MODE
                        || this.property == PROPERTY_IS_MULTILEVEL_MODE,
                mStatisticsAdBean.getAdEcpm() == 0);
        // A non-zero code from the limit check ends the request. It is reported directly to
        // AdSourceKeys rather than through loadFailStat, and loadNext cancels the timeout just
        // posted. The check is told whether the loader is bidding or multilevel and whether its
        // statistics ECPM is 0.
        if (requestFailCode != 0) {
            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            AdSourceKeys.reportLoadError(mStatisticsAdBean, requestFailCode);
            loadNext();
            return;
        }
        // The rest runs only after the source is ready. The attempt is counted after
        // loadAfterInit, so hasCallLoad stays false while the source is still initialising.
        checkAndInit((success, errorMsg) -> {
            loadAfterInit();
            AdLoadStatistics.recordRequest(sessionId, positionId, source.getSourceType());
            // Reports the request to StatisticsAgent under this loader's callback id with the
            // scaled price.
            if (source != null) {
                StatisticsAgent.getInstance(application).reportOperate(this.mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_request, source.getSourceType(), mEcpmPrice, null);
            }
            tryLoadCount++;
        });
    }

    /**
     * 结束当前广告源的加载并通知父节点
     */
    protected void loadNext() {
        // Acts once, and never after a timeout: it marks the result as known, records no-ad for
        // S2S bidding, cancels the timeout and asks the parent to move on. Without the
        // hadCallLoadNext guard, a failure and a timeout could both advance the parent.
        if (!isTimeOut && !hadCallLoadNext) {
            hadCallLoadNext = true;
            mHasLoadResult = true;
            // For S2S bidding the no-ad bit replaces any loaded bit, and the subclass hook runs
            // before the parent moves on.
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                biddingS2sHadLoadGetNoAD = true;
                biddingS2sHadLoadGetNoAD();
            }

            resetLoadAdTimeOutHandler();
            if (parentAdLoaderStratifyGroup != null) {
                StringDecoder.decode("");
                parentAdLoaderStratifyGroup.onLoaderNext(this);
            }
        }

    }

    /**
     * Hook for S2S bidding subclasses, called from loadNext after the no-ad status is set.
     */
    protected void biddingS2sHadLoadGetNoAD() {
    }

    /**
     * C2S 是否支持竞价
     */
    protected boolean isSupportC2s() {
        // Subclasses that can take part in client-side bidding return true; the constructor uses
        // this to choose the bid type.
        return false;
    }

    /**
     * S2S and C2S
     */
    public boolean isBiddingMode() {
        return property == PROPERTY_IS_BIDDING_MODE;
    }

    /**
     * Server to Server 模式
     */
    protected boolean isBiddingModeS2s() {
        // False here, so the 511 timeout, the price-success checks and the other S2S-only paths
        // apply only to subclasses that return true.
        return false;
    }

    public boolean isMultilevelMode() {
        return property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    /**
     * 是否已请求过广告源
     */
    protected boolean hasCallLoad() {
        return tryLoadCount > 0;
    }

    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    protected boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(BIDDING_STATUS_SUCCESS);
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(BIDDING_STATUS_LOSS);
    }

    protected void addLoadMode(int loadMode) {
        // Bit helpers for loadingStatus; hasLoadMode needs every given bit.
        this.loadingStatus |= loadMode;
    }

    protected boolean hasLoadMode(int loadMode) {
        return (this.loadingStatus & loadMode) == loadMode;
    }

    protected void removeLoadMode(int loadMode) {
        this.loadingStatus &= ~loadMode;
    }

    protected void resetLoadAdTimeOutHandler() {
        // Drops every pending runnable and message on the handler, including timeouts posted by
        // either load or startCountTime.
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    boolean isChannelTimeout() {
        // Null-safe read of the channel timeout flag.
        return channelState != null && channelState.timedOut;
    }

    void onChannelTimeout() {
        // Marks the channel timeout and the result as known, without calling loadNext or reporting
        // a failure.
        channelState.timedOut = true;
        mHasLoadResult = true;
    }

    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        doAdShowStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    /**
     * 上报展示失败
     *
     * @param message
     */
    protected void showFailStat(String message) {
        // Reports a show failure once per loader, and never after a timeout. The guard is set
        // before the worker and source checks, so a call made while no target worker is set uses
        // up the only report.
        if (isTimeOut || hadShowFailStat) {
            return;
        }
        hadShowFailStat = true;
        if (mTargetWorker == null) {
            return;
        }
        if (getSource() == null) {
            return;
        }

        // Turns the message back into a code and a text; see getCodeMsgFromMessage.
        Pair<Integer, String> codeMsg = getCodeMsgFromMessage(message);
        int code = codeMsg.first;
        String msg = codeMsg.second;

        // Refreshes placement fields from the worker that actually shows the ad before reporting.
        fillRealStatistics();
        // 上报失败
        String impressionType = StringDecoder.decode(mTargetWorker.isRunning() ? "" : "");
        int impressionOrder = getImpressionOrder();
        mStatisticsAdBean.setImpressionType(impressionType);
        mStatisticsAdBean.setImpressionOrder(impressionOrder);
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        // A loader taken from a cache reports with the worker that took it; any other loader
        // reports with its target worker.
        AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
        AdSourceKeys.reportAdShow(mStatisticsAdBean, worker.getBidInfo(), code, msg);
    }

    protected void loadFailStat(int code, String message) {
        // Joins the code, a decoded separator and the message into one string for the
        // single-argument form.
        loadFailStat(code + StringDecoder.decode("") + message);
    }

    protected void loadFailStat(String message) {
        String s = getSource().getSourceType() + StringDecoder.decode("") + positionId
                + StringDecoder.decode("")
                + message;
        // Reports a load failure at most once, and never after a timeout. As in showFailStat, the
        // guard is set before the source check.
        if (isTimeOut || hasCallLoadFailStat) {
            return;
        }

        hasCallLoadFailStat = true;
        if (getSource() == null) {
            return;
        }

        Pair<Integer, String> codeMsg = getCodeMsgFromMessage(message);
        int code = codeMsg.first;
        String msg = codeMsg.second;

        fillRealStatistics();
        // 上报失败
        long now = SystemClock.uptimeMillis();
        mStatisticsAdBean.setFinishRequestTime(now);
        // For S2S bidding the price time is stamped only if still unset, so an earlier price
        // answer keeps its time; the material time is always the failure time.
        if (isBiddingMode() && isBiddingModeS2s()
                && mStatisticsAdBean.getS2sRequestPriceTime() <= 0) {
            mStatisticsAdBean.setS2sRequestPriceTime(now);
        }
        mStatisticsAdBean.setS2sRequestMaterialTime(now);
        // Tells the auto strategy about a failed bid, with price 0 and bid price -1.
        fixBidAutoStatistics(false);
        // If the parent has a strategy, the failure feeds its load result and goes out through its
        // reportLoad; otherwise it goes straight to AdSourceKeys. A priorityS of 0 is passed as
        // true.
        if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getStrategyInfo() != null) {
            parentAdLoaderStratifyGroup.getStrategyInfo().onLoadResult(this,
                    false, this.priorityS == 0);
            parentAdLoaderStratifyGroup.getStrategyInfo().reportLoad(
                    mStatisticsAdBean,
                    code, msg);
        } else {
            AdSourceKeys.reportLoad(
                    mStatisticsAdBean, code,
                    msg);
        }
        // Also records the result under the request session in AdLoadStatistics, as the timeout
        // and success paths do.
        AdLoadStatistics.recordResult(sessionId, positionId, getSource().getSourceType(), code, msg);

    }

    /**
     * Asks LoaderSelector for a winner (element 0, else element 1) and cuts that winner's
     * nextLoader. It then returns the first succeeded loader found by walking the chain from this
     * loader, so when the winner lies on that chain the walk cannot pass beyond it.
     */
    public AdLoader getSucceedLoader() {
        long nanoTime = System.nanoTime();
        AdLoader[] selector = LoaderSelector.select(this);
        long costTime = System.nanoTime() - nanoTime;
        String s = StringDecoder.decode("") + costTime + StringDecoder.decode("");

        if (selector != null) {
            AdLoader winner = selector[0] != null ? selector[0] : selector[1];
            if (winner != null) {
                winner.setNextLoader(null);
            }
        }
        return getSucceedLoaderInner();
    }

    /**
     * Recursive walk down nextLoader that returns null when no loader in the rest of the chain
     * succeeded; it recurses once per loader.
     */
    public AdLoader getSucceedLoaderInner() {
        if (loadSucceed) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderInner() : null;
    }

    /**
     * Like getSucceedLoaderInner, but an S2S bidding loader that has a price and is not marked
     * no-ad also counts, even before its ad loads.
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            return this;
        }
        if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {
            return this;
        }

        return nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
    }

    public boolean isCurrentLoadHighestEcpm() {
        return isBiddingWin;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setLimitConfig(PositionConfigBean limitConfigBean) {
        // Copies limit and prediction settings from the position config into the statistics bean;
        // the config must be non-null.
        AdSourceKeys.attachLimitConfig(mStatisticsAdBean, limitConfigBean);
        mStatisticsAdBean.setUseLocalStg(limitConfigBean.isConfigFromCache());
        mStatisticsAdBean.setPredict(limitConfigBean.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(limitConfigBean.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(limitConfigBean.getPredictId());
        mStatisticsAdBean.setAutoStrategyType(limitConfigBean.getAutoStrategyType());
    }

    /**
     * -1 means no style override.
     */
    public void show(Activity activity) {
        show(activity, -1);
    }

    /**
     * Restarts the timeout from now, cancelling any pending one first. On expiry it passes the
     * turn on and reports a fixed decoded message, then sets isTimeOut as the timeout in load
     * does.
     */
    protected void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(() -> {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            isTimeOut = true;
        }, bestWaiting);
    }

    /**
     * Builds and renders the interaction view even without an activity, but only with an activity
     * is the dialog created and shown. Closing the ad dismisses the dialog before the caller hears
     * onAdClosed, and each callback is skipped when adListener is null, for example after toCache.
     */
    protected void renderNativeInteraction(Activity activity) {
        NativeInteractionView2 nativeInteractionView = new NativeInteractionView2(application,
                adStyle,
                params,
                nativeAdData,
                new AdListener() {
                    @Override
                    public void onAdShowed() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                            mNativeInteractionDialog.dismiss();
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                }) {
            @Override
            protected IInteractionAdRender wrapRender(IInteractionAdRender render) {
                // Lets subclasses decorate the interaction renderer through wrapperRender.
                return wrapperRender(render);
            }
        };
        nativeInteractionView.setErrorClickRate(errorClickRate);
        nativeInteractionView.setTotalCountdownTime(maxCountDownTime);
        nativeInteractionView.render();
        if (activity == null) {
            return;
        }
        mNativeInteractionDialog = new NativeInteractionDialog(activity);
        mNativeInteractionDialog.setContentView(nativeInteractionView);
        mNativeInteractionDialog.show();
    }

    /**
     * Identity hooks; subclasses may return a decorated renderer.
     */
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected void renderNativeView() {
        renderNativeView(null);
    }

    /**
     * Renders nativeAdData into the banner container from params and returns the renderer, or null
     * when params or the container is missing. A custom factory from params wins, with
     * NativeAdLayFactory as the fallback; the result must be non-null because it is used without a
     * check.
     */
    protected INativeAdRender renderNativeView(Activity hostActivity) {
        if (params == null) {
            return null;
        }

        // Falls back to the application context when no host activity is given.
        ContextWrapper context = hostActivity;
        if (context == null) {
            context = application;
        }

        ViewGroup container = params.getBannerContainer();
        if (container == null) {
            return null;
        }
        INativeAdRender render = null;
        if (params.getCusStyleRenderFactory() != null) {
            render = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, context, container, nativeAdData);
        }

        if (render == null) {
            render = NativeAdLayFactory.getNativeAdRender(adStyle, context, container, nativeAdData);
        }

        // Style and shake settings reach only BaseNativeAdRender renderers, and are applied before
        // wrapping.
        if (render instanceof BaseNativeAdRender) {
            BaseNativeAdRender baseNativeAdRender = (BaseNativeAdRender) render;
            baseNativeAdRender.setAdStyle(adStyle);
            baseNativeAdRender.setShakeEnable(enableShakeViewNRender);
        }

        INativeAdRender wrapped = wrapperRender(render);
        wrapped.setEnableDownloadGuide(false);
        wrapped.setWrapHeight(isWrapHeight());
        wrapped.setDisplayMarquee(params.isDisPlayMarquee());
        // 让广告容器与父容器同宽
        int feedItemContainerWidth = container.getWidth();

        ViewGroup adContainer = wrapped.getAdContainer();
        ViewGroup bannerContainer = wrapped.getBannerContainer();

        // Only a container that is already laid out has a width. A width of 720 pixels makes both
        // inner containers span 0 to 720, while 0 leaves their bounds untouched.
        if (feedItemContainerWidth > 0) {
            adContainer.setLeft(0);
            adContainer.setRight(feedItemContainerWidth);

            bannerContainer.setLeft(0);
            bannerContainer.setRight(feedItemContainerWidth);
        }

        // A View can have only one parent and addView throws IllegalStateException otherwise, so a
        // reused container is detached first.
        if (adContainer.getParent() != null) {
            String s = adContainer + StringDecoder.decode("");
            if (adContainer.getParent() instanceof ViewGroup) {
                String s1 = adContainer + StringDecoder.decode("");
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
        }
        container.addView(adContainer);

        if (wrapped instanceof BaseNativeAdRender) {
            StringDecoder.decode("");
            ((BaseNativeAdRender) wrapped).setExtraInfos(getExtraInfos());
        }
        wrapped.setNativeDate(nativeAdData);
        wrapped.setDisplayMarquee(this.params.isDisPlayMarquee());

        wrapped.getAdContainer().setClickable(true);

        // Hands ViewUtils2 a callback that unregisters the native ad's views.
        ViewUtils2.attachView(container, adContainer, () -> nativeAdData.unRegisterView());
        return wrapped;
    }

    private Map<String, String> getExtraInfos() {
        // Only non-empty app and developer names are added, so the map may be empty.
        Map<String, String> extra = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extra.put(StringDecoder.decode(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extra.put(StringDecoder.decode(""), mStatisticsAdBean.getAdAppDeveloperName());
        }

        return extra;
    }

    protected boolean isWrapHeight() {
        // Subclasses return true to make the renderer wrap its height.
        return false;
    }

    /**
     * Hook called in onAdLoaded right after loadSucceed is set and before ad info is merged into
     * statistics.
     */
    protected void setAdvertisersEvent() {
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void debugToast(String message) {
        // Shows a toast only in SDK debug mode.
        if (AdSdk.isDebugMode()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases this loader and, on the first call, every loader after it. Dismissing the dialog
     * sits in a try because dismiss can throw once its window is gone. Listeners are cut before
     * params are dropped and the lifecycle observer is removed.
     */
    public void destroy() {
        String s = this + StringDecoder.decode("") + portionId + StringDecoder.decode("");
        try {
            if (mNativeInteractionDialog != null) {
                String s1 = StringDecoder.decode("") + portionId + StringDecoder.decode("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception ignored) {
        }

        context = null;

        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener).wrappedListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

        // Only the first destroy cascades; later calls still clear this loader's own references.
        if (isDestroy.compareAndSet(false, true) && nextLoader != null) {
            nextLoader.destroy();
        }

        params = null;
        removeObserver();
    }

    private long getDebugDelay() {
        return AdSdk.isDebugMode() ? 4980L : 0L;
    }

    /**
     * Copies a strategy decision into the statistics bean. The bid source falls back to sourceId
     * when bidSourceId is empty, and a non-negative configured strategy type is kept while a
     * negative one becomes AUTO_STRATEGY_AUTO. Band fields are written only when config or level
     * is present.
     */
    void appendAutoStrategyStatistics(AdStrategyManager.AdStrategyInfo strategyInfo,
                                      @Nullable AutoStrategyConfig.EcpmInterval level) {

        mStatisticsAdBean.setBidSourceId(!TextUtils.isEmpty(strategyInfo.bidSourceId) ? strategyInfo.bidSourceId : strategyInfo.sourceId);
        mStatisticsAdBean.setBidSourceIdMax(strategyInfo.maxSourceId);

        mStatisticsAdBean.setBidPrice(strategyInfo.bidPrice);
        mStatisticsAdBean.setBidPriceMax(strategyInfo.maxBidPrice);

        mStatisticsAdBean.setAutoStrategyVersion(strategyInfo.strategyVersion);
        if (mStatisticsAdBean.getAutoStrategyTypeConfig() >= 0) {
            mStatisticsAdBean.setAutoStrategyType(mStatisticsAdBean.getAutoStrategyTypeConfig());
        } else {
            mStatisticsAdBean.setAutoStrategyType(StatisticsAdBean.AUTO_STRATEGY_AUTO);
        }

        if (strategyInfo.config != null) {
            mStatisticsAdBean.setBidLevel(strategyInfo.config.getAbscissa());
            mStatisticsAdBean.setBidRange(strategyInfo.config.getBidPriceLow(), strategyInfo.config.getBidPriceHigh());
        }

        if (level != null) {
            mStatisticsAdBean.setWtfLevel(level.getOrdinate());
            mStatisticsAdBean.setWtfRange(level.getEcpmGapLow(), level.getEcpmGapHigh());
        }
    }

    /**
     * Marks the statistics as algorithm strategy and records the raw waiting time it is given.
     */
    void fixBidAlgorithmStatistics(long rawTime) {
        mStatisticsAdBean.setAutoStrategyType(StatisticsAdBean.BID_ALGORITHM_STRATEGY);
        mStatisticsAdBean.setStratifyBestWaiting(rawTime);
    }

    void fixBidAutoStatistics(boolean success) {
        // Runs only for auto-strategy loaders in bidding or multilevel mode. On failure it uses
        // price 0 and bid price -1; on success both come from getEcpmByProperty, for example 2.5
        // and 2.5. The info is built from the price, its bidPrice is then overwritten, the target
        // worker's strategy is updated and the result is copied into statistics.
        if (isAutoStrategy && (isBiddingMode() || isMultilevelMode())) {
            long start = System.currentTimeMillis();
            double price = !success ? 0 : getEcpmByProperty();
            double bidPrice = !success ? -1 : getEcpmByProperty();
            String bidSourceId = getSource() != null ? getSource().getSourceType() : StringDecoder.decode("");

            AdStrategyManager.AdStrategyInfo info = AdStrategyManager.createStrategyInfo(mStatisticsAdBean.getAutoStrategyType(),
                    mStatisticsAdBean.getAutoStrategyVersion(),
                    mStatisticsAdBean.getAdPositionType(),
                    price, bidSourceId);

            if (LogUtils.isLogEnable()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                builder.append(getPositionId())
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(success ? "" : ""))
                        .append(StringDecoder.decode(""))
                        .append(JSON.toJSONString(info));
            }

            info.bidPrice = bidPrice;
            new AdWorker.StrategyUpdater(getTargetWorker()).updateStrategy(info);

            appendAutoStrategyStatistics(info, null);
            String s = StringDecoder.decode("") + (System.currentTimeMillis() - start) + StringDecoder.decode("");
        }
    }

    /**
     * 广告点击上报
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        doAdClickStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    /**
     * 广告点击上报
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest,
                                       String positionId, String sourceType) {
        // Sends the click to StatisticsAgent first. When a target worker is known, it then adds
        // this session's unit-request figures and the per-source click stats, followed by the
        // operate event with the native title if there is one. Exceptions are printed and
        // swallowed, so a reporting failure cannot break the click.
        if (getSource() == null) {
            return;
        }
        try {
            StatisticsAgent.getInstance(application).reportClick(
                    sceneAdRequest,
                    sourceType,
                    positionId,
                    adStyle,
                    getExtraStatistics(),
                    getTransparentStatistics());

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdSourceKeys.reportAdStats(mStatisticsAdBean);
            }

            StatisticsAgent.getInstance(application).reportOperate(this.mCsjCallbackId,
                    this.positionId,
                    UROIAdEnum.Operate.ad_click,
                    getSource().getSourceType(),
                    mEcpmPrice,
                    nativeAdData != null ? nativeAdData.getTitle() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 广告展示上报
     */
    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest,
                                      String positionId, String sourceType) {
        // Same shape as the click report: an agent show, then per-source show stats with code 200
        // when a target worker exists, then the operate event. The per-source report uses the
        // cache worker's bid info when the loader came from a cache.
        if (getSource() == null) {
            return;
        }
        try {
            StatisticsAgent.getInstance(application).reportShow(sceneAdRequest,
                    sourceType,
                    positionId,
                    adStyle,
                    getExtraStatistics(),
                    getTransparentStatistics());
            if (mTargetWorker != null) {
                String impressionType = StringDecoder.decode(mTargetWorker.isRunning() ? "" : "");

                int impressionOrder = getImpressionOrder();
                mStatisticsAdBean.setImpressionType(impressionType);
                mStatisticsAdBean.setImpressionOrder(impressionOrder);
                AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
                AdSourceKeys.reportAdShow(mStatisticsAdBean, worker.getBidInfo(), 200, "");
            }

            StatisticsAgent.getInstance(application).reportOperate(this.mCsjCallbackId,
                    this.positionId,
                    UROIAdEnum.Operate.ad_show,
                    getSource().getSourceType(),
                    mEcpmPrice,
                    nativeAdData != null ? nativeAdData.getTitle() : null);

            if (AdSdk.isTestMode()) {
                AdSdk.logTestInfo();
                StatisticsAgent.getInstance(application);
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void doVideoAdStatistics(String type) {
        // Reports a video event of the given type with the transparent statistics merged in;
        // exceptions are printed and swallowed.
        if (getSource() == null) {
            return;
        }

        try {
            Map<String, Object> obj = new HashMap<>();
            obj.put(StringDecoder.decode(""), type);
            if (getTransparentStatistics() != null) {
                obj.putAll(getTransparentStatistics());
            }
            StatisticsAgent.getInstance(application).reportVideoAd(
                    sceneAdId,
                    getSource().getSourceType(),
                    positionId,
                    adStyle,
                    obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上报广告请求的结果
    protected void doAdLoadStatistics() {
        // Success counterpart of loadFailStat: code 200 goes through the parent's strategy when it
        // has one, otherwise straight to AdSourceKeys, followed by the fill operate event. It has
        // no once-only guard of its own; here the proxy's onAdLoaded calls it.
        if (getSource() == null) {
            return;
        }

        if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getStrategyInfo() != null) {
            parentAdLoaderStratifyGroup.getStrategyInfo().reportLoad(mStatisticsAdBean,
                    200,
                    "");
        } else {
            AdSourceKeys.reportLoad(mStatisticsAdBean,
                    200,
                    "");
        }

        StatisticsAgent.getInstance(application).reportOperate(this.mCsjCallbackId,
                this.positionId,
                UROIAdEnum.Operate.ad_fill,
                getSource().getSourceType(),
                mEcpmPrice,
                null);
    }

    private void mergeAdInfoStatistcs() {
        // Copies the native ad's source, title, description, icon and first image into statistics;
        // without native data nothing changes.
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(nativeAdData.getIconUrl());
        List<String> imageUrlList = nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    private void onAdShowFailed(ErrorInfo errorInfo) {
        // Prefers the error-carrying callback when the listener is an IAdListener2.
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else {
            adListener.onAdShowFailed();
        }
    }

    protected Map<String, Object> getTransparentStatistics() {
        // Builds a fresh map on each call with the SDK version, the 1-based index, the price, the
        // source session, the position type and, when known, the source type. The price is the
        // live one if set, else thirdEcpm, and is left out when both are null.
        Map<String, Object> transparent = new HashMap<>();
        transparent.put(StringDecoder.decode(""), getThridPartAdSdkVn());
        transparent.put(StringDecoder.decode(""), getThridPartAdSdkVc());
        transparent.put(StringDecoder.decode(""), this.mCurrentIndex + 1);
        if (curADSourceEcpmPrice != null) {
            transparent.put(StringDecoder.decode(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            transparent.put(StringDecoder.decode(""), thirdEcpm);
        }
        transparent.put(StringDecoder.decode(""), mSessionId);
        transparent.put(StringDecoder.decode(""), mStatisticsAdBean.getAdPositionType());

        AdSourceType adSourceType = this.getAdSourceTypeSafe();
        if (adSourceType != null) {
            transparent.put(StringDecoder.decode(""), adSourceType.getType());
        }
        return transparent;
    }

    protected Map<String, Object> getExtraStatistics() {
        // The app flag and title are added only when native data exists; the last entry is always
        // present.
        Map<String, Object> extra = new HashMap<>();
        if (nativeAdData != null) {
            //是否为应用类广告
            extra.put(StringDecoder.decode(""), nativeAdData.isIsApp());
            //广告标题
            extra.put(StringDecoder.decode(""), nativeAdData.getTitle());
        }
        extra.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return extra;
    }

    protected String makeRewardCallbackUserid() {
        // Formats the user id and the Android id with a decoded pattern.
        return String.format(StringDecoder.decode(""), AdSdk.getUserId(), Machine.getAndroidId(application));
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    protected String makeRewardCallbackExtraData(boolean isCsjSiteDeprecated) {
        // A configured ExtraRewardParamCreator wins when it returns non-empty text. Otherwise a
        // JSON object of device, price, position and session fields is built, and if building it
        // throws, an empty string is returned.
        ExtraRewardParamCreator creator = AdSdk.getConfig().getExtraRewardParamCreator();
        if (creator != null) {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(""), source.getSourceType());
            map.put(StringDecoder.decode(""), sceneAdId);
            map.put(StringDecoder.decode(""), positionId);
            map.put(StringDecoder.decode(""), String.valueOf(getEcpm()));
            map.put(StringDecoder.decode(""), mSessionId);
            String extraData = creator.create(map);
            if (!TextUtils.isEmpty(extraData)) {
                StringDecoder.decode("");
                String s = StringDecoder.decode("") + extraData;
                return extraData;
            }
        }
        JSONObject object = null;
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), Machine.getAndroidId(application));
            json.put(StringDecoder.decode(""), AdSdk.getDeviceInfo().getCdid());
            json.put(StringDecoder.decode(""), getEcpm());
            json.put(StringDecoder.decode(""), positionId);
            json.put(StringDecoder.decode(""), positionType);
            json.put(StringDecoder.decode(""), mSessionId);
            json.put(StringDecoder.decode(""), mStatisticsAdBean.getSessionId());

            json.put(StringDecoder.decode(""), makeRewardCallbackUserid());
            object = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object != null ? object.toString() : "";
    }

    // 根据信息的message 获取相应的code和msg
    private Pair<Integer, String> getCodeMsgFromMessage(String message) {

        // Starts from FAILED_DEFAULT and an empty message, so null or empty input returns that
        // pair unchanged.
        int code = FAILED_DEFAULT;
        String msg = "";
        if (!TextUtils.isEmpty(message)) {

            boolean isName;
            // Looks for a decoded token. When the message starts with it, isName is set and every
            // leading copy is stripped before searching again.
            int index = message.indexOf(StringDecoder.decode(""));
            isName = index == 0;
            while (index == 0) {
                message = message.replaceFirst(StringDecoder.decode(""), "");
                index = message.indexOf(StringDecoder.decode(""));
            }

            String codeText;
            // Text before the token becomes the code and text after it the message. For example,
            // with the token found at index 3, characters 0 to 2 form the code and the message
            // starts at index 4. Without a token the whole text is the code and the message stays
            // empty, and isName adds a decoded prefix to the code text.
            if (index >= 0) {
                codeText = (isName ? StringDecoder.decode("") : "") + message.substring(0, index);
                msg = message.substring(index + 1);
            } else {
                codeText = (isName ? StringDecoder.decode("") : "") + message;
            }

            // A code text that is not an int keeps FAILED_DEFAULT; the message part is kept either
            // way.
            try {
                code = Integer.parseInt(codeText);
            } catch (Exception e) {
            }

        }
        return new Pair<>(code, msg);
    }

    /**
     * Rewrites placement statistics from the worker that actually shows the ad: the cache worker
     * if set, else the target worker. That worker's params also replace this loader's params. The
     * placement id is always overwritten, with null when no worker exists, while names and fill
     * type change only when that placement has a config; fixCacheAdStyle runs last.
     */
    private void fillRealStatistics() {
        String realAdpos = null;
        String realAdpos2 = null;
        if (getShowCacheAdWorker() != null) {
            AdWorker worker = getShowCacheAdWorker();
            if (worker.getParams() != null) {
                this.params = worker.getParams();
                //埋点扩展数据
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            realAdpos = worker.getPositionName();
            realAdpos2 = worker.getAdPlacement();
            mStatisticsAdBean.setLoadMode(worker.getFlagsBinary());
        } else if (getTargetWorker() != null) {
            AdWorker worker = getTargetWorker();
            realAdpos = worker.getPositionName();
            realAdpos2 = worker.getAdPlacement();

            if (worker.getParams() != null) {
                this.params = worker.getParams();
                //埋点扩展数据
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
        }
        String sessionId = StringDecoder.decode("") + mStatisticsAdBean.getReqSessionId();
        String originPositionId = mStatisticsAdBean.getAdPosId();
        PositionConfigBean adpose = AdConfigManager.getPositionConfig(realAdpos2);
        mStatisticsAdBean.setAdPosId(realAdpos2);
        if (adpose != null) {
            mStatisticsAdBean.setAdPosName(adpose.getAdPosName());
            mStatisticsAdBean.setvAdPosId(adpose.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(adpose.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(adpose.getVadPosName());

            mStatisticsAdBean.setFillAdpos(originPositionId);
            // Share-pool copies count as normal on their own placement. On another placement they
            // count as share-pool when vAdPosId is empty or differs from the worker's position
            // name, and as the virtual placement otherwise. So a loader for placement A shown on
            // placement B with a matching vAdPosId gets FILL_TYPE_V_AD_POS.
            if (isAdCodeSharePoolCache()) {
                int value = StatisticsAdBean.FILL_TYPE_V_AD_POS;
                if (sceneAdId.equals(realAdpos2)) {
                    value = StatisticsAdBean.FILL_TYPE_NORMAL;
                } else if (TextUtils.isEmpty(vAdPosId) || !vAdPosId.equals(realAdpos)) {
                    value = StatisticsAdBean.FILL_TYPE_AD_SHARE_POOL;
                }
                mStatisticsAdBean.setFillType(value);
            } else if (isHighEcpmPoolCache()) {
                mStatisticsAdBean.setFillType(StatisticsAdBean.FILL_TYPE_HIGH_ECPM_POOL);
            } else if (isBottomAdPoolCache()) {
                // 底价池
                mStatisticsAdBean.setFillType(StatisticsAdBean.FILL_TYPE_BOTTOM_AD_POOL);
            } else {
                // Non-pool loaders count as normal only with a non-empty vAdPosId on their own
                // placement; anything else counts as the virtual placement.
                if (!TextUtils.isEmpty(vAdPosId) && sceneAdId.equals(realAdpos2)) {
                    mStatisticsAdBean.setFillType(StatisticsAdBean.FILL_TYPE_NORMAL);
                } else {
                    mStatisticsAdBean.setFillType(StatisticsAdBean.FILL_TYPE_V_AD_POS);
                }
            }
        }
        fixCacheAdStyle();
    }

    /**
     * Takes the style of the first ad config, or else of the first bid config, of the cache
     * worker's placement, and adopts it when positive. This runs inside fillRealStatistics before
     * show() saves preAdStyle, so the change outlives that show call; loaders without a cache
     * worker are unchanged.
     */
    private void fixCacheAdStyle() {
        AdWorker worker = getShowCacheAdWorker();
        String sceneAdId = "";
        int adStyle = -1;
        if (worker != null) {
            sceneAdId = worker.getAdPlacement();
            PositionConfigBean item = AdConfigManager.getPositionConfig(sceneAdId);
            if (item != null) {
                if (item.getAdConfig() != null && item.getAdConfig().size() > 0) {
                    adStyle = item.getAdConfig().get(0).getAdStyle();
                } else if (item.getBidConfigs() != null && item.getBidConfigs().size() > 0) {
                    adStyle = item.getBidConfigs().get(0).getAdStyle();
                }
            }
        }
        if (adStyle > 0) {
            String s = StringDecoder.decode("")
                    + positionId
                    + StringDecoder.decode("") + this.sceneAdId
                    + StringDecoder.decode("") + this.adStyle
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + adStyle;
            mStatisticsAdBean.setAdStyle(String.valueOf(adStyle));
            this.adStyle = adStyle;
        }
    }

    /**
     * Falls back to AdSourceTypeResolver when the subclass gives no type.
     */
    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType type = getAdSourceType();
        return type == null ? AdSourceTypeResolver.resolve(this) : type;
    }

    /**
     * Hook called by the proxy's onAdFailed before the caller's listener hears of the failure.
     */
    protected void onLoadAdFailed(String msg) {
        String s = AdLoader.class.getSimpleName() + StringDecoder.decode("") + productADId + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + msg;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    /**
     * Refreshes the info on every call from the live price, the resolved source type and the
     * statistics package name, and returns the same object each time.
     */
    public AdInfoData getAdInfo() {
        if (this.curADSourceEcpmPrice != null) {
            mAdInfo.setEcpm(curADSourceEcpmPrice);
        }
        mAdInfo.setAdSourceType(getAdSourceTypeSafe());
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        mAdInfo.setPackageName(statisticsAdBean.getAdAppPackageName());
        return mAdInfo;
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    public int getEcpmIndex() {
        return ecpmIndex;
    }

    public String getAdPosId() {
        return vAdPosId;
    }

    public String getSourceSessionId() {
        return mSessionId;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    /**
     * 转换成缓存对象数据
     */
    public AdLoader toCache() {
        // Turns a loaded loader into a cache entry by dropping the context, the listeners, the
        // parent and params, then setting the cache bit and resetting the strategy type. The
        // strategy check repeats setTargetWorker's order with an extra running case; toEntity
        // reverses the binding.
        context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener).wrappedListener = null;
        }
        this.adListener = null;
        this.parentAdLoaderStratifyGroup = null;
        this.params = null;
        setIsCache();
        getStatisticsAdBean().setStgType(StringDecoder.decode(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.isCacheEnabled()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isFillHighEcpmMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isFeedEnabled()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isNativeAd()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isRunning()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            }
        }
        return this;
    }

    public void setSceneAdRequest(SceneAdRequest adRequest) {
        this.mSceneAdRequest = adRequest;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setBottomAdPoolCache() {
        // Clears the high-ECPM and share-pool bits first, so the bottom-pool mark stands alone.
        removeMode(MODE_HIGH_ECPM_POOL_CACHE | MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_BOTTOM_AD_POOL_CACHE);
    }

    public boolean isBottomAdPoolCache() {
        return hasMode(MODE_BOTTOM_AD_POOL_CACHE);
    }

    /**
     * 标识是高价池
     */
    public void setHighEcpmPoolCache() {
        //去除其他标识
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE | MODE_BOTTOM_AD_POOL_CACHE);
        // checkPushCache treats this mark by registering the shown placement rather than attaching
        // a worker.
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    /**
     * 获取当前广告源广告渲染sdk版本号
     */
    protected int getThridPartAdSdkVc() {
        // The source's own positive version code wins. Otherwise the registry entry, fetched once
        // into mVersionInfo, supplies it, and 0 means unknown.
        int vc;

        // 优先使用广告源自身提供的版本号
        if ((vc = source.getVersionCode()) > 0) {
            return vc;
        }

        if (mVersionInfo == null) {
            mVersionInfo = SdkVersionRegistry.getVersionInfo(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getVersionCode() : 0;
    }

    protected String getThridPartAdSdkVn() {
        // Same order for the name: a non-empty source name, then the registry, then a decoded
        // default.
        String sn = source.getVersionName();
        if (!TextUtils.isEmpty(sn)) {
            return sn;
        }
        if (mVersionInfo == null) {
            mVersionInfo = SdkVersionRegistry.getVersionInfo(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getVersionName() : StringDecoder.decode("");
    }

    /**
     * Runs inside the constructor and throws NullPointerException when the type still resolves to
     * OTHER after the resolver.
     */
    private void assertAdSourceType() {
        AdSourceType type = this.getAdSourceType();
        if (type == null) {
            type = AdSourceTypeResolver.resolve(this);
        }
        // 无法确认类型时需要子类重载getAdSourceType
        if (type == AdSourceType.OTHER) {
            StringDecoder.decode("");
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    /**
     * A null or ready source calls back at once on the caller's thread. Otherwise the code locks
     * on the source-type value and rechecks readiness before starting init, and the callback then
     * comes from source.init.
     */
    private void checkAndInit(AdSource.InitCallback callback) {
        Context appContext = this.context != null ? this.context.getApplicationContext() : AdSdk.getApplication();
        if (source == null || source.isReady()) {
            callback.onResult(true, null);
            return;
        }
        synchronized (source.getSourceType()) {
            // 加锁后再次检查
            if (source.isReady()) {
                callback.onResult(true, null);
                return;
            }
            StringDecoder.decode("");
            String s1 = source.getSourceType() + StringDecoder.decode("");
            source.init(appContext, AdSdk.getConfig(), callback);
            StringDecoder.decode("");
            String s3 = source.getSourceType() + StringDecoder.decode("");
        }
    }

    /**
     * 展示后处理缓存
     *
     * @param realAdPos
     */
    private void checkPushCache(String realAdPos) {
        StringDecoder.decode("");

        // Runs after a show to refill whatever supplied the ad. Bottom-pool copies refresh the
        // bottom pool, and high-ECPM copies register the shown placement when it has no cache,
        // then stop. Other loaders look up the worker's cache, the share-pool and
        // virtual-placement paths run only when none exists, and the paths that do not return
        // early end by attaching the worker to AdChainManager.
        if (isBottomAdPoolCache()) {
            String s = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            //刷新底价池广告
            BottomAdPoolManager.getInstance().refresh();
        } else if (isHighEcpmPoolCache()) {
            String s = StringDecoder.decode("") + positionId + StringDecoder.decode("");

            // Registers the placement only when it has no cache yet.
            if (!AdCacheManager.getInstance().hasCache(realAdPos)) {
                String s1 = StringDecoder.decode("") + positionId
                        + StringDecoder.decode("")
                        + realAdPos
                        + StringDecoder.decode("");
                PlacementRegistry.getInstance().register(realAdPos);
            }
            return;
        } else {
            StringDecoder.decode("");
            AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : getTargetWorker();
            if (worker != null) {
                AdLoader cache = AdCacheManager.getCacheInstance().getLoader(worker.getAdKey());
                String s = StringDecoder.decode("") + (cache != null);
                if (cache == null) {
                    // An invalid shared cache hands the parent group to AdChainManager before any
                    // reload is scheduled.
                    boolean validCache = AdCacheManager.getSharedInstance().isCacheValid(worker.getAdKey(), worker.getPosKey());
                    if (validCache) {
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        AdChainManager.getInstance().setParentGroup(parentAdLoaderStratifyGroup);
                    }

                    //允许放入共享池中使用
                    if (isAdCodeSharePoolCache()) {
                        StringDecoder.decode("");
                        boolean suc = AdCacheManager.getSharedInstance().addToSharePool(worker.getPosKey(), sceneAdId, vAdPosId);
                        String s1 = StringDecoder.decode("") + suc;
                        // When the share pool refuses the loader, a cache copy referenced more
                        // than once schedules a reload for the worker's current loader, or for the
                        // parent when no target worker exists. It then returns without attaching
                        // the worker.
                        if (!suc) {
                            String s2 = StringDecoder.decode("") + isCache();
                            if (isCache()) {
                                if (cacheQuoteCount > 1) {
                                    String s3 = StringDecoder.decode("") + positionId
                                            + StringDecoder.decode("") + cacheQuoteCount
                                            + (cacheQuoteCount > 1 ? StringDecoder.decode("") : "");
                                    if (getTargetWorker() != null) {
                                        AdChainManager.getInstance().scheduleLoad(getTargetWorker().getCurrentLoader(), false);
                                    } else {
                                        AdChainManager.getInstance().scheduleLoad(parentAdLoaderStratifyGroup, false);
                                    }
                                    return;
                                } else {
                                    String s3 = StringDecoder.decode("") + portionId + StringDecoder.decode("");
                                }
                            } else {
                                String s3 = StringDecoder.decode("") + cacheQuoteCount;
                            }
                        } else {
                            StringDecoder.decode("");
                        }
                    } else if (isVADPosIdRequest()) {
                        String s1 = StringDecoder.decode("") + portionId + StringDecoder.decode("");
                        AdChainManager.getInstance().scheduleLoad(parentAdLoaderStratifyGroup, false);
                        return;
                    }
                } else {
                    StringDecoder.decode("");
                }
            }

            // Reached by every path that did not return early, including when a cache already
            // exists.
            if (worker != null) {
                StringDecoder.decode("");
                AdChainManager.getInstance().attachWorker(worker);
            }
        }
    }

    /**
     * Floors at 0, so an extra release cannot make the count negative.
     */
    void subCacheQuoteCount() {
        --cacheQuoteCount;
        if (cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    /**
     * 把缓存数据转化成实例数据
     */
    public AdLoader toEntity(Context context, AdWorker adWorker, AdWorkerParams params, String requestId, IAdListener2 wrappedListener) {
        String s = StringDecoder.decode("") + requestId + StringDecoder.decode("") + sessionId;
        //记录数据
        mStatisticsAdBean.setReqSessionId(requestId);
        // Only cache copies and virtual-placement requests are rebound to the new caller; other
        // loaders come back with only the request id recorded. A new proxy wraps the caller's
        // listener and is also given to the native ad, and high-ECPM copies record the placement
        // they are now used on.
        if (isCache() || isVADPosIdRequest()) {
            this.context = context;
            this.adListener = new AdListenerProxy(wrappedListener);
            if (nativeAdData != null) {
                nativeAdData.setAdListener((IAdListenerProxy) this.adListener);
            }
            this.params = params;
            this.showCacheAdWorker = adWorker;
            if (isHighEcpmPoolCache() && showCacheAdWorker != null) {
                mStatisticsAdBean.setAdpoolAdposId(adWorker.getAdPlacement());
            }
            return this;
        } else {
            return this;
        }
    }

    /**
     * Shows the loaded ad once. Placement statistics are refreshed first, and the style override
     * applies only inside this call. A loader that cannot show hands the call to its parent when
     * it is a cache copy with a parent, and otherwise reports FAILED_AD_HAS_SHOW.
     */
    public void show(Activity activity, int specifyAdStyle) {
        this.mSpecifyAdStyle = specifyAdStyle;
        //需要在展示的时候填充真实的广告位
        fillRealStatistics();
        int preAdStyle = adStyle;
        // A value of 0 or above overrides the style; the -1 from show(Activity) keeps the
        // configured style.
        if (mSpecifyAdStyle >= 0) {
            adStyle = mSpecifyAdStyle;
        }

        if (loadSucceed) {
            if (hasTransferShow) {
                //已经显示过了
                String s = toString() + StringDecoder.decode("")
                        + productADId + StringDecoder.decode("")
                        + sceneAdId + StringDecoder.decode("")
                        + positionId;
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    //交给父节点重新展示
                    parentAdLoaderStratifyGroup.show(activity, mSpecifyAdStyle);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setCode(AdLoader.FAILED_AD_HAS_SHOW);
                    errorInfo.setMessage(StringDecoder.decode(""));
                    onAdShowFailed(errorInfo);
                }
            } else {
                // Set before doShow, so a reentrant or later show() takes the already-shown path.
                hasTransferShow = true;

                String realAdPos = null;
                if (mTargetWorker != null) {
                    realAdPos = mTargetWorker.getPositionId();
                    // Applies the target worker's strategy to statistics before the show.
                    AdLoaderStrategyHelper.of(this, mTargetWorker, AD_LOG_TAG).apply(mStatisticsAdBean, this);
                    String adId = StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode("");
                    String s = toString() + StringDecoder.decode("")
                            + productADId + StringDecoder.decode("")
                            + sceneAdId + StringDecoder.decode("")
                            + positionId;
                    if (parentAdLoaderStratifyGroup != null) {
                        s = parentAdLoaderStratifyGroup.groupName + StringDecoder.decode("") + positionId;
                    } else {
                        s = StringDecoder.decode("") + positionId;
                    }
                }
                // Requires a cache worker or a target worker; the chosen worker's current loader
                // config gives the time before show.
                AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : getTargetWorker();

                mStatisticsAdBean.setBeforeShowTime(worker.calcBeforeShowTime(worker.getCurrentLoader().getLoadConfig()));
                // preDoShow runs before the subclass's doShow, and the bid record is notified
                // afterwards.
                preDoShow(activity);
                doShow(activity);
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, positionType);

                if (params != null) {
                    // While params are still set, postDoShow gets the banner container and the
                    // three source types it applies to.
                    postDoShow(params.getBannerContainer(), positionType, new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED, AdSourceType.STREAM});
                }

                // Refills caches using the target worker's position id as the shown placement; it
                // is null when no target worker is set.
                checkPushCache(realAdPos);
            }
        } else {
            String s = toString() + StringDecoder.decode("")
                    + productADId + StringDecoder.decode("")
                    + sceneAdId + StringDecoder.decode("")
                    + positionId;
            //判断是否为缓存并且是否在广告链中
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                //交给父节点重新展示
                parentAdLoaderStratifyGroup.show(activity, mSpecifyAdStyle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setCode(AdLoader.FAILED_AD_HAS_SHOW);
                errorInfo.setMessage(StringDecoder.decode(""));
                onAdShowFailed(errorInfo);
            }
        }

        //还原
        adStyle = preAdStyle;
    }

    /**
     * Subclasses display the loaded ad here; show() calls it at most once per loader, after
     * preDoShow.
     */
    protected abstract void doShow(Activity activity);

    /**
     * Wraps the caller's listener so each SDK event is recorded first. Load success goes to the
     * parent node instead of the caller. As an inner class, it reads and writes the loader's
     * fields directly.
     */
    private class AdListenerProxy implements IAdListenerProxy {
        /**
         * Nulled by disconnect, destroy and toCache. Every forward checks it, so the proxy keeps
         * recording statistics after the caller is cut off.
         */
        IAdListener wrappedListener;

        AdListenerProxy(IAdListener wrappedListener) {
            this.wrappedListener = wrappedListener;
        }


        /**
         * Does not forward to the caller; success goes to the parent's onChildSuccess instead. A
         * timed-out loader ignores the answer. Otherwise it records the result, cancels the
         * timeout, marks success, merges ad info, stamps finish times, feeds both the auto
         * strategy and the parent's strategy, reports the load and sets the S2S loaded bit before
         * the parent hears of it.
         */
        @Override
        public void onAdLoaded() {
            if (LogUtils.isLogEnable()) {
                String s = StringDecoder.decode("")
                        + sceneAdId + StringDecoder.decode("")
                        + positionId + StringDecoder.decode("");
                String s1 = StringDecoder.decode("")
                        + mSessionId + StringDecoder.decode("")
                        + getEcpm() + StringDecoder.decode("")
                        + positionType + StringDecoder.decode("")
                        + sceneAdId + StringDecoder.decode("")
                        + positionId + StringDecoder.decode("")
                        + source.getRealSourceType()
                        + StringDecoder.decode("") + sessionId;
            }
            // The timeout has already moved the chain on, so a late load is dropped.
            if (isTimeOut) {
                if (LogUtils.isLogEnable()) {
                    String s = StringDecoder.decode("")
                            + sceneAdId
                            + StringDecoder.decode("")
                            + positionId
                            + StringDecoder.decode("");
                }
                return;
            }

            //上报
            AdLoadStatistics.recordResult(sessionId, positionId, getSource().getSourceType(), 200, "");
            // 广告源加载成功，取消超时
            resetLoadAdTimeOutHandler();
            mHasLoadResult = true;

            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();

            //数据上报
            long now = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(now);
            mStatisticsAdBean.setS2sRequestMaterialTime(now);
            fixBidAutoStatistics(true);
            if (parentAdLoaderStratifyGroup != null
                    && parentAdLoaderStratifyGroup.getStrategyInfo() != null) {
                parentAdLoaderStratifyGroup.getStrategyInfo().onLoadResult(AdLoader.this,
                        true, priorityS == 0);
            }

            //埋点事件
            doAdLoadStatistics();
            String s = AdLoader.this.AD_LOG_TAG;
            String s0 = AdLoader.this.toString() + StringDecoder.decode("") + productADId
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + adLoadedTakeTime;
            boolean writeLog = isWriteLog;

            // The loaded bit replaces the no-ad bit, so isBiddingStatusS2sHasLoadNoAd turns false.
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }

            // The parent is told last, so it sees loadSucceed and the final statistics.
            if (parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.onChildSuccess(AdLoader.this);
            }
        }

        /**
         * Forwards the failure to the caller after cancelling the timeout and running
         * onLoadAdFailed; it calls neither loadNext nor loadFailStat itself.
         */
        @Override
        public void onAdFailed(String message) {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + message;

            if (isTimeOut) {
                return;
            }
            // 广告源加载失败，取消超时
            resetLoadAdTimeOutHandler();
            onLoadAdFailed(message);
            if (wrappedListener != null) {
                wrappedListener.onAdFailed(message);
            }
        }

        @Override
        public IAdListener getSourceListener() {
            return wrappedListener;
        }

        /**
         * Forwards the click first, then runs the click helper and marks the statistics as
         * installed when the advertised package is on the device. It then reports the click and
         * dispatches an AdClickEvent. Unlike onAdShowed it has no once-only guard, so every click
         * is reported.
         */
        @Override
        public void onAdClicked() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");
            if (wrappedListener != null) {
                wrappedListener.onAdClicked();
            }

            ClickSdkHelper.onClick(AdSdk.getApplication());
            String packageName = mStatisticsAdBean.getAdAppPackageName();
            if (!TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
                mStatisticsAdBean.setInstall(true);
            }
            doAdClickStatistics(mSceneAdRequest);

            AdEventDispatcher.getInstance().dispatch(AdClickEvent.of(mStatisticsAdBean));

        }

        /**
         * Runs once per loader because of mIsNotifyShowEvent. It records the impression with
         * today's and total counts for the position type, tracks it and updates show limits, then
         * optionally counts the show key. It also stamps the start time and saves the record
         * before the caller hears onAdShowed, and the video and general show reports follow.
         */
        @Override
        public void onAdShowed() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + SystemClock.uptimeMillis();
            if (mIsNotifyShowEvent) {
                return;
            }

            mAdInfo.setSameResource(mStatisticsAdBean.getIsSameResource());
            //保存当前广告展示记录
            ImpressionLimiter.getInstance().recordImpression(AdLoader.this);
            mStatisticsAdBean.setTodayImpTimes(
                    ImpressionLimiter.getInstance().getTodayImpTimes(positionType));
            mStatisticsAdBean.setTotalImpTimes(
                    ImpressionLimiter.getInstance().getTotalImpTimes(positionType));
            AdImpressionTracker.track(AdLoader.this);
            ShowLimitManager.getInstance().onShow(AdLoader.this);

            //子类设置adLoader.needRecordShowCount字段
            if (needRecordShowCount) {
                ImpressionLimiter.getInstance().recordShowCount(recordShowCountKey);
            } else {
                StringDecoder.decode("");
                String s1 = StringDecoder.decode("") + recordShowCountKey;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            ShowRecordManager.getInstance().saveRecord(mSessionId, mStatisticsAdBean);

            if (wrappedListener != null) {
                wrappedListener.onAdShowed();
            }

            if (isVideo()) {
                //埋点
                doVideoAdStatistics(StringDecoder.decode(""));
            }
            //广告展示数据统计
            doAdShowStatistics(mSceneAdRequest);
            mIsNotifyShowEvent = true;
        }

        /**
         * Forwards only and records no statistics; showFailStat is the reporting path.
         */
        @Override
        public void onAdShowFailed() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");

            if (wrappedListener != null) {
                wrappedListener.onAdShowFailed();
            }
        }

        /**
         * Reaches the caller only if the caller is an IAdListener2; errorInfo must be non-null.
         */
        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("")
                    + errorInfo.toString();

            if (wrappedListener != null && wrappedListener instanceof IAdListener2) {
                ((IAdListener2) wrappedListener).onAdShowFailed(errorInfo);
            }
        }

        /**
         * Records the close and reports unit-request figures when a target worker exists. It then
         * forwards to the caller and removes the lifecycle observer.
         */
        @Override
        public void onAdClosed() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");

            mIsClose = true;
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdSourceKeys.reportAdClosed(mStatisticsAdBean);
            }

            if (wrappedListener != null) {
                wrappedListener.onAdClosed();
            }

            removeObserver();
        }

        /**
         * Forwards, then reports a video event without the isVideo check that the finish and
         * reward callbacks apply.
         */
        @Override
        public void onSkippedVideo() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");
            if (wrappedListener != null) {
                wrappedListener.onSkippedVideo();
            }
            //埋点
            doVideoAdStatistics(StringDecoder.decode(""));
        }

        /**
         * Forwards first; the video report is limited to video sources.
         */
        @Override
        public void onVideoFinish() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");
            if (wrappedListener != null) {
                wrappedListener.onVideoFinish();
            }
            if (isVideo()) {
                //埋点
                doVideoAdStatistics(StringDecoder.decode(""));
            }
        }

        /**
         * Same order as onVideoFinish: forward, then a video report for video sources only.
         */
        @Override
        public void onRewardFinish() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");

            if (wrappedListener != null) {
                wrappedListener.onRewardFinish();
            }

            if (isVideo()) {
                //埋点
                doVideoAdStatistics(StringDecoder.decode(""));
            }
        }

        /**
         * Marks the info as stimulated, reports with unit-request figures when a target worker
         * exists, then forwards.
         */
        @Override
        public void onStimulateSuccess() {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");

            mAdInfo.setStimulated(true);
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdSourceKeys.reportStimulateSuccess(mStatisticsAdBean);
            }

            if (wrappedListener != null) {
                wrappedListener.onStimulateSuccess();
            }
        }

        /**
         * Reports the failure even with a null errorInfo and marks the info as not stimulated;
         * only an IAdListener2 caller is told.
         */
        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("")
                    + (errorInfo != null ? errorInfo.toString() : StringDecoder.decode(""));

            AdSourceKeys.reportStimulateFail(mStatisticsAdBean, errorInfo);
            mAdInfo.setStimulated(false);
            if (wrappedListener != null && wrappedListener instanceof IAdListener2) {
                ((IAdListener2) wrappedListener).onStimulateFail(errorInfo);
            }
        }

        /**
         * Reports the extra reward with unit-request figures when a target worker exists; only an
         * IAdListener2 caller receives the status.
         */
        @Override
        public void onAdExtraReward(AdStatus status) {
            String s = getSource().getSourceType()
                    + StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("");

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdSourceKeys.reportExtraReward(mStatisticsAdBean);
            }

            if (wrappedListener != null && wrappedListener instanceof IAdListener2) {
                ((IAdListener2) wrappedListener).onAdExtraReward(status);
            }
        }
    }


}
