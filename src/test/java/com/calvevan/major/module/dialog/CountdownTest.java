package com.calvevan.major.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.calvevan.major.Host;
import com.calvevan.major.R;
import com.calvevan.major.module.dialog.countdown.ShowCountdownDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The countdown screen: its extra (under the code's own key "") gives the time; at the end the
 * ad loads and fails, and the screen closes. On a device ARouter finds its own route group by
 * scanning the app's dex files; here the test hands it that group.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    private final Host host = new Host();

    @Before
    public void openCountdown() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowCountdownDialogActivity.class)
                .putExtra("", 3_000L);
        host.start(ShowCountdownDialogActivity.class, intent);
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void countdownEndsInTheAdsFailureAndCloses() {
        assertEquals("3", host.text("countdown_text"));
        host.advance(2_000);
        assertEquals("1", host.text("countdown_text"));
        assertFalse(host.current().isFinishing());

        host.advance(1_000);
        assertTrue(Host.dialogs().isEmpty());
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void backKeyLeavesTheCountdownRunning() {
        Dialog dialog = Host.dialogs().get(0);
        dialog.onBackPressed();
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.current().onBackPressed();

        assertTrue(dialog.isShowing());
        assertFalse(host.current().isFinishing());
        host.advance(1_000);
        assertEquals("2", ((TextView) dialog.findViewById(R.id.countdown_text)).getText().toString());
    }
}
