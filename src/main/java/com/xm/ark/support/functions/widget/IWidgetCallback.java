package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * The life of a home-screen widget as its provider hands it on: enabled, disabled, updated, and
 * every broadcast it receives.
 */
public interface IWidgetCallback {

    void onEnable(Context context, int appWidgetId);

    void onDisable(Context context, int appWidgetId);

    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int appWidgetId);

    void onReceive(Context context, Intent intent, int appWidgetId);
}
