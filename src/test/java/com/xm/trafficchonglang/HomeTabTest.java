/*
 * Checks the home tab of MainActivity. It covers the Wi-Fi line, the last signal boost and
 * speed-test values read from SpUtils, and where the signal and speed-test buttons lead.
 * Host.setWifi sets the connection the screen sees, and the @Before turns it on so each test
 * starts connected unless the test switches it off. The Wi-Fi line is refreshed on a one-second
 * tick, so tests that read it first advance the clock by 1 000 ms.
 */
package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blizzard.tool.utils.SpUtils;
import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;
import com.xm.trafficchonglang.activity.ChonglangSignalActivity;
import com.xm.trafficchonglang.activity.ChonglangSpeedTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private final Host host = new Host();

    @Before
    public void wifiOn() {
        // Called on the class, not on the host, so it is set before every test rather than left to
        // whatever the previous test chose.
        Host.setWifi(true);
    }

    @Test
    public void homeShowsWifiStateAndDefaultsWhenNothingIsStored() {
        // The 1 000 ms advance lets the first Wi-Fi tick run before wifi_status is read.
        host.start(MainActivity.class, null).advance(1_000);

        assertEquals("WiFi已连接", host.text("wifi_status"));
        // With nothing stored, the history shows a placeholder and each speed value a dash, while
        // the units still read mbps.
        assertEquals("无", host.text("history_value"));
        assertEquals("-", host.text("upload_value"));
        assertEquals("(mbps)", host.text("upload_unit_text"));
        assertEquals("-", host.text("download_value"));
        assertEquals("(mbps)", host.text("download_unit_text"));
        assertEquals("-", host.text("delay_value"));
    }

    @Test
    public void homeShowsWhatIsStored() {
        // A fixed time in epoch milliseconds. The expected date is formatted with the same pattern
        // in the test's default time zone, so the check holds in any zone.
        long time = 1_700_000_000_000L;
        // Written before the screen starts; they show without any clock advance, so they are read
        // as the screen comes up.
        SpUtils.put("KEY_CHONGLANG_SIGNAL_HISTORY", 42);
        SpUtils.put("KEY_CHONGLANG_SIGNAL_HISTORY_TIME", time);
        SpUtils.put("key_bohe_upload", "3.50");
        SpUtils.put("key_bohe_upload_unit", "kbps");
        SpUtils.put("key_bohe_download", "14.00");
        SpUtils.put("key_bohe_download_unit", "mbps");
        SpUtils.put("key_bohe_delay", "12");

        host.start(MainActivity.class, null);

        // The stored int 42 appears inside the signal-boost text, followed by a percent sign.
        assertEquals("WiFi信号优化42%", host.text("history_value"));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd/HH:mm").format(new Date(time)), host.text("date_text"));
        assertEquals("3.50", host.text("upload_value"));
        // Units are shown in parentheses, so the stored kbps reads (kbps).
        assertEquals("(kbps)", host.text("upload_unit_text"));
        assertEquals("14.00", host.text("download_value"));
        assertEquals("(mbps)", host.text("download_unit_text"));
        assertEquals("12", host.text("delay_value"));
    }

    @Test
    public void withoutWifiTheButtonsOnlyToast() {
        // Switched off before start, so the first tick already sees no Wi-Fi.
        Host.setWifi(false);
        host.start(MainActivity.class, null).advance(1_000);
        assertEquals("WiFi未连接", host.text("wifi_status"));

        host.click("signal_button");
        assertEquals("当前未连接WiFi", ShadowToast.getTextOfLatestToast());
        host.click("speed_test_button");
        // There are two toasts, one for each button, and MainActivity is still current, so neither
        // button opened a screen.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void withWifiTheButtonsOpenSignalAndSpeedTest() {
        host.start(MainActivity.class, null);
        MainActivity main = (MainActivity) host.current();

        host.click("signal_button");
        assertTrue(host.current() instanceof ChonglangSignalActivity);
        // btn_close finishes the signal screen and returns to the same MainActivity instance, not
        // a new one.
        host.click("btn_close");
        assertSame(main, host.current());

        host.click("speed_test_button");
        assertTrue(host.current() instanceof ChonglangSpeedTestActivity);
    }

    @Test
    public void wifiStateFollowsTheConnectionEverySecond() {
        // Once the first tick shows connected, switching off and advancing one more second is
        // enough for the line to change, so the refresh comes at least once a second.
        host.start(MainActivity.class, null).advance(1_000);
        assertEquals("WiFi已连接", host.text("wifi_status"));

        Host.setWifi(false);
        host.advance(1_000);
        assertEquals("WiFi未连接", host.text("wifi_status"));
    }
}
