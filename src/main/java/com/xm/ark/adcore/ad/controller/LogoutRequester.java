package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * Sends the user's logout step to the SDK's server. Its function and method names are among the
 * code's hidden strings, like the server's host.
 */
public class LogoutRequester extends BaseNetController {

    private static volatile LogoutRequester instance;

    private LogoutRequester(Context context) {
        super(context);
    }

    public static LogoutRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutRequester.class) {
                if (instance == null) {
                    instance = new LogoutRequester(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void logout(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder()
                .Url(getUrl(StringDecoder.decode("")))
                .Json(new JSONObject())
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
