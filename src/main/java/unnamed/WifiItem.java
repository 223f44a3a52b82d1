package unnamed;

/**
 * One WiFi network of a scan, as the WiFi list shows it: its name, its signal level (dBm) and whether
 * the device is connected to this access point.
 */
public class WifiItem {

    private final String ssid;
    private final int level;
    private final boolean connected;

    public WifiItem(String ssid, int level, boolean connected) {
        this.ssid = ssid;
        this.level = level;
        this.connected = connected;
    }

    public String getSsid() {
        return ssid;
    }

    public int getLevel() {
        return level;
    }

    public boolean isConnected() {
        return connected;
    }
}
