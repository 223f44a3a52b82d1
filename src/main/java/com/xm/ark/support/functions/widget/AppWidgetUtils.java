/*
 * Asks the launcher to pin a home-screen widget for a provider class, by default NewAppWidget. The
 * request is made only on Android O or later, and only when the launcher reports that it supports
 * pinning. In that case an explicit broadcast PendingIntent aimed back at the provider class is
 * passed as the success callback.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AppWidgetUtils {
    /**
     * Overload that always pins NewAppWidget.
     */
    public static void addAppWidgetShortCuts(Context context) {
        addAppWidgetShortCuts(context, NewAppWidget.class);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * clazz serves both as the widget provider component and as the receiver of the success
     * broadcast.
     */
    public static void addAppWidgetShortCuts(Context context, Class clazz) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26, so older
        // devices request nothing.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName myProvider = new ComponentName(context, clazz);

            // An empty options bundle, so the pinned widget gets no extra options.
            Bundle bundle = new Bundle();
            // 判断当前桌面是否支持固定
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {

                Intent pinnedShortcutCallbackIntent = new Intent(context, clazz);

                // These hooks let the analytics SDK see the broadcast intent before and after the
                // PendingIntent is created.
                PushAutoTrackHelper.hookIntentGetBroadcast(
                        context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
                // PendingIntent and refresh its extras rather than add another.
                PendingIntent successCallback = PendingIntent.getBroadcast(
                        context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                        successCallback, context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                appWidgetManager.requestPinAppWidget(myProvider, bundle, successCallback);
            } else {
                StringDecoder.decode("");
            }
        }

        if (System.currentTimeMillis() < sdkVersion) {
            System.out.println("i am a java");
        }
    }

}
