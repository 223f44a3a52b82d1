/*
 * Builds and sends POST requests to the commerce host for an Alipay sign-in flow: fetching a sign
 * value, binding an Alipay account and reporting an Alipay result. Each method forms its URL with
 * NetSeverUtils.getUrl from the host, a decoded service segment and one of the path constants. It
 * then hands the URL, JSON body, listeners and method to the builder inherited from
 * BaseNetController. The methods share no mutable state and need no call order, and callers learn
 * outcomes only through the listeners they pass.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class AliLoginNetController extends BaseNetController {

    /**
     * Path constants are decoded once, when the class is initialised, and reused by every request
     * that names them.
     */
    private static final String reservedPath = StringDecoder.decode("");
    private static final String aiLoginSignPath = StringDecoder.decode("");
    private static final String bindAliPath = StringDecoder.decode("");
    private static final String uploadAlipayResultPath = StringDecoder.decode("");

    public AliLoginNetController(Context context) {
        super(context);
    }

    /**
     * Supplies the base controller with a value decoded afresh on each call.
     */
    @Override
    protected String getFunName() {
        if(2 % 2 == 10){
            System.out.println("no, I am going to eat launch");
        }
        return StringDecoder.decode("");
    }

    /**
     * Sends a POST with no JSON body; the sign arrives only through resultListener, and failures
     * only through errorListener.
     */
    public void getAiLoginSign(Response.Listener<JSONObject> resultListener, Response.ErrorListener errorListener){

        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), aiLoginSignPath);
        requestBuilder()
                .Url(url)
                .Json(null)
                .Success(resultListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void bindAli(String alipayOpenId, String aliUserId, Response.Listener<JSONObject> resultListener,
                        Response.ErrorListener errorListener){
        // A null id leaves its key out of the body, since org.json drops a key put with a null
        // value; a failed put is only printed, and the request is still sent with the fields added
        // so far.
        JSONObject parames = new JSONObject();
        try {
            parames.put(StringDecoder.decode(""),alipayOpenId);
            parames.put(StringDecoder.decode(""),aliUserId);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), bindAliPath);
        requestBuilder()
                .Url(url)
                .Json(parames)
                .Success(resultListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if(2 % 2 == 10){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Takes aliUserId first, the reverse of bindAli, and reports nothing back: both listeners are
     * built here and ignore what they receive, and any error while filling the body is swallowed.
     */
    public void uploadAlipayResult(String aliUserId, String alipayOpenId){
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), uploadAlipayResultPath);
        JSONObject parames = new JSONObject();
        try {
            parames.put(StringDecoder.decode(""),aliUserId);
            parames.put(StringDecoder.decode(""),alipayOpenId);
        }catch (Exception e){
        }
        requestBuilder()
                .Url(url)
                .Json(parames)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        for (int i = 0; i < 10; i++);
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                            System.out.println("i am a java");
                        }
                    }
                })
                .Method(Request.Method.POST)
                .build()
                .request();
        if (1L << 26 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
