/*
 * Turns reward-doubling requests into EventBus notifications. One shared controller hands each
 * request to WinningDialogNetController and posts an event before the call starts and another when
 * it ends. Wheel doubling posts WheelEvent 10 first, then 12 on success, or 11 (through
 * handleError) after the error has gone to NetErrorHandler. Third-party doubling posts
 * ThirdPartyDataEvent 0, then 1 on success or 2 on failure. Subscribers must be registered on the
 * default EventBus before a request starts, or they will miss its start event.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WinningDialogController {
    /**
     * volatile lets the double-checked locking in getIns hand other threads a fully constructed
     * instance.
     */
    private static volatile WinningDialogController instance;
    private final WinningDialogNetController netController;

    private Context appContext;

    /**
     * Only the context from the first call is used, and later ones are ignored; the constructor
     * keeps its application context, so an Activity passed here is not held.
     */
    public static WinningDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (WinningDialogController.class) {
                if (instance == null) {
                    instance = new WinningDialogController(context);
                }
            }
        }
        return instance;
    }

    private WinningDialogController(Context context) {
        appContext = context.getApplicationContext();
        netController = new WinningDialogNetController(appContext);
    }

    /**
     * Failure path for the wheel request: NetErrorHandler sees the error before listeners receive
     * WheelEvent 11.
     */
    private void handleError(VolleyError error) {
        NetErrorHandler.handleNetError(appContext, error);
        // 发送错误信息
        EventBus.getDefault().post(new WheelEvent(11));
    }

    /**
     * 翻倍领取奖励
     */
    public void requestWheelCoinDouble(long recordId, int rewardType, final int doubleTargetRateType) {
        // This is posted before the network call is queued, so subscribers see the start event
        // before any result event.
        EventBus.getDefault().post(new WheelEvent(10));
        netController.postWheelCoinDouble(recordId, rewardType, doubleTargetRateType, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // 发送成功信息
                EventBus.getDefault().post(new WheelEvent(12));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }
        });
    }

    /**
     * 三方的倍数领取
     */
    public void thirdPartyDouble(String adId) {
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        netController.postThirdPartyDouble(adId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response body is not passed on; the event carries null as its second
                // argument.
                EventBus.getDefault().post(new ThirdPartyDataEvent(1, null));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the wheel path, this failure does not go through NetErrorHandler.
                EventBus.getDefault().post(new ThirdPartyDataEvent(2));
            }
        });
    }
}
