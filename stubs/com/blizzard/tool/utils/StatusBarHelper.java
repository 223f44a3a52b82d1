// Stand-in for the com.blizzard.tool base library (not served): lets the content reach under a
// see-through status bar.
package com.blizzard.tool.utils;

import android.app.Activity;
import android.view.WindowManager;

public final class StatusBarHelper {

    public static void setTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
