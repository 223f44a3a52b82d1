/*
 * Checks what the Application's start leaves in CoreSettings: the application context, and
 * SceneAdParams that name the main activity and the before-logout handler. It also checks that a
 * later init from a process other than the main one leaves those params as they were.
 */
package com.xm.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calvevan.major.module.logout.BeforeLogoutHandler;
import com.calvevan.major.module.main.MainActivity;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.ext.SceneAdSdkExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application starts the SDK: CoreSettings keeps the app and the params the start gives. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void theStartHandsTheSdkTheAppAndItsParams() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, CoreSettings.getContext());
        SceneAdParams params = CoreSettings.getSceneAdParams();
        assertSame(MainActivity.class, params.getMainActivityClass());
        assertSame(BeforeLogoutHandler.class, params.getBeforeLogoutHint());
    }

    @Test
    public void onlyTheMainProcessStartsTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdParams started = CoreSettings.getSceneAdParams();
        // Robolectric's shadow sets the process name that AppUtils reads; the ":push" suffix makes
        // it differ from the package name, which is the main process's name on Android.
        shadowOf(app).setProcessName(app.getPackageName() + ":push");
        assertEquals(app.getPackageName() + ":push", AppUtils.getCurProcessName(app));

        SceneAdSdkExt.init(app, SceneAdParams.builder().build(), null);
        // assertSame, not equals: the params must be the very object from the first start, so the
        // empty ones built here were dropped.
        assertSame(started, CoreSettings.getSceneAdParams());
    }
}
