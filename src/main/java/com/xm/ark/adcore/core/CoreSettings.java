package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdSourceKeys;

/**
 * The SDK's state: the Application and the params that the start hands over, and the device ids
 * found since.
 */
public class CoreSettings {

    private static Application application;
    private static SceneAdParams sceneAdParams;
    private static final DeviceInfo DEVICE_INFO = new DeviceInfo();
    private static JSONObject extraInfo;
    private static boolean loggingOut;
    private static final Map<String, JSONObject> RISK_INFO = new ConcurrentHashMap<>();
    private static final CoreSettings INSTANCE = new CoreSettings();
    private static final UserInfo USER_INFO = new UserInfo();

    public static void initSdk(Application app, SceneAdParams params) {
        application = app;
        sceneAdParams = params;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getSceneAdParams() {
        return sceneAdParams;
    }

    public static SceneAdParams getSceneAdParam() {
        return sceneAdParams;
    }

    public static DeviceInfo getDeviceInfo() {
        return DEVICE_INFO;
    }

    public static void setOaid(String oaid) {
        DEVICE_INFO.oaid = oaid;
    }

    public static void setCdid(String cdid) {
        DEVICE_INFO.cdid = cdid;
    }

    /** A debug build keeps the cdid it saved before. */
    public static void setDebugCdid(String cdid) {
        if (isDebug()) {
            DEVICE_INFO.cdid = cdid;
        }
    }

    public static void setExtraInfo(JSONObject info) {
        extraInfo = info;
    }

    public static JSONObject getExtraInfo() {
        return extraInfo;
    }

    public static String getDeviceId() {
        return getDeviceIdFor(application);
    }

    public static String getDeviceIdFor(Context context) {
        return context == null ? null : Machine.getAndroidId(context);
    }

    public static String getChannel() {
        return sceneAdParams == null ? null : sceneAdParams.getChannel();
    }

    public static String getChannelId() {
        return getChannel();
    }

    public static String getCurrentChannel() {
        return sceneAdParams == null ? null : sceneAdParams.getActivityChannel();
    }

    public static String getPrdId() {
        return sceneAdParams == null ? null : sceneAdParams.getPrdid();
    }

    public static int getNetMode() {
        return sceneAdParams == null ? 0 : sceneAdParams.getNetMode();
    }

    public static boolean isDebug() {
        return sceneAdParams != null && sceneAdParams.isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isTest() {
        return isDebug();
    }

    public static boolean isOnlyPreInit() {
        return application == null;
    }

    public static boolean isCsjUroiSdkInit() {
        return false;
    }

    public static String getStartFrom() {
        return null;
    }

    public static String getMustangAppId() {
        return null;
    }

    public static JSONObject getRequestHeader() {
        return extraInfo;
    }

    public static IWxLoginCallback getWxLoginCallback() {
        return null;
    }

    /** Whether the SDK's web pages use the HTTP cache; the start sets no such option. */
    public static boolean isCacheEnabled() {
        return false;
    }

    /** Whether the SDK's web pages are loaded by POST; the start sets no such option. */
    public static Boolean isUsePost() {
        return false;
    }

    /** The flag the SDK's web pages get in their request header; the start sets none. */
    public static Boolean getHeaderFlag() {
        return false;
    }

    public static String getDeviceId(Context context) {
        return getDeviceIdFor(context);
    }

    public static SceneAdParams getParams() {
        return sceneAdParams;
    }

    /** The identity the SDK's user runs under; the start gives none. */
    public static String getIdentity() {
        return null;
    }

    /** Reports an event of the SDK, as the SDK's own service does. */
    public static void trackEvent(String eventName, JSONObject properties) {
        AdSourceKeys.reportEvent(eventName, properties);
    }

    /** Reports an event with one value, kept as its "value" property. */
    public static void trackEvent(String eventName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        trackEvent(eventName, properties);
    }

    /** The base address of the SDK's server (its host is hidden). */
    public static String getBaseUrl() {
        return NetSeverUtils.getBaseHost();
    }

    /** The activity in front, or null. */
    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** Shows the general winning dialog with the bean, through the support service when there is one. */
    public static void showRewardDialog(GeneralWinningDialogBean bean, SceneAdPath path) {
        ISupportService supportService = ModuleService.getService(ISupportService.class);
        if (supportService != null) {
            supportService.showGeneralWinningDialog(bean, path);
        }
    }

    /** Opens what a launch string of the SDK names. */
    public static void launch(Context context, String launchParams) {
        LaunchHelper.launch(context, launchParams);
    }

    /** The signed-in user's WeChat open id, from the user service when there is one. */
    public static String getOpenId() {
        IUserService userService = ModuleService.getService(IUserService.class);
        WxUserLoginResult user = userService == null ? null : userService.getWxUserInfo();
        return user == null ? null : user.getWeixinOpenId();
    }

    /** The SDK's settings as one object, for the callers that ask for an instance. */
    public static CoreSettings getInstance() {
        return INSTANCE;
    }

    public String getWxAppId() {
        return sceneAdParams == null ? null : sceneAdParams.getWxAppId();
    }

    public String getWxSecret() {
        return sceneAdParams == null ? null : sceneAdParams.getWxSecret();
    }

    /** Whether the host has started the SDK ({@link #initSdk}). */
    public static boolean isInitialized() {
        return application != null;
    }

    public static Context getAppContext() {
        return application;
    }

    /** Whether the SDK writes its debug log: in a debug build. */
    public static boolean isLogEnabled() {
        return isDebug();
    }

    /** Whether the SDK shows its debug toasts: in a debug build. */
    public static boolean isToastEnabled() {
        return isDebug();
    }

    /** Whether the ad workers toast the ad source of an ad replaced before its show; the start sets no such option. */
    public static boolean getAdSource() {
        return false;
    }

    /** The device's OAID, as the ad platforms ask the settings for it. */
    public String getOaid() {
        return DEVICE_INFO.getOaid();
    }

    /** The user's risk info, kept under its key for the SDK's reports. */
    public static void saveRiskInfo(String key, JSONObject info) {
        RISK_INFO.put(key, info);
    }

    /** The params of the start, as the logout step reads them (its before-logout hint). */
    public static SceneAdParams getConfig() {
        return sceneAdParams;
    }

    /** Marks that the user's logout has begun. */
    public static void setLoggingOut(boolean value) {
        loggingOut = value;
    }

    /** The wording of the logout screen; the start sets none, so the default wording shows. */
    public static LogoutUiStyle getLogoutUiStyle() {
        return null;
    }

    /** The device's model name. */
    public static String getMobileName() {
        return Build.MODEL;
    }

    /** The device ids the SDK knows, as the debug page asks for them. */
    public static DeviceInfo getDeviceIds() {
        return DEVICE_INFO;
    }

    /** The kind of network the device is on, as Machine names it. */
    public static String getApn(Context context) {
        return Machine.buildNetworkState(context);
    }

    /** When the app was first installed, the time the device's activation counts from. */
    public static long getActivateTime() {
        return application == null ? 0 : Machine.getInstallTime(application);
    }

    public static String getVersionName(Context context) {
        return Machine.buildVersion(context);
    }

    /** The ad config the host set; the start sets none. */
    public static String getAdConfig() {
        return null;
    }

    /** The version of the SDK's ad strategy; the start gives none, so the first, 0. */
    public static String getStrategyVersion() {
        return "0";
    }

    /** The version after the given one. */
    public static String incrementStrategyVersion(String version) {
        return String.valueOf(Integer.parseInt(version) + 1);
    }

    /** The SDK's user, whose id is the one the host put in the params. */
    public static UserInfo getUserInfo() {
        return USER_INFO;
    }

    /** Opens the host's login page when the SDK needs a signed-in user. */
    public interface GotoLoginHandler {
        void gotoLogin();
    }

    /** The device ids the SDK knows. */
    public static class DeviceInfo {

        private String oaid;
        private String cdid;

        public String getDeviceid() {
            return getDeviceId();
        }

        public String getOaid() {
            return oaid;
        }

        public String getCdid() {
            return cdid;
        }
    }

    /** The SDK's user: the id in the params. */
    public static class UserInfo {

        public String getUserId() {
            return sceneAdParams == null ? null : sceneAdParams.getUserIdentify();
        }

        public void setUserId(String userId) {
            if (sceneAdParams != null) {
                sceneAdParams.setUserIdentify(userId);
            }
        }
    }
}
