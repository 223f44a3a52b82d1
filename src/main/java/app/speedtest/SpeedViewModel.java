/*
 * Runs a network speed test and publishes its readings as LiveData for the UI. restartTest cancels
 * any running SpeedTest and configures a new one with a ping command and a download URL. It then
 * starts the ping on its own thread, schedules a refresh timer and enqueues a download whose
 * interceptor reports transferred bytes. Progress reaches onProgress, which formats speeds through
 * publishSpeed and then notifies speedListener; a reading of -1 for both directions marks the end
 * of the run. speedTask is kept so that onStop or the next restart can cancel it.
 */
package app.speedtest;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.speed.model.SpeedData;
import app.speed.test.SpeedTest;
import app.speed.test.SpeedTestListener;
import app.speed.test.PingResultTask;
import app.speed.test.ResponseDrainer;
import app.speed.test.TaskCallback;
import app.speed.test.progress.ProgressReporter;
import app.speed.test.progress.RefreshTimerTask;
import app.speed.test.progress.TimerHelper;

import common.util.SpeedUtils;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Timer;

public class SpeedViewModel extends AndroidViewModel
        implements SpeedTest.ProgressCallback, SpeedTest.ResultCallback {

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public SpeedTest speedTask;
    public final MutableLiveData<SpeedData> pingResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Float> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishedLiveData = new MutableLiveData<>();
    /**
     * Called on every progress reading without a null check, so it must be set before restartTest
     * starts a run.
     */
    public TaskCallback speedListener;

    public SpeedViewModel(Application application) {
        super(application);
    }

    @Override
    public void onStop() {
        if (speedTask != null) {
            speedTask.cancel();
        }
    }

    public void restartTest() {
        if (speedTask != null) {
            speedTask.cancel();
        }

        SpeedTest task = new SpeedTest(null);
        String pingUrl = "www.baidu.com";
        if (!TextUtils.isEmpty(pingUrl)) {
            task.pingCommand = "ping -c 3 " + pingUrl;
        }
        String downloadUrl = "http://img.speedfiles.example/exe/QQ9.1.5.25530.exe";
        if (!TextUtils.isEmpty(downloadUrl)) {
            task.downloadUrl = downloadUrl;
        }
        task.fileSize = 100;
        if (0L != 2000L) {
            task.lastTime = 2000L;
        }
        task.progressCallback = this;
        task.resultCallback = this;

        speedTask = task;

        // Reset the per-run state before the ping and the download start
        task.sampleCount = 0;
        task.totalBytes = 0L;
        task.finished = false;
        task.speedSamples = new SparseArray<>();
        String command = task.pingCommand;
        try {
            // The ping runs on a separate thread so it does not block this method; if starting
            // that thread throws, the trace is printed and the download below still starts.
            new Thread(new PingResultTask(task, command)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always true here because resultCallback was set to this above; the timer and the
        // download start only when a result listener exists.
        if (task.resultCallback != null) {
            Handler handler = task.handler;
            long delay = task.lastTime;
            Timer timer = new Timer();
            timer.schedule(new RefreshTimerTask(handler, 1000), delay);
            TimerHelper.timers.put(new TimerHelper.TimerKey(handler, 1000), timer);

            ProgressReporter reporter = new SpeedTestListener(task);
            Request request = new Request.Builder()
                    .url(task.downloadUrl)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            OkHttpClient client = task.client;
            Interceptor interceptor = chain -> SpeedUtils.interceptWithProgress(reporter, chain);
            // newBuilder shares the base client's connection pool and settings while adding the
            // progress interceptor only to this derived client; the call is also kept on the task.
            Call call = task.call = client.newBuilder()
                    .addInterceptor(interceptor)
                    .build()
                    .newCall(request);
            call.enqueue(new ResponseDrainer(task));
        }
    }

    @Override
    public void onProgress(long down, long up) {
        publishSpeed(down, up);

        speedListener.onComplete();

    }

    public final void publishSpeed(Long down, Long up) {
        // Both values being -1 is the end-of-run signal, so only finishedLiveData is posted and no
        // speed is formatted.
        if (down == -1 && up == -1) {
            finishedLiveData.postValue(true);
        } else {
            String[] downs = SpeedUtils.getSpeedI18NFormatted(down);
            String[] ups = SpeedUtils.getSpeedI18NFormatted(up);
            SpeedData speedInfo = new SpeedData(ups[0], ups[1], downs[0], downs[1]);
            pingResultLiveData.postValue(speedInfo);
            // Bytes converted to bits, then scaled down for the progress value
            double rate = down * 8L / 1024.0 / 128.0;
            progressLiveData.postValue((float) rate);
        }
    }
}
