/*
 * Sets up shared services once, when the process creates the application. CommonApp gets the
 * context first because helpers such as CacheManager and NetworkUtils read it. Then SpUtils and
 * the router start, and last the ad SDK, which is told the main activity class and a handler to
 * run before logout.
 */
package com.calvevan.major;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.utils.SpUtils;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.module.logout.BeforeLogoutHandler;
import com.calvevan.major.module.main.MainActivity;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.ext.SceneAdSdkExt;

public class MajorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApp.getInstance().init(this);
        SpUtils.init(this);
        ARouter.init(this);
        SceneAdSdkExt.init(this, SceneAdParams.builder()
                .mainActivityClass(MainActivity.class)
                .beforeLogoutHint(BeforeLogoutHandler.class)
                .build(), null);
    }
}
