package com.calvevan.major.module.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.calvevan.major.module.dialog.video_transition.VideoTransitionDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileNotFoundException;

/**
 * The video transition: shown, it goes away by itself after 5 seconds. The name of its animation
 * asset is a hidden string ("" here): Lottie finds no such asset, and its default failure listener
 * throws 300 ms after the show.
 */
@RunWith(RobolectricTestRunner.class)
public class TransitionDialogTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void transitionDismissesItselfAfterFiveSeconds() throws Exception {
        host.start(ShowHost.class, null);
        VideoTransitionDialog dialog = (VideoTransitionDialog)
                ((ShowHost) host.current()).show(VideoTransitionDialog.class.getName());
        long shown = SystemClock.uptimeMillis();

        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> host.runUntil(() -> false, 2_000));
        assertTrue(failure.getCause() instanceof FileNotFoundException);

        host.advance(shown + 4_900 - SystemClock.uptimeMillis());
        assertTrue(dialog.isShowing());
        host.advance(100);
        assertFalse(dialog.isShowing());
    }
}
