package com.xm.ark.adcore.utils.graphics;

import android.app.Activity;

import com.xm.ark.utils.StatusBarUtil;

/**
 * Immersive pages: the status bar transparent over the content.
 */
public final class ImmersiveUtils {

    public static void setStatusBarTransparent(Activity activity) {
        if (activity != null) {
            StatusBarUtil.setTranslate(activity, false);
        }
    }
}
