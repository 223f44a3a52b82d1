package unnamed;

/**
 * The device activation at the SDK's start: it keeps the step the start has reached (3: the OAID
 * was had, 4: no OAID could be had), and whether the signed-in user has been loaded.
 */
public class ActivateManager {

    private static final ActivateManager INSTANCE = new ActivateManager();

    private volatile int step;
    private volatile boolean userLoaded;

    public static ActivateManager getInstance() {
        return INSTANCE;
    }

    public void reportStep(int step) {
        this.step = step;
    }

    public void setUserLoaded(boolean userLoaded) {
        this.userLoaded = userLoaded;
    }

    /** The activation's answer (scene number, show time, video count): its request goes to the SDK's hidden host, so none is had. */
    public DeviceActivateBean getDeviceActivateBean() {
        return null;
    }
}
