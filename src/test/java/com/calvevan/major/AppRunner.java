package com.calvevan.major;

import android.app.Activity;
import android.content.Intent;

import com.calvevan.major.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): runs one activity of the app under Robolectric with the
 * stand-in servers, does the given steps, prints the visible texts and saves a PNG of the window.
 * Settings: -Dactivity=class name (default MainActivity), -Dextras=key=value,..., -Dwifi=on|off,
 * -Dsteps=click:id,type:id=text,wait:ms,... and -Drun=ms (the looper runs that long at the end),
 * -Dpng=file (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        try (AutoCloseable standIns = Host.startStandIns()) {
            Host.setWifi(!"off".equals(System.getProperty("wifi")));
            String name = System.getProperty("activity", MainActivity.class.getName());
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
            Host host = new Host().start(type, intent);
            for (String step : System.getProperty("steps", "").split(",")) {
                String value = step.substring(step.indexOf(':') + 1);
                if (step.startsWith("click:")) {
                    host.click(value);
                } else if (step.startsWith("type:")) {
                    host.type(value.substring(0, value.indexOf('=')), value.substring(value.indexOf('=') + 1));
                } else if (step.startsWith("wait:")) {
                    host.run(Long.parseLong(value));
                } else if (step.startsWith("wifi:")) {
                    Host.setWifi("on".equals(value));
                }
            }
            host.run(Long.parseLong(System.getProperty("run", "2000")));
            System.out.println("== " + host.current().getClass().getName());
            for (String text : host.visibleTexts()) {
                System.out.println(text);
            }
            File png = new File(System.getProperty("png", "target/screen.png"));
            host.savePng(png);
            System.out.println("== PNG: " + png.getAbsolutePath());
            host.finishAll();
        }
    }
}
