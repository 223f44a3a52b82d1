/*
 * Implements the scene-ad module service interface by reading values held elsewhere and handing
 * them to callers. Most getters read one static value from CoreSettings: device identifiers,
 * channel, flags, or a field of the scene-ad param. Two getters read the global ad config from
 * AdConfigManager. The launch call goes to LaunchHelper, and the tracking calls go to
 * AdSourceKeys. Several param getters dereference getSceneAdParam() with no null check, so that
 * param must be set before they are called; isSceneAdParamEmpty lets callers test for this first.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsEvent;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.DebugConfig;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdSourceKeys;
import unnamed.LoadingDialogHelper;

/**
 * Holds no fields, so results are read from settings, singletons or constants each time a method
 * runs and follow whatever those hold at that moment.
 */
@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    @Override
    public void init(Application context) {
        // Adds nothing to the base initialisation; the Application goes straight to
        // BaseModuleService.
        super.init(context);
    }

    /**
     * Builds a text form of a list: a decoded opening piece, then each item followed by a decoded
     * separator, then a decoded closing piece. A list of two items yields opening, item,
     * separator, item, separator, closing, so a separator also follows the last item.
     */
    private String toListString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        // A null or empty list skips the loop, leaving only the opening and closing pieces. Null
        // items are appended by StringBuilder as the text "null".
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                sb.append(item);
                sb.append(StringDecoder.decode(""));
            }
        }
        sb.append(StringDecoder.decode(""));
        String result = sb.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    @Override
    public String getMidInfoDeviceId() {
        // Reads the id from the device info object, with no null check on that object. getDeviceId
        // reads its id a different way.
        String deviceId = CoreSettings.getDeviceInfo().getDeviceid();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return deviceId;
    }

    @Override
    public String getAgreementPageUrl() {
        // Reads the param with no null guard; if the scene-ad param is unset this throws
        // NullPointerException, unlike getAk and getSk.
        String agreementPageUrl = CoreSettings.getSceneAdParam().getAgreementPageUrl();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return agreementPageUrl;
    }

    @Override
    public String getCurChannel() {
        // Reads CoreSettings.getCurrentChannel, which is a different setting from the one
        // getActivityChannel returns.
        String channel = CoreSettings.getCurrentChannel();
        for (int i = 0; i < 10; i++) {}
        return channel;
    }

    @Override
    public boolean isOnlyPreInit() {
        boolean onlyPreInit = CoreSettings.isOnlyPreInit();
        for (int i = 0; i < 10; i++) {}
        return onlyPreInit;
    }

    @Override
    public boolean isDebug() {
        boolean debug = CoreSettings.isDebug();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return debug;
    }

    @Override
    public String getDeviceId() {
        // Asks CoreSettings to derive an id for the stored Context, rather than reading the device
        // info object as getMidInfoDeviceId does.
        String deviceId = CoreSettings.getDeviceIdFor(CoreSettings.getContext());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return deviceId;
    }

    @Override
    public String getOaId() {
        String oaid = CoreSettings.getDeviceInfo().getOaid();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return oaid;
    }

    @Override
    public String getStartFrom() {
        String startFrom = CoreSettings.getStartFrom();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return startFrom;
    }

    @Override
    public String getAk() {
        // Guarded: returns null when the scene-ad param is unset, instead of throwing.
        String appKey = CoreSettings.getSceneAdParam() != null ? CoreSettings.getSceneAdParam()
                .getMustangAppKey() : null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appKey;
    }

    @Override
    public String getSk() {
        String securityKey = CoreSettings.getSceneAdParam() != null ? CoreSettings.getSceneAdParam()
                .getMustangSecurityKey() : null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return securityKey;
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        // Returns the class object held in the param, using a raw Class, so no check that it
        // implements IThirdPartyStatistics happens here.
        Class thirdPartyStatisticsClass = CoreSettings.getSceneAdParam().getThirdPartyStatisticsClass();
        for (int i = 0; i < 10; i++) {}
        return thirdPartyStatisticsClass;
    }

    @Override
    public String getPrdId() {
        String prdId = CoreSettings.getPrdId();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prdId;
    }

    @Override
    public String getCdId() {
        String cdid = CoreSettings.getDeviceInfo().getCdid();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cdid;
    }

    @Override
    public boolean isSceneAdParamEmpty() {
        // True only when the param is null; callers can check this before calling the unguarded
        // param getters.
        boolean empty = CoreSettings.getSceneAdParam() == null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return empty;
    }

    @Override
    public boolean isTest() {
        boolean test = CoreSettings.isTest();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return test;
    }

    @Override
    public int getAppPversionCode() {
        // Unguarded param read, as in getPolicyPageUrl and isUseLocalAndroid.
        int appPversionCode = CoreSettings.getSceneAdParam().getAppPversionCode();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appPversionCode;
    }

    @Override
    public int getAppVersionCode() {
        Context context = CoreSettings.getContext();
        // in debug mode a positive version code from the debug config takes precedence
        if (isDebug()) {
            // The key and default value for this lookup are both decoded strings.
            String versionCode = DebugConfig.getInstance().getString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // Integer.parseInt throws NumberFormatException on non-numeric text. A value of "105"
            // returns 105. A value of "0" or "-3" falls through to the installed version.
            if (versionCode != null && Integer.parseInt(versionCode) > 0) {
                int debugVersionCode = Integer.parseInt(versionCode);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return debugVersionCode;
            }
        }
        // Reads the version code of this app's own package, using the stored Context's package
        // name.
        int appVersionCode = AppUtils.getAppVersionCode(context, context.getPackageName());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appVersionCode;
    }

    @Override
    public String getPolicyPageUrl() {
        String policyPageUrl = CoreSettings.getSceneAdParam().getPolicyPageUrl();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return policyPageUrl;
    }

    @Override
    public void launch(Context context, String openId) {
        // Delegates entirely to LaunchHelper with the same context and openId.
        LaunchHelper.launch(context, openId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public String getActivityChannel() {
        // Returns CoreSettings.getChannel, not the current channel that getCurChannel returns.
        String channel = CoreSettings.getChannel();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }

    @Override
    public boolean isUseLocalAndroid() {
        boolean useLocalAndroid = CoreSettings.getSceneAdParam().isUseLocalAndroid();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return useLocalAndroid;
    }

    @Override
    public boolean isDisableAndroidId() {
        // Read from the LoadingDialogHelper singleton rather than from CoreSettings.
        boolean disableAndroidId = LoadingDialogHelper.getInstance().isDisableAndroidId();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return disableAndroidId;
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        IWxLoginCallback callback = CoreSettings.getWxLoginCallback();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    @Override
    public void trackError(JSONObject callbackObject) {
        // Builds an error event with a fixed decoded type. A null callbackObject throws
        // NullPointerException here.
        StatisticsEvent event = new StatisticsEvent();
        event.type = StringDecoder.decode("");
        // optString returns an empty string when the key is absent, so a missing code or message
        // becomes "" rather than null.
        event.code = callbackObject.optString(StringDecoder.decode(""));
        event.message = callbackObject.optString(StringDecoder.decode(""));
        // Error events go through reportError, while trackEvent uses reportEvent.
        AdSourceKeys.reportError(event);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void trackEvent(String eventName, JSONObject jsonObject) {
        // Forwards the name and payload unchanged.
        AdSourceKeys.reportEvent(eventName, jsonObject);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public int getSDKVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // A fixed SDK version code, independent of the host app's version.
        return 24053;
    }

    @Override
    public String getSDKVersionName() {
        // The version name is a decoded constant, so it does not vary with configuration.
        String versionName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return versionName;
    }

    @Override
    public List<String> getFilterUploadEventList() {
        // Returns null when no global config has been loaded yet.
        GlobalConfigBean globalConfig = AdConfigManager.getGlobalConfig();
        List<String> filterList = null;
        if (globalConfig == null) {
            StringDecoder.decode("");
            filterList = null;
        } else {
            // The list is returned just as the config bean's field holds it, with no copy made
            // here.
            filterList = globalConfig.filterUploadEventList;
            String filterListString = StringDecoder.decode("") + toListString(filterList);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return filterList;

    }

    @Override
    public boolean onlySpecialGroupUploadStatistics() {
        // Defaults to false, which also covers the case where no global config has been loaded.
        boolean onlySpecialGroupUploadStatistics = false;
        GlobalConfigBean globalConfig = AdConfigManager.getGlobalConfig();
        if (globalConfig == null) {
            StringDecoder.decode("");
        } else {
            // Only the value 1 enables this; 0, 2 or any other number yields false.
            onlySpecialGroupUploadStatistics = globalConfig.onlySpecialGroupUploadStatistics == 1;
            String state = StringDecoder.decode(onlySpecialGroupUploadStatistics ? "" : "");
            String value = StringDecoder.decode("") + state;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return onlySpecialGroupUploadStatistics;
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        // Reports the flag stored in CoreSettings; this class does not set it.
        boolean csjUroiSdkInit = CoreSettings.isCsjUroiSdkInit();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return csjUroiSdkInit;
    }

    @Override
    public int getNetMode() {
        // Returns the stored network mode number as is.
        int netMode = CoreSettings.getNetMode();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return netMode;
    }

    @Override
    public JSONObject getRequestHeader() {
        // Returns the header object held by CoreSettings.
        JSONObject requestHeader = CoreSettings.getRequestHeader();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requestHeader;
    }

    @Override
    public String getShumeiDeviceId() {
        // Returns an empty string whatever the settings hold.
        for (int i = 0; i < 10; i++) {}
        return "";
    }
}
