package com.calvevan.major;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.MxnzpStandIn;
import stubserver.SpeedFileStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the Android host under Robolectric: starts an activity, starts the ones it starts and
 * returns to it when they finish, clicks and types by id name, and runs the main looper in step
 * with the wall clock, as a device would.
 */
public final class Host {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void setWifi(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** Starts the stand-ins of the lookup service and of the download host; close stops them. */
    public static AutoCloseable startStandIns() throws Exception {
        MxnzpStandIn lookup = new MxnzpStandIn(Paths.get("stubs/stubserver/mxnzp-table.txt"),
                Paths.get("target/stub-certs/server.jks"), 443);
        SpeedFileStandIn files = new SpeedFileStandIn(Paths.get("stubs/stubserver/speedfiles.properties"), 80);
        lookup.start();
        files.start();
        return () -> {
            lookup.stop();
            files.stop();
        };
    }

    public Host start(Class<? extends Activity> type, Intent intent) {
        // utilcode keeps its Application and activity list in statics, which outlive a test's
        // Application under Robolectric; a device's process would start with its own
        Utils.init(RuntimeEnvironment.getApplication());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        return run(0);
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** The dialogs showing now, the last shown first. */
    public static List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    /** The view of that id name in the showing dialogs (the last shown first), else in the activity. */
    public View view(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View view = null;
        for (Dialog dialog : dialogs()) {
            if (view == null && id != 0) {
                view = dialog.findViewById(id);
            }
        }
        if (view == null && id != 0) {
            view = current().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getSimpleName());
        }
        return view;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public Host click(String idName) {
        view(idName).performClick();
        return run(0);
    }

    public Host type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return run(0);
    }

    /** Lets the main looper and the clock run for the given time, in steps of 10 ms. */
    public Host run(long millis) {
        long steps = Math.max(1, millis / 10);
        for (long i = 0; i < steps; i++) {
            if (millis > 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            follow();
        }
        return this;
    }

    /** Runs like run until the condition holds, for at most the given time. */
    public Host runUntil(BooleanSupplier condition, long millis) {
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 10) {
            run(10);
        }
        return this;
    }

    /** Moves the main looper's clock on without waiting, for screens that only run timers. */
    public Host advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        follow();
        return this;
    }

    private void follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null) {
            stack.peek().pause().stop();
            try {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        while (stack.size() > 1 && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
        }
    }

    public void finishAll() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    /**
     * Each shown text with the id name of its view, each web view with the URL it last loaded, then
     * the same for each showing dialog, and the last toast.
     */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        for (Dialog dialog : dialogs()) {
            texts.add("== dialog " + dialog.getClass().getName());
            collect(dialog.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.getLatestToast() != null) {
            texts.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            texts.add(name + ": " + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            String name = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            ShadowWebView web = shadowOf((WebView) view);
            texts.add(name + ": web " + (web.getLastLoadedUrl() == null && web.getLastLoadDataWithBaseURL() != null
                    ? "data " + web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The measure spec of a window dimension (a size, MATCH_PARENT or WRAP_CONTENT) on a screen side. */
    private static int spec(int size, int screen) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(Math.min(size, screen), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    public void savePng(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        int width = current().getResources().getDisplayMetrics().widthPixels;
        int height = current().getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View window = dialogs.get(i).getWindow().getDecorView();
            WindowManager.LayoutParams attributes = dialogs.get(i).getWindow().getAttributes();
            window.measure(spec(attributes.width, width), spec(attributes.height, height));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            int gravity = attributes.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - window.getMeasuredWidth()) / 2f, gravity == Gravity.BOTTOM
                    ? height - window.getMeasuredHeight() : gravity == Gravity.TOP ? 0 : (height - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
