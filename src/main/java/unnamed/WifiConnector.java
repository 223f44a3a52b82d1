package unnamed;

import android.util.Log;

/**
 * The log of the WiFi connection code.
 */
public final class WifiConnector {

    private static final String TAG = "WifiConnector";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
