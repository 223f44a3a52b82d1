/*
 * Builds POST requests for withdraw-related endpoints on top of BaseNetController's request
 * builder. Each public method builds a URL, puts its arguments into a JSON body under decoded
 * keys, and fires the request with the caller's success and failure listeners passed straight to
 * the builder. withDraw builds its URL with the base getUrl and this class's function name, and
 * sets success code 1. The other methods build theirs from the new commerce host through
 * NetSeverUtils and set no success code. Exceptions raised while building are printed and
 * swallowed, so if one occurs before request() is reached, neither listener is called.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WithdrawNetController extends BaseNetController {

    /**
     * Decoded once when the class loads, and handed to the base class through getFunName.
     */
    private static final String funName = StringDecoder.decode("");
    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return funName;
    }

    /**
     * The open id is the only body field, and SuccessCode(1) tells the builder which response code
     * counts as success.
     */
    public void withDraw(String openId, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFail) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), openId);
            requestBuilder().Url(url).Json(json)
                    .Success(onSuccess).Fail(onFail).Method(Request.Method.POST).SuccessCode(1)
                    .build().request();
        }catch (Exception e){
            // The caller gets no callback for an exception caught here.
            e.printStackTrace();
        }
    }

    /**
     * The OAuth token is the only body field, and no success code is set, so the builder's default
     * check applies.
     */
    public void pointsWithdrawPage(String oauthToken, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFail){
        String url = NetSeverUtils.getUrl(
                NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), oauthToken);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(onSuccess)
                    .Fail(onFail)
                    .Method(Request.Method.POST)
                    .build().request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same shape as pointsWithdrawPage: the token is the only field and the request is a POST to
     * the commerce host, with this method's own decoded path segments.
     */
    public void pointsAllWithdrawPage(String oauthToken, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFail){
        String url = NetSeverUtils.getUrl(
                NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), oauthToken);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(onSuccess)
                    .Fail(onFail)
                    .Method(Request.Method.POST)
                    .build().request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The id and amount are sent as the strings given, unvalidated, so a malformed amount reaches
     * the server as is.
     */
    public void withdrawApplyWithdrawId(String id, String money, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFail){
        String url = NetSeverUtils.getUrl(
                NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), id);
            json.put(StringDecoder.decode(""), money);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(onSuccess)
                    .Fail(onFail)
                    .Method(Request.Method.POST)
                    .build().request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This overload adds withdrawType as a third, integer field next to the id and amount strings.
     */
    public void withdrawApplyWithdrawId(int withdrawType, String id, String money, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFail){
        String url = NetSeverUtils.getUrl(
                NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), id);
            json.put(StringDecoder.decode(""), money);
            json.put(StringDecoder.decode(""), withdrawType);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(onSuccess)
                    .Fail(onFail)
                    .Method(Request.Method.POST)
                    .build().request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
