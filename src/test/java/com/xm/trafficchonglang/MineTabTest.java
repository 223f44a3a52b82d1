package com.xm.trafficchonglang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The Mine tab: clear cache empties the app's cache directories; the agreement and policy links
 * ask ModuleService for the SDK service, which is found by a hidden class name, so there is none
 * and the click ends in a NullPointerException.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private final Host host = new Host();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openMineTab() {
        host.start(MainActivity.class, null).click("tab_mine");
    }

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void clearCacheDeletesTheFilesInTheAppCaches() throws Exception {
        File nested = new File(context.getCacheDir(), "images");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "a.png").createNewFile());
        assertTrue(new File(context.getCacheDir(), "b.tmp").createNewFile());
        assertTrue(new File(context.getExternalCacheDir(), "c.tmp").createNewFile());

        host.click("cache_button");

        assertArrayEquals(new File[0], context.getCacheDir().listFiles());
        assertArrayEquals(new File[0], context.getExternalCacheDir().listFiles());
    }

    @Test
    public void clearCacheWithAnEmptyCacheLeavesItEmpty() {
        host.click("cache_button");
        assertArrayEquals(new File[0], context.getCacheDir().listFiles());
    }

    @Test
    public void agreementAndPolicyStopWhereTheSdkServiceIsMissing() {
        assertThrows(NullPointerException.class, () -> host.click("agreement_button"));
        assertThrows(NullPointerException.class, () -> host.click("policy_button"));
    }
}
