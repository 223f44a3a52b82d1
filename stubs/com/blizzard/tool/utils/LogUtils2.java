// Stand-in for the base library's log helper (not served): writes to the device log.
package com.blizzard.tool.utils;

import android.util.Log;

public class LogUtils2 {

    private static final String TAG = "LogUtils2";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
