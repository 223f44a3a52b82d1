/*
 * Holds the settings an app hands to the ad SDK core at startup: product and channel identifiers,
 * app version data, per-ad-source ids and keys, privacy, tracking and attribution switches, and
 * handler objects. Instances come from Builder, whose build method puts a default into each
 * flagged field the caller never set and then calls the package-private constructor, which copies
 * every value into a field. Many ad-source getters go through the private get method. That method
 * prefers a non-empty id from the config map held by AdSourceConfigManager and otherwise returns
 * the builder-supplied value. toBuilder feeds every field back into a new Builder. A few setters,
 * plus setAppKeysByAdSource, let the channel, user identity, tracking switch, privacy listener and
 * key map change after construction.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdSourceConfigManager;
import unnamed.CustomAttributionController;
import unnamed.LaunchPageChecker;
import unnamed.PrivacyPolicyListener;
import unnamed.ShumengInitListener;

/**
 * Most fields are written once by the constructor and then only read. activityChannel, channel,
 * enableMTrack, privacyPolicyListener and userIdentify have setters further down, and mAppKeys is
 * changed through setAppKeysByAdSource. Any code holding a shared instance therefore sees later
 * changes to exactly those values.
 */
public class SceneAdParams {
    /**
     * Read only through the deprecated isUseTTCustomImei. The builder gives it false when
     * useTTCustomImei is never called.
     */
    @Deprecated
    private boolean useTTCustomImei;

    /**
     * 广告源配置的取值位置
     * 第一位表示appId
     * 第二位表示appKey
     * 第三位表示appSecret
     */
    public static final int APP_ID = 0;
    /**
     * These indexes are the only positions that get's switch maps to a config field. Any other
     * position except -1 leaves the looked-up value null, so get falls back to its default
     * argument.
     */
    public static final int APP_KEY = 1;
    public static final int APP_SECRET = 2;

    /**
     * A one-bit mask with value 1. The int flags field below is stored exactly as given and is 0
     * when the builder's flags setter is never called.
     */
    public static final int FlAG_AUDIT_MODE_AUTO = 0x01;

    /**
     * 是否是内测
     */
    private boolean isDebug;

    /**
     * Plain identifiers returned as stored, never routed through the remote config lookup.
     * channel, activityChannel and userIdentify also have setters, so they can change after build
     * while prdid cannot.
     */
    private String prdid;
    private String channel;
    private String activityChannel;
    private String userIdentify;
    /**
     * 小米的AppId
     */
    private String xiaomiAppId;
    /**
     * Both Mercury values go through get: the id reads the appId slot and the key reads the appKey
     * slot of the remote entry. Each falls back to the builder value stored here.
     */
    private String mercuryMediaId;
    private String mercuryMediaKey;

    private String appName;
    private String appPackageName;
    private String appVersion;
    /**
     * Neither version code has a default method or $set flag, so both are 0 when the builder never
     * sets them.
     */
    private int appVersionCode;
    private int appPversionCode;

    private String wxAppId;
    private String wxSecret;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String tuiaAppId;
    private String tuiaAppKey;
    private String tuiaAppSecret;
    private String beiZiAppId;
    private String tongWanAppKey;
    private String bQGameAppid;
    private String bQGameAppHost;
    private String kuaiShouAppId;
    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;
    private String hongYiAppId;
    private String dianjoyAppId;
    private String oneWayAppId;
    private String baiduAppId;
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String shumeiAppId;
    private String uMiAppId;
    private String uMiAppSecret;
    private String mustangAppKey;
    private String mustangSecurityKey;
    private String oppoAppId;
    private String vivoAppId;
    private String bingomobiAppId;
    private String ymNovelAppId;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String adTalkAppKey;
    private String plbAppKey;
    private String vloveplayerAppId;
    private String vloveplayerApiKey;
    private String kleinAppId;
    private String csjGameAppId;
    private String csjGameMinimumAdId;
    private String inmobiAppId;
    private String iqiyiAppId;
    private String mobtechAppKey;
    private String mobtechAppSecret;
    private String umAppKey;
    private String umAppSecret;
    private String policyPageUrl;
    private String agreementPageUrl;
    /**
     * build puts 1 here when netMode was never called on the builder. Any explicit value, 0
     * included, is kept as given.
     */
    private int netMode;
    private String rewardUnit;
    /**
     * Falls back to true when never set on the builder. The neighbouring specialHuaweiOaid and
     * needRequestIMEI switches have no default method and fall back to false.
     */
    private boolean needInitOaid;
    //是否需要特判华为的oaid
    private boolean specialHuaweiOaid;
    /**
     * Both channel codes fall back to a string from StringDecoder only when their builder setters
     * were never called. An explicit null passed to either setter is kept as null.
     */
    private String yingyongbaoChannel;// 应用宝渠道号
    private String xiaomiChannel;// 小米渠道号
    /**
     * These lists are stored by reference without a copy, so later changes the caller makes to a
     * passed list show through the getters. Each stays null if its builder setter is never called.
     */
    private List<String> forbiddenOaidChannels;// 禁止获取oaid的渠道
    private List<String> privacyDelayCallbackChannels;// 需要延迟回调隐私协议的渠道
    private boolean needRequestIMEI;
    private boolean enableInnerTrack;
    private String notificationContent;// 状态栏通知内容
    private RemoteViews notificationContentView;//状态栏通知的自定义样式

    /**
     * The field starts with a capital letter. The builder setter of the same spelling feeds it,
     * and getSplashSlogan returns it unchanged.
     */
    private String SplashSlogan;// 开屏标语
    /**
     * enableInnerAttribution falls back to true when unset on the builder, forceNatureUser to
     * false through its default method, and enableLocationAttribution to the Java default false
     * because it has no $set flag.
     */
    private boolean enableInnerAttribution;// 是否启用内部归因
    private boolean enableLocationAttribution;// 是否启用位置归因
    private boolean forceNatureUser;// 是否强制自然用户
    //--网迈SDK使用---
    private String wangMaiAppKey;
    private String wangMaiApptoken;
    private CoreSettings.GotoLoginHandler gotoLoginHandler;
    private RequestHeaderHandler requestHeaderHandler;

    /**
     * Falls back to true when the builder's canShowNotification setter is never called.
     */
    private boolean canShowNotification;//是否展示状态栏通知
    private String shuMengAppKey; //shumeng sdk使用

    private boolean useLocalAndroid;

    private boolean canWriteLogFile; //是否允许写入日志本地文件，默认不允许

    /**
     * build supplies -1 only when maxAdCacheMinute was never called on the builder. Because the
     * fallback is negative, a reader of getMaxAdCacheMinute can tell an unset builder apart from
     * any explicit zero or positive minute count.
     */
    private int maxAdCacheMinute; //代表广告最大缓存多少分钟，默认为负数

    /**
     * supportGroupPackages and enableProductId both fall back to false through their default
     * methods when left unset.
     */
    private boolean supportGroupPackages; //是否支持引用聚合sdk之间的包

    private boolean enableProductId;

    /**
     * privacyMode and privacyDialogStyle both fall back to 0 when their builder setters are never
     * called. That is the same as the int default, so only explicit calls change them.
     */
    private int privacyMode;//隐私授权模式配置
    private int privacyDialogStyle;
    /**
     * Falls back to true when unset. enableMTrack falls back to false, and setEnableMTrack can
     * flip it after build.
     */
    private boolean existsLoginModule;
    private boolean enableMTrack;


    private String listenUsageTimeActivityFullName;

    //是否开启风控策略
    private boolean enableAidRiskManagement;

    /**
     * Maps an ad-source name to its key list. build gives a new empty HashMap when mAppKeys was
     * never set, but an explicit mAppKeys(null) is kept, and getKeysByAdSource and
     * setAppKeysByAdSource then throw NullPointerException. toBuilder passes this same map on, so
     * instances built from it share and mutate one map.
     */
    private Map<String, List<String>> mAppKeys;

    private int flags;

    // 第三方统计的实现类
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

    /**
     * Handler and listener objects are stored as passed and may be null when the builder never
     * sets them. Only privacyPolicyListener can be replaced after build.
     */
    private CurrentStepHandle<String> currentStepHandle;

    // 审核模式处理接口
    private AuditModeHandler<Boolean> auditModeHandler;

    private ShumengInitListener shumengInitListener;

    // 隐私政策
    private PrivacyPolicyListener privacyPolicyListener;

    private Class<? extends Activity> mainActivityClass;
    private Class<? extends LaunchPageChecker<Runnable>> launchPageChecker;

    private CustomAttributionController customAttributionController;
    private String companyName;
    private String privacyCategory;
    // 是否启用广告点击安装统计
    private boolean enableAdClickStatisticsInstall;
    private List<String> privacyActivityChannel;
    private ExtraRewardParamCreator extraRewardParamCreator;
    /**
     * The array is stored by reference. build falls back to null when logConfig was never called,
     * which equals the Java default, so an unset array and an explicit null end up the same.
     */
    private LogConfigE[] logConfig;

    /**
     * Package-private, so outside this package instances come only through Builder.build.
     * Parameters are positional: a new field must be added in the same slot here, in build's call
     * and in toBuilder's chain. Swapping two String arguments of the same type still compiles and
     * silently crosses their values.
     */
    SceneAdParams(int netMode, boolean isDebug, String xiaomiAppId, String gdtAppId, String csjAppId, String csjMediationAppId,
                  String ymNovelAppId, String baiduAppId, String uMiAppId, String uMiAppSecret, String dianjoyAppId,
                  String mercuryMediaId, String mercuryMediaKey, String oneWayAppId, String prdid, String policyPageUrl,
                  String agreementPageUrl, String channel, String activityChannel, String userIdentify, String appName,
                  String appPackageName, String appVersion, int appVersionCode, int appPversionCode, String wxAppId,
                  String wxSecret, String bQGameAppid, String bQGameAppHost, String rewardUnit, CoreSettings.GotoLoginHandler gotoLoginHandler,
                  RequestHeaderHandler requestHeaderHandler, String mobvistaAppId, String mobvistaAppKey, String bingomobiAppId, String tuiaAppId,
                  String tuiaAppKey, String tuiaAppSecret, String tongWanAppKey, String kuaiShouAppId, String kuaiShouAppKey, String kuaiShouAppWebKey,
                  String hongYiAppId, String sigmobAppId, String sigmobAppKey, String adTalkAppKey, String vloveplayerAppId, String vloveplayerApiKey,
                  String kleinAppId, String plbAppKey, String umAppKey, String umAppSecret, String inmobiAppId, String iqiyiAppId, String mobtechAppKey, String mobtechAppSecret,
                  boolean needInitOaid, boolean specialHuaweiOaid, String yingyongbaoChannel, String xiaomiChannel, List<String> forbiddenOaidChannels, List<String> privacyDelayCallbackChannels,
                  boolean needRequestIMEI, boolean enableInnerTrack, String mustangAppKey, String mustangSecurityKey, String oppoAppId, String vivoAppId, String splashSlogan,
                  boolean enableInnerAttribution, boolean enableLocationAttribution, boolean forceNatureUser, String wangMaiAppKey, String wangMaiApptoken,
                  boolean useTTCustomImei, String notificationContent, boolean canShowNotification, String shuMengAppKey, String shumeiAppId, String csjGameAppId, String csjGameMinimumAdId,
                  RemoteViews notificationContentView, boolean useLocalAndroid,
                  boolean canWriteLogFile, int maxAdCacheMinute,
                  boolean supportGroupPackages, boolean enableProductId, String listenUsageTimeActivityFullName,
                  boolean enableAidRiskManagement, int flags, Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass,
                  Class<? extends IBeforeLogoutHint> beforeLogoutHint, CurrentStepHandle<String> currentStepHandle,
                  AuditModeHandler<Boolean> auditModeHandler, ShumengInitListener shumengInitListener, PrivacyPolicyListener privacyPolicyListener,
                  Class<?extends Activity> mainActivityClass, Class<? extends LaunchPageChecker<Runnable>> launchPageChecker,
                  CustomAttributionController customAttributionController, String companyName, String privacyCategory, LogConfigE[] logConfig,
                  boolean enableAdClickStatisticsInstall, int privacyMode,List<String>privacyActivityChannel,int privacyDialogStyle,
                  ExtraRewardParamCreator extraRewardParamCreator, boolean existsLoginModule, String beiZiAppId,boolean enableMTrack,Map<String, List<String>> mAppKeys) {
        this.netMode = netMode;
        this.isDebug = isDebug;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId=csjMediationAppId;
        this.ymNovelAppId = ymNovelAppId;
        this.baiduAppId = baiduAppId;
        this.uMiAppId = uMiAppId;
        this.uMiAppSecret = uMiAppSecret;
        this.dianjoyAppId = dianjoyAppId;
        this.mercuryMediaId = mercuryMediaId;
        this.mercuryMediaKey = mercuryMediaKey;
        this.oneWayAppId = oneWayAppId;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.userIdentify = userIdentify;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.bQGameAppid = bQGameAppid;
        this.bQGameAppHost = bQGameAppHost;
        this.rewardUnit = rewardUnit;
        this.gotoLoginHandler = gotoLoginHandler;
        this.requestHeaderHandler = requestHeaderHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.tuiaAppId = tuiaAppId;
        this.tuiaAppKey = tuiaAppKey;
        this.tuiaAppSecret = tuiaAppSecret;
        this.tongWanAppKey = tongWanAppKey;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.hongYiAppId = hongYiAppId;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.adTalkAppKey = adTalkAppKey;
        this.vloveplayerAppId = vloveplayerAppId;
        this.vloveplayerApiKey = vloveplayerApiKey;
        this.kleinAppId = kleinAppId;
        this.plbAppKey = plbAppKey;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.inmobiAppId = inmobiAppId;
        this.iqiyiAppId = iqiyiAppId;
        this.mobtechAppKey = mobtechAppKey;
        this.mobtechAppSecret = mobtechAppSecret;
        this.needInitOaid = needInitOaid;
        this.specialHuaweiOaid = specialHuaweiOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        this.forbiddenOaidChannels = forbiddenOaidChannels;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        // The field and the parameter differ only in case, SplashSlogan versus splashSlogan, so
        // the assignment needs no this qualifier.
        SplashSlogan = splashSlogan;
        this.enableInnerAttribution = enableInnerAttribution;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.wangMaiAppKey = wangMaiAppKey;
        this.wangMaiApptoken = wangMaiApptoken;
        this.useTTCustomImei = useTTCustomImei;
        this.notificationContent = notificationContent;
        this.canShowNotification = canShowNotification;
        this.shuMengAppKey = shuMengAppKey;
        this.shumeiAppId = shumeiAppId;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.notificationContentView = notificationContentView;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        this.flags = flags;
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        this.beforeLogoutHint = beforeLogoutHint;
        this.currentStepHandle = currentStepHandle;
        this.auditModeHandler = auditModeHandler;
        this.shumengInitListener = shumengInitListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.launchPageChecker = launchPageChecker;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        this.logConfig = logConfig;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        this.beiZiAppId = beiZiAppId;
        this.enableMTrack = enableMTrack;
        // Keeps the map reference itself. Later calls to setAppKeysByAdSource write into this same
        // object, so every instance sharing it sees the change.
        this.mAppKeys = mAppKeys;
    }

    // Builder 未设置时使用的默认值
    private static int $default$netMode() {
        return 1;
    }

    private static boolean $default$needInitOaid() {
        return true;
    }

    private static String $default$yingyongbaoChannel() {
        // Called on every build that lacks an explicit yingyongbao channel, so each such build
        // runs the decoder again rather than reusing a cached string.
        return StringDecoder.decode("");
    }

    private static String $default$xiaomiChannel() {
        return StringDecoder.decode("");
    }

    private static boolean $default$enableInnerAttribution() {
        return true;
    }

    private static boolean $default$forceNatureUser() {
        return false;
    }

    private static boolean $default$useTTCustomImei() {
        return false;
    }

    private static boolean $default$canShowNotification() {
        return true;
    }

    private static boolean $default$canWriteLogFile() {
        return false;
    }

    private static int $default$maxAdCacheMinute() {
        // Returned for maxAdCacheMinute when unset. Its sign separates the unset case from any
        // real minute count.
        return -1;
    }

    private static boolean $default$supportGroupPackages() {
        return false;
    }

    private static boolean $default$enableProductId() {
        return false;
    }

    private static boolean $default$enableAidRiskManagement() {
        return false;
    }

    private static LogConfigE[] $default$logConfig() {
        return null;
    }

    private static int $default$privacyMode() {
        return 0;
    }

    private static int $default$privacyDialogStyle() {
        return 0;
    }

    private static boolean $default$existsLoginModule() {
        // One of the few boolean fallbacks that is true; canShowNotification, needInitOaid and
        // enableInnerAttribution are the others.
        return true;
    }

    private static boolean $default$enableMTrack() {
        return false;
    }

    private static Map<String, List<String>> $default$mAppKeys() {
        // A new map for each build, so separately built instances with no explicit map never share
        // one. toBuilder bypasses this by passing the existing map explicitly.
        return new HashMap<>();
    }


    public static Builder builder() {
        // Starts an empty Builder in which every $set flag is false, so a bare build applies every
        // default method.
        return new Builder();
    }

    /**
     * Resolves one credential for an ad source. If position is -1, it returns defaultValue
     * untouched. Otherwise it upper-cases adSource, looks it up in the map from
     * AdSourceConfigManager, and returns the field chosen by position when that entry exists and
     * the field is non-empty; in every other case it returns defaultValue. Example:
     * getSigmobAppKey passes APP_KEY, so an entry with a non-empty appKey wins over sigmobAppKey,
     * while an entry whose appKey is null or empty yields sigmobAppKey.
     */
    private String get(String defaultValue, String adSource, int position) {
        String tradeId = defaultValue;
        // A position of -1 returns before the config manager is touched.
        if (position == -1) {
            return tradeId;
        } else {
            // The map is fetched from the manager on each call rather than cached in a field of
            // this object.
            Map<String, AdSourceIDConfig> adSourceIDConfigMap = AdSourceConfigManager.getInstance().getAdSourceIdConfigMap();
            // Keys are matched in upper case, so a source name in any case finds the same entry.
            // toUpperCase throws NullPointerException if adSource is null.
            String key = adSource.toUpperCase();
            if (adSourceIDConfigMap.containsKey(key)) {
                // 获取广告平台的对应的id配置
                AdSourceIDConfig config = adSourceIDConfigMap.get(key);
                // containsKey alone is not enough: a key mapped to null passes containsKey but
                // must still fall through to the default.
                if (config != null) {
                    String keyVal = null;
                    // 获取id
                    switch (position) {
                        case APP_ID: keyVal = config.appId; break;
                        case APP_KEY: keyVal = config.appKey; break;
                        case APP_SECRET: keyVal = config.appSecret; break;
                    }
                    // TextUtils.isEmpty treats both null and a zero-length string as empty, so an
                    // empty or missing remote field never overrides the builder value.
                    if (!TextUtils.isEmpty(keyVal)) {
                        // 如果获取结果不为空，采用获取的值
                        tradeId = keyVal;
                        StringBuilder stringBuilder1 = new StringBuilder();
                        stringBuilder1.append(StringDecoder.decode("")).append(adSource).append(StringDecoder.decode("")).append(keyVal);
                        return tradeId;
                    }
                }
            }
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append(StringDecoder.decode("")).append(adSource).append(StringDecoder.decode("")).append(defaultValue);
        }
        // Reached when the source has no entry, the entry is null or the chosen field is empty.
        // tradeId still holds defaultValue, which may itself be null if the builder never set it.
        return tradeId;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getAdTalkAppKey() {
        // Reads the appId slot of the remote entry named by the decoded source string, falling
        // back to adTalkAppKey when that slot is empty.
        return get(adTalkAppKey, StringDecoder.decode(""),  APP_ID);
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getAppPversionCode() {
        return appPversionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public AuditModeHandler<Boolean> getAuditModeHandler() {
        return auditModeHandler;
    }

    public String getBQGameAppHost() {
        return bQGameAppHost;
    }

    public String getBQGameAppid() {
        return bQGameAppid;
    }

    public String getBaiduAppId() {
        // Remote appId first, stored baiduAppId second, following get's rules.
        return get(baiduAppId, StringDecoder.decode(""), APP_ID);
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    public String getBeiZiAppId() {
        // Same lookup through get with the appId slot. The stored beiZiAppId is returned only when
        // the remote entry is missing or its appId is empty.
        return get(beiZiAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getBingomobiAppId() {
        // Remote appId wins when present; otherwise bingomobiAppId as built.
        return get(bingomobiAppId, StringDecoder.decode(""),  APP_ID);
    }

    public String getChannel() {
        return channel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCsjAppId() {
        // Looks up the remote appId for this source and falls back to csjAppId. csjGameAppId below
        // is returned directly without this lookup.
        return get(csjAppId, StringDecoder.decode(""), APP_ID);
    }


    public String getCsjGameAppId() {
        // Returned exactly as stored, with no remote override, unlike getCsjAppId.
        return csjGameAppId;
    }


    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    public String getCsjMediationAppId() {
        // Uses its own decoded source name, so its remote entry is looked up separately from the
        // one getCsjAppId uses.
        return get(csjMediationAppId, StringDecoder.decode(""), APP_ID);
    }

    public CurrentStepHandle<String> getCurrentStepHandle() {
        return currentStepHandle;
    }

    public CustomAttributionController getCustomAttributionController() {
        return customAttributionController;
    }

    public String getDianjoyAppId() {
        // Returned as stored; dianjoy ids are not looked up in the remote config map.
        return dianjoyAppId;
    }

    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        return extraRewardParamCreator;
    }

    public int getFlags() {
        return flags;
    }

    public List<String> getForbiddenOaidChannels() {
        // Returns the list passed to the builder, or null if none was passed, without a copy.
        return forbiddenOaidChannels;
    }

    public String getGdtAppId() {
        // Remote appId for this source first, builder gdtAppId second.
        return get(gdtAppId, StringDecoder.decode(""), APP_ID);
    }

    public CoreSettings.GotoLoginHandler getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public String getHongYiAppId() {
        // Same appId-slot lookup as the other id getters, with hongYiAppId as the fallback.
        return get(hongYiAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getInmobiAppId() {
        // A non-empty remote appId replaces inmobiAppId; otherwise the stored value comes back.
        return get(inmobiAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getIqiyiAppId() {
        // Remote appId first; iqiyiAppId when the entry is absent, null or has an empty appId.
        return get(iqiyiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * 获取广告源对应的 key 列表
     * @param adSource 广告源
     */
    public List<String> getKeysByAdSource(String adSource) {
        // Returns the stored list itself, so a caller can change it in place. The result is null
        // for a source never registered. The lookup is case-sensitive, unlike the upper-cased
        // match in get.
        return mAppKeys.get(adSource);
    }

    public String getKleinAppId() {
        // Resolved through get with the appId slot, falling back to kleinAppId.
        return get(kleinAppId, StringDecoder.decode(""),  APP_ID);
    }

    public String getKuaiShouAppId() {
        // Reads the appId slot. getkuaiShouAppKey reads the appKey slot of the same remote source,
        // and the web key is not looked up at all.
        return get(kuaiShouAppId, StringDecoder.decode(""),  APP_ID);
    }

    public Class<? extends LaunchPageChecker<Runnable>> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    public LogConfigE[] getLogConfig() {
        // Returns the stored array reference, which is null unless the builder set a non-null
        // array.
        return logConfig;
    }

    public Map<String, List<String>> getMAppKeys() {
        // Returns the live map, so changes made through it show up in getKeysByAdSource and in
        // every instance sharing the map.
        return mAppKeys;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public int getMaxAdCacheMinute() {
        // -1 unless the builder set a value explicitly.
        return maxAdCacheMinute;
    }

    public String getMercuryMediaId() {
        // Remote appId slot, with mercuryMediaId as fallback.
        return get(mercuryMediaId, StringDecoder.decode(""),  APP_ID);
    }

    public String getMercuryMediaKey() {
        // Remote appKey slot, with mercuryMediaKey as fallback.
        return get(mercuryMediaKey, StringDecoder.decode(""),  APP_KEY);
    }

    public String getMobTechAppKey() {
        // Reads the appKey slot of the remote entry and falls back to mobtechAppKey.
        return get(mobtechAppKey, StringDecoder.decode(""),  APP_KEY);
    }

    public String getMobTechAppSecret() {
        // One of the two getters here that read the appSecret slot; the other is getTuiaAppSecret.
        // Falls back to mobtechAppSecret.
        return get(mobtechAppSecret, StringDecoder.decode(""),  APP_SECRET);
    }

    public String getMobvistaAppId() {
        // Remote appId first, mobvistaAppId second.
        return get(mobvistaAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getMobvistaAppKey() {
        // Remote appKey first, mobvistaAppKey second. Both Mobvista getters share one decoded
        // source name and so one remote entry.
        return get(mobvistaAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getMustangAppId() {
        // Not stored in this object: each call asks CoreSettings, so toBuilder has nothing to copy
        // for it, and the result is whatever CoreSettings reports at call time.
        return CoreSettings.getMustangAppId();
    }

    public String getMustangAppKey() {
        // Unlike the app id above, the Mustang key and security key are held here and returned as
        // stored.
        return mustangAppKey;
    }

    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    public int getNetMode() {
        return netMode;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public RemoteViews getNotificationContentView() {
        return notificationContentView;
    }

    public String getOneWayAppId() {
        // Remote appId first, oneWayAppId second.
        return get(oneWayAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getOppoAppId() {
        // A non-empty remote appId replaces oppoAppId. vivo follows the same pattern further down.
        return get(oppoAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getPlbAppKey() {
        // Reads the appId slot of the remote entry, not the appKey slot, and falls back to
        // plbAppKey.
        return get(plbAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    public String getPrdid() {
        return prdid;
    }

    public List<String> getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    public List<String> getPrivacyDelayCallbackChannels() {
        return privacyDelayCallbackChannels;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    public PrivacyPolicyListener getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getShuMengAppKey() {
        // Both null and empty fall back to a string from StringDecoder, so this getter never
        // returns the stored empty value. toBuilder still copies the raw field, so an unset key
        // stays unset in the copy.
        return TextUtils.isEmpty(shuMengAppKey) ? StringDecoder.decode("") : shuMengAppKey;
    }

    public String getShumeiAppId() {
        // Returned as stored, with no remote override and no fallback string, unlike
        // getShuMengAppKey.
        return shumeiAppId;
    }

    public ShumengInitListener getShumengInitListener() {
        return shumengInitListener;
    }

    public String getSigmobAppId() {
        // Remote appId for the source, then sigmobAppId.
        return get(sigmobAppId, StringDecoder.decode(""),  APP_ID);
    }

    public String getSigmobAppKey() {
        // Remote appKey for the same source, then sigmobAppKey.
        return get(sigmobAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getSplashSlogan() {
        return SplashSlogan;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public String getTongWanAppKey() {
        // Reads the appId slot of the remote entry and falls back to tongWanAppKey.
        return get(tongWanAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getTuiaAppId() {
        // The three Tuia getters share one source name and read the appId, appKey and appSecret
        // slots of one entry in turn. Each falls back to its own stored field.
        return get(tuiaAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getTuiaAppKey() {
        // appKey slot of the Tuia entry, else tuiaAppKey.
        return get(tuiaAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getTuiaAppSecret() {
        // appSecret slot of the Tuia entry, else tuiaAppSecret.
        return get(tuiaAppSecret, StringDecoder.decode(""),  APP_SECRET);
    }

    public String getUMiAppId() {
        // The uMi id and secret are returned as stored. They are separate from umAppKey and
        // umAppSecret, which go through get.
        return uMiAppId;
    }

    public String getUMiAppSecret() {
        return uMiAppSecret;
    }

    public String getUmAppKey() {
        // Reads the appId slot of the remote entry, falling back to umAppKey.
        return get(umAppKey, StringDecoder.decode(""),  APP_ID);
    }

    public String getUmAppSecret() {
        // Reads the appKey slot of the same remote entry, falling back to umAppSecret.
        return get(umAppSecret, StringDecoder.decode(""),  APP_KEY);
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public String getVivoAppId() {
        // Remote appId, then vivoAppId.
        return get(vivoAppId, StringDecoder.decode(""),  APP_ID);
    }

    public String getVloveplayerApiKey() {
        // appKey slot of the remote entry, else vloveplayerApiKey.
        return get(vloveplayerApiKey, StringDecoder.decode(""),  APP_KEY);
    }

    public String getVloveplayerAppId() {
        // appId slot of the same entry, else vloveplayerAppId.
        return get(vloveplayerAppId, StringDecoder.decode(""),  APP_ID);
    }

    public String getWangMaiAppKey() {
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        return wangMaiApptoken;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getXiaomiChannel() {
        // Holds the StringDecoder fallback unless the builder set this channel, possibly to null.
        return xiaomiChannel;
    }

    public String getYingyongbaoChannel() {
        return yingyongbaoChannel;
    }

    public String getYmNovelAppId() {
        return ymNovelAppId;
    }

    public String getkuaiShouAppKey() {
        // Reads the appKey slot of the Kuaishou entry, falling back to kuaiShouAppKey.
        return get(kuaiShouAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getkuaiShouAppWebKey() {
        // Returned as stored, with no remote lookup, unlike the Kuaishou id and key.
        return kuaiShouAppWebKey;
    }

    public boolean isCanShowNotification() {
        return canShowNotification;
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    public boolean isEnableMTrack() {
        // Can differ from the built value, because setEnableMTrack changes it in place.
        return enableMTrack;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public boolean isSpecialHuaweiOaid() {
        return specialHuaweiOaid;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    @Deprecated
    public boolean isUseTTCustomImei() {
        // Returns the value given to the builder, or false when useTTCustomImei was never called.
        return useTTCustomImei;
    }

    public void setActivityChannel(String activityChannel) {
        // Changes this instance in place. A later toBuilder copies the new value.
        this.activityChannel = activityChannel;
    }
    /**
     * 设置广告源对应的 key 列表
     * @param adSource 广告源
     * @param keys 广告源的 key
     */
    public void setAppKeysByAdSource(String adSource, String... keys) {
        // Builds a new ArrayList each time, so later writes to the keys array do not reach the
        // stored list. Null or empty varargs store an empty list rather than removing the source,
        // and a second call for the same source replaces the earlier list. Example:
        // setAppKeysByAdSource(src, a, b) followed by getKeysByAdSource(src) gives [a, b].
        List<String> list = new ArrayList<>();
        if (keys != null && keys.length > 0)
            list.addAll(Arrays.asList(keys));
        // Writes into the shared map, so every instance or builder holding the same reference sees
        // the entry. Throws NullPointerException if the map was explicitly set to null.
        mAppKeys.put(adSource, list);
    }

    public void setChannel(String channel) {
        // Replaces the channel on this instance only. A Builder this instance came from keeps its
        // old value.
        this.channel = channel;
    }

    public void setEnableMTrack(boolean enableMTrack) {
        // Overrides whatever build resolved, including the false fallback.
        this.enableMTrack = enableMTrack;
    }

    public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
        // Lets a listener be attached after build; null is accepted and simply stored.
        this.privacyPolicyListener = privacyPolicyListener;
    }

    public void setUserIdentify(String userIdentify) {
        // Replaces the user identity in place; toBuilder copies whatever value is current.
        this.userIdentify = userIdentify;
    }

    public Builder toBuilder() {
        // Passes every stored field through its builder setter, and each setter with a $set flag
        // marks its field as set, so build keeps the copied values instead of reapplying defaults.
        // For example, a stored needInitOaid of false stays false rather than becoming true.
        // Lists, the array, handlers and the mAppKeys map are passed as references, so the new
        // instance shares them with this one.
        return new Builder().
        netMode(this.netMode).isDebug(this.isDebug).
                xiaomiAppId(this.xiaomiAppId).gdtAppId(this.gdtAppId).
                csjAppId(this.csjAppId).csjMediationAppId(this.csjMediationAppId).ymNovelAppId(this.ymNovelAppId).baiduAppId(this.baiduAppId).
                uMiAppId(this.uMiAppId).uMiAppSecret(this.uMiAppSecret).dianjoyAppId(this.dianjoyAppId).
                mercuryMediaId(this.mercuryMediaId).mercuryMediaKey(this.mercuryMediaKey).
                oneWayAppId(this.oneWayAppId).prdid(this.prdid).policyPageUrl(this.policyPageUrl).
                agreementPageUrl(this.agreementPageUrl).channel(this.channel).activityChannel(this.activityChannel).
                userIdentify(this.userIdentify).appName(this.appName).appPackageName(this.appPackageName).
                appVersion(this.appVersion).appVersionCode(this.appVersionCode).appPversionCode(this.appPversionCode).
                wxAppId(this.wxAppId).wxSecret(this.wxSecret).bQGameAppid(this.bQGameAppid).
                bQGameAppHost(this.bQGameAppHost).rewardUnit(this.rewardUnit).gotoLoginHandler(this.gotoLoginHandler).
                requestHeaderHandler(this.requestHeaderHandler).mobvistaAppId(this.mobvistaAppId).mobvistaAppKey(this.mobvistaAppKey).
                bingomobiAppId(this.bingomobiAppId).tuiaAppId(this.tuiaAppId).tuiaAppKey(this.tuiaAppKey).
                tuiaAppSecret(this.tuiaAppSecret).tongWanAppKey(this.tongWanAppKey).kuaiShouAppId(this.kuaiShouAppId).
                kuaiShouAppKey(this.kuaiShouAppKey).kuaiShouAppWebKey(this.kuaiShouAppWebKey).hongYiAppId(this.hongYiAppId).
                sigmobAppId(this.sigmobAppId).sigmobAppKey(this.sigmobAppKey).adTalkAppKey(this.adTalkAppKey).
                vloveplayerAppId(this.vloveplayerAppId).vloveplayerApiKey(this.vloveplayerApiKey).kleinAppId(this.kleinAppId).
                plbAppKey(this.plbAppKey).umAppKey(this.umAppKey).umAppSecret(this.umAppSecret).
                inmobiAppId(this.inmobiAppId).iqiyiAppId(this.iqiyiAppId).mobtechAppKey(this.mobtechAppKey).
                mobtechAppSecret(this.mobtechAppSecret).needInitOaid(this.needInitOaid).specialHuaweiOaid(this.specialHuaweiOaid).
                yingyongbaoChannel(this.yingyongbaoChannel).xiaomiChannel(this.xiaomiChannel).forbiddenOaidChannels(this.forbiddenOaidChannels).
                privacyDelayCallbackChannels(this.privacyDelayCallbackChannels).needRequestIMEI(this.needRequestIMEI).enableInnerTrack(this.enableInnerTrack).
                mustangAppKey(this.mustangAppKey).mustangSecurityKey(this.mustangSecurityKey).oppoAppId(this.oppoAppId).
                vivoAppId(this.vivoAppId).SplashSlogan(this.SplashSlogan).enableInnerAttribution(this.enableInnerAttribution).
                enableLocationAttribution(this.enableLocationAttribution).forceNatureUser(this.forceNatureUser).
                wangMaiAppKey(this.wangMaiAppKey).wangMaiApptoken(this.wangMaiApptoken).useTTCustomImei(this.useTTCustomImei).
                notificationContent(this.notificationContent).canShowNotification(this.canShowNotification).shuMengAppKey(this.shuMengAppKey).
                shumeiAppId(this.shumeiAppId).csjGameAppId(this.csjGameAppId).csjGameMinimumAdId(this.csjGameMinimumAdId).
                notificationContentView(this.notificationContentView)
                .useLocalAndroid(this.useLocalAndroid)
                .canWriteLogFile(this.canWriteLogFile)
                .maxAdCacheMinute(this.maxAdCacheMinute)
                .supportGroupPackages(this.supportGroupPackages)
                .enableProductId(this.enableProductId)
                .listenUsageTimeActivityFullName(this.listenUsageTimeActivityFullName)
                .enableAidRiskManagement(this.enableAidRiskManagement)
                .flags(this.flags)
                .thirdPartyStatisticsClass(this.thirdPartyStatisticsClass)
                .beforeLogoutHint(this.beforeLogoutHint)
                .currentStepHandle(this.currentStepHandle)
                .auditModeHandler(this.auditModeHandler)
                .shumengInitListener(this.shumengInitListener)
                .privacyPolicyListener(this.privacyPolicyListener)
                .mainActivityClass(this.mainActivityClass)
                .launchPageChecker(this.launchPageChecker)
                .customAttributionController(this.customAttributionController)
                .companyName(this.companyName)
                .privacyCategory(this.privacyCategory)
                .logConfig(this.logConfig)
                .enableAdClickStatisticsInstall(this.enableAdClickStatisticsInstall)
                .privacyMode(this.privacyMode)
                .privacyActivityChannel(this.privacyActivityChannel)
                .privacyDialogStyle(this.privacyDialogStyle)
                .extraRewardParamCreator(this.extraRewardParamCreator)
                .existsLoginModule(this.existsLoginModule)
                .beiZiAppId(this.beiZiAppId)
                .enableMTrack(this.enableMTrack)
                .mAppKeys(this.mAppKeys)
        ;
    }

    /**
     * Collects values through chained setters that return this. Fields with a companion $set flag
     * get their default method's value in build when their setter was never called. Fields without
     * one fall back to the Java defaults of null, false or 0. A Builder can be built more than
     * once, and every build reuses the same list, array, map and handler references.
     */
    public static class Builder {
        /**
         * Each $set flag records whether the matching setter ran, so build can tell an explicit
         * false, 0 or null apart from a value that was never given.
         */
        private boolean netMode$set;
        private int netMode;
        private boolean isDebug;
        private String xiaomiAppId;
        private String gdtAppId;
        private String csjAppId;
        private String csjMediationAppId;
        private String ymNovelAppId;
        private String baiduAppId;
        private String uMiAppId;
        private String uMiAppSecret;
        private String dianjoyAppId;
        private String mercuryMediaId;
        private String mercuryMediaKey;
        private String oneWayAppId;
        private String prdid;
        private String policyPageUrl;
        private String agreementPageUrl;
        private String channel;
        private String activityChannel;
        private String userIdentify;
        private String appName;
        private String appPackageName;
        private String appVersion;
        private int appVersionCode;
        private int appPversionCode;
        private String wxAppId;
        private String wxSecret;
        private String bQGameAppid;
        private String bQGameAppHost;
        private String rewardUnit;
        private CoreSettings.GotoLoginHandler gotoLoginHandler;
        private RequestHeaderHandler requestHeaderHandler;
        private String mobvistaAppId;
        private String mobvistaAppKey;
        private String bingomobiAppId;
        private String tuiaAppId;
        private String tuiaAppKey;
        private String tuiaAppSecret;
        private String tongWanAppKey;
        private String kuaiShouAppId;
        private String kuaiShouAppKey;
        private String kuaiShouAppWebKey;
        private String hongYiAppId;
        private String sigmobAppId;
        private String sigmobAppKey;
        private String adTalkAppKey;
        private String vloveplayerAppId;
        private String vloveplayerApiKey;
        private String kleinAppId;
        private String plbAppKey;
        private String umAppKey;
        private String umAppSecret;
        private String inmobiAppId;
        private String iqiyiAppId;
        private String mobtechAppKey;
        private String mobtechAppSecret;
        private boolean needInitOaid$set;
        private boolean needInitOaid;
        private boolean specialHuaweiOaid;
        private boolean yingyongbaoChannel$set;
        private String yingyongbaoChannel;
        private boolean xiaomiChannel$set;
        private String xiaomiChannel;
        private List<String> forbiddenOaidChannels;
        private List<String> privacyDelayCallbackChannels;
        private boolean needRequestIMEI;
        private boolean enableInnerTrack;
        private String mustangAppKey;
        private String mustangSecurityKey;
        private String oppoAppId;
        private String vivoAppId;
        private String SplashSlogan;
        private boolean enableInnerAttribution$set;
        private boolean enableInnerAttribution;
        private boolean enableLocationAttribution;
        private boolean forceNatureUser$set;
        private boolean forceNatureUser;
        private String wangMaiAppKey;
        private String wangMaiApptoken;
        private boolean useTTCustomImei$set;
        @Deprecated
        private boolean useTTCustomImei;
        private String notificationContent;
        private boolean canShowNotification$set;
        private boolean canShowNotification;
        private String shuMengAppKey;
        private String shumeiAppId;
        private String csjGameAppId;
        private String csjGameMinimumAdId;
        private RemoteViews notificationContentView;
        private boolean useLocalAndroid;
        private boolean canWriteLogFile$set;
        private boolean canWriteLogFile;
        private boolean maxAdCacheMinute$set;
        private int maxAdCacheMinute;
        private boolean supportGroupPackages$set;
        private boolean supportGroupPackages;
        private boolean enableProductId$set;
        private boolean enableProductId;
        private String listenUsageTimeActivityFullName;
        private boolean enableAidRiskManagement$set;
        private boolean enableAidRiskManagement;
        private int flags;
        private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
        private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
        private CurrentStepHandle<String> currentStepHandle;
        private AuditModeHandler<Boolean> auditModeHandler;
        private ShumengInitListener shumengInitListener;
        private PrivacyPolicyListener privacyPolicyListener;
        private Class<? extends Activity> mainActivityClass;
        private Class<? extends LaunchPageChecker<Runnable>> launchPageChecker;
        private CustomAttributionController customAttributionController;
        private String companyName;
        private String privacyCategory;
        private boolean logConfig$set;
        private LogConfigE[] logConfig;
        private boolean enableAdClickStatisticsInstall;
        private boolean privacyMode$set;
        private int privacyMode;
        private List<String> privacyActivityChannel;
        private boolean privacyDialogStyle$set;
        private int privacyDialogStyle;
        private ExtraRewardParamCreator extraRewardParamCreator;
        private boolean existsLoginModule$set;
        private boolean existsLoginModule;
        private String beiZiAppId;
        private boolean enableMTrack$set;
        private boolean enableMTrack;
        private boolean mAppKeys$set;
        private Map<String, List<String>> mAppKeys;

        /**
         * Package-private; callers reach it through SceneAdParams.builder or toBuilder.
         */
        Builder() {
        }

        /**
         * Joins every builder field with separator strings from StringDecoder. logConfig goes
         * through Arrays.deepToString so its elements print instead of the array identity. Other
         * fields use their own toString, and unset ones print as null.
         */
        public String toString() {
            return StringDecoder.decode("") + this.netMode + StringDecoder.decode("") + this.isDebug + StringDecoder.decode("") + this.xiaomiAppId + StringDecoder.decode("") + this.gdtAppId + StringDecoder.decode("") + this.csjAppId + StringDecoder.decode("") + this.csjMediationAppId + StringDecoder.decode("") + this.ymNovelAppId + StringDecoder.decode("") + this.baiduAppId + StringDecoder.decode("") + this.uMiAppId + StringDecoder.decode("") + this.uMiAppSecret + StringDecoder.decode("") + this.dianjoyAppId + StringDecoder.decode("") + this.mercuryMediaId + StringDecoder.decode("") + this.mercuryMediaKey + StringDecoder.decode("") + this.oneWayAppId + StringDecoder.decode("") + this.prdid + StringDecoder.decode("") + this.policyPageUrl + StringDecoder.decode("") + this.agreementPageUrl + StringDecoder.decode("") + this.channel + StringDecoder.decode("") + this.activityChannel + StringDecoder.decode("") + this.userIdentify + StringDecoder.decode("") + this.appName + StringDecoder.decode("") + this.appPackageName + StringDecoder.decode("") + this.appVersion + StringDecoder.decode("") + this.appVersionCode + StringDecoder.decode("") + this.appPversionCode + StringDecoder.decode("") + this.wxAppId + StringDecoder.decode("") + this.wxSecret + StringDecoder.decode("") + this.bQGameAppid + StringDecoder.decode("") + this.bQGameAppHost + StringDecoder.decode("") + this.rewardUnit + StringDecoder.decode("") + this.gotoLoginHandler + StringDecoder.decode("") + this.requestHeaderHandler + StringDecoder.decode("") + this.mobvistaAppId + StringDecoder.decode("") + this.mobvistaAppKey + StringDecoder.decode("") + this.bingomobiAppId + StringDecoder.decode("") + this.tuiaAppId + StringDecoder.decode("") + this.tuiaAppKey + StringDecoder.decode("") + this.tuiaAppSecret + StringDecoder.decode("") + this.tongWanAppKey + StringDecoder.decode("") + this.kuaiShouAppId + StringDecoder.decode("") + this.kuaiShouAppKey + StringDecoder.decode("") + this.kuaiShouAppWebKey + StringDecoder.decode("") + this.hongYiAppId + StringDecoder.decode("") + this.sigmobAppId + StringDecoder.decode("") + this.sigmobAppKey + StringDecoder.decode("") + this.adTalkAppKey + StringDecoder.decode("") + this.vloveplayerAppId + StringDecoder.decode("") + this.vloveplayerApiKey + StringDecoder.decode("") + this.kleinAppId + StringDecoder.decode("") + this.plbAppKey + StringDecoder.decode("") + this.umAppKey + StringDecoder.decode("") + this.umAppSecret + StringDecoder.decode("") + this.inmobiAppId + StringDecoder.decode("") + this.iqiyiAppId + StringDecoder.decode("") + this.mobtechAppKey + StringDecoder.decode("") + this.mobtechAppSecret + StringDecoder.decode("") + this.needInitOaid + StringDecoder.decode("") + this.specialHuaweiOaid + StringDecoder.decode("") + this.yingyongbaoChannel + StringDecoder.decode("") + this.xiaomiChannel + StringDecoder.decode("") + this.forbiddenOaidChannels + StringDecoder.decode("") + this.privacyDelayCallbackChannels + StringDecoder.decode("") + this.needRequestIMEI + StringDecoder.decode("") + this.enableInnerTrack + StringDecoder.decode("") + this.mustangAppKey + StringDecoder.decode("") + this.mustangSecurityKey + StringDecoder.decode("") + this.oppoAppId + StringDecoder.decode("") + this.vivoAppId + StringDecoder.decode("") + this.SplashSlogan + StringDecoder.decode("") + this.enableInnerAttribution + StringDecoder.decode("") + this.enableLocationAttribution + StringDecoder.decode("") + this.forceNatureUser + StringDecoder.decode("") + this.wangMaiAppKey + StringDecoder.decode("") + this.wangMaiApptoken + StringDecoder.decode("") + this.useTTCustomImei + StringDecoder.decode("") + this.notificationContent + StringDecoder.decode("") + this.canShowNotification + StringDecoder.decode("") + this.shuMengAppKey + StringDecoder.decode("") + this.shumeiAppId + StringDecoder.decode("") + this.csjGameAppId + StringDecoder.decode("") + this.csjGameMinimumAdId + StringDecoder.decode("") + this.notificationContentView + StringDecoder.decode("") + this.useLocalAndroid + StringDecoder.decode("") + this.canWriteLogFile + StringDecoder.decode("") + this.maxAdCacheMinute + StringDecoder.decode("") + this.supportGroupPackages + StringDecoder.decode("") + this.enableProductId + StringDecoder.decode("") + this.listenUsageTimeActivityFullName + StringDecoder.decode("") + this.enableAidRiskManagement + StringDecoder.decode("") + this.flags + StringDecoder.decode("") + this.thirdPartyStatisticsClass + StringDecoder.decode("") + this.beforeLogoutHint + StringDecoder.decode("") + this.currentStepHandle + StringDecoder.decode("") + this.auditModeHandler + StringDecoder.decode("") + this.shumengInitListener + StringDecoder.decode("") + this.privacyPolicyListener + StringDecoder.decode("") + this.mainActivityClass + StringDecoder.decode("") + this.launchPageChecker + StringDecoder.decode("") + this.customAttributionController + StringDecoder.decode("") + this.companyName + StringDecoder.decode("") + this.privacyCategory + StringDecoder.decode("") + java.util.Arrays.deepToString(this.logConfig) + StringDecoder.decode("") + this.enableAdClickStatisticsInstall + StringDecoder.decode("") + this.privacyMode + StringDecoder.decode("") + this.privacyActivityChannel + StringDecoder.decode("") + this.privacyDialogStyle + StringDecoder.decode("") + this.extraRewardParamCreator + StringDecoder.decode("") + this.existsLoginModule + StringDecoder.decode("") + this.beiZiAppId + StringDecoder.decode("") + this.enableMTrack + StringDecoder.decode("") + this.mAppKeys + StringDecoder.decode("");
        }

        @Deprecated
        public Builder useTTCustomImei(boolean useTTCustomImei) {
            // Storing the value also sets its flag, so an explicit false is kept rather than
            // replaced by the default.
            this.useTTCustomImei = useTTCustomImei;
            this.useTTCustomImei$set = true;
            return this;
        }

        public Builder appPackageName(String appPackageName) {
            // A plain setter with no flag: the last call wins, and never calling it leaves null.
            this.appPackageName = appPackageName;
            return this;
        }

        public Builder iqiyiAppId(String iqiyiAppId) {
            this.iqiyiAppId = iqiyiAppId;
            return this;
        }

        public Builder privacyDelayCallbackChannels(List<String> privacyDelayCallbackChannels) {
            // Stores the caller's list reference; the built instance shares it.
            this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
            return this;
        }

        public Builder notificationContentView(RemoteViews notificationContentView) {
            // The RemoteViews object is passed through by reference to the built instance.
            this.notificationContentView = notificationContentView;
            return this;
        }

        public Builder vloveplayerAppId(String vloveplayerAppId) {
            this.vloveplayerAppId = vloveplayerAppId;
            return this;
        }

        public Builder useLocalAndroid(boolean useLocalAndroid) {
            // No $set flag, so never calling this leaves false.
            this.useLocalAndroid = useLocalAndroid;
            return this;
        }

        public Builder vivoAppId(String vivoAppId) {
            this.vivoAppId = vivoAppId;
            return this;
        }

        public Builder inmobiAppId(String inmobiAppId) {
            this.inmobiAppId = inmobiAppId;
            return this;
        }

        public Builder umAppSecret(String umAppSecret) {
            this.umAppSecret = umAppSecret;
            return this;
        }

        public Builder notificationContent(String notificationContent) {
            this.notificationContent = notificationContent;
            return this;
        }

        public Builder existsLoginModule(boolean existsLoginModule) {
            // The flag matters here because the default is true: only an explicit call can produce
            // false.
            this.existsLoginModule = existsLoginModule;
            this.existsLoginModule$set = true;
            return this;
        }

        public Builder oneWayAppId(String oneWayAppId) {
            this.oneWayAppId = oneWayAppId;
            return this;
        }

        public Builder shumeiAppId(String shumeiAppId) {
            this.shumeiAppId = shumeiAppId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder adTalkAppKey(String adTalkAppKey) {
            this.adTalkAppKey = adTalkAppKey;
            return this;
        }

        public Builder rewardUnit(String rewardUnit) {
            this.rewardUnit = rewardUnit;
            return this;
        }

        /**
         * An empty or null key stored here is later replaced by the getter's fallback string, not
         * by build.
         */
        public Builder shuMengAppKey(String shuMengAppKey) {
            this.shuMengAppKey = shuMengAppKey;
            return this;
        }

        public Builder privacyMode(int privacyMode) {
            // Flagged, but the default is 0 as well, so the result is the same whether or not an
            // explicit 0 was given.
            this.privacyMode = privacyMode;
            this.privacyMode$set = true;
            return this;
        }

        public Builder privacyActivityChannel(List<String> privacyActivityChannel) {
            // Reference stored without a copy; null when never called.
            this.privacyActivityChannel = privacyActivityChannel;
            return this;
        }

        public Builder wangMaiAppKey(String wangMaiAppKey) {
            this.wangMaiAppKey = wangMaiAppKey;
            return this;
        }

        public Builder xiaomiChannel(String xiaomiChannel) {
            // Sets the flag, so even a null argument stops build from applying the decoded
            // default.
            this.xiaomiChannel = xiaomiChannel;
            this.xiaomiChannel$set = true;
            return this;
        }

        /**
         * Setter spelled with a capital letter to match the field; it has no flag and no default.
         */
        public Builder SplashSlogan(String SplashSlogan) {
            this.SplashSlogan = SplashSlogan;
            return this;
        }

        public Builder tongWanAppKey(String tongWanAppKey) {
            this.tongWanAppKey = tongWanAppKey;
            return this;
        }

        public Builder yingyongbaoChannel(String yingyongbaoChannel) {
            // Flagged like xiaomiChannel; an explicit call, null included, keeps the StringDecoder
            // fallback out.
            this.yingyongbaoChannel = yingyongbaoChannel;
            this.yingyongbaoChannel$set = true;
            return this;
        }

        /**
         * A Class object, stored as given; nothing here creates an instance from it.
         */
        public Builder thirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass) {
            this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            // No default method or flag, so an unset builder yields false.
            this.isDebug = isDebug;
            return this;
        }

        public Builder enableAdClickStatisticsInstall(boolean enableAdClickStatisticsInstall) {
            // Unflagged; false unless called with true.
            this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
            return this;
        }

        public Builder oppoAppId(String oppoAppId) {
            this.oppoAppId = oppoAppId;
            return this;
        }

        public Builder mercuryMediaId(String mercuryMediaId) {
            this.mercuryMediaId = mercuryMediaId;
            return this;
        }

        public Builder privacyCategory(String privacyCategory) {
            this.privacyCategory = privacyCategory;
            return this;
        }

        public Builder appPversionCode(int appPversionCode) {
            // Unflagged int, so 0 when never set.
            this.appPversionCode = appPversionCode;
            return this;
        }

        public Builder bingomobiAppId(String bingomobiAppId) {
            this.bingomobiAppId = bingomobiAppId;
            return this;
        }

        public Builder supportGroupPackages(boolean supportGroupPackages) {
            // Flagged; when unset, build uses the false default method.
            this.supportGroupPackages = supportGroupPackages;
            this.supportGroupPackages$set = true;
            return this;
        }

        public Builder auditModeHandler(AuditModeHandler<Boolean> auditModeHandler) {
            this.auditModeHandler = auditModeHandler;
            return this;
        }

        public Builder tuiaAppId(String tuiaAppId) {
            this.tuiaAppId = tuiaAppId;
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            // Unflagged int; 0 when never set.
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder beiZiAppId(String beiZiAppId) {
            this.beiZiAppId = beiZiAppId;
            return this;
        }

        public Builder baiduAppId(String baiduAppId) {
            this.baiduAppId = baiduAppId;
            return this;
        }

        public Builder vloveplayerApiKey(String vloveplayerApiKey) {
            this.vloveplayerApiKey = vloveplayerApiKey;
            return this;
        }

        /**
         * Resolves each flagged field to its explicit value or its default method, then passes all
         * values positionally to the constructor. Example: builder().netMode(0).build() keeps 0
         * because netMode$set is true, while builder().build() gets 1. The builder is not reset,
         * so building again gives another instance with the same settings and shared references,
         * except a default mAppKeys, which is new each time.
         */
        public SceneAdParams build() {
            int netModeValue = this.netMode;
            // Checks the flag, not the value, so an explicit 0 passes through unchanged.
            if (!this.netMode$set) {
                netModeValue = SceneAdParams.$default$netMode();
            }

            boolean needInitOaidValue = this.needInitOaid;
            if (!this.needInitOaid$set) {
                needInitOaidValue = SceneAdParams.$default$needInitOaid();
            }

            String yingyongbaoChannelValue = this.yingyongbaoChannel;
            // The decoded fallback is computed only when the setter was never called.
            if (!this.yingyongbaoChannel$set) {
                yingyongbaoChannelValue = SceneAdParams.$default$yingyongbaoChannel();
            }

            String xiaomiChannelValue = this.xiaomiChannel;
            if (!this.xiaomiChannel$set) {
                xiaomiChannelValue = SceneAdParams.$default$xiaomiChannel();
            }

            boolean enableInnerAttributionValue = this.enableInnerAttribution;
            if (!this.enableInnerAttribution$set) {
                enableInnerAttributionValue = SceneAdParams.$default$enableInnerAttribution();
            }

            boolean forceNatureUserValue = this.forceNatureUser;
            if (!this.forceNatureUser$set) {
                forceNatureUserValue = SceneAdParams.$default$forceNatureUser();
            }

            boolean useTTCustomImeiValue = this.useTTCustomImei;
            if (!this.useTTCustomImei$set) {
                useTTCustomImeiValue = SceneAdParams.$default$useTTCustomImei();
            }

            boolean canShowNotificationValue = this.canShowNotification;
            if (!this.canShowNotification$set) {
                canShowNotificationValue = SceneAdParams.$default$canShowNotification();
            }

            boolean canWriteLogFileValue = this.canWriteLogFile;
            if (!this.canWriteLogFile$set) {
                canWriteLogFileValue = SceneAdParams.$default$canWriteLogFile();
            }

            int maxAdCacheMinuteValue = this.maxAdCacheMinute;
            // Example: no maxAdCacheMinute call gives -1; maxAdCacheMinute(30) gives 30.
            if (!this.maxAdCacheMinute$set) {
                maxAdCacheMinuteValue = SceneAdParams.$default$maxAdCacheMinute();
            }

            boolean supportGroupPackagesValue = this.supportGroupPackages;
            if (!this.supportGroupPackages$set) {
                supportGroupPackagesValue = SceneAdParams.$default$supportGroupPackages();
            }

            boolean enableProductIdValue = this.enableProductId;
            if (!this.enableProductId$set) {
                enableProductIdValue = SceneAdParams.$default$enableProductId();
            }

            boolean enableAidRiskManagementValue = this.enableAidRiskManagement;
            if (!this.enableAidRiskManagement$set) {
                enableAidRiskManagementValue = SceneAdParams.$default$enableAidRiskManagement();
            }

            LogConfigE[] logConfigValue = this.logConfig;
            // Either branch can leave null here, so readers of getLogConfig must handle a null
            // array.
            if (!this.logConfig$set) {
                logConfigValue = SceneAdParams.$default$logConfig();
            }

            int privacyModeValue = this.privacyMode;
            if (!this.privacyMode$set) {
                privacyModeValue = SceneAdParams.$default$privacyMode();
            }

            int privacyDialogStyleValue = this.privacyDialogStyle;
            if (!this.privacyDialogStyle$set) {
                privacyDialogStyleValue = SceneAdParams.$default$privacyDialogStyle();
            }

            boolean existsLoginModuleValue = this.existsLoginModule;
            if (!this.existsLoginModule$set) {
                existsLoginModuleValue = SceneAdParams.$default$existsLoginModule();
            }

            boolean enableMTrackValue = this.enableMTrack;
            if (!this.enableMTrack$set) {
                enableMTrackValue = SceneAdParams.$default$enableMTrack();
            }

            // Raw Map type here; the value is the caller's map, possibly null, or a new empty
            // HashMap.
            Map mAppKeysValue = this.mAppKeys;
            if (!this.mAppKeys$set) {
                mAppKeysValue = SceneAdParams.$default$mAppKeys();
            }

            // Argument order must match the constructor exactly. Unflagged fields pass straight
            // from the builder, while the resolved locals take the place of the flagged ones.
            return new SceneAdParams(netModeValue, this.isDebug, this.xiaomiAppId, this.gdtAppId, this.csjAppId, this.csjMediationAppId, this.ymNovelAppId, this.baiduAppId, this.uMiAppId, this.uMiAppSecret, this.dianjoyAppId, this.mercuryMediaId, this.mercuryMediaKey, this.oneWayAppId, this.prdid, this.policyPageUrl, this.agreementPageUrl, this.channel, this.activityChannel, this.userIdentify, this.appName, this.appPackageName, this.appVersion, this.appVersionCode, this.appPversionCode, this.wxAppId, this.wxSecret, this.bQGameAppid, this.bQGameAppHost, this.rewardUnit, this.gotoLoginHandler, this.requestHeaderHandler, this.mobvistaAppId, this.mobvistaAppKey, this.bingomobiAppId, this.tuiaAppId, this.tuiaAppKey, this.tuiaAppSecret, this.tongWanAppKey, this.kuaiShouAppId, this.kuaiShouAppKey, this.kuaiShouAppWebKey, this.hongYiAppId, this.sigmobAppId, this.sigmobAppKey, this.adTalkAppKey, this.vloveplayerAppId, this.vloveplayerApiKey, this.kleinAppId, this.plbAppKey, this.umAppKey, this.umAppSecret, this.inmobiAppId, this.iqiyiAppId, this.mobtechAppKey, this.mobtechAppSecret, needInitOaidValue, this.specialHuaweiOaid, yingyongbaoChannelValue, xiaomiChannelValue, this.forbiddenOaidChannels, this.privacyDelayCallbackChannels, this.needRequestIMEI, this.enableInnerTrack, this.mustangAppKey, this.mustangSecurityKey, this.oppoAppId, this.vivoAppId, this.SplashSlogan, enableInnerAttributionValue, this.enableLocationAttribution, forceNatureUserValue, this.wangMaiAppKey, this.wangMaiApptoken, useTTCustomImeiValue, this.notificationContent, canShowNotificationValue, this.shuMengAppKey, this.shumeiAppId, this.csjGameAppId, this.csjGameMinimumAdId, this.notificationContentView, this.useLocalAndroid, canWriteLogFileValue, maxAdCacheMinuteValue, supportGroupPackagesValue, enableProductIdValue, this.listenUsageTimeActivityFullName, enableAidRiskManagementValue, this.flags, this.thirdPartyStatisticsClass, this.beforeLogoutHint, this.currentStepHandle, this.auditModeHandler, this.shumengInitListener, this.privacyPolicyListener, this.mainActivityClass, this.launchPageChecker, this.customAttributionController, this.companyName, this.privacyCategory, logConfigValue, this.enableAdClickStatisticsInstall, privacyModeValue, this.privacyActivityChannel, privacyDialogStyleValue, this.extraRewardParamCreator, existsLoginModuleValue, this.beiZiAppId, enableMTrackValue, mAppKeysValue);
        }

        public Builder canWriteLogFile(boolean canWriteLogFile) {
            // Flagged; unset means false from the default method.
            this.canWriteLogFile = canWriteLogFile;
            this.canWriteLogFile$set = true;
            return this;
        }

        public Builder csjGameAppId(String csjGameAppId) {
            // No remote lookup ever applies to this value; getCsjGameAppId returns it as given.
            this.csjGameAppId = csjGameAppId;
            return this;
        }

        public Builder agreementPageUrl(String agreementPageUrl) {
            this.agreementPageUrl = agreementPageUrl;
            return this;
        }

        public Builder mustangAppKey(String mustangAppKey) {
            this.mustangAppKey = mustangAppKey;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder plbAppKey(String plbAppKey) {
            this.plbAppKey = plbAppKey;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder bQGameAppHost(String bQGameAppHost) {
            this.bQGameAppHost = bQGameAppHost;
            return this;
        }

        public Builder companyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder mobtechAppKey(String mobtechAppKey) {
            this.mobtechAppKey = mobtechAppKey;
            return this;
        }

        public Builder privacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
            this.privacyPolicyListener = privacyPolicyListener;
            return this;
        }

        public Builder csjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            return this;
        }

        public Builder logConfig(LogConfigE[] logConfig) {
            // Marks the field set even for null, which yields the same null build would have used.
            this.logConfig = logConfig;
            this.logConfig$set = true;
            return this;
        }

        public Builder mAppKeys(Map<String, List<String>> mAppKeys) {
            // An explicit null is kept and makes the key-map methods throw NullPointerException.
            // Any other map is shared, not copied.
            this.mAppKeys = mAppKeys;
            this.mAppKeys$set = true;
            return this;
        }

        public Builder kuaiShouAppWebKey(String kuaiShouAppWebKey) {
            // Unflagged; the getter returns it without the remote lookup used for the other
            // Kuaishou values.
            this.kuaiShouAppWebKey = kuaiShouAppWebKey;
            return this;
        }

        public Builder activityChannel(String activityChannel) {
            this.activityChannel = activityChannel;
            return this;
        }

        public Builder extraRewardParamCreator(ExtraRewardParamCreator extraRewardParamCreator) {
            this.extraRewardParamCreator = extraRewardParamCreator;
            return this;
        }

        public Builder wxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
            return this;
        }

        public Builder policyPageUrl(String policyPageUrl) {
            this.policyPageUrl = policyPageUrl;
            return this;
        }

        public Builder canShowNotification(boolean canShowNotification) {
            // The flag lets an explicit false override the true default.
            this.canShowNotification = canShowNotification;
            this.canShowNotification$set = true;
            return this;
        }

        public Builder tuiaAppKey(String tuiaAppKey) {
            this.tuiaAppKey = tuiaAppKey;
            return this;
        }

        public Builder privacyDialogStyle(int privacyDialogStyle) {
            // Flagged with a 0 default, the same as leaving it unset.
            this.privacyDialogStyle = privacyDialogStyle;
            this.privacyDialogStyle$set = true;
            return this;
        }

        public Builder kleinAppId(String kleinAppId) {
            this.kleinAppId = kleinAppId;
            return this;
        }

        public Builder userIdentify(String userIdentify) {
            this.userIdentify = userIdentify;
            return this;
        }

        public Builder enableMTrack(boolean enableMTrack) {
            // Flagged; the built value can still be changed later through setEnableMTrack.
            this.enableMTrack = enableMTrack;
            this.enableMTrack$set = true;
            return this;
        }

        public Builder xiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            return this;
        }

        public Builder csjMediationAppId(String csjMediationAppId) {
            this.csjMediationAppId = csjMediationAppId;
            return this;
        }

        public Builder currentStepHandle(CurrentStepHandle<String> currentStepHandle) {
            this.currentStepHandle = currentStepHandle;
            return this;
        }

        public Builder shumengInitListener(ShumengInitListener shumengInitListener) {
            this.shumengInitListener = shumengInitListener;
            return this;
        }

        public Builder uMiAppSecret(String uMiAppSecret) {
            this.uMiAppSecret = uMiAppSecret;
            return this;
        }

        public Builder flags(int flags) {
            // Stored as given; 0 when never called, since flags has no default method.
            this.flags = flags;
            return this;
        }

        public Builder gotoLoginHandler(CoreSettings.GotoLoginHandler gotoLoginHandler) {
            this.gotoLoginHandler = gotoLoginHandler;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder tuiaAppSecret(String tuiaAppSecret) {
            this.tuiaAppSecret = tuiaAppSecret;
            return this;
        }

        public Builder kuaiShouAppId(String kuaiShouAppId) {
            this.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public Builder kuaiShouAppKey(String kuaiShouAppKey) {
            this.kuaiShouAppKey = kuaiShouAppKey;
            return this;
        }

        public Builder beforeLogoutHint(Class<? extends IBeforeLogoutHint> beforeLogoutHint) {
            this.beforeLogoutHint = beforeLogoutHint;
            return this;
        }

        public Builder customAttributionController(CustomAttributionController customAttributionController) {
            this.customAttributionController = customAttributionController;
            return this;
        }

        public Builder sigmobAppId(String sigmobAppId) {
            this.sigmobAppId = sigmobAppId;
            return this;
        }

        public Builder umAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            return this;
        }

        public Builder gdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            return this;
        }

        public Builder dianjoyAppId(String dianjoyAppId) {
            this.dianjoyAppId = dianjoyAppId;
            return this;
        }

        public Builder enableLocationAttribution(boolean enableLocationAttribution) {
            this.enableLocationAttribution = enableLocationAttribution;
            return this;
        }

        public Builder needInitOaid(boolean needInitOaid) {
            // The flag is what lets false through, because the default is true.
            this.needInitOaid = needInitOaid;
            this.needInitOaid$set = true;
            return this;
        }

        public Builder sigmobAppKey(String sigmobAppKey) {
            this.sigmobAppKey = sigmobAppKey;
            return this;
        }

        public Builder bQGameAppid(String bQGameAppid) {
            this.bQGameAppid = bQGameAppid;
            return this;
        }

        public Builder specialHuaweiOaid(boolean specialHuaweiOaid) {
            // No flag or default; false when never called.
            this.specialHuaweiOaid = specialHuaweiOaid;
            return this;
        }

        public Builder mobtechAppSecret(String mobtechAppSecret) {
            this.mobtechAppSecret = mobtechAppSecret;
            return this;
        }

        public Builder enableInnerAttribution(boolean enableInnerAttribution) {
            // Only an explicit call can turn this off, since the default is true.
            this.enableInnerAttribution = enableInnerAttribution;
            this.enableInnerAttribution$set = true;
            return this;
        }

        public Builder maxAdCacheMinute(int maxAdCacheMinute) {
            // Sets the flag, so any value, negative ones included, replaces the -1 default.
            this.maxAdCacheMinute = maxAdCacheMinute;
            this.maxAdCacheMinute$set = true;
            return this;
        }

        public Builder forceNatureUser(boolean forceNatureUser) {
            // Flagged; the default method also yields false.
            this.forceNatureUser = forceNatureUser;
            this.forceNatureUser$set = true;
            return this;
        }

        public Builder needRequestIMEI(boolean needRequestIMEI) {
            // Unflagged boolean; false unless called with true.
            this.needRequestIMEI = needRequestIMEI;
            return this;
        }

        public Builder mainActivityClass(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
            return this;
        }

        public Builder requestHeaderHandler(RequestHeaderHandler requestHeaderHandler) {
            this.requestHeaderHandler = requestHeaderHandler;
            return this;
        }

        public Builder mercuryMediaKey(String mercuryMediaKey) {
            this.mercuryMediaKey = mercuryMediaKey;
            return this;
        }

        public Builder prdid(String prdid) {
            this.prdid = prdid;
            return this;
        }

        public Builder hongYiAppId(String hongYiAppId) {
            this.hongYiAppId = hongYiAppId;
            return this;
        }

        public Builder enableAidRiskManagement(boolean enableAidRiskManagement) {
            // Flagged; the default method gives false.
            this.enableAidRiskManagement = enableAidRiskManagement;
            this.enableAidRiskManagement$set = true;
            return this;
        }

        public Builder csjGameMinimumAdId(String csjGameMinimumAdId) {
            this.csjGameMinimumAdId = csjGameMinimumAdId;
            return this;
        }

        public Builder mobvistaAppKey(String mobvistaAppKey) {
            this.mobvistaAppKey = mobvistaAppKey;
            return this;
        }

        public Builder forbiddenOaidChannels(List<String> forbiddenOaidChannels) {
            // Stores the caller's list reference, which the built instance and any toBuilder copy
            // share.
            this.forbiddenOaidChannels = forbiddenOaidChannels;
            return this;
        }

        public Builder enableProductId(boolean enableProductId) {
            // Flagged; the default method gives false.
            this.enableProductId = enableProductId;
            this.enableProductId$set = true;
            return this;
        }

        public Builder uMiAppId(String uMiAppId) {
            this.uMiAppId = uMiAppId;
            return this;
        }

        public Builder enableInnerTrack(boolean enableInnerTrack) {
            // No flag; false when never called.
            this.enableInnerTrack = enableInnerTrack;
            return this;
        }

        public Builder mobvistaAppId(String mobvistaAppId) {
            this.mobvistaAppId = mobvistaAppId;
            return this;
        }

        public Builder netMode(int netMode) {
            // Sets the flag so build keeps this value rather than the default of 1.
            this.netMode = netMode;
            this.netMode$set = true;
            return this;
        }

        public Builder launchPageChecker(Class<? extends LaunchPageChecker<Runnable>> launchPageChecker) {
            // A Class object stored as given; null when never called.
            this.launchPageChecker = launchPageChecker;
            return this;
        }

        public Builder wangMaiApptoken(String wangMaiApptoken) {
            this.wangMaiApptoken = wangMaiApptoken;
            return this;
        }

        public Builder ymNovelAppId(String ymNovelAppId) {
            this.ymNovelAppId = ymNovelAppId;
            return this;
        }

        public Builder listenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
            // Stored as a plain string; this class does not resolve or check the name.
            this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
            return this;
        }

        public Builder mustangSecurityKey(String mustangSecurityKey) {
            this.mustangSecurityKey = mustangSecurityKey;
            return this;
        }
    }
}
