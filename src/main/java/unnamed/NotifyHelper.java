package unnamed;

import com.blizzard.tool.utils.LogUtils2;

/**
 * The notification steps around closing a push notification: the log line of the close and the time
 * to wait before the push's overlay is taken off the screen.
 */
public class NotifyHelper {

    private static final String TAG = "NotifyHelper";

    /** Milliseconds between closing the notification and dismissing the overlay. */
    private static final long CLOSE_DELAY = 500L;

    public static void logCloseEvent(String notifyId) {
        LogUtils2.log(TAG, "closed notification " + notifyId);
    }

    public static long closeDelay() {
        return CLOSE_DELAY;
    }
}
