/*
 * Builds four POST requests, each with a JSON body. Login and user info send an empty object,
 * bindWx sends the four profile fields, and requestWithParams sends the given map as a JSON
 * object. All of them go through send, which sets the URL, body, success and failure listeners and
 * the method, then starts the request.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The account requests of {@link UserBindManager}: login by the ad header, the user's info, binding
 * a WeChat profile and a request with given params. Their function and method names are among the
 * code's hidden strings, like the server's host.
 */
class UserApi extends BaseNetController {

    UserApi(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    void requestUserLogin(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(getUrl(StringDecoder.decode("")), new JSONObject(), listener, errorListener);
    }

    void requestUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(getUrl(StringDecoder.decode("")), new JSONObject(), listener, errorListener);
    }

    void bindWx(String avatar, String nickName, String openId, String unionId,
                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        // A put failure is only logged, so the request still goes out with the fields added before
        // it. With org.json, putting a null value removes that key instead of storing null.
        try {
            json.put(StringDecoder.decode(""), avatar);
            json.put(StringDecoder.decode(""), nickName);
            json.put(StringDecoder.decode(""), openId);
            json.put(StringDecoder.decode(""), unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(getUrl(StringDecoder.decode("")), json, listener, errorListener);
    }

    void requestWithParams(Map<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // The map's entries become the object's members, each value sent as a JSON string.
        send(getUrl(StringDecoder.decode("")), new JSONObject(params), listener, errorListener);
    }

    private void send(String url, JSONObject json, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        requestBuilder()
                .Url(url)
                .Json(json)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
