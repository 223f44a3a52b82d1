package unnamed;

/**
 * Tracks the events of the speed page as statistics events; setKey keeps the key of the page's
 * current state.
 */
public final class StatHelper {

    private static String key;

    public static void setKey(String key) {
        StatHelper.key = key;
    }

    public static void trackEvent(String event, String value) {
        EventTracker.track(event, value);
    }
}
