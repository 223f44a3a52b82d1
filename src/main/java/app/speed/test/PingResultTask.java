/*
 * Runs the inherited command on this thread, then posts a PingResultRunnable to test.handler so
 * that handler's thread reports the result.
 */
package app.speed.test;

import unnamed.TimerHelper;

public class PingResultTask extends TimerHelper.CommandRunner {

    public final TimerHelper test;

    @Override
    public void run() {
        // The command must finish before the post, so the runnable sees the values it left on this
        // task.
        super.run();
        this.test.handler.post(new PingResultRunnable(this));
    }

    public PingResultTask(TimerHelper test, String command) {
        super(command);
        this.test = test;
    }
}
