package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blizzard.tool.utils.SpHelper;
import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;
import com.xm.trafficchonglang.activity.ChonglangSpeedTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The speed test downloads from the stand-in of the download host (4 MB at 2 MB/s). */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    private final Host host = new Host();
    private AutoCloseable standIns;

    @Before
    public void openSpeedTest() throws Exception {
        standIns = Host.startStandIns();
        Host.setWifi(true);
        host.start(MainActivity.class, null).click("speed_test_button");
    }

    @After
    public void stop() throws Exception {
        host.finishAll();
        standIns.close();
    }

    private void finishRun() {
        host.runUntil(() -> host.text("tv_status").equals("测速完成") && ShadowToast.shownToastCount() > 0, 20_000);
    }

    @Test
    public void aFinishedRunShowsTheSpeedsAndHomeShowsWhatItSaved() {
        assertEquals("测速中...", host.text("tv_status"));
        finishRun();

        assertEquals("测速完成", host.text("tv_status"));
        assertTrue(host.text("tv_download_speed"), host.text("tv_download_speed").matches("\\d+\\.\\d\\d"));
        assertTrue(host.text("tv_download_unit").matches("\\((kbps|mbps|gbps)\\)"));
        assertTrue(host.text("tv_upload_speed").matches("\\d+\\.\\d\\d"));
        String saved = SpHelper.getString("key_bohe_download", "-");
        assertTrue(saved, saved.matches("\\d+\\.\\d\\d"));

        host.click("btn_back");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(saved, host.text("download_value"));
        assertEquals("(" + SpHelper.getString("key_bohe_upload_unit", "") + ")", host.text("upload_unit_text"));
    }

    @Test
    public void aPingWithoutNetworkLeavesTheDelayEmptyAndToasts() {
        // www.baidu.com cannot be resolved on this machine.
        finishRun();

        assertEquals("", host.text("tv_delay"));
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertEquals("", SpHelper.getString("key_bohe_delay", "-"));
    }

    @Test
    public void aRestartNeedsWifi() {
        finishRun();
        Host.setWifi(false);
        host.click("btn_start");
        assertEquals("当前未连接WiFi", ShadowToast.getTextOfLatestToast());
        assertEquals("测速完成", host.text("tv_status"));

        Host.setWifi(true);
        host.click("btn_start");
        assertEquals("测速中...", host.text("tv_status"));
    }

    @Test
    public void aRecreatedScreenKeepsOneTest() {
        ActivityController<ChonglangSpeedTestActivity> screen =
                Robolectric.buildActivity(ChonglangSpeedTestActivity.class).setup().recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        screen.pause().stop().destroy();
    }
}
