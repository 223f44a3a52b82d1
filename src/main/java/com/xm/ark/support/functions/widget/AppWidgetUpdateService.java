/*
 * A started service that handles widget clicks and can refresh the widgets on a timer.
 * onStartCommand reads a type, a target activity name and a default-launch flag from the intent
 * extras and dispatches to one of two click handlers, each of which records a statistics event and
 * writes a log line. Once a message with what 1 reaches updateHandler, it redraws every widget
 * through NewAppWidget.updateAllWidgets and re-posts itself. onDestroy removes that message, which
 * ends the refresh loop with the service.
 */
package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.statistics.StatisticsAgent;

public class AppWidgetUpdateService extends Service {

    /**
     * Extra keys that callers put on the start Intent; onStartCommand reads the type, target
     * activity name and launch flag under them.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecoder.decode("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecoder.decode("");

    /**
     * Values compared with the EXTRA_TYPE extra to pick a handler; a type matching neither is
     * ignored.
     */
    public static final String TYPE_3X1_CLICK = StringDecoder.decode("");
    public static final String TYPE_1X1_CLICK = StringDecoder.decode("");


    /**
     * Records a click event through StatisticsAgent and writes a log line under NewAppWidget.TAG.
     */
    private void handle1x1Click(String targetActivityName, boolean startDefaultLaunchActivity) {
        StatisticsAgent.getInstance(AppWidgetUpdateService.this)
                .track(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger.log(NewAppWidget.TAG, StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Works like handle1x1Click, but with its own event and log text.
     */
    private void handle3x1Click(String targetActivityName, boolean startDefaultLaunchActivity) {
        StatisticsAgent.getInstance(AppWidgetUpdateService.this)
                .track(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger.log(NewAppWidget.TAG, StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * for a service, so the widget updates run there.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                NewAppWidget.updateAllWidgets(AppWidgetUpdateService.this);
                // Re-posting message 1 with a 3000 ms delay redraws the widgets every 3 seconds
                // until onDestroy removes it.
                sendEmptyMessageDelayed(1, 3000);
            }
            for (int i = 0; i < 10; i++) {
            }
        }
    };

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        for (int i = 0; i < 10; i++) {
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("");
        // Without this removal the delayed message would keep firing and updating widgets after
        // the service is destroyed.
        updateHandler.removeMessages(1);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hands the start arguments to the Sensors analytics helper before the extras are handled.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        StringDecoder.decode("");
        // a sticky restart delivers a null intent
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            String type = bundle.getString(EXTRA_TYPE);
            String targetActivityName = bundle.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            // When the flag is absent it defaults to false.
            boolean startDefaultLaunchActivity = bundle.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);

            // The constant is on the left so a missing type (null) just falls through to no
            // handler instead of throwing.
            if (TYPE_1X1_CLICK.equals(type)) {
                handle1x1Click(targetActivityName, startDefaultLaunchActivity);
            } else if (TYPE_3X1_CLICK.equals(type)) {
                handle3x1Click(targetActivityName, startDefaultLaunchActivity);
            }
        }
        // The base Service returns a sticky start mode, which is why a restart can arrive with the
        // null intent handled above.
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return onStartCommand;
    }

}
