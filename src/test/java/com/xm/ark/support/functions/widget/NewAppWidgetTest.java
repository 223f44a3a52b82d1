package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * A widget update for a bound widget id reaches NewAppWidget through the app's broadcast; with no view
 * generator from the host it draws its own layout into the host's AppWidgetManager.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAppWidgetTest {

    @Test
    public void anUpdateDrawsTheDefaultLayoutForTheWidgetId() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(7, new ComponentName(app, NewAppWidget.class));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        ShadowLooper.idleMainLooper();

        TextView name = widgets.getViewFor(7).findViewById(R.id.widget_app_name);
        assertEquals(app.getString(R.string.app_name), name.getText().toString());
    }
}
