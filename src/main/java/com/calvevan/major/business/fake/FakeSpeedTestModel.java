/*
 * Runs a two-second traffic readout. startTimer builds a TimerHelper that calls this model back on
 * each tick and at the end, and both callbacks pass their byte counters through updateTraffic,
 * which posts formatted totals and a speed figure to LiveData. A separate string callback posts a
 * delay label. The timer belongs to this model and is cancelled on restart and when the model is
 * cleared. setListener must be called before the timer ends, because onFinish calls the listener
 * unconditionally.
 */
package com.calvevan.major.business.fake;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.CommonApp;

import unnamed.NumberFormatter;
import unnamed.SpeedTestHost;
import unnamed.TimerHelper;
import unnamed.TrafficFormatter;

public class FakeSpeedTestModel extends AbstractViewModel implements TimerHelper.FinishListener, TimerHelper.TickListener {

    private final MutableLiveData<String> delayText = new MutableLiveData<>();
    private final MutableLiveData<TrafficData> trafficData = new MutableLiveData<>();
    private final MutableLiveData<Float> speedMbps = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    private TimerHelper timer;

    private SpeedTestHost listener;

    public void setListener(SpeedTestHost listener) {
        this.listener = listener;
    }

    /**
     * Any running timer is cancelled before a new one is built, so repeated calls never leave two
     * timers posting into the same LiveData.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimerHelper.Builder()
                .withFinishListener(this)
                .withTickListener(this)
                .withInterval(100)
                .withDuration(2000L)
                .build();
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onCleared() {
        stopTimer();
        super.onCleared();
    }

    @Override
    public void onStart() {
    }

    public LiveData<TrafficData> getTrafficData() {
        return trafficData;
    }

    /**
     * postValue works from any thread, so the timer callbacks need not run on the main thread.
     * Speed is rxBytes * 8 / 1024 / 128, a division by 131072: 1,048,576 received bytes give
     * 8,388,608 / 1024 = 8192, then / 128 = 64.0.
     */
    private void updateTraffic(Long rxBytes, Long txBytes) {
        // -1 for both counters marks the test as finished
        if (rxBytes == -1 && txBytes == -1) {
            finished.postValue(true);
        } else {
            String[] txSum = TrafficFormatter.format(txBytes);
            String[] rxSum = TrafficFormatter.format(rxBytes);
            trafficData.postValue(new TrafficData(txSum[0], txSum[1], rxSum[0], rxSum[1]));
            speedMbps.postValue((float) (rxBytes * 8L / 1024.0 / 128.0));
        }
    }

    @Override
    public void onTick(long rxBytes, long txBytes) {
        updateTraffic(rxBytes, txBytes);
    }

    @Override
    public void onFinish(long rxBytes, long txBytes) {
        updateTraffic(rxBytes, txBytes);
        listener.onFinish();
    }

    public LiveData<String> getDelayText() {
        return delayText;
    }

    @Override
    public void onSpeedUpdate(String s) {
        // A null value shows a short toast and posts fallback text without parsing. Any other
        // value must parse as a double, or parseDouble throws, and is then formatted with 0 as
        // NumberFormatter's second argument.
        if(s == null){
            Toast.makeText(CommonApp.getInstance().getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            delayText.postValue(StringDecoder.decode(""));
            return;
        }
        delayText.postValue(NumberFormatter.format(Double.parseDouble(s), 0));
    }
}
