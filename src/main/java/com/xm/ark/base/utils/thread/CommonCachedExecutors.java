/*
 * Runs Runnables on one shared cached pool, reached through either the static runInThread or the
 * singleton's execute. Both go to the same executor, so its threads are reused across the two.
 */
package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A cached thread pool for one-off background jobs.
 */
public class CommonCachedExecutors {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void runInThread(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    private static final CommonCachedExecutors INSTANCE = new CommonCachedExecutors();

    public static CommonCachedExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
