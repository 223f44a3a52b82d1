package unnamed;

/**
 * The device activation at the SDK's start: it keeps the step the start has reached (3: the OAID
 * was had, 4: no OAID could be had).
 */
public class ActivateManager {

    private static final ActivateManager INSTANCE = new ActivateManager();

    private volatile int step;

    public static ActivateManager getInstance() {
        return INSTANCE;
    }

    public void reportStep(int step) {
        this.step = step;
    }
}
