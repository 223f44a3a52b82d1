package unnamed;

/**
 * The speed test of the web pages, on the speed engine TimerHelper: start runs one test, telling
 * the progress listener of its start, of each sample (download, upload) and of the averages at the
 * end, and the speed callback of the latency; reset drops the samples so far, stop ends the test.
 */
public final class SpeedTester {

    private final TimerHelper engine;

    private SpeedTester(Builder builder) {
        final SpeedListener listener = builder.speedListener;
        final SpeedCallback speedCallback = builder.speedCallback;
        engine = new TimerHelper.Builder()
                .withTickListener(new TimerHelper.TickListener() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onTick(long rxBytes, long txBytes) {
                        listener.onProgress(rxBytes, txBytes);
                    }
                })
                .withFinishListener(new TimerHelper.FinishListener() {
                    @Override
                    public void onFinish(long rxBytes, long txBytes) {
                        listener.onComplete(rxBytes, txBytes);
                    }

                    @Override
                    public void onSpeedUpdate(String s) {
                        speedCallback.onSpeed(s);
                    }
                })
                .withInterval(builder.updateInterval)
                .withDuration(builder.timeout)
                .build();
    }

    public void reset() {
        engine.samples.clear();
        engine.sampleIndex = 0;
        engine.lastSpeed = 0;
    }

    public void stop() {
        engine.cancel();
    }

    /** Runs the test of a tester made by build. */
    public void start() {
        engine.start();
    }

    /** Hears the test's start, each sample and the averages at the end (bytes). */
    public interface SpeedListener {
        void onProgress(long download, long upload);

        void onComplete(long download, long upload);

        void onStart();
    }

    /** Hears the latency the test measured. */
    public interface SpeedCallback {
        void onSpeed(String speed);
    }

    public static class Builder {
        private SpeedCallback speedCallback;
        private SpeedListener speedListener;
        private int updateInterval;
        private long timeout;

        public Builder setSpeedCallback(SpeedCallback speedCallback) {
            this.speedCallback = speedCallback;
            return this;
        }

        public Builder setProgressListener(SpeedListener speedListener) {
            this.speedListener = speedListener;
            return this;
        }

        public Builder setUpdateInterval(int updateInterval) {
            this.updateInterval = updateInterval;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public SpeedTester build() {
            return new SpeedTester(this);
        }

        public SpeedTester start() {
            SpeedTester tester = new SpeedTester(this);
            tester.engine.start();
            return tester;
        }
    }
}
