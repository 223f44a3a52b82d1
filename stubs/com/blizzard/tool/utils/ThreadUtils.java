// Stand-in for com.blizzard.tool.utils.ThreadUtils of the com.blizzard.tool base library (not
// served): runs a task on a background thread.
package com.blizzard.tool.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
