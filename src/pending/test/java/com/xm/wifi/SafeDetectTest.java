package com.xm.wifi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.wifi.safedetect.SafeDetectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WiFi safety check: items checked one by one; the result shows once the result ad fails. */
@RunWith(RobolectricTestRunner.class)
public class SafeDetectTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void checkMarksItsItemsThenShowsTheResult() throws Exception {
        host.start(ShowHost.class, null);
        ((ShowHost) host.current()).show(SafeDetectFragment.class.getName());
        assertEquals(View.VISIBLE, host.view("enter_view").getVisibility());
        assertEquals(View.GONE, host.view("hint_view").getVisibility());

        host.advance(2_000);
        assertEquals("ARP攻击检测", host.text("status_text"));
        host.advance(8_000);
        assertEquals("SSL安全检测", host.text("status_text"));
        assertEquals(View.GONE, host.view("loading_view").getVisibility());

        host.runUntil(() -> host.view("result_layout").getVisibility() == View.VISIBLE, 2_000);
        assertEquals(View.VISIBLE, host.view("result_layout").getVisibility());
        assertEquals(View.GONE, host.view("scan_layout").getVisibility());
    }
}
