package unnamed;

import java.util.List;

/**
 * Receives the networks of a WiFi scan from {@link com.xm.wifi.WiFiManagement}.
 */
public interface ScanCallback {

    void onScanResult(List<WifiItem> list);
}
