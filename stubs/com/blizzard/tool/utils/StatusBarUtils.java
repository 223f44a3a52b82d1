// Stand-in for the com.blizzard.tool base library (not served): the four names the screens use
// for dark (true) or light (false) status-bar icons.
package com.blizzard.tool.utils;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtils {

    public static void setLightMode(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkIcons(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }
}
