// Stand-in for the com.blizzard.tool base library (not served): the window style of a screen,
// dark (true) or light (false) status-bar icons.
package com.blizzard.tool.utils;

import android.app.Activity;

public final class ActivityUtils {

    public static void applyWindowStyle(Activity activity, boolean darkIcons) {
        StatusBarUtils.setLightMode(activity, darkIcons);
    }
}
