package unnamed;

/**
 * The screen that a speed test reports its end to.
 */
public interface SpeedTestHost {
    void onFinish();
}
