package com.xm.ark.support.functions.widget;

import android.util.Log;

/**
 * The widget module's log, on the Android log.
 */
class Logger {

    static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
