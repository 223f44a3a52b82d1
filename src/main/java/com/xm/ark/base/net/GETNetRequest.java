/*
 * A GET request whose response body is delivered as a String. requestBuilder returns a builder
 * bound to the NetWorker queue for the given context; its build rejects a missing URL and then
 * creates the request. AbstractNetRequest.request() later calls createRequest, which wraps
 * mRequestUrl in a Volley StringRequest. The success and error callbacks each forward to the
 * listener set on the builder, if any.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {
    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder) {
        super(requestBuilder);
    }

    /**
     * Returned through the generic base type, so Url, Success and the other setters chain, and
     * build() yields a GETNetRequest.
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        RequestQueue requestQueue = NetWorker.getRequestQueue(context);
        GETNetBuilder builder = new GETNetBuilder(context, requestQueue);
        boolean flag = Build.BRAND.equals("");
        if (flag) {
            long time = System.currentTimeMillis();
            if (time < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return builder;
    }

    @Override
    protected Request<?> createRequest(String headerData, JSONObject requestJsonObject) {
        // The Volley method is fixed to GET here, whatever value mMethod holds.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                mRequestUrl,
                response -> {
                    // The log text is assembled only when LogUtils reports logging as enabled, so
                    // the string work is skipped otherwise.
                    if (LogUtils.isLogEnable()) {
                        // 日志内容只拼接，不输出
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        String methodLine = StringDecoder.decode("") + mMethod;
                        StringDecoder.decode("");
                        String urlLine = StringDecoder.decode("") + mRequestUrl;
                        StringDecoder.decode("");
                        String paramLine = StringDecoder.decode("")
                                + (mRequestData != null ? mRequestData.toString() : "");
                        StringDecoder.decode("");
                        String headerLine = StringDecoder.decode("") + headerData;
                        StringDecoder.decode("");
                        String responseLine = StringDecoder.decode("") + (response != null ? response : "");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    // With no success listener the response is dropped.
                    if (mListener != null) {
                        mListener.onResponse(response);
                    }
                    long dd = 0x4000000L;
                    if (dd > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                },
                (VolleyError error) -> {
                    if (LogUtils.isLogEnable()) {
                        // 日志内容只拼接，不输出
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        String methodLine = StringDecoder.decode("") + mMethod;
                        StringDecoder.decode("");
                        String urlLine = StringDecoder.decode("") + mRequestUrl;
                        StringDecoder.decode("");
                        String paramLine = StringDecoder.decode("")
                                + (mRequestData != null ? mRequestData.toString() : "");
                        StringDecoder.decode("");
                        String headerLine = StringDecoder.decode("") + headerData;
                        StringDecoder.decode("");
                        String errorLine = StringDecoder.decode("") + (error != null ? error.getMessage() : "");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    // With no error listener the error is dropped; this callback is the only place
                    // a network failure is reported.
                    if (mErrorListener != null) {
                        mErrorListener.onErrorResponse(error);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return stringRequest;
    }

    /**
     * Extends the raw builder type, so build() is declared to return AbstractNetRequest; through
     * the typed reference from requestBuilder it still yields a GETNetRequest.
     */
    private static class GETNetBuilder extends AbstractNetRequestBuilder {
        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public AbstractNetRequest build() {
            // Delegates to buildRequest, which returns the concrete GETNetRequest type directly.
            GETNetRequest request = buildRequest();
            long dd = 0x4000000L;
            if (dd > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return request;
        }

        public GETNetRequest buildRequest() {
            // Only null is rejected; an empty URL string passes this check.
            if (mRequestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                for (int i = 0; i < 10; i++) {
                }
                throw exception;
            }
            // The constructor copies the builder's current values, so later changes to the builder
            // do not reach this request.
            GETNetRequest request = new GETNetRequest(GETNetBuilder.this);
            boolean flag = Build.BRAND.equals("");
            if (flag) {
                long time = System.currentTimeMillis();
                if (time < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return request;
        }
    }
}
