package app.speed.test;

import unnamed.TimerHelper;

/**
 * Runs on the thread of TimerHelper.handler after the command returns, and hands the average to
 * the result listener.
 */
public final class PingResultRunnable implements Runnable {

    public final PingResultTask task;

    public PingResultRunnable(PingResultTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TimerHelper.FinishListener callback = task.test.callback;
        if (callback != null) {
            // A null average means no line with "avg" was read.
            callback.onSpeedUpdate(task.avgValue);
        }

    }
}
