// Stand-in for com.blizzard.tool.utils.DelayUtils of the com.blizzard.tool base library (not
// served): runs a task on the main thread after a delay.
package com.blizzard.tool.utils;

import android.os.Handler;
import android.os.Looper;

public final class DelayUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
