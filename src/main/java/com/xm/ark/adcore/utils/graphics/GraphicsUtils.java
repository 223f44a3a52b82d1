package com.xm.ark.adcore.utils.graphics;

import android.app.Activity;
import android.view.View;

import com.xm.ark.utils.StatusBarUtil;

/**
 * Status bar of the SDK's pages: transparent over the content, with a view of its height in its
 * place.
 */
public final class GraphicsUtils {

    public static void applyFadeStatusBar(Activity activity, View statusBarView) {
        StatusBarUtil.setFadeStatusBarHeight(activity, statusBarView);
    }

    public static void setTransparentStatusBar(Activity activity) {
        StatusBarUtil.setTranslate(activity, false);
    }
}
