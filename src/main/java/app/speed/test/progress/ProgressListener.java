/*
 * Base class for progress receivers. Each instance creates its own ListenerMessageHandler, and
 * CountingSource uses started and lastNotify to decide when to post to it. Subclasses must
 * implement onProgress; onStart and onFinish do nothing by default.
 */
package app.speed.test.progress;

import android.os.Handler;

public abstract class ProgressListener implements ProgressReporter {

    public boolean started;

    public final Handler handler;

    public long lastNotify;

    public void onFinish(int listenerId, long currentBytes, long contentLength, boolean done) {
    }

    public void onStart(int listenerId, long currentBytes, long contentLength, boolean done) {
    }

    public abstract void onProgress(int listenerId, long currentBytes, long contentLength, boolean done);

    public ProgressListener() {
        this.started = false;
        // The id is always 0, so every callback receives listenerId 0.
        this.handler = new ListenerMessageHandler(this, 0);
        this.lastNotify = System.currentTimeMillis();
    }

    public static class ListenerMessageHandler extends ProgressHandler {

        public final int listenerId;

        public ListenerMessageHandler(ProgressListener listener, int id) {
            super(listener);
            this.listenerId = id;
        }
    }

}
