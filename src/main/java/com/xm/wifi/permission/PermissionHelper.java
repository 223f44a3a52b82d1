package com.xm.wifi.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.calvevan.major.base.utils.CommonApp;

/**
 * Whether the app holds what reading WiFi scan results needs: the WiFi state and the fine location
 * permissions.
 */
public final class PermissionHelper {

    public static boolean hasPermissions() {
        return granted(Manifest.permission.ACCESS_WIFI_STATE)
                && granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(CommonApp.getInstance().getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
