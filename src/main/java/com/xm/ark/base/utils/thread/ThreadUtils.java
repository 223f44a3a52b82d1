package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs work on the UI thread or on the SDK's one global worker thread.
 */
public class ThreadUtils {

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());
    private static Handler sGlobalWorkHandler;

    private static synchronized Handler getGlobalWorkHandler() {
        if (sGlobalWorkHandler == null) {
            HandlerThread thread = new HandlerThread("sdk-global-work");
            thread.start();
            sGlobalWorkHandler = new Handler(thread.getLooper());
        }
        return sGlobalWorkHandler;
    }

    public static void runInUIThread(Runnable runnable) {
        sUIHandler.post(runnable);
    }

    /** Runs the job on the UI thread: at once when called there and {@code post} is false, else posted. */
    public static void runInUIThread(Runnable runnable, boolean post) {
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sUIHandler.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        sUIHandler.postDelayed(runnable, delayMillis);
    }

    /** Drops a job posted to the UI thread that has not run yet. */
    public static void removeFromUiThread(Runnable runnable) {
        sUIHandler.removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        getGlobalWorkHandler().post(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        getGlobalWorkHandler().postDelayed(runnable, delayMillis);
    }
}
