package com.xm.ark.adcore.utils.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs a task on the main thread, telling it how long it waited to run.
 */
public final class TaskScheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Task task) {
        long scheduled = SystemClock.uptimeMillis();
        MAIN.post(() -> task.run(SystemClock.uptimeMillis() - scheduled));
    }

    /** A task of the scheduler. */
    public interface Task {
        void run(long pastTimeMillis);
    }
}
