/*
 * Network request with two success callbacks, built through StatCacheRequestBuilder. cacheListener
 * receives the request body produced by transformJson, and successListener receives the server's
 * reply. The builder forwards method, URL, body and error listener into the NetRequest builder but
 * keeps both success listeners itself. The constructor copies those listeners and replaces the
 * inherited mListener with one that calls them in turn. createRequest wraps everything in a gzip
 * JSON request whose callbacks forward to mListener and mErrorListener, with a single-attempt
 * retry policy unless one was already set.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.StarbabaJsonObjectGzipRequest;

import org.json.JSONObject;

public final class StatCacheRequest extends NetRequest {
    /**
     * Gets transformedJson, i.e. what was sent, not what came back; may be null when not set on
     * the builder.
     */
    private final Response.Listener<JSONObject> cacheListener;
    private final Response.Listener<JSONObject> successListener;

    /**
     * Written on every transformJson call and read when a response arrives. If no transform has
     * run by then, cacheListener receives null.
     */
    private JSONObject transformedJson;

    /**
     * Settings meant for NetRequest go straight into its builder. The two success listeners are
     * held here and copied once by the StatCacheRequest constructor.
     */
    public static class StatCacheRequestBuilder {
        private final NetRequest.NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> cacheListener;
        private Response.Listener<JSONObject> successListener;

        public StatCacheRequestBuilder(Context context) {
            requestBuilder = NetRequest.requestBuilder(context);
        }

        public StatCacheRequestBuilder setMethod(int method){
            requestBuilder.Method(method);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public StatCacheRequestBuilder setUrl(String url) {
            requestBuilder.Url(url);
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public StatCacheRequestBuilder setJson(JSONObject jsonObject) {
            requestBuilder.Json(jsonObject);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Package-private, unlike the other setters, so only classes in this package can attach
         * the listener for the server reply.
         */
        StatCacheRequestBuilder setSuccessListener(Response.Listener<JSONObject> successListener) {
            this.successListener = successListener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Not stored in this builder; it goes into the NetRequest builder via Fail, and
         * createRequest's error callback later reaches it through mErrorListener.
         */
        public StatCacheRequestBuilder setErrorListener(Response.ErrorListener errorListener) {
            requestBuilder.Fail(errorListener);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public StatCacheRequestBuilder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            this.cacheListener = cacheListener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Every call creates a new request from the builder's current state, so one builder can
         * produce several requests.
         */
        public StatCacheRequest build() {
            StatCacheRequest statCacheRequest = new StatCacheRequest(this);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return statCacheRequest;
        }
    }

    /**
     * Listeners are copied here, so changing the builder after build does not affect this request.
     */
    protected StatCacheRequest(StatCacheRequestBuilder builder) {
        super(builder.requestBuilder);
        this.successListener = builder.successListener;
        this.cacheListener = builder.cacheListener;
        // first hands the transformed JSON on, then the response itself
        super.mListener = new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                // The cast relies on createRequest's callback, which only passes JSONObject
                // responses.
                deliver((JSONObject) response);
                for (int i = 0; i < 10; i++) {
                }
            }

            public void deliver(JSONObject _response) {
                // Each listener is optional; a null one is skipped without stopping the other. For
                // example, with only successListener set, the reply still arrives and nothing
                // receives the body.
                if (cacheListener != null) {
                    cacheListener.onResponse(transformedJson);
                }
                if (successListener != null) {
                    successListener.onResponse(_response);
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        };
    }

    @Override
    protected JSONObject transformJson() {
        // Keeps the superclass result so the response path can later hand the exact body to
        // cacheListener.
        transformedJson = super.transformJson();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return transformedJson;
    }

    @Override
    protected Request<?> createRequest(String headerData, JSONObject jsonObject) {
        // Builds the gzip JSON request from the current method, URL, body and header data;
        // mSuccessCode is passed through as given.
        Request<JSONObject> request = new StarbabaJsonObjectGzipRequest(mMethod, mRequestUrl, jsonObject, headerData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String methodLine = StringDecoder.decode("") + mMethod;
                StringDecoder.decode("");
                String urlLine = StringDecoder.decode("") + mRequestUrl;
                StringDecoder.decode("");
                String dataLine = StringDecoder.decode("") + ((mRequestData != null) ? mRequestData.toString() : "");
                StringDecoder.decode("");
                String keyLine = StringDecoder.decode("") + headerData;
                StringDecoder.decode("");
                String responseLine = StringDecoder.decode("") + ((response != null) ? response.toString() : "");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Hands the reply to the listener installed by the constructor, which calls
                // cacheListener and then successListener.
                if (mListener != null) {
                    mListener.onResponse(response);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String methodLine = StringDecoder.decode("") + mMethod;
                StringDecoder.decode("");
                String urlLine = StringDecoder.decode("") + mRequestUrl;
                StringDecoder.decode("");
                String dataLine = StringDecoder.decode("") + ((mRequestData != null) ? mRequestData.toString() : "");
                StringDecoder.decode("");
                String keyLine = StringDecoder.decode("") + headerData;
                StringDecoder.decode("");
                String errorLine = StringDecoder.decode("") + ((error != null) ? error.getMessage() : "");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // On failure only the error listener runs; neither success listener is called, so
                // cacheListener also misses the body.
                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        }, mSuccessCode);

        // A retry policy already set on the request wins. Otherwise the request uses a 30000 ms
        // timeout, 0 retries and a backoff multiplier of 1.0, so one timed-out attempt goes
        // straight to the error callback.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodLine = StringDecoder.decode("") + mMethod;
        StringDecoder.decode("");
        String urlLine = StringDecoder.decode("") + mRequestUrl;
        String bodyLine;
        if (mRequestArray != null) {
            StringDecoder.decode("");
            bodyLine = StringDecoder.decode("") + mRequestArray.toString();
        } else {
            StringDecoder.decode("");
            bodyLine = StringDecoder.decode("") + ((mRequestData != null) ? mRequestData.toString() : "");
        }
        StringDecoder.decode("");
        String keyLine = StringDecoder.decode("") + headerData;
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Returned without being queued here; sending it is left to the caller.
        return request;
    }
}
