/*
 * Drives the ping screen ChonglangPingActivity and runs the clock until the result shows. The
 * screen is reached either from the tool tab or started directly with its target in the ip extra.
 * The tests cover a reachable local address, a host name that cannot be resolved, and an empty
 * target that the engine refuses.
 */
package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;
import com.xm.trafficchonglang.activity.ChonglangPingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PingTest {

    private final Host host = new Host();

    /**
     * Starts the ping screen directly, passing the target in the ip extra instead of typing it on
     * the tool tab.
     */
    private void open(String ip) {
        host.start(ChonglangPingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChonglangPingActivity.class).putExtra("ip", ip));
    }

    @Test
    public void twentyPingsOfThisMachineFromTheToolTab() {
        host.start(MainActivity.class, null).click("tab_tool");
        // Waits up to 30 s of run time for tv_status to show the result text.
        host.type("et_target", "127.0.0.1").click("btn_ping").runUntil(() -> host.text("tv_status").equals("结果"), 30_000);

        assertEquals("结果", host.text("tv_status"));
        // The last shown row is the 19th: 19 sent, 19 answered, 0% lost, under 1 ms.
        assertEquals("19", host.text("tv_latency"));
        assertEquals("19", host.text("tv_loss"));
        assertEquals("0", host.text("tv_summary"));
        assertEquals("0", host.text("tv_average"));
        // When the run is done, the back control shows and the loading view is hidden.
        assertEquals(View.VISIBLE, host.view("tv_back").getVisibility());
        assertEquals(View.GONE, host.view("iv_loading").getVisibility());
    }

    @Test
    public void aHostWithoutAnswerCountsAsLost() {
        // Names under the .invalid domain never resolve, so no ping is answered.
        open("www.nosuchhost.invalid");
        host.runUntil(() -> host.text("tv_summary").equals("100"), 10_000);

        // Nothing was answered and 100% was lost; the average reads -1 because no reply gave a
        // time.
        assertEquals("0", host.text("tv_loss"));
        assertEquals("100", host.text("tv_summary"));
        assertEquals("-1", host.text("tv_average"));
    }

    @Test
    public void anInvalidTargetShowsTheEnginesMessage() {
        // An empty target brings the engine's message as a toast, and tv_status stays empty, so no
        // run began.
        open("");
        host.runUntil(() -> ShadowToast.getLatestToast() != null, 10_000);

        assertEquals("网址或者IP不合法", ShadowToast.getTextOfLatestToast());
        assertEquals("", host.text("tv_status"));
    }
}
