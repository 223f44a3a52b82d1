package com.calvevan.major;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.calvevan.major.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/**
 * The start command (see README): runs one activity of the app under Robolectric with the
 * stand-in servers, does the given steps, prints the visible texts and saves a PNG of the window.
 * Settings: -Dactivity=class name (default MainActivity), -Dextras=key=value,..., -Dwifi=on|off,
 * -Dsteps=click:id,type:id=text,wait:ms,... and -Drun=ms (the looper runs that long at the end),
 * -Dpng=file (default target/screen.png), -Dshow=class (the plain host {@link ShowHost} adds the
 * fragment, shows the dialog or sets the view) and -Dbroadcast=action,key=value,... (sent to the app's
 * declared receivers, an empty action being the code's hidden action ""; the host then is ShowHost unless
 * -Dactivity names another; an extra appWidgetIds=ID;ID
 * is bound to those receivers in the host's AppWidgetManager and sent as the int array of a widget update,
 * and each widget's views are printed after).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        try (AutoCloseable standIns = Host.startStandIns()) {
            Host.setWifi(!"off".equals(System.getProperty("wifi")));
            // ARouter finds its own route group by scanning the app's dex files, which a JVM host has not
            ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
            String show = System.getProperty("show", "");
            String broadcast = System.getProperty("broadcast");
            String name = System.getProperty("activity", show.isEmpty() && broadcast == null
                    ? MainActivity.class.getName() : ShowHost.class.getName());
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            putExtras(intent, System.getProperty("extras", "").split(","));
            Host host = new Host().start(type, intent);
            if (!show.isEmpty()) {
                ((ShowHost) host.current()).show(show);
                host.run(0);
            }
            if (broadcast != null) {
                // an empty action (-Dbroadcast= or -Dbroadcast=,k=v) is the code's hidden action ""
                String[] parts = broadcast.split(",", -1);
                Intent sent = new Intent(parts[0]).setPackage(RuntimeEnvironment.getApplication().getPackageName());
                int[] widgetIds = bindWidgets(putExtras(sent, parts));
                RuntimeEnvironment.getApplication().sendBroadcast(sent);
                host.run(0);
                printWidgets(widgetIds);
            }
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

    /**
     * The extra appWidgetIds (ids split by ';') becomes the int array a widget update carries; each id
     * is bound, in the host's AppWidgetManager, to the app's receivers of the broadcast.
     */
    private static int[] bindWidgets(Intent sent) {
        String ids = sent.getStringExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        if (ids == null) {
            return new int[0];
        }
        int[] widgetIds = Arrays.stream(ids.split(";")).mapToInt(Integer::parseInt).toArray();
        Application app = RuntimeEnvironment.getApplication();
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(sent, 0)) {
            for (int id : widgetIds) {
                shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id,
                        new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name));
            }
        }
        sent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        return widgetIds;
    }

    /** Each bound widget's layout, with the texts of its views by id name. */
    private static void printWidgets(int[] widgetIds) {
        Application app = RuntimeEnvironment.getApplication();
        for (int id : widgetIds) {
            View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
            System.out.println("== widget " + id + (view == null ? ": no views" : ""));
            printTexts(view);
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView) {
            String name = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Intent putExtras(Intent intent, String[] pairs) {
        for (String pair : pairs) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                if (value.startsWith("int:")) {
                    intent.putExtra(key, Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("long:")) {
                    intent.putExtra(key, Long.parseLong(value.substring(5)));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        return intent;
    }
}
