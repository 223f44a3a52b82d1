/*
 * Asks the MSA SDK for the device's OAID and reports to one AppIdsUpdater. getDeviceIds starts the
 * SDK with this object as its listener, and a failure code it gets back at once goes straight to
 * OnError. A later OnSupport call delivers either the OAID through OnOAIDAvalid or a not-supported
 * code through OnError.
 */
package com.xm.ark.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Gets the device's OAID through the MSA SDK and hands it, or the SDK's error code, to its updater.
 */
public class MiitHelper implements IIdentifierListener {

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater callback) {
        listener = callback;
    }

    public void getDeviceIds(Context context) {
        // Zero counts as success here, so only other codes, except the delay code, reach OnError.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        // a delayed result comes later through OnSupport
        if (code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY && listener != null) {
            listener.OnError(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (listener == null) {
            return;
        }
        // No support, a null supplier or an empty OAID all fall to the not-supported code, so
        // OnOAIDAvalid only ever gets a non-empty string, as its @NonNull requires.
        String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
        if (TextUtils.isEmpty(oaid)) {
            listener.OnError(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT);
        } else {
            listener.OnOAIDAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {

        void OnError(int errorNum);

        void OnOAIDAvalid(@NonNull String oaid);
    }
}
