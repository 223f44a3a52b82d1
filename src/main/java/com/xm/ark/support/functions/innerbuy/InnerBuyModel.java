/*
 * Builds and sends the in-app purchase network calls: commodity list, ordering, order status,
 * order history, subscription, the global user lookup and phone binding. Each public method
 * resolves its endpoint path through the inherited getUrl, fills a JSONObject body from its
 * arguments, and sends a POST through a SecurityNetRequest built with the caller's Volley
 * listeners. The class also overrides getHost and getFunName for its base controller. All request
 * methods return void, so results reach callers only through the success and error listeners.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyModel extends BaseNetController {

    /**
     * Endpoint paths, each decoded once when the class is initialized and then passed to getUrl by
     * the matching request method.
     */
    private static final String commodityListUrl = StringDecoder.decode("");
    private static final String orderCommodityUrl = StringDecoder.decode("");
    private static final String orderStatusUrl = StringDecoder.decode("");
    private static final String orderHistoryUrl = StringDecoder.decode("");
    private static final String subscribeCommodityUrl = StringDecoder.decode("");
    private static final String globalUserUrl = StringDecoder.decode("");
    private static final String bindPhoneUrl = StringDecoder.decode("");

    /**
     * Protected, so instances can only be created from this package or from subclasses.
     */
    protected InnerBuyModel(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Decoded again on every call rather than cached in a field.
        String funName = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return funName;
    }

    @Override
    protected String getHost() {
        // The host is read from NetSeverUtils at call time, so a change there applies to later
        // calls.
        String hostCommerceNew = NetSeverUtils.getHostCommerceNew();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return hostCommerceNew;
    }

    public void queryCommodityList(String type,
                                   Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        String url = getUrl(commodityListUrl);
        // The body stays null when type is null or empty, so the builder's Json receives null
        // rather than an empty object; queryOrderStatus follows the same rule for orderId.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(type)) {
            jsonObject = new JSONObject();
            try {
                // JSONObject.put with a String value throws only for a null name; the catch
                // swallows any such failure, and the request is still sent with whatever was
                // already added.
                jsonObject.put(StringDecoder.decode(""), type);
            } catch (JSONException e) {
            }
        }
        // The builder result is cast to SecurityNetRequest; request() sends it, and the outcome
        // goes to successListener or errorListener.
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
            .Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void orderWithCommodity(String userId,
                                   String cid,
                                   int sum,
                                   int aliPay,
                                   Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        String url = getUrl(orderCommodityUrl);
        // Unlike queryCommodityList, the body here is always an object. userId is added only when
        // it is non-empty, while cid, sum and aliPay are always put. Because org.json's put
        // removes the mapping for a null value, a null cid leaves that key out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(""), userId);
            }
            jsonObject.put(StringDecoder.decode(""), cid);
            jsonObject.put(StringDecoder.decode(""), sum);
            // aliPay is sent as the caller's int, unchanged; subscribeWithCommodity puts a
            // constant 1 in its fourth put instead.
            jsonObject.put(StringDecoder.decode(""), aliPay);
        } catch (JSONException e) {
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
            .Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void queryOrderStatus(String orderId,
                                 Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) {
        String url = getUrl(orderStatusUrl);
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(orderId)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), orderId);
            } catch (JSONException e) {
            }
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
            .Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void queryOrderHistoryList(String userId,
                                      Response.Listener<JSONObject> successListener,
                                      Response.ErrorListener errorListener) {
        String url = getUrl(orderHistoryUrl);
        // When userId is null or empty the body is an empty object, not null, unlike the null body
        // in queryOrderStatus.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(""), userId);
            }
        } catch (JSONException e) {
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
            .Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void subscribeWithCommodity(String userId,
                                       String cid,
                                       int sum,
                                       Response.Listener<JSONObject> successListener,
                                       Response.ErrorListener errorListener) {
        String url = getUrl(subscribeCommodityUrl);
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(""), userId);
            }
            jsonObject.put(StringDecoder.decode(""), cid);
            jsonObject.put(StringDecoder.decode(""), sum);
            // A constant rather than a caller argument, so every subscription request sends 1 in
            // this field.
            jsonObject.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
            .Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void getGlobalUser(Response.Listener<JSONObject> successListener,
                              Response.ErrorListener errorListener) {
        String url = getUrl(globalUserUrl);
        // An empty object is sent as the body, since this call takes no parameters of its own.
        JSONObject jsonObject = new JSONObject();
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
            .Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void bindPhoneToGlobalUser(String phone,
                                      Response.Listener<JSONObject> successListener,
                                      Response.ErrorListener errorListener) {
        String url = getUrl(bindPhoneUrl);
        JSONObject jsonObject = new JSONObject();
        try {
            // phone is put with no emptiness check: an empty string is sent as it is, while a null
            // phone removes the key and leaves an empty body.
            jsonObject.put(StringDecoder.decode(""), phone);
        } catch (JSONException e) {
        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
            .Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build();
        request.request();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
