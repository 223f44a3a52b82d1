/*
 * Opens the screen-info page from the tool tab and checks what it reports for Robolectric's
 * default display. With the +land qualifier, it checks the same display turned to landscape.
 */
package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;

import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenInfoTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void showsTheDisplayOfThisDevice() {
        // The 100 ms advance gives the page time to fill its fields after the click.
        host.start(MainActivity.class, null).click("tab_tool").click("btn_screen_info").advance(100);

        // 720 x 1280 px at 320 dpi: sqrt(2.25² + 4²) = 4.59 inches.
        assertEquals(String.format("%.2f", 4.589) + " 英寸", host.text("tv_inches"));
        assertEquals("320", host.text("tv_density_dpi"));
        assertEquals("竖向", host.text("tv_orientation"));
        assertEquals("720*1280", host.text("tv_real_size"));
        // Density 2.0 is 320 dpi divided by the 160 dpi baseline.
        assertEquals("2.0", host.text("tv_density"));
        assertEquals("720*1280", host.text("tv_screen_size"));
        // Renderer and vendor read Unknown in this environment.
        assertEquals("Unknown", host.text("tv_renderer"));
        assertEquals("Unknown", host.text("tv_vendor"));
    }

    @Test
    @Config(qualifiers = "+land")
    public void showsALandscapeDisplay() {
        host.start(MainActivity.class, null).click("tab_tool").click("btn_screen_info");

        assertEquals("横向", host.text("tv_orientation"));
        // Screen size is width first and follows the orientation: 720*1280 in portrait becomes
        // 1280*720 here.
        assertEquals("1280*720", host.text("tv_screen_size"));
    }
}
