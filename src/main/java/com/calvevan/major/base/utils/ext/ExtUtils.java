package com.calvevan.major.base.utils.ext;

import com.xm.ark.adcore.core.CoreSettings;

/**
 * Whether the pages show ads: they do once the ad SDK has been started with its params.
 */
public final class ExtUtils {

    public static boolean isEnabled() {
        return CoreSettings.getSceneAdParams() != null;
    }
}
