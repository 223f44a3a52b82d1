/*
 * Drives four SDK screens through Host. The stop notice shows stored text and leaves only through
 * its exit button. The permission statement closes on an event or an outside touch. The check
 * dialog ignores back. The custom dialog's loading dialog appears only while the custom dialog
 * itself is showing. Each test's activities are closed by the shared finish step after the test.
 */
package com.xm.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;
import com.xm.ark.standard.CheckStandardDialog;
import com.xm.ark.standard.PermissionStatementActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's stop notice, permission statement, standard check dialog and custom dialog. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own Host, and finish
     * closes what that test opened.
     */
    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void theStopNoticeShowsWhatTheSdkStoredAndExitClosesTheApp() {
        // title and detail are kept under the code's hidden keys, "" here, so both read the same
        // value; the SDK's start writes that key too (the device's IP, from a worker thread), so
        // the notice is stored once that has happened
        SharePrefenceUtils prefs = new SharePrefenceUtils(CoreSettings.getContext(), "");
        host.start(ShowHost.class, null).runUntil(() -> prefs.getString("") != null, 5000);
        prefs.putString("", "<p>notice</p>");
        host.start(AppStopOperationActivity.class, null);
        assertEquals("<p>notice</p>", host.text("operation_title"));
        // The shadow records the last loadDataWithBaseURL call, so the detail arrives as HTML data
        // rather than as a loaded address.
        assertEquals("<p>notice</p>", shadowOf((WebView) host.view("operation_detail")).getLastLoadDataWithBaseURL().data);

        // Back is swallowed and the activity keeps running, so the exit button is its only way
        // out.
        host.current().onBackPressed();
        assertFalse(host.current().isFinishing());
        host.click("operation_exit_app");
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void thePermissionStatementShowsItsMessageUntilTheEventOrATouchOutside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionStatementActivity.class)
                .putExtra(PermissionStatementActivity.EXTRA_MESSAGE, "needs the phone state");
        host.start(PermissionStatementActivity.class, intent);
        assertEquals("needs the phone state", host.text("text"));
        EventBus.getDefault().post(new PermissionStatementActivity.PermissionEvent());
        // Gives the main looper a turn after the post, before the finishing check.
        host.run(0);
        assertTrue(host.current().isFinishing());
        // Closes the first screen before the second start, which gets no intent and so no message
        // extra.
        host.finishAll();

        host.start(PermissionStatementActivity.class, null);
        // With no extra, the text falls back to the screen's default heading.
        assertEquals("权限使用说明", host.text("text"));
        long now = SystemClock.uptimeMillis();
        // An ACTION_OUTSIDE event finishes the activity directly, with no looper turn before the
        // check.
        host.current().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void theCheckDialogShowsItsResultAndClosesOnlyByItsButtons() {
        host.start(ShowHost.class, null);
        CheckStandardDialog dialog = new CheckStandardDialog(host.current());
        dialog.showMessage("all checks passed");
        host.run(0);
        assertEquals("all checks passed", host.text("result"));
        // Back leaves this dialog showing, so only ok_btn or close_btn dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        host.click("ok_btn");
        assertFalse(dialog.isShowing());

        // The same instance can be shown again after ok_btn; this second pass checks the other
        // button.
        dialog.showMessage("again");
        host.run(0);
        host.click("close_btn");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theCustomDialogShowsItsLoadingOnlyWhileStarted() {
        host.start(ShowHost.class, null);
        CustomDialog dialog = new CustomDialog(host.current());
        dialog.show();
        dialog.showLoadingDialog();
        host.run(0);
        // The count of 2 is the custom dialog plus its loading dialog; hiding the loading dialog
        // brings it back to 1.
        assertEquals(2, Host.dialogs().size());
        dialog.hideLoadingDialog();
        host.run(0);
        assertEquals(1, Host.dialogs().size());

        // After dismiss, showLoadingDialog adds nothing and no content view remains, so loading is
        // tied to the dialog being shown.
        dialog.dismiss();
        dialog.showLoadingDialog();
        host.run(0);
        assertTrue(Host.dialogs().isEmpty());
        assertNull(dialog.getContentView());
    }
}
