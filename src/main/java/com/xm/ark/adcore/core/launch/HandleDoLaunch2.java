/*
 * Passes a context and URL to one shared WebLaunchHandle and returns whatever its doLaunch
 * reports.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.blizzard.tool.web.WebLaunchHandle;

import unnamed.LaunchHandle;

class HandleDoLaunch2 {

    private static LaunchHandle sLaunchHandle = new WebLaunchHandle();

    public static boolean launch(Context context, String url) {
        return sLaunchHandle.doLaunch(context, url);
    }

}
