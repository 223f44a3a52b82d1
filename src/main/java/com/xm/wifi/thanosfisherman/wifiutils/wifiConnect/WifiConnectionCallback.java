package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

import androidx.annotation.NonNull;

/**
 * Told by {@link WifiConnectionReceiver} how a connection attempt to a WiFi network ended.
 */
public interface WifiConnectionCallback {

    void onSuccess();

    void onError(@NonNull ConnectionErrorCode errorCode);
}
