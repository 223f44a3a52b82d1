package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay; a task not yet run can be taken back.
 */
public final class TaskScheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void schedule(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
