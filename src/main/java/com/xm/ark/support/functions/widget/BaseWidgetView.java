/*
 * A base for widget views: subclasses supply a layout id and fill in the views in bindViews. Each
 * generateWidgetView call builds a new RemoteViews from the app package and that layout. The
 * IWidgetUpdater lifecycle callbacks are empty, so subclasses override only the ones they need.
 * Helpers build click PendingIntents through WidgetPendingIntentUtil, and notifyWidgetDataChange
 * triggers a redraw of every widget.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;

import com.calvevan.app.StringDecoder;

public abstract class BaseWidgetView implements IWidgetViewGenerator, IWidgetUpdater {
    @Override
    public void onEnable(Context context, int appWidgetId) {
    }

    @Override
    public void onDisable(Context context, int appWidgetId) {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int appWidgetId) {
    }

    @Override
    public RemoteViews generateWidgetView(Context context) {
        // Each call returns a fresh RemoteViews, so bindViews must set every view state it wants,
        // because nothing carries over from the previous one.
        return buildRemoteViews(context);
    }

    @Override
    public void onReceive(Context context, Intent intent, int appWidgetId) {
    }

    private RemoteViews buildRemoteViews(Context context) {
        // getLayoutRes is read before bindViews runs, so the layout cannot depend on anything
        // bindViews sets.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutRes());
        bindViews(remoteViews);
        return remoteViews;
    }

    /**
     * 绑定Views
     *
     * @param rv 需要绑定的RemoteViews
     */
    protected abstract void bindViews(RemoteViews rv);

    /**
     * 获取布局资源文件ID
     *
     * @return Widget对应的布局资源文件ID
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * 生成携带的目标ActivityClass需要跳转的Intent
     *
     * @param context     作用域
     * @param clickIntent 携带的Intent
     * @return PendingIntent的实例
     */
    protected PendingIntent generateClickPendingIntent(Context context, String clickIntent) {
        // clickIntent goes to WidgetPendingIntentUtil unchanged; this class does not check it.
        return WidgetPendingIntentUtil.getComponentPendingIntent(context, StringDecoder.decode(""), clickIntent);
    }

    /**
     * 生成启动默认Launcher Activity的Intent
     *
     * @param context 作用域
     * @return PendingIntent的实例
     */
    protected PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.getLaunchPendingIntent(context, StringDecoder.decode(""));
    }

    /**
     * 通知和当前BaseWidget关联的RemoteViews进行刷新
     *
     * @param context 作用域
     */
    protected void notifyWidgetDataChange(Context context) {
        // Redraws all widgets handled by NewAppWidget, not only the ones built from this view.
        NewAppWidget.updateAllWidgets(context);
    }

}
