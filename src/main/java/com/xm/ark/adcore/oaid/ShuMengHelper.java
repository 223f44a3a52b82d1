package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;

import cn.shuzilm.core.Main;

/**
 * Gets the device's OAID through the ShuMeng SDK, set up with the app's ShuMeng key, and hands it
 * (or "device not supported" when the SDK has none) to its callback.
 */
public class ShuMengHelper {

    private final Callback callback;

    public ShuMengHelper(Callback callback) {
        this.callback = callback;
    }

    public void start(Context context, String appKey) {
        Main.init(context, appKey);
        Main.getOpenAnmsID(context, oaid -> {
            if (TextUtils.isEmpty(oaid)) {
                callback.OnError(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT);
            } else {
                callback.OnOAIDAvalid(oaid);
            }
        });
    }

    public interface Callback {

        void OnError(int errorNum);

        void OnOAIDAvalid(@NonNull String oaid);
    }
}
