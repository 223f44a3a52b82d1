package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.device.Machine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The SDK's debug pages: the splash test loads its position, which fails as the ad stand-ins do,
 * and shows the worker's log; the panel sections stop before they show (a section's colour needs a
 * hidden string, the device page's android id a user service that is not there).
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

    @Test
    public void deviceSectionsStopAtTheAndroidIdWithoutTheUserService() {
        host.start(ShowHost.class, null);
        for (Runnable build : new Runnable[]{
                () -> InformationDisplay.buildDebugModel(host.current()),
                () -> InformationEdit.buildModel(host.current())}) {
            NullPointerException error = assertThrows(NullPointerException.class, build::run);
            assertEquals(Machine.class.getName(), error.getStackTrace()[0].getClassName());
            assertEquals("getAndroidId", error.getStackTrace()[0].getMethodName());
        }
    }
}
