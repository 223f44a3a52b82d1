package com.calvevan.major.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permissions of the app's pages: with the permission granted, tells the callback at once;
 * otherwise asks the system for it (from an activity) and tells the callback it is denied for now.
 */
public final class PermissionRequester {

    private static final int REQUEST_CODE = 10003;

    public static void request(Context context, String permission, Callback callback) {
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{permission}, REQUEST_CODE);
        }
        callback.onDenied();
    }

    /** Hears whether the permission is granted. */
    public abstract static class Callback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }
}
