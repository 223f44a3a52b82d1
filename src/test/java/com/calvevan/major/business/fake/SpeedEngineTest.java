/*
 * Checks the rules of SpeedTestListener wrapped around a TimerHelper whose tick and finish
 * listeners record events as strings. The builder's interval is the sample count and the duration
 * is 2000 ms. The expected values show that each tick divides the cumulative bytes by the number
 * of samples, reports a quarter of that as the second figure, and that the finish averages the
 * ticks once.
 */
package com.calvevan.major.business.fake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.speed.test.SpeedTestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimerHelper;

/** The rules of the speed engine that the model drives: samples, their average, the end. */
@RunWith(RobolectricTestRunner.class)
public class SpeedEngineTest {

    private final List<String> events = new ArrayList<>();

    /**
     * Strings make the order and the values of every callback comparable with a single equals.
     */
    private SpeedTestListener engine(int sampleCount) {
        TimerHelper.FinishListener finish = new TimerHelper.FinishListener() {
            @Override
            public void onFinish(long rxBytes, long txBytes) {
                events.add("finish " + rxBytes + " " + txBytes);
            }

            @Override
            public void onSpeedUpdate(String s) {
            }
        };
        TimerHelper.TickListener tick = new TimerHelper.TickListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onTick(long rxBytes, long txBytes) {
                events.add("tick " + rxBytes + " " + txBytes);
            }
        };
        return new SpeedTestListener(new TimerHelper.Builder().withFinishListener(finish).withTickListener(tick)
                .withInterval(sampleCount).withDuration(2000L).build());
    }

    @Test
    public void theEndReportsTheAverageOfTheSamplesOnce() {
        SpeedTestListener progress = engine(100);
        progress.onStart(0, 0, 3600, false);
        progress.onProgress(0, 800, 3600, false);
        progress.onProgress(0, 2000, 3600, false);
        progress.onProgress(0, 3600, 3600, false);
        progress.onFinish(0, 3600, 3600, true);
        progress.onFinish(0, 3600, 3600, true);

        // The ticks are 800/1, 2000/2 and 3600/3, which gives 800, 1000 and 1200. The finish is
        // their average, 1000, and the average of 200, 250 and 300 is 250. The second onFinish
        // adds nothing.
        assertEquals(List.of("start", "tick 800 200", "tick 1000 250", "tick 1200 300", "finish 1000 250"), events);
    }

    @Test
    public void withoutSamplesTheEndReportsTheBytesRead() {
        engine(100).onFinish(0, 5000, 5000, true);
        // With no samples, the finish reports the 5000 bytes read and a quarter of that, 1250.
        assertEquals(List.of("finish 5000 1250"), events);
    }

    @Test
    public void theSampleCountEndsTheTest() {
        SpeedTestListener progress = engine(2);
        progress.onProgress(0, 100, 1000, false);
        progress.onProgress(0, 300, 1000, false);
        progress.onProgress(0, 600, 1000, false);

        // With two samples, 300/2 gives 150, and 37.5 is cut to 37. The finish is (100+150)/2 =
        // 125 and (25+37)/2 = 31 after truncation, and the third progress is ignored.
        assertEquals(List.of("tick 100 25", "tick 150 37", "finish 125 31"), events);
    }

    @Test
    public void theModelRoundsTheDelayUpAndFormatsTheSpeeds() {
        FakeSpeedTestModel model = new FakeSpeedTestModel();
        model.onSpeedUpdate("12.01");
        model.onTick(16384, 4096);
        // The model's values arrive through the main looper, so it is idled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // A delay of 12.01 is rounded up to 13, while 16384 and 4096 are shown as 256.00 kbps and
        // 1.00 mbps.
        assertEquals("13", model.getDelayText().getValue());
        assertEquals(new TrafficData("256.00", "kbps", "1.00", "mbps"), model.getTrafficData().getValue());
    }
}
