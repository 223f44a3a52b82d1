package unnamed;

import android.util.Pair;

/**
 * What the app hands the SDK's web screen: a listener of its closing, and the app's own JS
 * interface class with the name it goes by. The app hands in neither, so both are null.
 */
public final class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public CloseListener createCloseListener() {
        return null;
    }

    public Pair<String, Class<?>> getWebInterfaceClass() {
        return null;
    }
}
