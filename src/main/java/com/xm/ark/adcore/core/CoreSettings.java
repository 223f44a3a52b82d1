package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

/**
 * The SDK's state: the Application and the params that the start hands over, and the device ids
 * found since.
 */
public class CoreSettings {

    private static Application application;
    private static SceneAdParams sceneAdParams;
    private static final DeviceInfo DEVICE_INFO = new DeviceInfo();
    private static JSONObject extraInfo;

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
}
