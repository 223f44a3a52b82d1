package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.wifi.speedtest.speedinit.SpeedInitViewModel;
import com.xm.wifi.speedtest.speedinit.SpeedTestInitView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The speed gauge measures with the speed engine against the stand-in of the download host
 * (4 MB at 2 MB/s). The test binds the view to its host activity, as the page holding it would.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedGaugeTest {

    private final Host host = new Host();
    private AutoCloseable standIns;
    private final AtomicInteger finishes = new AtomicInteger();

    @Before
    public void showGauge() throws Exception {
        standIns = Host.startStandIns();
        Host.setWifi(true);
        host.start(ShowHost.class, null);
        ShowHost activity = (ShowHost) host.current();
        SpeedTestInitView gauge = (SpeedTestInitView) activity.show(SpeedTestInitView.class.getName());
        gauge.bind(activity);
        // counts the finishes the view hears, then hands each on to it
        new ViewModelProvider(activity).get(SpeedInitViewModel.class).setFinishListener(() -> {
            finishes.incrementAndGet();
            gauge.onFinish();
        });
    }

    @After
    public void stop() throws Exception {
        host.finishAll();
        standIns.close();
    }

    @Test
    public void startMeasuresThenShowsTheFinishState() {
        host.click("action_button");
        assertEquals(View.GONE, host.view("finish_text").getVisibility());

        host.runUntil(() -> host.view("finish_text").getVisibility() == View.VISIBLE, 8_000);
        assertEquals(View.VISIBLE, host.view("finish_text").getVisibility());
        assertTrue(host.text("download_gauge"), host.text("download_gauge").matches("\\d+\\.\\d\\d"));
        assertEquals(View.GONE, host.view("action_button").getVisibility());
        assertEquals(View.GONE, host.view("progress_bar").getVisibility());
        assertEquals(View.VISIBLE, host.view("online_view").getVisibility());
        // past the check 5 s after the start, the finish is still told once
        host.run(4_000);
        assertEquals(1, finishes.get());
    }

    @Test
    public void stopEndsTheMeasureBeforeItsFinish() {
        host.click("action_button").click("action_button");
        String download = host.text("download_gauge");

        host.run(6_000);
        assertEquals(download, host.text("download_gauge"));
        assertEquals(View.GONE, host.view("finish_text").getVisibility());
        assertEquals(View.VISIBLE, host.view("action_button").getVisibility());
    }
}
