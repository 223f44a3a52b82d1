/*
 * Builds the two doubling requests as JSON POST bodies with the builder inherited from
 * BaseNetController and sends them to URLs from getUrl. Results reach the caller only through the
 * Volley listeners passed in. An exception while building the body or the request is caught here,
 * so neither listener is called and the caller posts no result event.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class WinningDialogNetController extends BaseNetController {
    private static final String FUN_NAME = StringDecoder.decode("");
    private static final String URL_PATH = StringDecoder.decode("");

    /**
     * Protected, so WinningDialogController in the same package can create it with an application
     * context.
     */
    protected WinningDialogNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 请求奖励翻倍
     */
    void postWheelCoinDouble(long id,
                             final int rewardType,
                             final int doubleTargetRateType,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body carries three fields: rewardType, the record id and doubleTargetRateType, each
        // under a key from StringDecoder.
        final String urlText = getUrl(URL_PATH);
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), rewardType);
            json.put(StringDecoder.decode(""), id);
            json.put(StringDecoder.decode(""), doubleTargetRateType);
            requestBuilder().Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void postThirdPartyDouble(String adId,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The only field is adId; unlike postWheelCoinDouble, the path is decoded here instead of
        // read from URL_PATH.
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), adId);
            requestBuilder().Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
        }
    }
}
