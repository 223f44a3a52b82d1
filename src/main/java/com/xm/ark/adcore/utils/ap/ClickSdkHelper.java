package com.xm.ark.adcore.utils.ap;

import android.app.Application;
import android.os.SystemClock;

/**
 * Notes the time of the user's last ad click.
 */
public class ClickSdkHelper {

    private static volatile long lastClickTime;

    public static void onClick(Application application) {
        lastClickTime = SystemClock.elapsedRealtime();
    }
}
