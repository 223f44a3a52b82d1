/*
 * A home-screen widget provider whose every update draws one set of views for all of its ids. It
 * uses the host's view generator when one is set in memory. Otherwise it draws the empty layout,
 * which opens an activity whose class name was saved in this widget's own preferences.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

/**
 * The empty home-screen widget that is pinned beside {@link NewAppWidget}: it shows the view the
 * host's generator draws, or else a transparent area whose click opens the click target that was set
 * (kept in its own preferences).
 */
public class EmptyWidget extends AppWidgetProvider {

    /**
     * The preferences file is named after this class, so its click target is kept apart from other
     * preferences.
     */
    private static final String PREFS = EmptyWidget.class.getName();
    private static final String KEY_CLICK_TARGET = "clickTarget";

    /**
     * Held only in static memory, so it is gone after the process restarts, while the click target
     * survives in preferences.
     */
    private static IWidgetViewGenerator widgetCallback;

    static void setClickTarget(Context context, Class<?> clickTarget) {
        // Only the class name is saved, and emptyViews later turns it back into an explicit
        // intent.
        prefs(context).edit().putString(KEY_CLICK_TARGET, clickTarget.getName()).apply();
    }

    static void setWidgetCallback(IWidgetViewGenerator callback) {
        widgetCallback = callback;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A set generator always wins, so any saved click target is used only when no generator is
        // set.
        RemoteViews views = widgetCallback != null
                ? widgetCallback.generateWidgetView(context)
                : emptyViews(context);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    private static RemoteViews emptyViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        // With no saved target, or an empty one, the layout is drawn with no click action.
        String target = prefs(context).getString(KEY_CLICK_TARGET, null);
        if (!TextUtils.isEmpty(target)) {
            // A pending intent started from the home screen has no activity task behind it, so
            // NEW_TASK is added.
            Intent intent = new Intent().setClassName(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every update reuse and refresh the
            // same pending intent instead of adding new ones.
            views.setOnClickPendingIntent(R.id.empty_widget_root, PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return views;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
