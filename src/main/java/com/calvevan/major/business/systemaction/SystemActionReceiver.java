/*
 * Listens for system broadcasts and, for one specific action, republishes it as a
 * SystemActionEvent on the default EventBus so subscribers can react without registering their own
 * receiver.
 */
package com.calvevan.major.business.systemaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blizzard.tool.utils.LogUtils2;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.SystemActionEvent;

public class SystemActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The tracking hook runs first for every broadcast; a null intent or action then ends
        // handling.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            EventBus.getDefault().post(new SystemActionEvent());
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
