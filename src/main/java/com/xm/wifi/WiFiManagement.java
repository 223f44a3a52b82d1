package com.xm.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.calvevan.major.base.utils.CommonApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScanCallback;
import unnamed.WifiItem;

/**
 * The app's access to the system's WiFi scan: it hands the networks of the system's latest scan to a
 * callback, each marked connected when it is the access point the device is on.
 */
public final class WiFiManagement {

    private static final WiFiManagement INSTANCE = new WiFiManagement();

    public static WiFiManagement getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the system's latest scan results into the callback. A new system scan is started first
     * when it is forced or when the user asked for it (a click).
     */
    public void requestScan(ScanCallback callback, boolean forceScan, boolean isClick) {
        WifiManager wifiManager = (WifiManager) CommonApp.getInstance().getContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (forceScan || isClick) {
            wifiManager.startScan();
        }
        WifiInfo connection = wifiManager.getConnectionInfo();
        String connectedBssid = connection != null ? connection.getBSSID() : null;
        List<WifiItem> items = new ArrayList<>();
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                items.add(new WifiItem(result.SSID, result.level,
                        result.BSSID != null && result.BSSID.equals(connectedBssid)));
            }
        }
        callback.onScanResult(items);
    }
}
