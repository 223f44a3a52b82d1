/*
 * Runs one network measurement. start resets the sample state and launches a ping task on its own
 * thread. When a finish callback is set, start also arms a timer that later posts what 1000 to
 * timeoutHandler, and enqueues a download whose response body is wrapped so a SpeedTestListener
 * sees its progress. finish with completed true cancels the call, the timeout message and
 * handler's callbacks, then averages the samples for the callback. CommandRunner is a separate
 * Runnable that runs a shell command and keeps the average field of a ping summary line.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import app.speed.test.PingResultTask;
import app.speed.test.ResponseDrainer;
import app.speed.test.SpeedTestListener;
import app.speed.test.progress.ProgressReporter;
import app.speed.test.progress.ProgressResponseBody;
import app.speed.test.progress.RefreshTimerTask;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * One measurement: runs pingCommand, downloads url, collects per-call samples, reports their average
 * through callback, and stops on completion, cancel or timeout message 1000.
 */
public class TimerHelper {

    public TickListener listener;

    public SparseArray<Long> samples = new SparseArray<>();

    public long lastSpeed = 0;

    public long duration;

    public int sampleIndex = 0;

    public int sampleCount;

    public boolean finished = false;

    public OkHttpClient client;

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

    public String pingCommand;

    public String url;

    public Handler handler = new Handler();

    public FinishListener callback;

    public TimerHelper(Builder options) {
        // callTimeout bounds the whole call, including reading the body, so a download lasts at
        // most 5 seconds; readTimeout fails it when 2 seconds pass with no bytes.
        client = new OkHttpClient.Builder()
                .callTimeout(5L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(2L, TimeUnit.SECONDS)
                .build();
        pingCommand = "ping -c 3 " + "www.baidu.com";
        url = "http://img.speedfiles.example/exe/QQ9.1.5.25530.exe";
        sampleCount = options.interval;
        // With a duration of 0 the field stays 0, so start schedules the timeout message with no
        // delay.
        if (0L != options.duration) {
            // duration is later used as the delay before the timeout message 1000 is sent.
            duration = options.duration;
        }
        listener = options.tickListener;
        callback = options.finishListener;
    }

    /** Gets the ping result and the final average. */
    public interface FinishListener {
        void onFinish(long rxBytes, long txBytes);

        void onSpeedUpdate(String s);
    }

    /** Gets the start of the download and each sample. */
    public interface TickListener {
        void onStart();

        void onTick(long rxBytes, long txBytes);
    }

    public static class Builder {
        private FinishListener finishListener;
        private TickListener tickListener;
        private int interval;
        private long duration;

        public Builder withFinishListener(FinishListener finishListener) {
            this.finishListener = finishListener;
            return this;
        }

        public Builder withTickListener(TickListener tickListener) {
            this.tickListener = tickListener;
            return this;
        }

        public Builder withInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder withDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public TimerHelper build() {
            return new TimerHelper(this);
        }
    }

    public Call call;

    /**
     * Resets the per-run state, then starts the ping and the download; the results come back on
     * the thread that built this helper.
     */
    public void start() {
        // Reset before each run so samples and speeds of an earlier start do not mix into the new
        // average.
        sampleIndex = 0;
        lastSpeed = 0L;
        finished = false;
        samples = new SparseArray<>();
        try {
            // The ping runs in parallel with the download; a failure to create or start its thread
            // is printed and the download still starts.
            new Thread(new PingResultTask(this, pingCommand)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback != null) {
            Timer timer = new Timer();
            // The timer fires once, after duration ms; the same handler and what 1000 are what
            // cancel and finish pass to cancelMessages.
            timer.schedule(new RefreshTimerTask(timeoutHandler, 1000), duration);
            app.speed.test.progress.TimerHelper.timers.put(new app.speed.test.progress.TimerHelper.TimerKey(timeoutHandler, 1000), timer);

            ProgressReporter reporter = new SpeedTestListener(this);
            Request request = new Request.Builder()
                    .url(url)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            // The interceptor is added only to a derived client; client itself stays unchanged.
            Interceptor interceptor = chain -> {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), reporter)).build();
            };
            call = client.newBuilder()
                    .addInterceptor(interceptor)
                    .build()
                    .newCall(request);
            // enqueue returns at once; ResponseDrainer gets the response or failure on OkHttp's
            // dispatcher thread.
            call.enqueue(new ResponseDrainer(this));
        }
    }

    public void cancel() {
        if (call != null) {
            // Cancelling a call that already ended has no effect, so cancel can run more than
            // once.
            call.cancel();
        }
        finished = true;
        app.speed.test.progress.TimerHelper.cancelMessages(timeoutHandler, 1000);
        // A null token removes every pending callback and message of handler.
        handler.removeCallbacksAndMessages(null);
    }

    /** Once completed, stops the test and reports the average of the collected samples. */
    public final void finish(long length, boolean completed) {
        if (completed) {
            // cancel sets finished, so a timeout message that arrives afterwards is ignored.
            this.cancel();
            long sum = 0L;
            for (int index = 0; index < samples.size(); index++) {
                sum += samples.get(index);
            }
            if (listener != null) {
                if (samples.size() > 0) {
                    // The average is an integer division and the second value is a quarter of it:
                    // keys 0 and 1 holding 800 and 1200 give sum 2000 and onFinish(1000, 250).
                    callback.onFinish(sum / samples.size(), sum / samples.size() / 4);
                } else if (0 != length) {
                    // With no samples, the length passed in stands as the result: 4000 gives
                    // onFinish(4000, 1000).
                    callback.onFinish(length, length / 4);
                } else {
                    callback.onFinish(0L, 0L);
                }
                // With listener null, any later finish call skips the report.
                listener = null;
                app.speed.test.progress.TimerHelper.cancelMessages(timeoutHandler, 1000);
            }
        }
    }

    public static class CommandRunner implements Runnable {

        public final String command;

        public String avgValue;

        @Override
        public void run() {
            Process process = null;
            try {
                // exec splits the command on whitespace, so pingCommand runs ping with the
                // arguments -c, 3 and the host.
                process = Runtime.getRuntime().exec(this.command);
                try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        if (line.contains("avg")) {
                            // For a summary such as "rtt min/avg/max/mdev = 10.1/20.2/30.3/1.0
                            // ms", splitting on "/" puts the average 20.2 at index 4; avgValue
                            // stays null when no line contains "avg".
                            avgValue = line.split("/")[4];
                            break;
                        }
                    }
                }

                // waitFor comes after the output is read, and destroy in finally ends the process
                // even when reading or waiting throws.
                process.waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }

        }

        public CommandRunner(String command) {
            super();
            this.command = command;
        }
    }

}
