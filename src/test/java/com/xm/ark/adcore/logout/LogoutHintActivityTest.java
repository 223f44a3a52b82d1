package com.xm.ark.adcore.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The logout hint: the host's before-logout step runs first, then the screen shows the account's state. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHintActivityTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    /**
     * Opens the screen with the logout pending or done. The flag sits under the code's hidden key,
     * "" here, which the SDK's start also writes (the device's IP, from a worker thread), so it is
     * set once that has happened.
     */
    private void openWithLogoutPending(boolean pending) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(CoreSettings.getContext(), "");
        host.start(ShowHost.class, null).runUntil(() -> prefs.getString("") != null, 5000);
        prefs.putBoolean("", pending);
        host.start(LogoutHintActivity.class, null);
    }

    @Test
    public void startRunsTheBeforeLogoutHintThenOpensTheScreen() {
        host.start(ShowHost.class, null);
        ShadowLog.clear();
        LogoutHintActivity.start(RuntimeEnvironment.getApplication());
        host.run(0);
        // BeforeLogoutHandler logs (tag and text are hidden strings) before the screen opens
        assertEquals(1, ShadowLog.getLogsForTag("").size());
        assertTrue(host.current() instanceof LogoutHintActivity);
    }

    @Test
    public void aPendingLogoutCanBeCancelledOrLeft() {
        openWithLogoutPending(true);
        assertEquals(View.VISIBLE, host.view("view_logouting").getVisibility());

        host.click("btn_logouting_cancel");
        assertEquals(View.INVISIBLE, host.view("view_logouting").getVisibility());
        assertEquals(View.VISIBLE, host.view("view_cancel_confirm").getVisibility());
        host.click("btn_cancel_cancel");
        assertEquals(View.VISIBLE, host.view("view_logouting").getVisibility());
        assertEquals(View.INVISIBLE, host.view("view_cancel_confirm").getVisibility());

        Activity screen = host.current();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        host.click("btn_logouting_exit");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDoneLogoutShowsTheLoggedOutView() {
        openWithLogoutPending(false);
        assertEquals(View.VISIBLE, host.view("view_logouted").getVisibility());
        assertEquals(View.INVISIBLE, host.view("view_logouting").getVisibility());
        Activity screen = host.current();
        host.click("btn_logouted_exit");
        assertTrue(screen.isFinishing());
    }
}
