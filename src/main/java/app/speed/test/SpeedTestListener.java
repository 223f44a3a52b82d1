/*
 * Turns download progress into speed samples stored on the test object, reporting each sample
 * through onTick, and forwards the start event to test.listener.
 */
package app.speed.test;

import app.speed.test.progress.ProgressListener;

import unnamed.TimerHelper;

public class SpeedTestListener extends ProgressListener {

    public final TimerHelper test;

    @Override
    public void onStart(int listenerId, long currentBytes, long contentLength, boolean done) {
        if (test.listener != null) {
            test.listener.onStart();
        }
    }

    @Override
    public void onProgress(int listenerId, long currentBytes, long contentLength, boolean done) {
        if (test.sampleIndex < test.sampleCount) {
            // This is currentBytes divided by the number of progress calls so far; for example, at
            // sampleIndex 2 with 3000 bytes read, lastSpeed is 3000 / 3 = 1000 and onTick receives
            // 1000 and 250.
            test.lastSpeed = currentBytes / (test.sampleIndex + 1);
            test.samples.put(test.sampleIndex, test.lastSpeed);
            ++test.sampleIndex;
            if (test.listener != null) {
                test.listener.onTick(test.lastSpeed, test.lastSpeed / 4);
            }
        }

        // This runs on every progress call; its flag becomes true once sampleCount samples exist
        // or the source has reached its end.
        test.finish(currentBytes, test.sampleIndex >= test.sampleCount || done);
    }

    @Override
    public void onFinish(int listenerId, long currentBytes, long contentLength, boolean done) {
        test.finish(currentBytes, done);
    }

    public SpeedTestListener(TimerHelper test) {
        this.test = test;
    }
}
