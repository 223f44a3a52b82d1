/*
 * Sends a GET request with an empty JSON body through BaseNetController's request builder, to a
 * URL that getUrl forms from a decoded path. The caller's listeners receive the JSON response or
 * the error.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

class WidgetNetController extends BaseNetController {

    private final String tag = getClass().getSimpleName();

    WidgetNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    void requestJson(Response.Listener<JSONObject> success,
                     Response.ErrorListener fail) {
        String url = getUrl(StringDecoder.decode(""));
        // An exception while building or sending the request is only printed, and in that case
        // neither listener is called.
        try {
            requestBuilder().Url(url)
                    .Json(new JSONObject())
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
