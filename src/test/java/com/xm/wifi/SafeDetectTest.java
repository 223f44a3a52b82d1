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

import java.util.Collections;

/**
 * The WiFi safety check: two rings turn for 10 s while the items are checked one by one. Its
 * result layout waits for the result ad to close or to fail to show; that ad's load fails here,
 * and showing an ad that did not load does nothing, so the scan layout stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeDetectTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void checkMarksItsItemsWhileTheRingsTurnThenKeepsTheScanLayout() throws Exception {
        host.start(ShowHost.class, null);
        ((ShowHost) host.current()).show(SafeDetectFragment.class.getName());
        assertEquals(View.VISIBLE, host.view("enter_view").getVisibility());
        assertEquals(View.GONE, host.view("hint_view").getVisibility());
        assertEquals(View.VISIBLE, host.view("loading_view").getVisibility());

        host.advance(12_000);
        assertEquals("SSL安全检测", host.text("status_text"));
        assertEquals(5, Collections.frequency(host.visibleTexts(), "detect_status: 已检测"));
        assertEquals(View.GONE, host.view("loading_view").getVisibility());
        assertEquals(View.VISIBLE, host.view("scan_layout").getVisibility());
        assertEquals(View.GONE, host.view("result_layout").getVisibility());
    }
}
