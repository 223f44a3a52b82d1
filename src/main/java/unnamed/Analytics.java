package unnamed;

/**
 * Tracks the events of the wifi pages as statistics events, each with the page it happened on;
 * setPageName keeps the page shown now.
 */
public final class Analytics {

    private static String pageName;

    public static void setPageName(String pageName) {
        Analytics.pageName = pageName;
    }

    public static void report(String page, String event) {
        EventTracker.track(event, page);
    }
}
