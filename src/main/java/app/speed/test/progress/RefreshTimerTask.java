/*
 * TimerTask that, on each run, sends an empty message with the stored what code to the handler,
 * and does nothing if the handler is null.
 */
package app.speed.test.progress;

import android.os.Handler;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {

    public final Handler handler;

    public final int what;

    public RefreshTimerTask(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void run() {
        Handler target = handler;
        if (target != null) {
            target.sendEmptyMessage(what);
        }

    }
}
