/*
 * Walks the privacy dialogs through their buttons: agreeing on the first dialog, refusing once to
 * reach PrivacyAgreementAgainDialog, refusing twice, and the back dialog's own path. Two tests
 * re-initialise CoreSettings with builder params to change what happens. With a privacy category,
 * a second refusal keeps the activity open. With a channel listed for delayed callbacks, the agree
 * callback waits 1000 ms. Callbacks are recorded in calls.
 */
package com.xm.ark.privacyAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK's privacy dialogs: agree reports through the callback, a refusal asks again. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDialogTest {

    private final Host host = new Host();
    /**
     * Asserts compare the whole list, so an extra or reordered callback fails the test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void start() {
        host.start(ShowHost.class, null);
    }

    @After
    public void finish() {
        host.finishAll();
    }

    private PrivacyAgreementDialog showFirst() {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(host.current());
        dialog.showWithCallbacks(() -> calls.add("agree"), () -> calls.add("refuse"));
        // Gives the main looper a turn so the dialog is up before its buttons are clicked.
        host.run(0);
        return dialog;
    }

    /**
     * Replaces the SDK's params for one test; the Application's own start has already run by then.
     */
    private static void useParams(SceneAdParams.Builder builder) {
        CoreSettings.initSdk(RuntimeEnvironment.getApplication(), builder.build());
    }

    @Test
    public void agreeDismissesAndCallsBack() {
        showFirst();
        host.click("agree");
        assertEquals(List.of("agree"), calls);
        assertTrue(Host.dialogs().isEmpty());
    }

    @Test
    public void disagreeAsksAgainAndAgreeingThereCallsBack() {
        PrivacyAgreementDialog first = showFirst();
        host.click("disagree");
        // Refusing once opens the again dialog without closing the first one.
        assertEquals(PrivacyAgreementAgainDialog.class, Host.dialogs().get(0).getClass());
        assertTrue(first.isShowing());

        // This agree lands on the again dialog; it reports agree once and leaves no dialog open.
        host.click("agree");
        assertEquals(List.of("agree"), calls);
        assertTrue(Host.dialogs().isEmpty());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        showFirst();
        // The second disagree is on the again dialog: it reports refuse once and finishes the host
        // activity.
        host.click("disagree").click("disagree");
        assertEquals(List.of("refuse"), calls);
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void withAPrivacyCategoryTheSecondRefusalOnlyCloses() {
        useParams(SceneAdParams.builder().privacyCategory("category"));
        showFirst();
        // The 1000 ms advance lets any delayed step run, so the check that the activity stays open
        // does not come too early.
        host.click("disagree").click("disagree").advance(1000);
        assertEquals(List.of("refuse"), calls);
        assertFalse(host.current().isFinishing());
        assertTrue(Host.dialogs().isEmpty());
    }

    @Test
    public void onAPrivacyDelayChannelTheAgreeCallbackWaitsASecond() {
        useParams(SceneAdParams.builder().channel("delayed").privacyDelayCallbackChannels(List.of("delayed")));
        showFirst();
        host.click("agree");
        // "delayed" is both the current channel and in the delay list, which is the case that
        // defers: nothing at 0 ms, agree at 1000 ms.
        assertTrue(calls.isEmpty());
        host.advance(1000);
        assertEquals(List.of("agree"), calls);
    }

    @Test
    public void theBackDialogAsksAgainBeforeItAgrees() {
        BackPrivacyAgreementAuthorizeDialog.showDialog(host.current(), () -> calls.add("agree"), () -> calls.add("refuse"));
        host.run(0);
        host.click("agree");
        // Agreeing on the back dialog does not report yet; it opens the again dialog, whose agree
        // does.
        Dialog again = Host.dialogs().get(0);
        assertEquals(PrivacyAgreementAgainDialog.class, again.getClass());
        host.click("agree");
        assertEquals(List.of("agree"), calls);
        assertTrue(Host.dialogs().isEmpty());

        BackPrivacyAgreementAuthorizeDialog.showDialog(host.current(), () -> calls.add("agree"), () -> calls.add("refuse"));
        host.run(0);
        // Disagree on the back dialog reports refuse at once, with no again dialog, so calls ends
        // agree, refuse.
        host.click("disagree");
        assertEquals(List.of("agree", "refuse"), calls);
        assertTrue(Host.dialogs().isEmpty());
    }
}
