/*
 * Gives the shadowed WifiManager five scan results and a connection to one access point of home.
 * It then asks FakeWiFiListViewModel for the list and advances the main looper in two steps,
 * checking that nothing is published at 2.9 s and that the list is there by 3.1 s. The expected
 * list keeps one entry per SSID, sorted by level from strongest down, and marks the connected one.
 */
package com.calvevan.major.business.fake.wifilist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.WifiItem;

/** The WiFi list's view model on the system's scan results. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    @Test
    public void listDropsTheConnectedNetworksOtherAccessPointsSortsByLevelAndKeepsEachNameOnce() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Home and cafe each appear on two access points; shop appears on one.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("home", "aa:00:00:00:00:01", "[WPA2]", -70, 2412),
                ShadowScanResult.newInstance("cafe", "bb:00:00:00:00:01", "[WPA2]", -60, 2412),
                ShadowScanResult.newInstance("home", "aa:00:00:00:00:02", "[WPA2]", -40, 5180),
                ShadowScanResult.newInstance("cafe", "bb:00:00:00:00:02", "[WPA2]", -80, 5180),
                ShadowScanResult.newInstance("shop", "cc:00:00:00:00:01", "[ESS]", -50, 2437)));
        WifiInfo connected = ShadowWifiInfo.newInstance();
        // Only the BSSID is set, so being connected is decided by that address.
        shadowOf(connected).setBSSID("aa:00:00:00:00:01");
        shadowOf(wifi).setConnectionInfo(connected);

        FakeWiFiListViewModel model = new FakeWiFiListViewModel();
        model.getWifiList(false);
        // Advancing the clock in two steps brackets the moment of publishing: no list is expected
        // before 2.9 s, and a list is expected by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900));
        assertNull(model.getWifiList().getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        List<String> shown = new ArrayList<>();
        for (WifiItem item : model.getWifiList().getValue()) {
            shown.add(item.getSsid() + " " + item.getLevel() + (item.isConnected() ? " connected" : ""));
        }
        // Home keeps its connected access point at -70 rather than the stronger one at -40, cafe
        // keeps its stronger -60 over -80, and the entries are sorted -50, -60, -70.
        assertEquals(Arrays.asList("shop -50", "cafe -60", "home -70 connected"), shown);
    }
}
