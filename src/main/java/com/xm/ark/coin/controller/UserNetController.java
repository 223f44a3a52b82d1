/*
 * Sends user and coin requests to the server through the request builder and URL helper inherited
 * from BaseNetController. Each public method builds a URL with getUrl, fills a JSON body, attaches
 * the caller's success and error listeners, sets the HTTP method and then calls request(). Results
 * reach the caller only through those listeners. An exception while building the JSON or the
 * request is caught and printed, so in that case neither listener is called and the caller gets no
 * signal.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * The instance is bound to the Context passed in, and every call goes through the shared
 * requestBuilder() of the base class.
 */
public class UserNetController extends BaseNetController {

    private final String className = getClass().getSimpleName();

    public UserNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // The returned name is whatever StringDecoder yields for its argument; the value is
        // computed afresh on every call.
        String funName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }


    /**
     * Sends a POST carrying the coin count, an optional rule id and the unique key.
     */
    public void postWithParams(int coinCount, int ruleId, String uniqueKey,
                               Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        // The URL is resolved before the try block, so a failure in getUrl is not caught here and
        // reaches the caller.
        String url = getUrl(StringDecoder.decode(""));
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), coinCount);
            // the rule id is only sent when set
            if (ruleId > 0) {
                jsonObject.put(StringDecoder.decode(""), ruleId);
            }
            jsonObject.put(StringDecoder.decode(""), uniqueKey);
            // The builder is configured step by step and only build() followed by request()
            // actually sends it; dropping request() would build the request but never send it.
            requestBuilder().Url(url).Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener).Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Fetches user data with a GET whose JSON body is always empty.
     */
    public void requestUserInfo(Response.Listener<JSONObject> successListener,
                                  Response.ErrorListener errorListener) {

        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder().Url(url).Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same three fields as postWithParams but sent with PUT, and the rule id is always included.
     * For example, ruleId 0 is sent as 0 here, while postWithParams leaves the key out.
     */
    public void subtractCoin(int coinCount, int ruleId, String uniqueKey,
                               Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        String url = getUrl(StringDecoder.decode(""));
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), coinCount);
            jsonObject.put(StringDecoder.decode(""), ruleId);
            jsonObject.put(StringDecoder.decode(""), uniqueKey);
            requestBuilder().Url(url).Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.PUT)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
