// Stand-in for com.blizzard.tool.web.WebLaunchHandle of the com.blizzard.tool base library (not
// served): the launch handle of web pages. It opens the SDK's web screen
// com.xm.ark.adcore.web.CommonWebViewActivity with the URL it is given, under the screen's extra
// key, which is a hidden string and so "" at run time.
package com.blizzard.tool.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.LaunchHandle;

public class WebLaunchHandle implements LaunchHandle {

    @Override
    public boolean doLaunch(Context context, String url) {
        Intent intent = new Intent().setClassName(context, "com.xm.ark.adcore.web.CommonWebViewActivity")
                .putExtra("", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
