package com.xm.ark.adcore.core;

import android.app.Application;

/**
 * The SDK's state as the ad loaders read it: the same Application, params and device ids that
 * {@link CoreSettings} keeps from the start.
 */
public class AdSdk {

    public static Application getApplication() {
        return CoreSettings.getApplication();
    }

    public static SceneAdParams getConfig() {
        return CoreSettings.getSceneAdParams();
    }

    public static CoreSettings.DeviceInfo getDeviceInfo() {
        return CoreSettings.getDeviceInfo();
    }

    /** The host's id of the signed-in user, as the host put it in the params. */
    public static String getUserId() {
        SceneAdParams params = getConfig();
        return params == null ? null : params.getUserIdentify();
    }

    public static boolean isDebugMode() {
        return CoreSettings.isDebugMode();
    }

    /** Whether the SDK runs in its test mode; the start sets none. */
    public static boolean isTestMode() {
        return false;
    }

    /** Logs the SDK's test-mode state; there is none to log outside the test mode. */
    public static void logTestInfo() {
    }
}
