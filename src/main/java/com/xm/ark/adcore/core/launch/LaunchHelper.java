package com.xm.ark.adcore.core.launch;

import android.content.Context;

/**
 * Opens what a launch string of the SDK names (a page, a web view ...) through the SDK's launch
 * handles: the web handle (HandleDoLaunch2) is the one the SDK holds.
 */
public class LaunchHelper {

    public static void launch(Context context, String launchParams) {
        launchPage(context, launchParams);
    }

    /** Opens the page that the launch string names, through the web launch handle. */
    public static void launchPage(Context context, String launchParams) {
        HandleDoLaunch2.launch(context, launchParams);
    }
}
