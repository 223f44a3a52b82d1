package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.ark.adcore.core.AdWorker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The SDK's debug pages: the splash test loads its position, which fails as the ad stand-ins do,
 * and shows the worker's log; the panel sections stop before they show (a section's colour needs a
 * hidden string, the device page's android id a hidden settings key).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPagesTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void splashTestShowsItsPositionThenTheWorkersLogWhenTheLoadFails() throws Exception {
        host.start(ShowHost.class, null);
        SplashTestActivity.start(host.current(), "1001");
        host.run(500);
        assertTrue(host.current() instanceof SplashTestActivity);
        assertEquals("1001", host.text("test_ad_num"));

        Field field = SplashTestActivity.class.getDeclaredField("adWorker");
        field.setAccessible(true);
        AdWorker worker = (AdWorker) field.get(host.current());
        assertFalse(worker.isReady());
        assertEquals(worker.getLogText(), host.text("debug_message"));

        host.finishAll();
        host.run(0);
        assertTrue(worker.isDestroyed());
    }

    @Test
    public void adTestSectionStopsAtItsColour() {
        host.start(ShowHost.class, null);
        AdShowDebug debug = new AdShowDebug(host.current());
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, debug::showDebugPage);
        assertTrue(error.getMessage().contains("Unknown color"));
    }

    /**
     * Without the scene-ad service the android id is still read; the device page then stops at the
     * id itself (its settings key is a hidden string, so there is none), the edit page at its colour.
     */
    @Test
    public void deviceSectionsReadTheAndroidIdWithoutTheSceneAdService() {
        host.start(ShowHost.class, null);
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> InformationDisplay.buildDebugModel(host.current()));
        assertEquals(InformationDisplay.class.getName(), error.getStackTrace()[0].getClassName());
        IllegalArgumentException colour = assertThrows(IllegalArgumentException.class,
                () -> InformationEdit.buildModel(host.current()));
        assertTrue(colour.getMessage().contains("Unknown color"));
    }
}
