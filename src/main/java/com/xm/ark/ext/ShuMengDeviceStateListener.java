package com.xm.ark.ext;

/**
 * Hears the device state that the SDK's start queries with the ShuMeng id.
 */
public interface ShuMengDeviceStateListener {
    void onDeviceStateResult(boolean success, int score, String message);
}
