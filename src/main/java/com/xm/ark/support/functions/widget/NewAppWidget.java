/*
 * Serves as the home-screen widget provider. Each instance it is asked to refresh gets RemoteViews
 * built by a registered update listener, or a fallback layout when none is set. The listener sits
 * in one static field shared by every call, so it must be registered before the system delivers
 * broadcasts for its views to be used. Lifecycle broadcasts are forwarded to that same listener,
 * and enabling or disabling the widget also updates stored flags through WidgetSpUtil.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.calvevan.app.StringDecoder;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;

/**
 * Implementation of WidgetProvider
 */
public class NewAppWidget extends AppWidgetProvider {

    public static final String TAG = NewAppWidget.class.getSimpleName();
    /**
     * Sentinel id telling doUpdateWidget to refresh every instance of this provider at once
     * instead of one widget id.
     */
    public static final int NULL_ID = -999;
    /**
     * Static, so a listener set once applies to every provider instance the system creates for a
     * broadcast; a later call to the setter replaces it.
     */
    private static IWidgetUpdateListener updateListener;


    public static void setIWidgetUpdateListener(IWidgetUpdateListener updateListener) {
        NewAppWidget.updateListener = updateListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Passes a null manager and NULL_ID, so doUpdateWidget fetches the manager itself and pushes
     * one set of views to all instances.
     */
    static void updateAllWidgets(Context context) {
        doUpdateWidget(context, null, NULL_ID);
        if (System.currentTimeMillis() < 0x400_0000L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Adds an EmptyWidget shortcut and records an event only when both the feature flag and the
     * cancelled flag are set; otherwise it logs the first failing condition, checking the feature
     * flag first.
     */
    private void addShortcutIfAllowed(Context context) {
        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        if (spUtil.isFeatureEnabled() && spUtil.isCancelled()) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                // A failure to add the shortcut is only printed, and the event below is still
                // recorded.
                e.printStackTrace();
            }
            StatisticsAgent.getInstance(context).onEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        } else if (!spUtil.isFeatureEnabled()) {
            Logger.w(TAG, StringDecoder.decrypt(""));
        } else if (!spUtil.isCancelled()) {
            Logger.w(TAG, StringDecoder.decrypt(""));
        }
        for (int i = 0; i < 10; i++) {}
    }

    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        doUpdateWidget(context, appWidgetManager, appWidgetId);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Builds the views, then applies them either to the given id or, for NULL_ID, to the
     * provider's ComponentName, which updates all of its instances.
     */
    private static void doUpdateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }
        RemoteViews views;
        if (updateListener != null) {
            views = updateListener.onWidgetUpdate(context);
        } else {
            Logger.w(TAG, StringDecoder.decrypt(""));
            // Fallback when no listener is registered: a plain RemoteViews from the layout chosen
            // by getLayoutId.
            views = new RemoteViews(context.getPackageName(), getLayoutId(context));
        }
        Logger.d(TAG, StringDecoder.decrypt("") + appWidgetId);
        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(context, NewAppWidget.class), views);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Looks the layout up by name in the host app's package so the app can supply its own;
     * getIdentifier returns 0 when no such resource exists, which selects the library's default
     * layout.
     */
    private static int getLayoutId(Context context) {
        int id = context.getResources().getIdentifier(StringDecoder.decrypt(""), StringDecoder.decrypt(""), context.getPackageName());
        if (id <= 0) {
            id = R.layout.new_app_widget;
        }
        if (System.currentTimeMillis() < 0x400_0000L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }


    @Override
    public void onEnabled(Context context) {
        StringDecoder.decrypt("");

        // Runs when the first instance is placed: stores the guide-shown mark, records an event,
        // then tries to add the shortcut.
        WidgetSpUtil.getInstance(context).markGuideShown();
        StatisticsAgent.getInstance(context).onEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        addShortcutIfAllowed(context);

        if (updateListener != null) {
            // The listener receives the fixed value 1 as its id argument, as in the other
            // forwarded callbacks.
            updateListener.onEnable(context, 1);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onDisabled(Context context) {
        StringDecoder.decrypt("");
        WidgetSpUtil.getInstance(context).clearFlag();
        if (updateListener != null) {
            updateListener.onDisable(context, 1);
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the broadcast to onUpdate, onEnabled and the other hooks first, so the
        // listener's onReceive runs after them.
        super.onReceive(context, intent);
        if (updateListener != null) {
            updateListener.onReceive(context, intent, 1);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        StringDecoder.decrypt("");
        final int N = appWidgetIds.length;
        // Each id gets its views separately; the listener's own onUpdate is notified only after
        // all of them are refreshed.
        for (int i = 0; i < N; i++) {
            updateWidget(context, appWidgetManager, appWidgetIds[i]);
        }
        if (updateListener != null) {
            updateListener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Adds the view-building hook to the lifecycle callbacks inherited from IWidgetCallback.
     */
    public interface IWidgetUpdateListener extends IWidgetCallback {

        RemoteViews onWidgetUpdate(Context context);

    }

}
