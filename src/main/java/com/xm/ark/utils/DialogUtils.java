package com.xm.ark.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;

/**
 * Builds the SDK's plain dialogs.
 */
public class DialogUtils {

    /** A dialog that shows only a spinning progress bar, for the time a request runs. */
    public static AlertDialog createProcessDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
    }
}
