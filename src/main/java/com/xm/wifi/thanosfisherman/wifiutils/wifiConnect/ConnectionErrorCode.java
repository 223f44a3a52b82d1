package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

/**
 * Why a connection attempt to a WiFi network failed, as {@link WifiConnectionReceiver} reports it.
 */
public enum ConnectionErrorCode {
    /** The network refused the credentials. */
    AUTHENTICATION_ERROR_OCCURRED,
    /** The supplicant gave no state to go by. */
    COULD_NOT_CONNECT
}
