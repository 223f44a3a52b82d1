package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels of this screen.
 */
public final class PxUtils {

    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
