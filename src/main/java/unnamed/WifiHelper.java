/*
 * Answers whether the device is on WiFi by asking the connectivity service for the WiFi network's
 * info; isConnected only forwards to isWifiConnected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the system's connectivity service whether the device is on WiFi.
 */
public final class WifiHelper {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Missing WiFi info counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isWifiConnected(context);
    }
}
