package com.xm.ark.standard;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Runtime permissions of the SDK's screens: with the permission granted, runs the granted step;
 * otherwise asks the system for it and runs the denied step, so the user's next try, once granted,
 * goes on.
 */
public final class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final int REQUEST_CODE = 10002;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, String permission, Runnable onGranted, Runnable onDenied) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
        onDenied.run();
    }
}
