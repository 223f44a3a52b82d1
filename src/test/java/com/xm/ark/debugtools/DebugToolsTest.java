/*
 * Covers the debug panel's EditItemDialog, which hands the typed text to its save listener on
 * tv_save and hands nothing on iv_close. It also covers DebugModel.newDebugModel, which throws
 * IllegalArgumentException for an unknown colour.
 */
package com.xm.ark.debugtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.ark.debugtools.dialog.EditItemDialog;
import com.xm.ark.debugtools.model.DebugModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK's debug panel: its edit dialog, and a section, whose colour needs a hidden string. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void editDialogSavesTheTypedTextOrClosesWithoutSaving() {
        host.start(ShowHost.class, null);
        List<String> saved = new ArrayList<>();
        EditItemDialog dialog = new EditItemDialog(host.current(), "user id");
        dialog.setSaveListener(saved::add);
        dialog.show();
        assertEquals("user id", host.text("tv_title"));
        // Saving passes exactly the typed text, once, and closes the dialog.
        host.type("et_content", "10086").click("tv_save");
        assertEquals(List.of("10086"), saved);
        assertFalse(dialog.isShowing());

        // A second dialog shares the same list; after iv_close the list still holds one entry, so
        // closing saved nothing.
        EditItemDialog other = new EditItemDialog(host.current(), "version");
        other.setSaveListener(saved::add);
        other.show();
        host.type("et_content", "2").click("iv_close");
        assertFalse(other.isShowing());
        assertEquals(1, saved.size());
    }

    @Test
    public void sectionStopsAtItsColourWhosePrefixIsHidden() {
        // Only the "Unknown color" part of the message is checked, so the exact colour text is
        // left open.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> DebugModel.newDebugModel(RuntimeEnvironment.getApplication(), "section"));
        assertTrue(error.getMessage().contains("Unknown color"));
    }
}
