/*
 * Network layer for the sign-in feature: it supplies BaseNetController with its function name,
 * builds the request URL from a decoded path, and sends a GET through the base request builder.
 * The success and error listeners it receives are passed straight to the request.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class SignNetController extends BaseNetController {

    /**
     * Protected, so in the shown code it is created only by SignController in the same package.
     */
    protected SignNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return StringDecoder.decode("");
    }

    void requestSignInfo(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getUrl(StringDecoder.decode(""));
        // The body is an empty JSON object, and the method is set to GET below.
        JSONObject json = new JSONObject();
        requestBuilder()
                .Url(url)
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.GET)
                .build()
                .request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
