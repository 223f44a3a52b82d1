package unnamed;

/**
 * Runs a task on the main thread after a delay, through {@link TaskScheduler}.
 */
public final class Scheduler {

    public static void runDelayed(Runnable task, long delayMillis) {
        TaskScheduler.schedule(task, delayMillis);
    }
}
