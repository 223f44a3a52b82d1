package unnamed;

import android.os.Build;

/**
 * The Android version check of the WiFi connection code: from Android 10 (Q) on, an app no longer
 * drives the connection itself and only hears about authentication failures.
 */
public final class AndroidVersion {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
