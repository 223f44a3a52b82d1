/*
 * Handles the close-notification broadcast. onReceive checks the action, reads notify_id and
 * passes it to dismissNotification, which cancels that notification. For id 6666 the receiver also
 * tracks and logs a close event. After NotifyHelper's delay, it removes the overlay through
 * PushManager on an IO coroutine.
 */
package com.xm.push.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.EventTracker
import unnamed.NotifyHelper
import unnamed.PushManager

/**
 * 通知关闭广播接收器，收到关闭广播后取消对应的通知
 */
class NotificationCloseReceiver:BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is ignored.
        intent?:return
        val action:String? = intent.action
        if (action == "com.xm.notify.CLOSE_NOTIFY") {
            // -1 marks a missing extra, and dismissNotification then cancels nothing.
            val notifyId = intent.getIntExtra("notify_id", -1)
            intent.getStringExtra("from")
            if(notifyId == 6666){
                // Sends an empty string when PushManager has no config.
                EventTracker.track("通知栏关闭", "${PushManager.getConfig()?.id ?:""}")
            }
            dismissNotification(context, notifyId)
        }
    }
    private fun dismissNotification(context: Context, notifyId: Int) {
        if (notifyId != -1) {
            NotificationManagerCompat.from(context).cancel(notifyId)
        }
        if(notifyId == 6666){
            NotifyHelper.logCloseEvent(notifyId.toString())
            // GlobalScope is not tied to this receiver, so the delayed dismissal keeps running
            // after onReceive returns.
            GlobalScope.launch(Dispatchers.IO){
                delay(NotifyHelper.closeDelay())
                PushManager.dismissOverlay(context)
            }
        }
    }
}
