package app.speed.test;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import app.speed.test.progress.TimerHelper;
import app.speedtest.SpeedViewModel;

import e.m.b.g_2;

import f.b0;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * One measurement: collects per-call samples, reports their average through listener, and stops on
 * completion, cancel or timeout message 1000.
 */
public class SpeedTest {

    public ProgressCallback listener;

    public SparseArray<Long> samples = new SparseArray<>();

    public long lastSpeed = 0;

    public long lastTime;

    public int sampleIndex = 0;

    public int sampleCount;

    public boolean finished = false;

    public b0 client;

    /**
     * Message 1000 calls finish with completed=false, which finish ignores, so a timeout reports
     * no result.
     */
    public Handler timeoutHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                if (!finished) {
                    finish(0, false);
                }
            }
        }
    };

    public String host;

    public String url;

    public Handler handler = new Handler();

    public ResultCallback callback;

    public SpeedTest(Options options) {
        b0.a builder = new b0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        g_2.d(unit, "unit");
        builder.x = f.k0.c_2.c("timeout", 5L, unit);
        unit = TimeUnit.SECONDS;
        g_2.d(unit, "unit");
        builder.y = f.k0.c_2.c("timeout", 30L, unit);
        unit = TimeUnit.SECONDS;
        g_2.d(unit, "unit");
        builder.z = f.k0.c_2.c("timeout", 2L, unit);
        client = new b0(builder);
    }

    public interface ResultCallback {
    }

    public interface ProgressCallback {
    }

    public f.f_2 call;

    /**
     * Can be called more than once: marks the test finished, which also ends ResponseDrainer's
     * read loop, then drops pending timeout and handler messages.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        finished = true;
        TimerHelper.cancelMessages(timeoutHandler, 1000);
        handler.removeCallbacksAndMessages(null);
    }

    /** Once completed, stops the test and reports the average of the collected samples. */
    public final void finish(long length, boolean completed) {
        if (completed) {
            this.cancel();
            // Average is sum / count with integer division; samples 800, 1000, 1200 give 1000, and
            // 1000 / 4 = 250 as the second value.
            long sum = 0L;
            for (int index = 0; index < samples.size(); index++) {
                sum += samples.get(index);
            }
            if (listener != null) {
                // With no samples the last byte count is reported instead; with neither, zeros.
                if (samples.size() > 0) {
                    ((SpeedViewModel) listener).onSpeedResult(sum / samples.size(), sum / samples.size() / 4);
                } else if (0 != length) {
                    ((SpeedViewModel) listener).onSpeedResult(length, length / 4);
                } else {
                    ((SpeedViewModel) listener).onSpeedResult(0L, 0L);
                }
                // Cleared so a later completed finish reports nothing more.
                listener = null;
                TimerHelper.cancelMessages(timeoutHandler, 1000);
            }
        }
    }

    /**
     * Keeps the fifth "/"-separated field of the first line containing "avg"; "rtt
     * min/avg/max/mdev = 1.1/2.2/3.3/0.4 ms" gives "2.2". Stays null if none matches or the
     * command fails.
     */
    public static class CommandRunner implements Runnable {

        public final String command;

        public String avgValue;

        @Override
        public void run() {
            try {
                Runtime runtime = Runtime.getRuntime();
                Process process = runtime.exec(this.command);
                BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.contains("avg")) {
                        avgValue = line.split("/")[4];
                        break;
                    }
                }

                process.waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public CommandRunner(String command) {
            super();
            this.command = command;
        }
    }

}
