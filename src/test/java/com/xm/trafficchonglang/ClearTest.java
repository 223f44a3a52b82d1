/*
 * Drives the two clearing screens through Host. A tap on tv_start starts a vibration, and the test
 * reads its length back from Robolectric's ShadowVibrator. Host.advance then moves the clock by
 * exactly that length to reach the done state. The moisture test splits the same duration into
 * quarters to watch its step marks appear one by one. The last test leaves each screen while it is
 * still vibrating and expects the vibration to stop.
 */
package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.calvevan.major.Host;
import com.xm.trafficchonglang.activity.ChonglangClearActivity;
import com.xm.trafficchonglang.activity.ChonglangMoistureClearActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

/** Dust clear and moisture clear: a vibration of 15 to 19 seconds, then the done texts. */
@RunWith(RobolectricTestRunner.class)
public class ClearTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    /**
     * Returns the shadow of the application's vibrator service, which records the last requested
     * duration and whether it is still vibrating.
     */
    private static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void dustClearRunsThenShowsItsDoneTexts() {
        host.start(ChonglangClearActivity.class, null);
        assertEquals("听筒除尘", host.text("tv_title"));

        host.click("tv_start");
        assertEquals("正在除尘中...", host.text("tv_start"));
        assertEquals(View.VISIBLE, host.view("iv_loading").getVisibility());
        assertTrue(vibrator().isVibrating());
        // The screen picks the duration somewhere from 15 000 to 19 000 ms. Reading it back lets
        // the advances below land at its end whatever value was chosen.
        long duration = vibrator().getMilliseconds();
        assertTrue(duration >= 15_000 && duration <= 19_000);

        assertEquals("清除听筒和外放喇叭中的灰尘", host.text("tv_status"));
        // Advancing by exactly the vibration length reaches the done texts, so the screen finishes
        // no later than the vibration does.
        host.advance(duration);
        assertEquals("除尘完毕", host.text("tv_status"));
        assertEquals("定期清理，电话语音更清晰", host.text("tv_desc"));
        assertEquals(View.GONE, host.view("tv_start").getVisibility());
        // A null animation means the loading animation was cleared once clearing ended.
        assertNull(host.view("iv_loading").getAnimation());
    }

    @Test
    public void moistureClearMarksItsStepsThenShowsTheResult() {
        host.start(ChonglangMoistureClearActivity.class, null);
        assertTrue(host.text("tv_state").matches("严重|良好|一般"));

        host.click("tv_start");
        assertEquals("正在除湿中...", host.text("tv_start"));
        assertEquals(View.GONE, host.view("ll_state").getVisibility());
        long duration = vibrator().getMilliseconds();
        assertTrue(duration >= 15_000 && duration <= 19_000);

        // For a 16 000 ms run this is 4 000 ms: the first step mark shows and the second does not
        // yet.
        host.advance(duration / 4);
        assertEquals(View.VISIBLE, host.view("iv_one_finish").getVisibility());
        assertEquals(View.GONE, host.view("iv_two_finish").getVisibility());
        // Now three quarters in (4 000 + 8 000 = 12 000 ms of 16 000): the third mark shows, and
        // the title stays hidden until the end.
        host.advance(duration / 2);
        assertEquals(View.VISIBLE, host.view("iv_three_finish").getVisibility());
        assertEquals(View.GONE, host.view("tv_title").getVisibility());

        // This remainder carries the clock to the end. For 17 001 ms, duration / 4 is 4 250 and
        // duration / 2 is 8 500, so 12 750 ms have passed, and 17 001 - 4 250 * 3 = 4 251 ms is
        // added.
        host.advance(duration - duration / 4 * 3);
        assertEquals(View.VISIBLE, host.view("tv_title").getVisibility());
        assertEquals(View.VISIBLE, host.view("tv_subtitle").getVisibility());
        assertEquals(View.GONE, host.view("view_bg_one").getVisibility());
        assertEquals(View.GONE, host.view("tv_start").getVisibility());
        assertNull(host.view("iv_loading").getAnimation());
    }

    @Test
    public void leavingEarlyStopsTheVibration() {
        // The vibration is confirmed running before the exit, so the false that follows comes from
        // leaving the screen.
        host.start(ChonglangClearActivity.class, null).click("tv_start");
        assertTrue(vibrator().isVibrating());
        // Closing and finishing mid-run must stop the vibration rather than let it run out its 15
        // to 19 seconds.
        host.click("btn_close").finishAll();
        assertFalse(vibrator().isVibrating());

        // Repeats the check for the moisture screen, which is left through iv_back instead of
        // btn_close.
        host.start(ChonglangMoistureClearActivity.class, null).click("tv_start");
        assertTrue(vibrator().isVibrating());
        host.click("iv_back").finishAll();
        assertFalse(vibrator().isVibrating());
    }
}
