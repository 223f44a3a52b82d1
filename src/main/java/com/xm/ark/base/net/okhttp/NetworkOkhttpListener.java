package com.xm.ark.base.net.okhttp;

import android.os.SystemClock;

import com.xm.ark.base.utils.log.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp event listener of the SDK's OkHttp client: logs how long each call took, or why it failed.
 */
public class NetworkOkhttpListener extends EventListener {

    private static final String TAG = "NetworkOkhttpListener";

    private long mStartTime;

    public static EventListener.Factory get() {
        return call -> new NetworkOkhttpListener();
    }

    @Override
    public void callStart(Call call) {
        mStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void callEnd(Call call) {
        LogUtils.logd(TAG, call.request().url() + " " + (SystemClock.elapsedRealtime() - mStartTime) + "ms");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        LogUtils.logd(TAG, call.request().url() + " " + ioe.getMessage());
    }
}
