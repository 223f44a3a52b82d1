package com.xm.ark.adcore.utils.common;

import android.app.Activity;

/**
 * The file chooser of a web screen, tied to its activity until release.
 */
public class FileChooserHelper {

    private Activity activity;

    public FileChooserHelper(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
