/*
 * Shows each privacy dialog fragment inside a ShowHost activity that Host starts before every test
 * and finishes after it. The show helper connects the dialog's listener to the results list, shows
 * the fragment and runs pending main-thread work so the dialog is on screen. The tests then check
 * the visible text, what each button sends to the listener, and how back behaves.
 */
package com.calvevan.major.base.function.privacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.calvevan.major.Host;
import com.calvevan.major.R;
import com.calvevan.major.ShowHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's privacy dialogs: the app name in the content, agree and disagree reach the callback. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    /**
     * JUnit makes a new instance for each test, so the host and the results list always start
     * empty.
     */
    private final Host host = new Host();
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void start() {
        host.start(ShowHost.class, null);
    }

    @After
    public void finish() {
        host.finishAll();
    }

    private <D extends BasePrivacyDialog<?>> D show(D dialog) {
        // The listener has to be set before showing so that a button click reaches results; run(0)
        // lets the fragment transaction and the dialog's creation finish.
        dialog.setListener(results::add);
        dialog.show(((ShowHost) host.current()).getSupportFragmentManager(), null);
        host.run(0);
        return dialog;
    }

    @Test
    public void eachDialogShowsTheAppNameAndItsTwoButtons() {
        String appName = host.current().getString(R.string.app_name);
        List<BasePrivacyDialog<?>> dialogs = List.of(new HaiyuanyuPrivacyDialog(), new HeyuPrivacyDialog(),
                new HezexinPrivacyDialog(), new ShuhongPrivacyDialog(), new TanfengPrivacyDialog(),
                new ZhenzhenPrivacyDialog());
        // Each dialog is dismissed and flushed before the next one is shown, so visibleTexts only
        // ever holds the current dialog's text.
        for (BasePrivacyDialog<?> dialog : dialogs) {
            show(dialog);
            String texts = String.join("\n", host.visibleTexts());
            assertTrue(dialog.getClass().getSimpleName() + ": " + texts, texts.contains(appName));
            assertTrue(texts.contains("同意") && texts.contains("不同意"));
            dialog.dismiss();
            host.run(0);
        }
    }

    @Test
    public void agreeDismissesAndAnswersTrue() {
        DialogFragment dialog = show(new HezexinPrivacyDialog());
        // The button is looked up by its resource entry name; agreeing must record exactly true,
        // remove every dialog and detach the fragment.
        host.click("agree_button");
        assertEquals(List.of(true), results);
        assertTrue(Host.dialogs().isEmpty());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void disagreeDismissesAndAnswersFalse() {
        show(new ZhenzhenPrivacyDialog());
        // This dialog's disagree button has the resource name btn_disagree.
        host.click("btn_disagree");
        assertEquals(List.of(false), results);
        assertTrue(Host.dialogs().isEmpty());
    }

    @Test
    public void theBottomDialogStaysOnBackTheOthersCloseWithoutAnswer() {
        // The non-cancelable dialog must ignore back and stay showing; it is dismissed by hand
        // before the next one is shown.
        DialogFragment bottom = show(new HaiyuanyuPrivacyDialog());
        assertFalse(bottom.isCancelable());
        bottom.requireDialog().onBackPressed();
        host.run(0);
        assertTrue(bottom.requireDialog().isShowing());
        bottom.dismiss();
        host.run(0);

        // A cancelable dialog closes on back without calling the listener, so results stays empty.
        DialogFragment centred = show(new HeyuPrivacyDialog());
        assertTrue(centred.isCancelable());
        centred.requireDialog().onBackPressed();
        host.run(0);
        assertTrue(Host.dialogs().isEmpty());
        assertTrue(results.isEmpty());
    }
}
