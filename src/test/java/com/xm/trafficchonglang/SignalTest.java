/*
 * Runs the Wi-Fi signal boost, opened from the home tab's signal button with Wi-Fi on. It checks
 * the percent the boost ends on and that home shows the same value on return. A restart needs
 * Wi-Fi again, and a restart that runs writes a newer time under
 * KEY_CHONGLANG_SIGNAL_HISTORY_TIME, the key the home tab reads.
 */
package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blizzard.tool.utils.SpHelper;
import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SignalTest {

    private final Host host = new Host();

    @Before
    public void openSignal() {
        Host.setWifi(true);
        host.start(MainActivity.class, null).click("signal_button");
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void theBoostEndsOnAPercentThatHomeShowsOnReturn() {
        // Four rows of two turns of one or two seconds each.
        host.advance(17_000);
        // The advance covers the longest run, 4 × 2 × 2 s = 16 s, with one second to spare. The
        // status is then matched and its number captured.
        Matcher result = Pattern.compile("WiFi信号优化(\\d+)%").matcher(host.text("tv_status"));
        // The status text is passed as the failure message, so a mismatch shows what was read.
        assertTrue(host.text("tv_status"), result.matches());
        int percent = Integer.parseInt(result.group(1));
        // The boost ends on a percent from 1 to 49.
        assertTrue(percent >= 1 && percent <= 49);
        assertEquals(View.GONE, host.view("ll_wifi2").getVisibility());
        assertEquals(View.VISIBLE, host.view("tv_restart").getVisibility());

        host.click("btn_close");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("WiFi信号优化" + percent + "%", host.text("history_value"));
    }

    @Test
    public void restartNeedsWifi() {
        host.advance(17_000);
        Host.setWifi(false);
        host.click("tv_restart");
        assertEquals("当前未连接WiFi", ShadowToast.getTextOfLatestToast());

        // The history time of the first run, read before the restart, is the baseline the second
        // run must pass.
        long firstTime = SpHelper.getLong("KEY_CHONGLANG_SIGNAL_HISTORY_TIME", 0);
        Host.setWifi(true);
        // The 60 s advance moves the clock well past the first run before the restart is tapped.
        host.advance(60_000).click("tv_restart").advance(17_000);
        // The only toast is the one from the refused restart; the run with Wi-Fi on shows none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(host.text("tv_status").startsWith("WiFi信号优化"));
        assertTrue(SpHelper.getLong("KEY_CHONGLANG_SIGNAL_HISTORY_TIME", 0) > firstTime);
    }
}
