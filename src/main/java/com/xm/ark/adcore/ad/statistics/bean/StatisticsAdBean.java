/*
 * Holds the statistics record for one ad: strategy and crowd identity, ad source and placement
 * details, cache and bidding comparisons, limit settings and a set of uptime timestamps, on top of
 * the position fields kept by StatisticsAdBaseBean. makeCommonStatisticsAdBean seeds a new
 * instance from a PositionConfigBean, and request, show and bidding code then fills the other
 * fields through setters. The *Take methods turn two timestamps, or one timestamp and the current
 * SystemClock uptime, into durations clamped at zero, so their numbers are meaningful only once
 * the matching start stamps are set. A few setters reshape their input rather than store it:
 * setOpenShare is gated by AdConfigManager, setPredictEcpm flattens a map into text, and
 * setBidRange/setWtfRange join two ints. equals and hashCode fold in the superclass state plus
 * this class's fields, while toString lists this class's fields.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.SystemClock;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告统计数据封装类
 */
@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {
    //---------常量定义--------------------------------------------------------------------------
    /***Source 量次来源*/
    public static final String STG_FROM_REQUEST = StringDecoder.decode("");
    /**
     * Like the other decoded constants in this class, these values are produced by StringDecoder
     * once, during class initialisation, and then stay fixed for the life of the process. They
     * label which path supplied an ad for a strategy-level record, such as a fresh request, a
     * cache hit, a cache compared on ecpm, a pool or a preload.
     */
    public static final String STG_FROM_CACHE = StringDecoder.decode("");
    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoder.decode("");
    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecoder.decode("");
    public static final String STG_FROM_APP_START_PRELOAD = StringDecoder.decode("");
    public static final String STG_FROM_AD_SHOW_RELOAD = StringDecoder.decode("");
    public static final String STG_FROM_BOTTOM_AD_POOL = StringDecoder.decode("");

    /**
     * These two decoded labels split ad origin into only request versus cache, a coarser choice
     * than the STG_FROM_ set above.
     */
    public static final String AD_FROM_REQUEST = StringDecoder.decode("");
    public static final String AD_FROM_CACHE = StringDecoder.decode("");

    /**
     * The BID_TYPE_ strings are the kinds of value the bidType field is meant to carry. setBidType
     * accepts any String, so nothing in this class checks that a stored bid type is one of these
     * three.
     */
    public static final String BID_TYPE_C2S = StringDecoder.decode("");
    public static final String BID_TYPE_S2S = StringDecoder.decode("");
    public static final String BID_TYPE_C2C = StringDecoder.decode("");


    /***interstitialCache 缓存事件*/
    //定义常量，数据缓存 过期
    public static final int CACHE_EVENT_EXPIRED = 1;
    //定义常量，数据缓存 缓存已经展示
    public static final int CACHE_EVENT_HAD_SHOW = 2;
    //定义常量，数据缓存 缓存清除
    public static final int CACHE_EVENT_REMOVE = 3;
    /**
     * 预加载类型
     */
    public static final int PRELOAD_TYPE_REAL_TIME_REQUEST = 0;
    /**
     * The PRELOAD_TYPE_ values 0 to 4 are the expected contents of preloadType. setPreloadType
     * stores any int it receives, and a bean that never had the setter called reads 0, which is
     * the same as PRELOAD_TYPE_REAL_TIME_REQUEST.
     */
    public static final int PRELOAD_TYPE_START_PRELOAD = 1;
    public static final int PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION = 2;
    public static final int PRELOAD_TYPE_CACHE_COMPARISON = 3;
    public static final int PRELOAD_TYPE_FILL_HIGH_ECPM = 4;

    /**
     * NOT_SET (-1) is the starting value of targetAdWorkerHashCode, so a reader can tell that no
     * target worker was recorded. A real hashCode that happens to equal -1 reads the same as this
     * marker.
     */
    public static final int NOT_SET = -1;

    /**
     * FILL_TYPE_ values 0 to 4 share one int space for fillType, which starts at FILL_TYPE_NORMAL;
     * adding a new fill kind needs a number not already used here.
     */
    public static final int FILL_TYPE_NORMAL = 0;
    public static final int FILL_TYPE_V_AD_POS = 1;

    /**
     * Fill types 2, 3 and 4 describe fills from pools rather than from the position itself;
     * setFillType stores the int without checking it against these constants.
     */
    public static final int FILL_TYPE_AD_SHARE_POOL = 2;

    public static final int FILL_TYPE_HIGH_ECPM_POOL = 3;

    public static final int FILL_TYPE_BOTTOM_AD_POOL = 4;


    /**
     * 限制类型 1.产品 2.点位 3.源id 4.代码位
     */
    //产品限制
    public static final int LIMIT_PRODUCT = 1;
    //点位限制
    public static final int LIMIT_AD_POS_TYPE = 2;
    //源id限制
    public static final int LIMIT_SOURCE = 3;
    //代码位限制
    public static final int LIMIT_CODE_BIT = 4;


    /** 策略类型 0,普通 1,预测 2,探索*/
    //普通
    public static final int AUTO_STRATEGY_NONE = 0;
    //预测
    public static final int AUTO_STRATEGY_PREDICT = 1;
    //探索
    public static final int AUTO_STRATEGY_AUTO = 2;
    /**
     * BID_ALGORITHM_STRATEGY is 4 and sits beside the AUTO_STRATEGY_ values 0 to 2;
     * autoStrategyType is a plain int, so it can hold this value as well, with 3 left unused by
     * the constants shown.
     */
    public static final int BID_ALGORITHM_STRATEGY =4;
    //------------------------------------------------------------------------------------------
    //最外层策略ID
    private String stgId;
    //最外层策略名
    private String stgName;
    //策略type
    private String stgType;
    //人群ID
    private String crowdId;
    //广告模块ID
    private String adModule;
    //广告模块名称
    private String adModuleName;
    //策略获取结果码
    private int configResultCode;
    //策略获取结果消息
    private String configResultMessage;
    //策略情况下的广告异常日志
    private String adError;
    // 曝光类型
    private String impressionType;
    //前一层等待超时时间
    private long stratifyBestWaiting = -1L;
    //本次填充广告数量
    private int fillCount;
    //本次填充广告的单元ID数量
    private int unitRequestNum;
    //单元填充类型
    private String unitRequestType;
    //本次填充广告所处的层级
    private int impressionOrder;
    // 广告源ID
    private String sourceId;
    //广告位ID
    private String placementId;
    //聚合平台
    private String mediation;
    //聚合平台源ID
    private String mediationId;
    //广告类型
    private int adType;
    //广告样式
    private String adStyle;
    //广告样式名称
    private String adStyleName;
    //广告渲染模式
    private String adMode;
    //匹配该广告位的某优先级
    private String priority;
    //占比权重
    private int weight;
    //当前广告的竞价价格
    private double adEcpm;
    //当前广告的价格
    private double adEcpmReveal;
    //广告商信息
    private String advertiser;
    //广告标题
    private String adTitle;
    //广告描述信息
    private String adDesc;
    //广告ICON
    private String adIcon;
    //广告图片
    private String adImage;
    //缓存源广告源位ID
    private String cachePlacementId;
    //缓存源广告源ID
    private String cacheSourceId;
    //缓存源广告优先级
    private String cachePlacementPriority;
    //缓存广告源的 ecpm
    private double cachePlacementEcpm = -1.0;
    //当前广告源广告位ID
    private String currentPlacementId;
    //当前广告源，广告源ID
    private String currentSourceId;
    //当前广告源优先级
    private String currentPlacementPriority;
    //当前广告源广告的 ecpm
    private double currentPlacementEcpm = -1.0;
    //广告池点位ID
    private String adpoolAdposId;
    //请求开始时间
    private long startRequestTime;
    //请求结束时间
    private long finishRequestTime;
    //服务端询价结束时间
    private long s2sRequestPriceTime;
    //转换成服务端物料请求开始时间
    private long s2sStartRequestMaterialTime;
    //转换成服务端物料请求结束时间
    private long s2sRequestMaterialTime;
    //广告开始浏览时间
    private long startShowTime;
    //广告展示前时间
    private Long beforeShowTime;
    //sdk构建版本名称，例如：3.0.0
    private String adSdkVersionName;
    //sdk构建版本号，例如：330
    private int adSdkVersionCode;
    //今日展示次数
    private int todayImpTimes;
    //截止目前总展示次数
    private int totalImpTimes;
    //广告主ID
    private String aderIds;
    //广告渠道ID
    private String adFromId;
    //广告应用名称
    private String adAppName;
    //广告app开发者名称
    private String adAppDeveloperName;
    //广告的app的包名
    private String adAppPackageName;
    //反射异常的类名
    private String adReflectionAbnormalClassName;
    //缓存命中耗时
    private long cacheTake;
    //广告池缓存广告源的 ecpm
    private double adPoolCachePlacementEcpm = -1.0;
    //胜出的广告池缓存广告源的 ecpm
    private double winAdPoolCachePlacementEcpm = -1.0;
    //频控
    private int showLimit = 0;
    //ecpm控制
    private int ecpmLimit = Integer.MAX_VALUE;
    //项目id
    private String projectId;
    //是否为子包
    private boolean isSubPackage;
    //素材请求是否上报过
    private boolean isSourceRequestUpload;
    //广告源策略请求标识id
    @Deprecated
    private String csjRequestId;
    //点位策略请求标识id
    private String placementRequestId;
    //是否已安装
    private boolean isInstall;
    //目标 AdWorker 的 hashcode
    private int targetAdWorkerHashCode = NOT_SET;
    /**
     * The setter stores the caller's JSONObject reference as-is, so later changes the caller makes
     * to that object show up here. It is also compared in equals and hashed in hashCode through
     * JSONObject's own equals and hashCode.
     */
    private JSONObject eventDataJsonObject;
    // 缓存池子信息
    private String cachePoolStrWhenAdShow;
    // 填充类型 0:正常填充，1:vadPosId 填充，2:adShredPoolEcpm 填充
    private int fillType = FILL_TYPE_NORMAL;
    /**
     * Position used for the fill, read alongside fillType; it stays null unless setFillAdpos is
     * called.
     */
    private String fillAdpos;
    /**
     * Session id of the ad source request, null until set; it is compared in equals and hashed
     * like the other strings.
     */
    private String sourceSessionId;
    /**
     * bidPrice and bidPriceMax default to 0.0 until bidding code sets them; equals compares them
     * with Double.compare, matching the bit-based hashing in hashCode.
     */
    private double bidPrice;
    private double bidPriceMax;
    /**
     * bidLevel and wtfLevel are plain ints starting at 0, so an unset level cannot be told apart
     * from a real level 0.
     */
    private int bidLevel;
    private int wtfLevel;

    /**
     * bidRange and wtfRange are only written by setBidRange and setWtfRange, which join two ints
     * into one string; there is no String setter, so they stay null until one of those calls.
     */
    private String bidRange;
    private String wtfRange;
    /**
     * limitType is meant to hold one of the LIMIT_ values 1 to 4; its default 0 matches none of
     * them and so means no limit type was recorded.
     */
    private int limitType;
    /**
     * Limit strategy label as text, null until setLimitStg runs.
     */
    private String limitStg;
    /**
     * limitPlatform and limitAdId keep the caller's List references directly, so equality and
     * hashing follow whatever those lists contain at the time of the call.
     */
    private List<String> limitPlatform;
    private List<String> limitAdId;
    // 是否使用本地兜底策略
    private boolean isUseLocalStg;

    /**
     * Starts at 0, which equals PRELOAD_TYPE_REAL_TIME_REQUEST, so a bean that never had its
     * preload type set reports a real-time request.
     */
    private int preloadType;
    // 是否开启互动开屏
    private boolean isOpenShare = AdConfigManager.isOpenShareConfig();

    //点位单次互动开关
    private boolean isSingleAdOpenShare;
    /**
     * Session id for this record, separate from sourceSessionId; the accessors are named
     * getMSessionId/setMSessionId after the field.
     */
    private String mSessionId;
    // 是否预测策略
    private boolean isPredict;
    // 预测ecpm值
    private String predictEcpm;
    // 预测策略id
    private String predictId;

    // 缓存广告的ecpm
    private Double cachePrice;
    /**
     * isShowWithView, isCilckSame and isSameResource are Boolean wrappers, so null means not
     * recorded and differs from FALSE in equals; hashCode maps a null one to 43.
     */
    private Boolean isShowWithView;
    private Boolean isCilckSame;
    private Boolean isSameResource;
    //竞价类型
    private String bidType;
    //竞价广告源ID
    private String bidSourceId;
    //最高竞价广告源ID
    private String bidSourceIdMax;

    /**
     * Starts at AUTO_STRATEGY_NONE; makeCommonStatisticsAdBean overwrites both this field and
     * autoStrategyTypeConfig with the same value from the position config.
     */
    private int autoStrategyType = AUTO_STRATEGY_NONE;

    /**
     * -1 until makeCommonStatisticsAdBean copies the config value in, which lets a bean created by
     * plain construction be told apart from one built by the factory.
     */
    private int autoStrategyTypeConfig = -1;
    //是否有自动配置
    private Boolean hasAutoConfig = null;
    //透出切量桶的版本
    private String autoStrategyVersion;

    /**
     * Count tied to the auto config, 0 until set; it is compared and hashed as a plain int.
     */
    private int autoConfigWtfCount;

    /**
     * Boxed Double, so null means no value was recorded; toString prints it as null in that case
     * and equals treats two nulls as equal.
     */
    private Double promotionPrdEcpm;

    /** 获取本地兜底策略的原因*/
    private String fetchLocalStgReason;

    //根据点位配置创建通用统计数据
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean bean) {
        // Builds a new bean and copies position, strategy, limit, local fallback, prediction and
        // auto-strategy data out of the given config. The bean argument must be non-null, since
        // the first getter call would otherwise throw a NullPointerException. Timing, ad source,
        // cache and bidding fields are left at their defaults for later callers to fill.
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        // The position identity setters here are inherited from StatisticsAdBaseBean; they set the
        // database position id and the vAdPos id and name that the base class holds.
        statisticsAdBean.setAdPosDbId(bean.getCpAdPosId());
        statisticsAdBean.setvAdPosId(bean.getVAdPosId());
        statisticsAdBean.setvAdPosName(bean.getVadPosName());

        // Position name, type and type name also go to base-class fields, so this class's equals
        // reaches them through super.equals.
        statisticsAdBean.setAdPosName(bean.getAdPosName());
        statisticsAdBean.setAdPositionType(bean.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(bean.getAdPositionTypeName());

        // Strategy id and name, crowd id and the ad module id and name identify which strategy
        // produced this record; stgType is not copied here and stays null unless set separately.
        statisticsAdBean.setStgId(bean.getStgId());
        statisticsAdBean.setStgName(bean.getStgName());
        statisticsAdBean.setCrowdId(bean.getCrowdId());
        statisticsAdBean.setAdModule(bean.getModuleId());
        statisticsAdBean.setAdModuleName(bean.getModuleName());
        // Overwrites the Integer.MAX_VALUE default with the config's ecpm limit, so a bean built
        // through this factory carries the configured limit instead of the unlimited default.
        statisticsAdBean.setEcpmLimit(bean.getEcpmLimit());

        // Show limit replaces the default 0 in the same way.
        statisticsAdBean.setShowLimit(bean.getShowLimit());
        // A config loaded from cache is reported as using the local fallback strategy, and the
        // config's reason for using it is stored next to it.
        statisticsAdBean.setUseLocalStg(bean.isConfigFromCache());
        statisticsAdBean.setFetchLocalStgReason(bean.getUseLocalStgReason());

        // isAlgStrategy on the config is what feeds the predict flag here.
        statisticsAdBean.setPredict(bean.isAlgStrategy());//是否是预测策略
        // The prediction ecpm map is flattened into one string by setPredictEcpm; a null map from
        // the config results in a zero-length string rather than null.
        statisticsAdBean.setPredictEcpm(bean.getPredictEcpmMap());
        statisticsAdBean.setPredictId(bean.getPredictId());

        // Both strategy-type fields receive the same config value; later code may change
        // autoStrategyType through its setter, while autoStrategyTypeConfig keeps what the config
        // said.
        statisticsAdBean.setAutoStrategyType(bean.getAutoStrategyType());
        statisticsAdBean.setAutoStrategyTypeConfig(bean.getAutoStrategyType());
        // The caller receives a new instance on each call, so records built from one config share
        // no mutable state apart from any list or object references set later.
        return statisticsAdBean;

    }
    /**
     * 获取真实 ecpm，adEcpm 为 0 时取 adEcpmReveal
     *
     * @return 真实ecpm
     */
    public double getTrueEcpm() {
        // The comparison with 0.0 is exact: adEcpm 0.0 with adEcpmReveal 12.5 returns 12.5, while
        // adEcpm 8.0 returns 8.0 whatever the reveal price is. In Java -0.0 == 0.0 is true, so a
        // negative zero also falls back, and NaN is not equal to 0.0, so a NaN adEcpm is returned
        // as is.
        if (getAdEcpm() == 0.0) {
            return getAdEcpmReveal();
        } else {
            return getAdEcpm();
        }
    }

    /**
     * 获取广告请求耗时
     *
     * @return 获取广告请求耗时
     */
    public long getAdRequestTake() {
        // An unset start time (0) gives 0 instead of a meaningless large value. With start 1000
        // and finish 1350 the result is 350; if finish has not been set yet, 0 - 1000 is clamped
        // by Math.max to 0.
        if (startRequestTime <= 0) {
            return 0;
        }
        return Math.max(0, finishRequestTime - startRequestTime);
    }

    /**
     * 获取服务端物料请求耗时
     *
     * @return 请求耗时
     */
    public long getS2SRequestMaterialTake() {
        // Guarded on its own start stamp, so a record that never switched to server-side material
        // gives 0. Start 2000 and end 2600 give 600, and an end still at 0 is clamped to 0.
        if (s2sStartRequestMaterialTime <= 0) {
            return 0;
        }
        return Math.max(0, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
    }

    /**
     * 获取服务端询价耗时
     *
     * @return 请求耗时
     */
    public long getS2SRequestPriceTake() {
        // Both the guard and the base here are startRequestTime, not a separate price start stamp,
        // so the value is the time from the overall request start to the price result. Start 1000
        // with price time 1400 gives 400; a price time that is still 0 is clamped to 0.
        if (startRequestTime <= 0) {
            return 0;
        }
        return Math.max(0, s2sRequestPriceTime - startRequestTime);
    }

    /**
     * 获取从开始展示到关闭的耗时
     *
     * @return 被关闭消耗的时间
     */
    public long getAdCloseTake() {

        // Measured against SystemClock.uptimeMillis, so startShowTime must come from the same
        // uptime clock, which counts milliseconds since boot without deep sleep. With
        // startShowTime 5000 and current uptime 12000 the result is 7000, and the value keeps
        // growing as time passes, so call it at the moment of the close.
        if (startShowTime <= 0) {
            return 0;
        } else {
            return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /**
     * 获取从开始展示到激励关闭的耗时
     *
     * @return 关闭消耗的时间
     */
    public long getAdRewardCloseTake() {
        // Same computation as getAdCloseTake; only the moment of the call, the reward close, gives
        // it its meaning. An unset show time of 0 gives 0.
        if (startShowTime <= 0) {
            return 0;
        } else {
            return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /**
     * 获取从开始展示到点击的耗时
     *
     * @return 点击的消耗
     */
    public long getAdClickTake() {
        // Same uptime-based difference, read when the click happens; a startShowTime that was set
        // from a different clock, such as wall time, would be clamped to 0 or give a wrong gap.
        if (startShowTime <= 0) {
            return 0;
        } else {
            return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /*** 请求结束到开始展示的耗时*/
    public long getAdImpressionTake() {
        // Gap from the end of the request to the start of showing. Finish 3000 with show start
        // 3800 gives 800; if showing has not begun, 0 - 3000 is clamped to 0.
        if (finishRequestTime <= 0) {
            return 0;
        }
        return Math.max(0, startShowTime - finishRequestTime);
    }

    /*** 展示前到开始展示的耗时*/
    public long getAdImpressingTake() {
        // beforeShowTime is a Long, so the null check must come before the comparison that unboxes
        // it, or an unset value would throw a NullPointerException. Both stamps must be positive:
        // before 5000 and start 5120 give 120, and if either is missing the method returns 0.
        if (beforeShowTime != null && beforeShowTime > 0 && startShowTime > 0) {
            long ret = Math.max(0, startShowTime - beforeShowTime);
            String message = StringDecoder.decode("") + beforeShowTime + StringDecoder.decode("")
                    + startShowTime + StringDecoder.decode("") + ret + StringDecoder.decode("");
            // The clamped difference is returned; the string built just above has no effect on the
            // result.
            return ret;
        }
        return 0;
    }

    /**
     * 获取从开始展示到获得奖励的耗时
     *
     * @return 获得奖励消耗的时间
     */
    public long getAdRewardTake() {
        if (startShowTime <= 0) {
            return 0;
        } else {
            return Math.max(0, SystemClock.uptimeMillis() - startShowTime);
        }
    }

    /**
     * Module id, filled from PositionConfigBean.getModuleId by the factory; compared null-safely
     * in equals.
     */
    public String getAdModule() {
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    /**
     * Returns -1.0 until set, which lets readers tell that no pool cache ecpm was recorded, since
     * real prices are not negative.
     */
    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public boolean isInstall() {
        return isInstall;
    }

    /**
     * Stores the installed flag; it defaults to false and is compared in equals and hashed as 79
     * or 97 in hashCode.
     */
    public void setInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;

    }

    /**
     * Stores the class name tied to a reflection failure; null means none was recorded.
     */
    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public boolean isSourceRequestUpload() {
        return isSourceRequestUpload;
    }

    /**
     * Flag for whether the source request was already reported; callers can read it before
     * reporting to avoid sending the same report twice for this bean.
     */
    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        isSourceRequestUpload = sourceRequestUpload;
    }

    public boolean isSubPackage() {
        return isSubPackage;
    }

    /**
     * Sub-package flag, false by default; it feeds hashCode as 79 or 97 like the other booleans.
     */
    public void setSubPackage(boolean subPackage) {
        isSubPackage = subPackage;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Deprecated
    public String getCsjRequestId() {
        return csjRequestId;
    }

    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    /**
     * Request id at the position level, kept next to the deprecated csjRequestId and compared the
     * same way.
     */
    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    /**
     * Returns NOT_SET (-1) until setTargetAdWorkerHashCode runs; the stored value is an int hash,
     * not a reference, so it does not keep the worker alive.
     */
    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    /**
     * Returns the same JSONObject reference that was stored, not a copy, so changes through the
     * returned object alter this bean's state.
     */
    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    /**
     * A caller that never sets this leaves -1.0 in place, which toString prints and equals
     * compares with Double.compare.
     */
    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }

    /**
     * Winning pool cache ecpm, also -1.0 until set, recorded next to adPoolCachePlacementEcpm so
     * both prices appear in the same record.
     */
    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }


    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    /**
     * Text snapshot of the cache pool taken when the ad is shown; the bean stores the string as
     * given.
     */
    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
    }

    public int getShowLimit() {
        return showLimit;
    }

    /**
     * Default 0, replaced by the config value in makeCommonStatisticsAdBean.
     */
    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    /**
     * Default Integer.MAX_VALUE until the factory or a caller sets it, so an unconfigured bean
     * reports no effective ecpm cap.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    /**
     * 获取 sdk 构建版本名称
     *
     * @return sdk 构建版本名称，例如：3.0.0
     */
    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    /**
     * 设置 sdk 构建版本名称
     *
     * @param adSdkVersionName sdk 构建版本名称，例如：3.0.0
     */
    public void setAdSdkVersionName(String adSdkVersionName) {
        // Version name is text and version code an int; both are compared in equals and printed in
        // toString.
        this.adSdkVersionName = adSdkVersionName;
    }

    /**
     * 获取sdk构建版本号
     *
     * @return sdk构建版本号
     */
    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    /**
     * 设置sdk构建版本号
     *
     * @param adSdkVersionCode sdk构建版本号
     */
    public void setAdSdkVersionCode(int adSdkVersionCode) {
        this.adSdkVersionCode = adSdkVersionCode;
    }

    /**
     * 获取今日展示次数
     *
     * @return 今日展示次数
     */
    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    /**
     * 设置今日展示次数
     *
     * @param todayImpTimes 今日展示次数
     */
    public void setTodayImpTimes(int todayImpTimes) {
        // Stores today's count as given; the bean does not reset it when a day changes, so callers
        // supply the current value.
        this.todayImpTimes = todayImpTimes;
    }

    /**
     * 获取截至目前总展示次数
     *
     * @return 获取截至目前总展示次数
     */
    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    /**
     * 设置截至目前总展示次数
     *
     * @param totalImpTimes 截至目前总展示次数
     */
    public void setTotalImpTimes(int totalImpTimes) {
        // Total count is a plain int set by callers and is not derived from todayImpTimes.
        this.totalImpTimes = totalImpTimes;
    }

    public String getAderIds() {
        return aderIds;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    /**
     * 获取广告渠道ID
     *
     * @return 广告渠道ID
     */
    public String getAdFromId() {
        return adFromId;
    }

    /**
     * 设置广告渠道ID
     *
     * @param adFromId 广告渠道ID
     */
    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
    }

    /**
     * 获取广告应用名称
     *
     * @return 广告应用名称
     */
    public String getAdAppName() {
        return adAppName;
    }

    /**
     * 设置广告应用名称
     *
     * @param adAppName 广告应用名称
     */
    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    /**
     * 获取广告app开发者名称
     *
     * @return 广告app开发者名称
     */
    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    /**
     * 设置广告app开发者名称
     *
     * @param adAppDeveloperName 广告app开发者名称
     */
    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    /**
     * 获取广告的app的包名
     *
     * @return 广告的app的包名
     */
    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    /**
     * 设置广告的app的包名
     *
     * @param adAppPackageName 广告的app的包名
     */
    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    /**
     * 获取缓存命中耗时
     *
     * @return 缓存命中耗时
     */
    public long getCacheTake() {
        return cacheTake;
    }

    /**
     * 设置缓存命中耗时
     *
     * @param cacheTake 缓存命中耗时
     */
    public void setCacheTake(long cacheTake) {
        // Cache hit duration set directly by callers; unlike the *Take methods, nothing here
        // computes or clamps it.
        this.cacheTake = cacheTake;
    }


    public String getSourceId() {
        return sourceId;
    }

    /**
     * Source id for the ad actually served; the cache and current variants below record the two
     * sides of a cache comparison.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getMediation() {
        return mediation;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public void setAdStyleName(String adStyleName) {
        this.adStyleName = adStyleName;
    }

    public String getAdMode() {
        return adMode;
    }

    public void setAdMode(String adMode) {
        this.adMode = adMode;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        // Raw bid price; getTrueEcpm falls back to adEcpmReveal when this stays at 0.0.
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        // Price used by getTrueEcpm only when adEcpm is exactly 0.0.
        this.adEcpmReveal = adEcpmReveal;
    }

    /**
     * 获取 广告商信息
     *
     * @return 广告商信息
     */
    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * 设置 广告商信息
     *
     * @param advertiser 广告商信息
     */
    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * 获取广告标题
     *
     * @return 获取广告标题
     */
    public String getAdTitle() {
        return adTitle;
    }

    /**
     * 设置广告标题
     *
     * @param adTitle 广告标题
     */
    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * 获取广告描述信息
     *
     * @return 广告描述信息
     */
    public String getAdDesc() {
        return adDesc;
    }

    /**
     * 设置广告描述信息
     *
     * @param adDesc 广告描述信息
     */
    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    /**
     * 获取广告ICON
     *
     * @return 获取广告ICON
     */
    public String getAdIcon() {
        return adIcon;
    }

    /**
     * 设置广告ICON
     *
     * @param adIcon 广告ICON
     */
    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    /**
     * 获取广告图片
     *
     * @return 广告图片
     */
    public String getAdImage() {
        return adImage;
    }

    /**
     * 设置广告图片
     *
     * @param adImage 广告图片
     */
    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    public int getAdType() {
        return adType;
    }

    /**
     * 设置广告类型
     *
     * @param adType 广告类型
     */
    public void setAdType(int adType) {
        // Ad type as an int, 0 until set, compared directly in equals.
        this.adType = adType;
    }


    public int getImpressionOrder() {
        return impressionOrder;
    }

    /**
     * Layer of the fill; a plain int starting at 0.
     */
    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    /**
     * 获取前一层等待超时时间
     *
     * @return 前一层等待超时时间
     */
    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    /**
     * 设置前一层等待超时时间
     *
     * @param stratifyBestWaiting 前一层等待超时时间
     */
    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        // Starts at -1L, which marks that no waiting time of the previous layer was recorded; a
        // real wait of 0 is stored as 0.
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        // Fill count set by callers, 0 by default, separate from unitRequestNum.
        this.fillCount = fillCount;
    }

    /**
     * 获取 策略获取结果消息
     *
     * @return 策略获取结果消息
     */
    public String getConfigResultMessage() {
        return configResultMessage;
    }

    /**
     * 设置 策略获取结果消息
     *
     * @param configResultMessage 策略获取结果消息
     */
    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    /**
     * 获取 策略获取结果码
     *
     * @return 策略获取结果码
     */
    public int getConfigResultCode() {
        return configResultCode;
    }

    /**
     * 设置 策略获取结果码
     *
     * @param configResultCode 策略获取结果码
     */
    public void setConfigResultCode(int configResultCode) {
        // Result code of fetching the strategy config, 0 until set; its meaning comes from the
        // code that fetches the config.
        this.configResultCode = configResultCode;
    }

    /**
     * 获取 最外层策略名
     *
     * @return 最外层策略名
     */
    public String getStgName() {
        return stgName;
    }

    /**
     * 设置 最外层策略名
     *
     * @param stgName 最外层策略名
     */
    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    /**
     * 获取 最外层策略ID
     *
     * @return 最外层策略ID
     */
    public String getStgId() {
        return stgId;
    }

    /**
     * 设置 最外层策略ID
     *
     * @param stgId 最外层策略ID
     */
    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    /**
     * 获取 策略type
     *
     * @return 策略type
     */
    public String getStgType() {
        return stgType;
    }

    /**
     * 设置 策略type
     *
     * @param stgType 策略type
     */
    public void setStgType(String stgType) {
        // stgType is not copied by makeCommonStatisticsAdBean, so it stays null unless a caller
        // sets it.
        this.stgType = stgType;
    }

    /**
     * 获取人群ID
     *
     * @return 人群ID
     */
    public String getCrowdId() {
        return crowdId;
    }

    /**
     * 设置人群ID
     *
     * @param adCrowdId 人群ID
     */
    public void setCrowdId(String adCrowdId) {
        // The parameter is named adCrowdId, but it is stored in crowdId, which the factory fills
        // from PositionConfigBean.getCrowdId.
        this.crowdId = adCrowdId;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public String getAdError() {
        return adError;
    }

    public void setAdError(String adError) {
        // Error text recorded while running under a strategy; null means no error was stored.
        this.adError = adError;
    }

    /**
     * 获取填充点位
     *
     * @return 填充点位
     */
    public String getFillAdpos() {
        return fillAdpos;
    }

    /**
     * 设置填充点位
     *
     * @param fillAdpos 填充点位
     */
    public void setFillAdpos(String fillAdpos) {
        this.fillAdpos = fillAdpos;
    }

    /**
     * 获取填充类型
     *
     * @return 填充类型 0:正常填充，1:vadPosId 填充，2:adShredPoolEcpm 填充
     */
    public int getFillType() {
        return fillType;
    }

    /**
     * 设置填充类型 0:正常填充，1:vadPosId 填充，2:adShredPoolEcpm 填充
     *
     * @param fillType 填充类型
     */
    public void setFillType(int fillType) {
        // Stores any int; values 3 and 4 (high ecpm pool, bottom pool) are valid constants as well
        // as the 0 to 2 listed in the Javadoc.
        this.fillType = fillType;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
    }


    /**
     * 获取限制类型
     *
     * @return 限制类型 1.产品 2.点位 3.源id 4.代码位
     */
    public int getLimitType() {
        return limitType;
    }

    /**
     * 设置限制类型
     *
     * @param limitType 1.产品 2.点位 3.源id 4.代码位
     */
    public void setLimitType(int limitType) {
        // Stores any int; the LIMIT_ constants give 1 to 4, and the default 0 matches none of
        // them.
        this.limitType = limitType;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    /**
     * Joins min, a decoded separator and max into one string, so min 10 and max 50 give 10, the
     * separator, then 50. No check is made that min is not larger than max, and calling again
     * replaces the earlier range.
     */
    public void setWtfRange(int min, int max) {
        this.wtfRange = min + StringDecoder.decode("") + max;
    }

    /**
     * Same joining as setWtfRange, stored in bidRange; getBidRange returns the joined string, not
     * the two ints.
     */
    public void setBidRange(int min, int max) {
        this.bidRange = min + StringDecoder.decode("") + max;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        // Keeps the caller's list reference; later changes to that list change equals and hashCode
        // results for this bean.
        this.limitPlatform = limitPlatform;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }


    /** 获取是否是本地兜底策略*/
    public boolean isUseLocalStg() {
        return isUseLocalStg;
    }

    /** 设置是否是本地兜底策略*/
    public void setUseLocalStg(boolean useLocalStg) {
        // Set by the factory from PositionConfigBean.isConfigFromCache, with the reason stored in
        // fetchLocalStgReason.
        isUseLocalStg = useLocalStg;
    }

    /**
     * 获取会话ID
     *
     * @return 会话ID
     */
    public String getMSessionId() {
        return mSessionId;
    }

    /**
     * 设置会话ID
     *
     * @param mSessionId 会话ID
     */
    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    /**
     * 获取预加载类型
     *
     * @return 预加载类型
     */
    public int getPreloadType() {
        return preloadType;
    }

    /**
     * 设置预加载类型
     *
     * @param preloadType 预加载类型
     */
    public void setPreloadType(int preloadType) {
        // Stores any int; the PRELOAD_TYPE_ constants give 0 to 4.
        this.preloadType = preloadType;
    }


    public boolean isOpenShare() {
        // The field initializer read AdConfigManager.isOpenShareConfig when the bean was
        // constructed, so this returns that snapshot unless setOpenShare was called later.
        return isOpenShare;
    }

    /**
     * The global config wins: asking for true while AdConfigManager.isOpenShareConfig returns
     * false stores false, while asking for false stores false in both cases. The config is read
     * again on each call, so a config change affects only beans that are set after it.
     */
    public void setOpenShare(boolean openShare) {
        if (!AdConfigManager.isOpenShareConfig()) {
            openShare = false;
        }
        isOpenShare = openShare;
    }

    public boolean isSingleAdOpenShare() {
        return isSingleAdOpenShare;
    }

    public void setSingleAdOpenShare(boolean singleAdOpenShare) {
        // Per-position switch, stored as given with no link to the global AdConfigManager gate
        // used by setOpenShare.
        isSingleAdOpenShare = singleAdOpenShare;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        // Must be an uptime or at least positive value for the *Take methods to use it; 0 or less
        // makes getAdRequestTake and getS2SRequestPriceTake return 0.
        this.startRequestTime = startRequestTime;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        // A finish stamp of 0 or less also makes getAdImpressionTake return 0.
        this.finishRequestTime = finishRequestTime;
    }

    public long getS2sRequestPriceTime() {
        return s2sRequestPriceTime;
    }

    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
    }

    public long getS2sStartRequestMaterialTime() {
        return s2sStartRequestMaterialTime;
    }

    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        // getS2SRequestMaterialTake returns 0 while this is 0 or negative.
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
    }

    public long getS2sRequestMaterialTime() {
        return s2sRequestMaterialTime;
    }

    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
    }

    public long getStartShowTime() {
        return startShowTime;
    }

    public void setStartShowTime(long startShowTime) {
        // Must come from SystemClock.uptimeMillis, because the close, click and reward durations
        // subtract it from the current uptime.
        this.startShowTime = startShowTime;
    }

    public Long getBeforeShowTime() {
        // Returns the boxed value, which is null until setBeforeShowTime runs.
        return beforeShowTime;
    }
    /**
     * Takes a primitive long, so once set the field cannot be put back to null through this
     * setter. A stored 0 counts as unset in getAdImpressingTake.
     */
    public void setBeforeShowTime(long beforeShowTime) {
        this.beforeShowTime = beforeShowTime;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        // Default -1.0 marks no cached ecpm; setting it makes the cache side of a comparison
        // available to readers.
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    public boolean isPredict() {
        return isPredict;
    }

    public void setPredict(boolean predict) {
        isPredict = predict;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    /**
     * Each map entry is written as key, a decoded separator, value and another decoded separator,
     * in the map's iteration order. A HashMap gives no fixed order, so equal maps can produce
     * different strings, and a null value is appended as the text null. A null map stores a
     * zero-length string.
     */
    public void setPredictEcpm(Map<String, Double> predictEcpmMap) {
        StringBuilder sb = new StringBuilder();
        if (predictEcpmMap != null) {
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                sb.append(entry.getKey())
                        .append(StringDecoder.decode(""))
                        .append(entry.getValue())
                        .append(StringDecoder.decode(""));
            }
        }
        // The map itself is not kept, so getPredictEcpm returns only this string form.
        this.predictEcpm = sb.toString();
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        // Current placement ecpm, -1.0 until set, paired with cachePlacementEcpm for the cache
        // comparison.
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        this.adpoolAdposId = adpoolAdposId;
    }

    public Boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public void setHasAutoConfig(Boolean hasAutoFlag) {
        // Accepts null, which leaves has-auto-config unknown rather than false; equals keeps null
        // and FALSE apart.
        this.hasAutoConfig = hasAutoFlag;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        this.promotionPrdEcpm = promotionPrdEcpm;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public void setCachePrice(Double cachePrice) {
        // Boxed Double with null meaning no cached price; hashCode uses 43 for null.
        this.cachePrice = cachePrice;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    public void setIsShowWithView(Boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public void setIsCilckSame(Boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public void setIsSameResource(Boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public void setAutoConfigWtfCount(int autoConfigWtfCount) {
        // Plain int count, 0 by default, compared in equals.
        this.autoConfigWtfCount = autoConfigWtfCount;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
    }

    public String getBidSourceIdMax() {
        return bidSourceIdMax;
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        this.bidSourceIdMax = bidSourceIdMax;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public double getBidPriceMax() {
        return bidPriceMax;
    }

    public void setBidPriceMax(double bidPriceMax) {
        this.bidPriceMax = bidPriceMax;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public int getWtfLevel() {
        return wtfLevel;
    }

    public void setWtfLevel(int wtfLevel) {
        this.wtfLevel = wtfLevel;
    }

    public String getBidRange() {
        return this.bidRange;
    }

    public String getWtfRange() {
        return this.wtfRange;
    }

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public void setAutoStrategyVersion(String autoStrategyVersion) {
        this.autoStrategyVersion = autoStrategyVersion;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        // The factory sets this; a later change leaves autoStrategyTypeConfig untouched.
        this.autoStrategyType = autoStrategyType;
    }

    public int getAutoStrategyTypeConfig() {
        return autoStrategyTypeConfig;
    }

    public void setAutoStrategyTypeConfig(int autoStrategyTypeConfig) {
        this.autoStrategyTypeConfig = autoStrategyTypeConfig;
    }

    public String getFetchLocalStgReason() {
        return fetchLocalStgReason;
    }

    public void setFetchLocalStgReason(String fetchLocalStgReason) {
        // Reason given by the position config for using the local fallback strategy.
        this.fetchLocalStgReason = fetchLocalStgReason;
    }


    /**
     * Concatenates this class's fields with decoded separators through the getters, so null
     * references print as null and eventDataJsonObject is rendered through JSONObject.toString.
     * Fields of StatisticsAdBaseBean are not included, and every call decodes each separator
     * again.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") +
                getStgType() + StringDecoder.decode("") +
                getStgId() + StringDecoder.decode("") +
                getStgName() + StringDecoder.decode("") +
                getCrowdId() + StringDecoder.decode("") +
                getAdModule() + StringDecoder.decode("") +
                getAdModuleName() + StringDecoder.decode("") +
                getConfigResultCode() + StringDecoder.decode("") +
                getConfigResultMessage() + StringDecoder.decode("") +
                getAdError() + StringDecoder.decode("") +
                getImpressionType() + StringDecoder.decode("") +
                getStratifyBestWaiting() + StringDecoder.decode("") +
                getFillCount() + StringDecoder.decode("") +
                getUnitRequestNum() + StringDecoder.decode("") +
                getUnitRequestType() + StringDecoder.decode("") +
                getImpressionOrder() + StringDecoder.decode("") +
                getSourceId() + StringDecoder.decode("") +
                getPlacementId() + StringDecoder.decode("") +
                getMediation() + StringDecoder.decode("") +
                getMediationId() + StringDecoder.decode("") +
                getAdType() + StringDecoder.decode("") +
                getAdStyle() + StringDecoder.decode("") +
                getAdStyleName() + StringDecoder.decode("") +
                getAdMode() + StringDecoder.decode("") +
                getPriority() + StringDecoder.decode("") +
                getWeight() + StringDecoder.decode("") +
                getAdEcpm() + StringDecoder.decode("") +
                getAdEcpmReveal() + StringDecoder.decode("") +
                getAdvertiser() + StringDecoder.decode("") +
                getAdTitle() + StringDecoder.decode("") +
                getAdDesc() + StringDecoder.decode("") +
                getAdIcon() + StringDecoder.decode("") +
                getAdImage() + StringDecoder.decode("") +
                getStartRequestTime() + StringDecoder.decode("") +
                getFinishRequestTime() + StringDecoder.decode("") +
                getS2sRequestPriceTime() + StringDecoder.decode("") +
                getS2sStartRequestMaterialTime() + StringDecoder.decode("") +
                getS2sRequestMaterialTime() + StringDecoder.decode("") +
                getStartShowTime() + StringDecoder.decode("") +
                getBeforeShowTime() + StringDecoder.decode("") +
                getCachePlacementId() + StringDecoder.decode("") +
                getCacheSourceId() + StringDecoder.decode("") +
                getCachePlacementEcpm() + StringDecoder.decode("") +
                getCachePlacementPriority() + StringDecoder.decode("") +
                getCurrentPlacementId() + StringDecoder.decode("") +
                getCurrentSourceId() + StringDecoder.decode("") +
                getCurrentPlacementEcpm() + StringDecoder.decode("") +
                getCurrentPlacementPriority() + StringDecoder.decode("") +
                getPromotionPrdEcpm() + StringDecoder.decode("") +
                getAdpoolAdposId() + StringDecoder.decode("") +
                getAdSdkVersionName() + StringDecoder.decode("") +
                getAdSdkVersionCode() + StringDecoder.decode("") +
                getTodayImpTimes() + StringDecoder.decode("") +
                getTotalImpTimes() + StringDecoder.decode("") +
                getAderIds() + StringDecoder.decode("") +
                getAdFromId() + StringDecoder.decode("") +
                getAdAppName() + StringDecoder.decode("") +
                getAdAppDeveloperName() + StringDecoder.decode("") +
                getAdAppPackageName() + StringDecoder.decode("") +
                getAdReflectionAbnormalClassName() + StringDecoder.decode("") +
                getCacheTake() + StringDecoder.decode("") +
                getAdPoolCachePlacementEcpm() + StringDecoder.decode("") +
                getWinAdPoolCachePlacementEcpm() + StringDecoder.decode("") +
                getShowLimit() + StringDecoder.decode("") +
                getEcpmLimit() + StringDecoder.decode("") +
                getProjectId() + StringDecoder.decode("") +
                isSubPackage() + StringDecoder.decode("") +
                isSourceRequestUpload() + StringDecoder.decode("") +
                getCsjRequestId() + StringDecoder.decode("") +
                getPlacementRequestId() + StringDecoder.decode("") +
                isInstall() + StringDecoder.decode("") +
                getTargetAdWorkerHashCode() + StringDecoder.decode("") +
                getEventDataJsonObject() + StringDecoder.decode("") +
                getCachePoolStrWhenAdShow() + StringDecoder.decode("") +
                getFillType() + StringDecoder.decode("") +
                getFillAdpos() + StringDecoder.decode("") +
                getSourceSessionId() + StringDecoder.decode("") +
                getLimitType() + StringDecoder.decode("") +
                getLimitStg() + StringDecoder.decode("") +
                getLimitPlatform() + StringDecoder.decode("") +
                getLimitAdId() + StringDecoder.decode("") +
                isUseLocalStg() + StringDecoder.decode("") +
                getMSessionId() + StringDecoder.decode("") +
                getIsShowWithView() + StringDecoder.decode("") +
                getIsCilckSame() + StringDecoder.decode("") +
                getIsSameResource() + StringDecoder.decode("") +
                getPreloadType() + StringDecoder.decode("") +
                isOpenShare() + StringDecoder.decode("") +
                isPredict() + StringDecoder.decode("") +
                getPredictEcpm() + StringDecoder.decode("") +
                getPredictId() + StringDecoder.decode("") +
                getCachePrice() + StringDecoder.decode("") +
                isSingleAdOpenShare() + StringDecoder.decode("") +
                getBidType() + StringDecoder.decode("") +
                getBidSourceId() + StringDecoder.decode("") +
                getBidSourceIdMax() + StringDecoder.decode("") +
                getBidPrice() + StringDecoder.decode("") +
                getBidPriceMax() + StringDecoder.decode("") +
                getBidLevel() + StringDecoder.decode("") +
                getWtfLevel() + StringDecoder.decode("") +
                getBidRange() + StringDecoder.decode("") +
                getWtfRange() + StringDecoder.decode("") +
                getAutoStrategyVersion() + StringDecoder.decode("") +
                getAutoStrategyType() + StringDecoder.decode("") +
                getAutoStrategyTypeConfig() + StringDecoder.decode("") +
                getAutoConfigWtfCount() + StringDecoder.decode("") +
                getHasAutoConfig() + StringDecoder.decode("") +
                getFetchLocalStgReason() + StringDecoder.decode("");
    }

    /**
     * Lets equals ask the other object whether it accepts a StatisticsAdBean; a subclass can
     * narrow this so that comparisons stay symmetric between base and subclass.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof StatisticsAdBean;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits; then the type check and other.canEqual(this) make both
        // sides agree before super.equals compares the base-class fields.
        if (o == this) return true;
        if (!(o instanceof StatisticsAdBean)) return false;
        final StatisticsAdBean other = (StatisticsAdBean) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        // Primitive int, long and boolean fields are compared with !=, which is exact.
        if (this.getConfigResultCode() != other.getConfigResultCode()) return false;
        if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) return false;
        if (this.getFillCount() != other.getFillCount()) return false;
        if (this.getUnitRequestNum() != other.getUnitRequestNum()) return false;
        if (this.getImpressionOrder() != other.getImpressionOrder()) return false;
        if (this.getAdType() != other.getAdType()) return false;
        if (this.getWeight() != other.getWeight()) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the doubleToLongBits hashing in hashCode.
        if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) return false;
        if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) return false;
        if (this.getStartRequestTime() != other.getStartRequestTime()) return false;
        if (this.getFinishRequestTime() != other.getFinishRequestTime()) return false;
        if (this.getS2sRequestPriceTime() != other.getS2sRequestPriceTime()) return false;
        if (this.getS2sStartRequestMaterialTime() != other.getS2sStartRequestMaterialTime())
            return false;
        if (this.getS2sRequestMaterialTime() != other.getS2sRequestMaterialTime()) return false;
        if (this.getStartShowTime() != other.getStartShowTime()) return false;
        if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0)
            return false;
        if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0)
            return false;
        if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) return false;
        if (this.getTodayImpTimes() != other.getTodayImpTimes()) return false;
        if (this.getTotalImpTimes() != other.getTotalImpTimes()) return false;
        if (this.getCacheTake() != other.getCacheTake()) return false;
        if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0)
            return false;
        if (Double.compare(this.getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0)
            return false;
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        if (this.isSubPackage() != other.isSubPackage()) return false;
        if (this.isSourceRequestUpload() != other.isSourceRequestUpload()) return false;
        if (this.isInstall() != other.isInstall()) return false;
        if (this.getTargetAdWorkerHashCode() != other.getTargetAdWorkerHashCode()) return false;
        if (this.getFillType() != other.getFillType()) return false;
        if (this.getLimitType() != other.getLimitType()) return false;
        if (this.isUseLocalStg() != other.isUseLocalStg()) return false;
        if (this.getPreloadType() != other.getPreloadType()) return false;
        if (this.isOpenShare() != other.isOpenShare()) return false;
        if (this.isPredict() != other.isPredict()) return false;
        if (this.isSingleAdOpenShare() != other.isSingleAdOpenShare()) return false;
        if (Double.compare(this.getBidPrice(), other.getBidPrice()) != 0) return false;
        if (Double.compare(this.getBidPriceMax(), other.getBidPriceMax()) != 0) return false;
        if (this.getBidLevel() != other.getBidLevel()) return false;
        if (this.getWtfLevel() != other.getWtfLevel()) return false;
        if (this.getAutoStrategyType() != other.getAutoStrategyType()) return false;
        if (this.getAutoStrategyTypeConfig() != other.getAutoStrategyTypeConfig()) return false;
        if (this.getAutoConfigWtfCount() != other.getAutoConfigWtfCount()) return false;
        // Reference fields use a null-safe test: two nulls match, one null does not, and otherwise
        // the objects' own equals decides; the Long, Double and Boolean wrappers compare by value
        // this way.
        final Object this$beforeShowTime = this.getBeforeShowTime();
        final Object other$beforeShowTime = other.getBeforeShowTime();
        if (this$beforeShowTime == null ? other$beforeShowTime != null : !this$beforeShowTime.equals(other$beforeShowTime))
            return false;
        final Object this$promotionPrdEcpm = this.getPromotionPrdEcpm();
        final Object other$promotionPrdEcpm = other.getPromotionPrdEcpm();
        if (this$promotionPrdEcpm == null ? other$promotionPrdEcpm != null : !this$promotionPrdEcpm.equals(other$promotionPrdEcpm))
            return false;
        final Object this$showWithView = this.getIsShowWithView();
        final Object other$showWithView = other.getIsShowWithView();
        if (this$showWithView == null ? other$showWithView != null : !this$showWithView.equals(other$showWithView))
            return false;
        final Object this$cilckSame = this.getIsCilckSame();
        final Object other$cilckSame = other.getIsCilckSame();
        if (this$cilckSame == null ? other$cilckSame != null : !this$cilckSame.equals(other$cilckSame))
            return false;
        final Object this$sameResource = this.getIsSameResource();
        final Object other$sameResource = other.getIsSameResource();
        if (this$sameResource == null ? other$sameResource != null : !this$sameResource.equals(other$sameResource))
            return false;
        final Object this$cachePrice = this.getCachePrice();
        final Object other$cachePrice = other.getCachePrice();
        if (this$cachePrice == null ? other$cachePrice != null : !this$cachePrice.equals(other$cachePrice))
            return false;
        final Object this$hasAutoConfig = this.getHasAutoConfig();
        final Object other$hasAutoConfig = other.getHasAutoConfig();
        if (this$hasAutoConfig == null ? other$hasAutoConfig != null : !this$hasAutoConfig.equals(other$hasAutoConfig))
            return false;
        final Object this$stgType = this.getStgType();
        final Object other$stgType = other.getStgType();
        if (this$stgType == null ? other$stgType != null : !this$stgType.equals(other$stgType))
            return false;
        final Object this$stgId = this.getStgId();
        final Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) return false;
        final Object this$stgName = this.getStgName();
        final Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
            return false;
        final Object this$crowdId = this.getCrowdId();
        final Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
            return false;
        final Object this$adModule = this.getAdModule();
        final Object other$adModule = other.getAdModule();
        if (this$adModule == null ? other$adModule != null : !this$adModule.equals(other$adModule))
            return false;
        final Object this$adModuleName = this.getAdModuleName();
        final Object other$adModuleName = other.getAdModuleName();
        if (this$adModuleName == null ? other$adModuleName != null : !this$adModuleName.equals(other$adModuleName))
            return false;
        final Object this$configResultMessage = this.getConfigResultMessage();
        final Object other$configResultMessage = other.getConfigResultMessage();
        if (this$configResultMessage == null ? other$configResultMessage != null : !this$configResultMessage.equals(other$configResultMessage))
            return false;
        final Object this$adError = this.getAdError();
        final Object other$adError = other.getAdError();
        if (this$adError == null ? other$adError != null : !this$adError.equals(other$adError))
            return false;
        final Object this$impressionType = this.getImpressionType();
        final Object other$impressionType = other.getImpressionType();
        if (this$impressionType == null ? other$impressionType != null : !this$impressionType.equals(other$impressionType))
            return false;
        final Object this$unitRequestType = this.getUnitRequestType();
        final Object other$unitRequestType = other.getUnitRequestType();
        if (this$unitRequestType == null ? other$unitRequestType != null : !this$unitRequestType.equals(other$unitRequestType))
            return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId))
            return false;
        final Object this$placementId = this.getPlacementId();
        final Object other$placementId = other.getPlacementId();
        if (this$placementId == null ? other$placementId != null : !this$placementId.equals(other$placementId))
            return false;
        final Object this$mediation = this.getMediation();
        final Object other$mediation = other.getMediation();
        if (this$mediation == null ? other$mediation != null : !this$mediation.equals(other$mediation))
            return false;
        final Object this$mediationId = this.getMediationId();
        final Object other$mediationId = other.getMediationId();
        if (this$mediationId == null ? other$mediationId != null : !this$mediationId.equals(other$mediationId))
            return false;
        final Object this$adStyle = this.getAdStyle();
        final Object other$adStyle = other.getAdStyle();
        if (this$adStyle == null ? other$adStyle != null : !this$adStyle.equals(other$adStyle))
            return false;
        final Object this$adStyleName = this.getAdStyleName();
        final Object other$adStyleName = other.getAdStyleName();
        if (this$adStyleName == null ? other$adStyleName != null : !this$adStyleName.equals(other$adStyleName))
            return false;
        final Object this$adMode = this.getAdMode();
        final Object other$adMode = other.getAdMode();
        if (this$adMode == null ? other$adMode != null : !this$adMode.equals(other$adMode))
            return false;
        final Object this$priority = this.getPriority();
        final Object other$priority = other.getPriority();
        if (this$priority == null ? other$priority != null : !this$priority.equals(other$priority))
            return false;
        final Object this$advertiser = this.getAdvertiser();
        final Object other$advertiser = other.getAdvertiser();
        if (this$advertiser == null ? other$advertiser != null : !this$advertiser.equals(other$advertiser))
            return false;
        final Object this$adTitle = this.getAdTitle();
        final Object other$adTitle = other.getAdTitle();
        if (this$adTitle == null ? other$adTitle != null : !this$adTitle.equals(other$adTitle))
            return false;
        final Object this$adDesc = this.getAdDesc();
        final Object other$adDesc = other.getAdDesc();
        if (this$adDesc == null ? other$adDesc != null : !this$adDesc.equals(other$adDesc))
            return false;
        final Object this$adIcon = this.getAdIcon();
        final Object other$adIcon = other.getAdIcon();
        if (this$adIcon == null ? other$adIcon != null : !this$adIcon.equals(other$adIcon))
            return false;
        final Object this$adImage = this.getAdImage();
        final Object other$adImage = other.getAdImage();
        if (this$adImage == null ? other$adImage != null : !this$adImage.equals(other$adImage))
            return false;
        final Object this$cachePlacementId = this.getCachePlacementId();
        final Object other$cachePlacementId = other.getCachePlacementId();
        if (this$cachePlacementId == null ? other$cachePlacementId != null : !this$cachePlacementId.equals(other$cachePlacementId))
            return false;
        final Object this$cacheSourceId = this.getCacheSourceId();
        final Object other$cacheSourceId = other.getCacheSourceId();
        if (this$cacheSourceId == null ? other$cacheSourceId != null : !this$cacheSourceId.equals(other$cacheSourceId))
            return false;
        final Object this$cachePlacementPriority = this.getCachePlacementPriority();
        final Object other$cachePlacementPriority = other.getCachePlacementPriority();
        if (this$cachePlacementPriority == null ? other$cachePlacementPriority != null : !this$cachePlacementPriority.equals(other$cachePlacementPriority))
            return false;
        final Object this$currentPlacementId = this.getCurrentPlacementId();
        final Object other$currentPlacementId = other.getCurrentPlacementId();
        if (this$currentPlacementId == null ? other$currentPlacementId != null : !this$currentPlacementId.equals(other$currentPlacementId))
            return false;
        final Object this$currentSourceId = this.getCurrentSourceId();
        final Object other$currentSourceId = other.getCurrentSourceId();
        if (this$currentSourceId == null ? other$currentSourceId != null : !this$currentSourceId.equals(other$currentSourceId))
            return false;
        final Object this$currentPlacementPriority = this.getCurrentPlacementPriority();
        final Object other$currentPlacementPriority = other.getCurrentPlacementPriority();
        if (this$currentPlacementPriority == null ? other$currentPlacementPriority != null : !this$currentPlacementPriority.equals(other$currentPlacementPriority))
            return false;
        final Object this$adpoolAdposId = this.getAdpoolAdposId();
        final Object other$adpoolAdposId = other.getAdpoolAdposId();
        if (this$adpoolAdposId == null ? other$adpoolAdposId != null : !this$adpoolAdposId.equals(other$adpoolAdposId))
            return false;
        final Object this$adSdkVersionName = this.getAdSdkVersionName();
        final Object other$adSdkVersionName = other.getAdSdkVersionName();
        if (this$adSdkVersionName == null ? other$adSdkVersionName != null : !this$adSdkVersionName.equals(other$adSdkVersionName))
            return false;
        final Object this$aderIds = this.getAderIds();
        final Object other$aderIds = other.getAderIds();
        if (this$aderIds == null ? other$aderIds != null : !this$aderIds.equals(other$aderIds))
            return false;
        final Object this$adFromId = this.getAdFromId();
        final Object other$adFromId = other.getAdFromId();
        if (this$adFromId == null ? other$adFromId != null : !this$adFromId.equals(other$adFromId))
            return false;
        final Object this$adAppName = this.getAdAppName();
        final Object other$adAppName = other.getAdAppName();
        if (this$adAppName == null ? other$adAppName != null : !this$adAppName.equals(other$adAppName))
            return false;
        final Object this$adAppDeveloperName = this.getAdAppDeveloperName();
        final Object other$adAppDeveloperName = other.getAdAppDeveloperName();
        if (this$adAppDeveloperName == null ? other$adAppDeveloperName != null : !this$adAppDeveloperName.equals(other$adAppDeveloperName))
            return false;
        final Object this$adAppPackageName = this.getAdAppPackageName();
        final Object other$adAppPackageName = other.getAdAppPackageName();
        if (this$adAppPackageName == null ? other$adAppPackageName != null : !this$adAppPackageName.equals(other$adAppPackageName))
            return false;
        final Object this$adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        final Object other$adReflectionAbnormalClassName = other.getAdReflectionAbnormalClassName();
        if (this$adReflectionAbnormalClassName == null ? other$adReflectionAbnormalClassName != null : !this$adReflectionAbnormalClassName.equals(other$adReflectionAbnormalClassName))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId))
            return false;
        // The deprecated csjRequestId still takes part, so two records differing only there are
        // unequal.
        final Object this$csjRequestId = this.getCsjRequestId();
        final Object other$csjRequestId = other.getCsjRequestId();
        if (this$csjRequestId == null ? other$csjRequestId != null : !this$csjRequestId.equals(other$csjRequestId))
            return false;
        final Object this$placementRequestId = this.getPlacementRequestId();
        final Object other$placementRequestId = other.getPlacementRequestId();
        if (this$placementRequestId == null ? other$placementRequestId != null : !this$placementRequestId.equals(other$placementRequestId))
            return false;
        // The JSON payload is compared through JSONObject.equals rather than its text form.
        final Object this$eventDataJsonObject = this.getEventDataJsonObject();
        final Object other$eventDataJsonObject = other.getEventDataJsonObject();
        if (this$eventDataJsonObject == null ? other$eventDataJsonObject != null : !this$eventDataJsonObject.equals(other$eventDataJsonObject))
            return false;
        final Object this$cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        final Object other$cachePoolStrWhenAdShow = other.getCachePoolStrWhenAdShow();
        if (this$cachePoolStrWhenAdShow == null ? other$cachePoolStrWhenAdShow != null : !this$cachePoolStrWhenAdShow.equals(other$cachePoolStrWhenAdShow))
            return false;
        final Object this$fillAdpos = this.getFillAdpos();
        final Object other$fillAdpos = other.getFillAdpos();
        if (this$fillAdpos == null ? other$fillAdpos != null : !this$fillAdpos.equals(other$fillAdpos))
            return false;
        final Object this$sourceSessionId = this.getSourceSessionId();
        final Object other$sourceSessionId = other.getSourceSessionId();
        if (this$sourceSessionId == null ? other$sourceSessionId != null : !this$sourceSessionId.equals(other$sourceSessionId))
            return false;
        final Object this$limitStg = this.getLimitStg();
        final Object other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg))
            return false;
        // List equality compares elements in order, so the same ids in a different order make the
        // beans unequal.
        final Object this$limitPlatform = this.getLimitPlatform();
        final Object other$limitPlatform = other.getLimitPlatform();
        if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform))
            return false;
        final Object this$limitAdId = this.getLimitAdId();
        final Object other$limitAdId = other.getLimitAdId();
        if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId))
            return false;
        final Object this$mSessionId = this.getMSessionId();
        final Object other$mSessionId = other.getMSessionId();
        if (this$mSessionId == null ? other$mSessionId != null : !this$mSessionId.equals(other$mSessionId))
            return false;
        // predictEcpm is compared as flattened text, so two beans built from maps with the same
        // entries but a different iteration order are unequal.
        final Object this$predictEcpm = this.getPredictEcpm();
        final Object other$predictEcpm = other.getPredictEcpm();
        if (this$predictEcpm == null ? other$predictEcpm != null : !this$predictEcpm.equals(other$predictEcpm))
            return false;
        final Object this$predictId = this.getPredictId();
        final Object other$predictId = other.getPredictId();
        if (this$predictId == null ? other$predictId != null : !this$predictId.equals(other$predictId))
            return false;
        final Object this$bidType = this.getBidType();
        final Object other$bidType = other.getBidType();
        if (this$bidType == null ? other$bidType != null : !this$bidType.equals(other$bidType))
            return false;
        final Object this$bidSourceId = this.getBidSourceId();
        final Object other$bidSourceId = other.getBidSourceId();
        if (this$bidSourceId == null ? other$bidSourceId != null : !this$bidSourceId.equals(other$bidSourceId))
            return false;
        final Object this$bidSourceIdMax = this.getBidSourceIdMax();
        final Object other$bidSourceIdMax = other.getBidSourceIdMax();
        if (this$bidSourceIdMax == null ? other$bidSourceIdMax != null : !this$bidSourceIdMax.equals(other$bidSourceIdMax))
            return false;
        final Object this$bidRange = this.getBidRange();
        final Object other$bidRange = other.getBidRange();
        if (this$bidRange == null ? other$bidRange != null : !this$bidRange.equals(other$bidRange))
            return false;
        final Object this$wtfRange = this.getWtfRange();
        final Object other$wtfRange = other.getWtfRange();
        if (this$wtfRange == null ? other$wtfRange != null : !this$wtfRange.equals(other$wtfRange))
            return false;
        final Object this$autoStrategyVersion = this.getAutoStrategyVersion();
        final Object other$autoStrategyVersion = other.getAutoStrategyVersion();
        if (this$autoStrategyVersion == null ? other$autoStrategyVersion != null : !this$autoStrategyVersion.equals(other$autoStrategyVersion))
            return false;
        final Object this$fetchLocalStgReason = this.getFetchLocalStgReason();
        final Object other$fetchLocalStgReason = other.getFetchLocalStgReason();
        if (this$fetchLocalStgReason == null ? other$fetchLocalStgReason != null : !this$fetchLocalStgReason.equals(other$fetchLocalStgReason))
            return false;
        // Reached only when the superclass state and every field checked above match.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode and folds each field as result * 59 plus the field's hash;
        // int overflow wraps silently, which keeps the result deterministic.
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getConfigResultCode();
        final long $stratifyBestWaiting = this.getStratifyBestWaiting();
        // A long is folded by XOR of its high and low halves, then cast to int: 5 gives 5, and 1L
        // << 32 gives 1.
        result = result * PRIME + (int) ($stratifyBestWaiting >>> 32 ^ $stratifyBestWaiting);
        result = result * PRIME + this.getFillCount();
        result = result * PRIME + this.getUnitRequestNum();
        result = result * PRIME + this.getImpressionOrder();
        result = result * PRIME + this.getAdType();
        result = result * PRIME + this.getWeight();
        // Doubles are hashed through doubleToLongBits, the same bit view Double.compare uses in
        // equals, so NaN and -0.0 are handled consistently.
        final long $adEcpm = Double.doubleToLongBits(this.getAdEcpm());
        result = result * PRIME + (int) ($adEcpm >>> 32 ^ $adEcpm);
        final long $adEcpmReveal = Double.doubleToLongBits(this.getAdEcpmReveal());
        result = result * PRIME + (int) ($adEcpmReveal >>> 32 ^ $adEcpmReveal);
        final long $startRequestTime = this.getStartRequestTime();
        result = result * PRIME + (int) ($startRequestTime >>> 32 ^ $startRequestTime);
        final long $finishRequestTime = this.getFinishRequestTime();
        result = result * PRIME + (int) ($finishRequestTime >>> 32 ^ $finishRequestTime);
        final long $s2sRequestPriceTime = this.getS2sRequestPriceTime();
        result = result * PRIME + (int) ($s2sRequestPriceTime >>> 32 ^ $s2sRequestPriceTime);
        final long $s2sStartRequestMaterialTime = this.getS2sStartRequestMaterialTime();
        result = result * PRIME + (int) ($s2sStartRequestMaterialTime >>> 32 ^ $s2sStartRequestMaterialTime);
        final long $s2sRequestMaterialTime = this.getS2sRequestMaterialTime();
        result = result * PRIME + (int) ($s2sRequestMaterialTime >>> 32 ^ $s2sRequestMaterialTime);
        final long $startShowTime = this.getStartShowTime();
        result = result * PRIME + (int) ($startShowTime >>> 32 ^ $startShowTime);
        final long $cachePlacementEcpm = Double.doubleToLongBits(this.getCachePlacementEcpm());
        result = result * PRIME + (int) ($cachePlacementEcpm >>> 32 ^ $cachePlacementEcpm);
        final long $currentPlacementEcpm = Double.doubleToLongBits(this.getCurrentPlacementEcpm());
        result = result * PRIME + (int) ($currentPlacementEcpm >>> 32 ^ $currentPlacementEcpm);
        result = result * PRIME + this.getAdSdkVersionCode();
        result = result * PRIME + this.getTodayImpTimes();
        result = result * PRIME + this.getTotalImpTimes();
        final long $cacheTake = this.getCacheTake();
        result = result * PRIME + (int) ($cacheTake >>> 32 ^ $cacheTake);
        final long $adPoolCachePlacementEcpm = Double.doubleToLongBits(this.getAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($adPoolCachePlacementEcpm >>> 32 ^ $adPoolCachePlacementEcpm);
        final long $winAdPoolCachePlacementEcpm = Double.doubleToLongBits(this.getWinAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($winAdPoolCachePlacementEcpm >>> 32 ^ $winAdPoolCachePlacementEcpm);
        result = result * PRIME + this.getShowLimit();
        result = result * PRIME + this.getEcpmLimit();
        // Booleans contribute 79 when true and 97 when false.
        result = result * PRIME + (this.isSubPackage() ? 79 : 97);
        result = result * PRIME + (this.isSourceRequestUpload() ? 79 : 97);
        result = result * PRIME + (this.isInstall() ? 79 : 97);
        result = result * PRIME + this.getTargetAdWorkerHashCode();
        result = result * PRIME + this.getFillType();
        result = result * PRIME + this.getLimitType();
        result = result * PRIME + (this.isUseLocalStg() ? 79 : 97);
        result = result * PRIME + this.getPreloadType();
        result = result * PRIME + (this.isOpenShare() ? 79 : 97);
        result = result * PRIME + (this.isPredict() ? 79 : 97);
        result = result * PRIME + (this.isSingleAdOpenShare() ? 79 : 97);
        final long $bidPrice = Double.doubleToLongBits(this.getBidPrice());
        result = result * PRIME + (int) ($bidPrice >>> 32 ^ $bidPrice);
        final long $bidPriceMax = Double.doubleToLongBits(this.getBidPriceMax());
        result = result * PRIME + (int) ($bidPriceMax >>> 32 ^ $bidPriceMax);
        result = result * PRIME + this.getBidLevel();
        result = result * PRIME + this.getWtfLevel();
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getAutoStrategyTypeConfig();
        result = result * PRIME + this.getAutoConfigWtfCount();
        final Object $beforeShowTime = this.getBeforeShowTime();
        // Null references contribute 43; others use their own hashCode, which for the lists and
        // JSONObject depends on their current contents.
        result = result * PRIME + ($beforeShowTime == null ? 43 : $beforeShowTime.hashCode());
        final Object $promotionPrdEcpm = this.getPromotionPrdEcpm();
        result = result * PRIME + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        final Object $showWithView = this.getIsShowWithView();
        result = result * PRIME + ($showWithView == null ? 43 : $showWithView.hashCode());
        final Object $cilckSame = this.getIsCilckSame();
        result = result * PRIME + ($cilckSame == null ? 43 : $cilckSame.hashCode());
        final Object $sameResource = this.getIsSameResource();
        result = result * PRIME + ($sameResource == null ? 43 : $sameResource.hashCode());
        final Object $cachePrice = this.getCachePrice();
        result = result * PRIME + ($cachePrice == null ? 43 : $cachePrice.hashCode());
        final Object $hasAutoConfig = this.getHasAutoConfig();
        result = result * PRIME + ($hasAutoConfig == null ? 43 : $hasAutoConfig.hashCode());
        final Object $stgType = this.getStgType();
        result = result * PRIME + ($stgType == null ? 43 : $stgType.hashCode());
        final Object $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $adModule = this.getAdModule();
        result = result * PRIME + ($adModule == null ? 43 : $adModule.hashCode());
        final Object $adModuleName = this.getAdModuleName();
        result = result * PRIME + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        final Object $configResultMessage = this.getConfigResultMessage();
        result = result * PRIME + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        final Object $adError = this.getAdError();
        result = result * PRIME + ($adError == null ? 43 : $adError.hashCode());
        final Object $impressionType = this.getImpressionType();
        result = result * PRIME + ($impressionType == null ? 43 : $impressionType.hashCode());
        final Object $unitRequestType = this.getUnitRequestType();
        result = result * PRIME + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $placementId = this.getPlacementId();
        result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
        final Object $mediation = this.getMediation();
        result = result * PRIME + ($mediation == null ? 43 : $mediation.hashCode());
        final Object $mediationId = this.getMediationId();
        result = result * PRIME + ($mediationId == null ? 43 : $mediationId.hashCode());
        final Object $adStyle = this.getAdStyle();
        result = result * PRIME + ($adStyle == null ? 43 : $adStyle.hashCode());
        final Object $adStyleName = this.getAdStyleName();
        result = result * PRIME + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        final Object $adMode = this.getAdMode();
        result = result * PRIME + ($adMode == null ? 43 : $adMode.hashCode());
        final Object $priority = this.getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        final Object $advertiser = this.getAdvertiser();
        result = result * PRIME + ($advertiser == null ? 43 : $advertiser.hashCode());
        final Object $adTitle = this.getAdTitle();
        result = result * PRIME + ($adTitle == null ? 43 : $adTitle.hashCode());
        final Object $adDesc = this.getAdDesc();
        result = result * PRIME + ($adDesc == null ? 43 : $adDesc.hashCode());
        final Object $adIcon = this.getAdIcon();
        result = result * PRIME + ($adIcon == null ? 43 : $adIcon.hashCode());
        final Object $adImage = this.getAdImage();
        result = result * PRIME + ($adImage == null ? 43 : $adImage.hashCode());
        final Object $cachePlacementId = this.getCachePlacementId();
        result = result * PRIME + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        final Object $cacheSourceId = this.getCacheSourceId();
        result = result * PRIME + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        final Object $cachePlacementPriority = this.getCachePlacementPriority();
        result = result * PRIME + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        final Object $currentPlacementId = this.getCurrentPlacementId();
        result = result * PRIME + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        final Object $currentSourceId = this.getCurrentSourceId();
        result = result * PRIME + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        final Object $currentPlacementPriority = this.getCurrentPlacementPriority();
        result = result * PRIME + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        final Object $adpoolAdposId = this.getAdpoolAdposId();
        result = result * PRIME + ($adpoolAdposId == null ? 43 : $adpoolAdposId.hashCode());
        final Object $adSdkVersionName = this.getAdSdkVersionName();
        result = result * PRIME + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        final Object $aderIds = this.getAderIds();
        result = result * PRIME + ($aderIds == null ? 43 : $aderIds.hashCode());
        final Object $adFromId = this.getAdFromId();
        result = result * PRIME + ($adFromId == null ? 43 : $adFromId.hashCode());
        final Object $adAppName = this.getAdAppName();
        result = result * PRIME + ($adAppName == null ? 43 : $adAppName.hashCode());
        final Object $adAppDeveloperName = this.getAdAppDeveloperName();
        result = result * PRIME + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        final Object $adAppPackageName = this.getAdAppPackageName();
        result = result * PRIME + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        final Object $adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        result = result * PRIME + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $csjRequestId = this.getCsjRequestId();
        result = result * PRIME + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        final Object $placementRequestId = this.getPlacementRequestId();
        result = result * PRIME + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        final Object $eventDataJsonObject = this.getEventDataJsonObject();
        result = result * PRIME + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        final Object $cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        result = result * PRIME + ($cachePoolStrWhenAdShow == null ? 43 : $cachePoolStrWhenAdShow.hashCode());
        final Object $fillAdpos = this.getFillAdpos();
        result = result * PRIME + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        final Object $sourceSessionId = this.getSourceSessionId();
        result = result * PRIME + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        final Object $limitStg = this.getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final Object $limitPlatform = this.getLimitPlatform();
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final Object $limitAdId = this.getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        final Object $mSessionId = this.getMSessionId();
        result = result * PRIME + ($mSessionId == null ? 43 : $mSessionId.hashCode());
        final Object $predictEcpm = this.getPredictEcpm();
        result = result * PRIME + ($predictEcpm == null ? 43 : $predictEcpm.hashCode());
        final Object $predictId = this.getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        final Object $bidType = this.getBidType();
        result = result * PRIME + ($bidType == null ? 43 : $bidType.hashCode());
        final Object $bidSourceId = this.getBidSourceId();
        result = result * PRIME + ($bidSourceId == null ? 43 : $bidSourceId.hashCode());
        final Object $bidSourceIdMax = this.getBidSourceIdMax();
        result = result * PRIME + ($bidSourceIdMax == null ? 43 : $bidSourceIdMax.hashCode());
        final Object $bidRange = this.getBidRange();
        result = result * PRIME + ($bidRange == null ? 43 : $bidRange.hashCode());
        final Object $wtfRange = this.getWtfRange();
        result = result * PRIME + ($wtfRange == null ? 43 : $wtfRange.hashCode());
        final Object $autoStrategyVersion = this.getAutoStrategyVersion();
        result = result * PRIME + ($autoStrategyVersion == null ? 43 : $autoStrategyVersion.hashCode());
        final Object $fetchLocalStgReason = this.getFetchLocalStgReason();
        result = result * PRIME + ($fetchLocalStgReason == null ? 43 : $fetchLocalStgReason.hashCode());
        // Fields that are mutable through setters feed this hash, so a bean changed after it was
        // put into a hash-based collection can no longer be found there.
        return result;
    }

}
