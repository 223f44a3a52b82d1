/*
 * Base class for signed network requests sent through a Volley queue and built with a self-typed
 * builder. A subclass builder collects the URL, body, listeners, method, success code, retry
 * policy and decrypt flag, and its build() passes itself to the protected constructor, which
 * copies every field once. request() then builds the signed header text and picks the body JSON.
 * It hands both to the subclass's createRequest and adds the resulting Volley request to the
 * queue. Subclasses decide only how the header, body and listeners are wired into the concrete
 * request.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type and U the response type handed to the success listener.
 */
public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U>, U> {
    protected static final String TAG = StringDecoder.decode("");
    /**
     * 请求参数
     */
    protected JSONObject mRequestData;
    /**
     * 使用数组的方式
     */
    protected JSONArray mRequestArray;
    /**
     * Marked non-null, but the base builder never checks it, so a subclass's build has to reject a
     * missing URL.
     */
    @NonNull
    protected String mRequestUrl;
    protected Response.Listener<U> mListener;
    protected Response.ErrorListener mErrorListener;
    protected Context mContext;
    protected int mMethod;
    protected int mSuccessCode;
    
    /**
     * 是否需要解密
     */
    protected boolean needDecryptResponse;
    
    /**
     * Values are copied from the builder at build time, so later builder calls do not change a
     * request that is already built.
     */
    protected AbstractNetRequest(AbstractNetRequestBuilder<T, U> requestBuilder) {
        mRequestData = requestBuilder.mRequestData;
        mRequestArray = requestBuilder.mRequestArray;
        mRequestUrl = requestBuilder.mRequestUrl;
        mListener = requestBuilder.mListener;
        mErrorListener = requestBuilder.mErrorListener;
        mContext = requestBuilder.mContext;
        mDefaultRetryPolicy = requestBuilder.mDefaultRetryPolicy;
        mRequestQueue = requestBuilder.mRequestQueue;
        mMethod = requestBuilder.mMethod;
        mSuccessCode = requestBuilder.mSuccessCode;
        this.needDecryptResponse = requestBuilder.needDecryptResponse;
    }
    
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected RequestQueue mRequestQueue;
    
    /**
     * 发送请求
     */
    public final void request() {
        try {
            // request() always passes false, so the plain signature is used rather than the open
            // one.
            String headerData = transformHearer(false);
            JSONObject requestBodyJson = transformJson();
            Request<?> request= createRequest(headerData, requestBodyJson);
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    protected String transformHearer(boolean isEncrypted) throws JSONException {
        // The timestamp is added before signing, so the signature covers it; the signature entry
        // is added afterwards and is not part of its own input.
        JSONObject pheadjson = NetSeverUtils.getPheadJson(mContext);
        pheadjson.put(StringDecoder.decode(""), TimeCompat.currentTimeMillis());
        String sign;
        // true selects buildOpenSign and false selects buildSign.
        if (isEncrypted) {
            sign = EncodeUtils.buildOpenSign(pheadjson);
        } else {
            sign = EncodeUtils.buildSign(pheadjson);
        }
        pheadjson.put(StringDecoder.decode(""), sign);
        // Runs on the fully signed header, just before it is turned into text.
        SecureVerifier.SecureVerifyAdHead(pheadjson);
        return pheadjson.toString();
    }
    
    protected JSONObject transformJson() {
        JSONObject jsonObject;
        // A non-empty array takes precedence; a null or empty array falls back to mRequestData,
        // which may itself be null.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            jsonObject = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            jsonObject = NetSeverUtils.getParamJsonObject(mRequestData);
        }
        return jsonObject;
    }
    
    /**
     * Receives the header text and body JSON built by request(); the returned request is added to
     * mRequestQueue as is.
     */
    protected abstract Request<?> createRequest(String headerData, JSONObject requestJsonObject);
    
    public abstract static class AbstractNetRequestBuilder<T extends AbstractNetRequest<T, U>, U> {
        /**
         * 请求参数
         */
        protected JSONObject mRequestData;
        /**
         * 使用数组的方式
         */
        protected JSONArray mRequestArray;
        protected String mRequestUrl;
        protected Response.Listener<U> mListener;
        protected Response.ErrorListener mErrorListener;
        protected Context mContext;
        /**
         * Defaults to POST when Method is never called.
         */
        protected int mMethod = Request.Method.POST;
        /**
         * Stays 0 unless SuccessCode is called.
         */
        protected int mSuccessCode;
        protected DefaultRetryPolicy mDefaultRetryPolicy;
        protected RequestQueue mRequestQueue;
        
        /**
         * 是否需要解密
         */
        protected boolean needDecryptResponse;
        
        /**
         * The decrypt flag starts true, so responses count as needing decryption unless
         * NeedDecryptResponse(false) is called.
         */
        protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            this.mContext = context;
            this.mRequestQueue = requestQueue;
            needDecryptResponse = true;
        }
        
        /**
         * Each setter stores one value and returns this same builder for chaining; a later call
         * overwrites an earlier one.
         */
        public AbstractNetRequestBuilder<T, U> Method(int method) {
            this.mMethod = method;
            return AbstractNetRequestBuilder.this;
        }
        
        public AbstractNetRequestBuilder<T, U> Json(JSONObject json) {
            this.mRequestData = json;
            return AbstractNetRequestBuilder.this;
        }
        
        public AbstractNetRequestBuilder<T, U> JsonArray(JSONArray jsonArray) {
            this.mRequestArray = jsonArray;
            return AbstractNetRequestBuilder.this;
        }
        
        public AbstractNetRequestBuilder<T, U> Url(String url) {
            this.mRequestUrl = url;
            return AbstractNetRequestBuilder.this;
        }
        
        public AbstractNetRequestBuilder<T, U> Success(Response.Listener<U> listener) {
            this.mListener = listener;
            return AbstractNetRequestBuilder.this;
        }
        
        public AbstractNetRequestBuilder<T, U> Fail(Response.ErrorListener errListener) {
            this.mErrorListener = errListener;
            return AbstractNetRequestBuilder.this;
        }
        
        public AbstractNetRequestBuilder<T, U> SuccessCode(int code) {
            this.mSuccessCode = code;
            return AbstractNetRequestBuilder.this;
        }
        
        public AbstractNetRequestBuilder<T, U> NeedDecryptResponse(boolean needDecryptResponse) {
            this.needDecryptResponse = needDecryptResponse;
            return AbstractNetRequestBuilder.this;
        }
        
        /**
         * @param retryPolicy 重试策略
         */
        public AbstractNetRequestBuilder<T, U> retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.mDefaultRetryPolicy = retryPolicy;
            return AbstractNetRequestBuilder.this;
        }
        
        /**
         * Implementations create the concrete request from this builder's current values.
         */
        public abstract T build();
        
    }
}
