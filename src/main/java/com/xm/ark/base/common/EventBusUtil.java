/*
 * Wraps the default EventBus instance in static helpers. A subscriber must go through register
 * before it can receive posted events, and unregister stops its delivery.
 */
package com.xm.ark.base.common;

import android.os.Build;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBusUtil 事件处理工具
 */
public class EventBusUtil {

    /** 注册事件 **/
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** 解除注册事件 **/
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds a new MessageEvent for each call, carrying only the code, and posts it on the same
     * default bus that register uses.
     */
    public static void setEvent(int what) {
        EventBus.getDefault().post(new MessageEvent(what));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
