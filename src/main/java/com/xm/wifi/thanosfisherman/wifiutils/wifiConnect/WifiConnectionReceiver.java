/*
 * Reports the outcome of a Wi-Fi connection attempt to a callback from system broadcasts, using
 * the scan result stored by withScanResult as the target. On versions where
 * AndroidVersion.isSupported() is true it only reports authentication failures. Otherwise it
 * handles two matched actions: one reports success once wifiManager is connected to the target
 * BSSID, the other inspects the supplicant state and reports success, reports an authentication
 * error, reports a failure on a null state or retries the connection. withScanResult must be
 * called before broadcasts arrive.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AndroidVersion;
import unnamed.ScanResultOptional;
import unnamed.SecurityTypeMatcher;
import unnamed.WifiConnector;
import unnamed.WifiUtils;

public final class WifiConnectionReceiver extends BroadcastReceiver
{
    @NonNull
    private final WifiConnectionCallback callback;
    @NonNull
    private final WifiManager wifiManager;
    /**
     * Set only through withScanResult; its BSSID identifies the target network and it is passed to
     * the reconnect call.
     */
    @Nullable
    private ScanResult lastScanResult;

    public WifiConnectionReceiver(@NonNull WifiConnectionCallback callback,
                           @NonNull WifiManager wifiManager)
    {
        this.callback = callback;
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent)
    {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        final String action = intent.getAction();
        WifiConnector.log(StringDecoder.decode("") + action);
        if (AndroidVersion.isSupported())
        {
            if (SecurityTypeMatcher.matches(StringDecoder.decode(""), action))
            {
                final SupplicantState state = intent.getParcelableExtra(StringDecoder.decode(""));
                // Defaults to -1 when the extra is missing, which never equals
                // WifiManager.ERROR_AUTHENTICATING, so a missing code reports no error here.
                final int errorCode = intent.getIntExtra(StringDecoder.decode(""), -1);
                WifiConnector.log(StringDecoder.decode("") + state);
                WifiConnector.log(StringDecoder.decode("") + errorCode);
                if (state == SupplicantState.DISCONNECTED && errorCode == WifiManager.ERROR_AUTHENTICATING)
                {
                    callback.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                }
            }
        } else
        {
            if (SecurityTypeMatcher.matches(StringDecoder.decode(""), action))
            {
                // Success is reported only when the current connection's BSSID matches the stored
                // scan result; otherwise this broadcast is ignored.
                if (WifiUtils.isConnectedTo(wifiManager, ScanResultOptional.of(lastScanResult).map(result -> result.BSSID).get()))
                {
                    callback.onSuccess();
                }
            } else if (SecurityTypeMatcher.matches(StringDecoder.decode(""), action))
            {
                final SupplicantState state = intent.getParcelableExtra(StringDecoder.decode(""));
                final int errorCode = intent.getIntExtra(StringDecoder.decode(""), -1);

                // Checked before the switch because switching on a null enum throws
                // NullPointerException; a null state ends the attempt with COULD_NOT_CONNECT.
                if (state == null)
                {
                    callback.onError(ConnectionErrorCode.COULD_NOT_CONNECT);
                    return;
                }
                WifiConnector.log(StringDecoder.decode("") + state);
                switch (state) {
                    case COMPLETED:
                    case FOUR_WAY_HANDSHAKE:
                        if (WifiUtils.isConnectedTo(wifiManager, ScanResultOptional.of(lastScanResult).map(result -> result.BSSID).get()))
                        {
                            callback.onSuccess();
                        }
                        break;
                    case DISCONNECTED:
                        // Example: DISCONNECTED with no error extra gives -1, which is not
                        // ERROR_AUTHENTICATING, so the else branch reconnects.
                        if (errorCode == WifiManager.ERROR_AUTHENTICATING)
                        {
                            WifiConnector.log(StringDecoder.decode(""));
                            callback.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                        } else
                        {
                            WifiConnector.log(StringDecoder.decode(""));
                            // Every non-authentication disconnect starts another connect attempt
                            // with the same stored scan result.
                            WifiUtils.connect(wifiManager, lastScanResult);
                        }
                        break;
                    // Intermediate supplicant states report nothing.
                    default:
                        break;
                }
            }
        }
    }

    @NonNull
    public WifiConnectionReceiver withScanResult(@NonNull final ScanResult scanResult, @NonNull String formattedSSID,
                                          @NonNull ConnectivityManager connectivityManager)
    {
        // Stores the target for the BSSID checks and the reconnect call, and returns this so the
        // call can be chained.
        this.lastScanResult = scanResult;
        return this;
    }
}
