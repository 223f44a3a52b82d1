package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * The WiFi steps of the connection code: whether the device is on the access point of a BSSID, and
 * connecting again to a scanned network that the device already has a configuration for.
 */
public final class WifiUtils {

    /** True when the device is connected (it has an address) to the access point of this BSSID. */
    public static boolean isConnectedTo(WifiManager wifiManager, String bssid) {
        if (wifiManager == null || bssid == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && info.getIpAddress() != 0 && bssid.equals(info.getBSSID());
    }

    /** Enables the device's configuration of the scanned network, so the device connects to it again. */
    public static void connect(WifiManager wifiManager, ScanResult scanResult) {
        if (wifiManager == null || scanResult == null) {
            return;
        }
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null) {
            return;
        }
        String ssid = "\"" + scanResult.SSID + "\"";
        for (WifiConfiguration configuration : configurations) {
            if (ssid.equals(configuration.SSID)) {
                wifiManager.enableNetwork(configuration.networkId, true);
                return;
            }
        }
    }
}
