/*
 * Describes one JSON request to the server and sends it through a Volley RequestQueue. A
 * NetRequestBuilder from requestBuilder collects the URL, body, method, success code, retry policy
 * and callbacks, and build() fixes them into a NetRequest. Calling request() or requestOpen() then
 * builds a timestamped, signed header string and the body JSON, wraps them with the callbacks in a
 * StarbabaJsonObjectRequest and adds it to the queue. The two calls differ only in which signing
 * routine is used.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {


    protected static final String TAG = StringDecoder.decryptText("");
    /**
     * After build() this is never null, since the builder substitutes an empty object; it is the
     * body whenever mRequestArray is null or empty.
     */
    protected JSONObject mRequestData;
    /* 请求的地址  */
    @NonNull
    protected String mRequestUrl;
    protected DefaultRetryPolicy mDefaultRetryPolicy;//连接规则
    /**
     * Takes precedence over mRequestData as the body when it holds at least one element.
     */
    protected JSONArray mRequestArray;
    protected RequestQueue mRequestQueue;
    protected int mMethod;
    /**
     * Passed unchanged to StarbabaJsonObjectRequest; the builder default is 0.
     */
    protected int mSuccessCode;
    protected Response.ErrorListener mErrorListener;
    protected Response.Listener<JSONObject> mListener;
    protected Context mContext;

    /**
     * Copies the builder's field references, so the JSON body objects are the same instances the
     * builder holds, not copies.
     */
    protected NetRequest(NetRequestBuilder builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * Starts a builder bound to the RequestQueue that NetWorker.getRequestQueue returns for this
     * context; request() and requestOpen() later add to that queue.
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        NetRequestBuilder ret = NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * The success and error wrappers forward to the builder-supplied listeners only when they were
     * set, so a request built without callbacks still runs and its outcome goes nowhere.
     */
    protected Request<?> createRequest(final String head, JSONObject paramObject) {
        final Request request = new StarbabaJsonObjectRequest(mMethod, mRequestUrl, paramObject, head, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String title = StringDecoder.decryptText("");
                String tag = StringDecoder.decryptText("");
                String method = StringDecoder.decryptText("") + mMethod;
                String url = StringDecoder.decryptText("") + mRequestUrl;
                String param = StringDecoder.decryptText("") + (mRequestData != null ? mRequestData.toString() : "");
                String head_setting = StringDecoder.decryptText("") + head;
                String result = StringDecoder.decryptText("") + (response != null ? response.toString() : "");
                String tip = StringDecoder.decryptText("");
                if (null != mListener) {
                    mListener.onResponse(response);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String title = StringDecoder.decryptText("");
                String tag = StringDecoder.decryptText("");
                String method = StringDecoder.decryptText("") + mMethod;
                String url = StringDecoder.decryptText("") + mRequestUrl;
                String param = StringDecoder.decryptText("") + (mRequestData != null ? mRequestData.toString() : "");
                String head_setting = StringDecoder.decryptText("") + head;
                String result = StringDecoder.decryptText("") + (error != null ? error.getMessage() : "");
                String tip = StringDecoder.decryptText("");
                if (null != mErrorListener) {
                    mErrorListener.onErrorResponse(error);
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        }, mSuccessCode);

        // Without an explicit policy, Volley's DefaultRetryPolicy is used with a 10000 ms initial
        // timeout, one retry and multiplier 1.0. Volley grows the timeout by timeout times
        // multiplier, so the single retry waits up to 20000 ms.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        String tag = StringDecoder.decryptText("");
        String method = StringDecoder.decryptText("") + mMethod;
        String url = StringDecoder.decryptText("") + mRequestUrl;
        String param = StringDecoder.decryptText("");
        if (mRequestArray != null) {
            param = StringDecoder.decryptText("") + mRequestArray.toString();
        } else {
            param += StringDecoder.decryptText("") + (mRequestData != null ? mRequestData.toString() : "");
        }
        String head_setting = StringDecoder.decryptText("") + head;
        String result = StringDecoder.decryptText("");
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * The header is built before the body. If building the header throws a JSONException, it is
     * only printed, the request is not enqueued and neither listener is called. mRequestQueue
     * comes from the builder and must be non-null here.
     */
    public final void request() {
        try {
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same path as request(), but the header is signed with EncodeUtils.buildOpenSign instead of
     * buildSign.
     */
    public final void requestOpen() {
        try {
            Request<?> request = createRequest(transformHearer(true), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Takes the header from NetSeverUtils.getPheadJson, stamps it with the current time in
     * milliseconds and signs it. The stamp is put first and the signature after, so the sign is
     * computed over a header that includes the timestamp but not the sign itself. SecureVerifier
     * then sees the fully signed header before it is serialized to the string that the request
     * receives.
     */
    protected String transformHearer(boolean isOpen) throws JSONException {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(mContext);
        pheadJson.put(StringDecoder.decryptText(""), System.currentTimeMillis());
        String sign;
        if (isOpen) {
            sign = EncodeUtils.buildOpenSign(pheadJson);
        } else {
            sign = EncodeUtils.buildSign(pheadJson);
        }
        pheadJson.put(StringDecoder.decryptText(""), sign);
        //这里做一下安全校验
        SecureVerifier.SecureVerifyAdHead(pheadJson);
        String ret = pheadJson.toString();
        for (int i = 0; i < 10; i++) {
        }
        return ret;
    }

    /**
     * A non-null, non-empty array goes through getParamJsonArray; otherwise mRequestData goes
     * through getParamJsonObject. For example, JsonArray(new JSONArray()) plus Json(obj) sends
     * obj, since an empty array is ignored.
     */
    protected JSONObject transformJson() {
        JSONObject ret = null;
        if (null != mRequestArray && mRequestArray.length() > 0) {
            ret = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            ret = NetSeverUtils.getParamJsonObject(mRequestData);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * 网络请求者的构造器
     */
    public static class NetRequestBuilder {

        private Context mContext;

        private RequestQueue mRequestQueue;

        /*默认为post请求*/
        private int mMethod = Request.Method.POST;

        /*默认的请求成功状态码为零*/
        private int mSuccessCode = 0;

        /*json 数据*/
        private JSONObject mRequestData;
        private JSONArray mRequestArray;

        private String mRequestUrl; //请求的地址

        private DefaultRetryPolicy mDefaultRetryPolicy;

        //消息回调
        private Response.Listener<JSONObject> mListener;

        private Response.ErrorListener mErrorListener;

        /**
         * Private, so builders come only from createBuilder, which also sets the queue.
         */
        private NetRequestBuilder(Context context) {
            this.mContext = context;
        }

        //用于创建builder
        static NetRequestBuilder createBuilder(Context context, RequestQueue queue) {
            NetRequestBuilder builder = new NetRequestBuilder(context);
            builder.mRequestQueue = queue;
            for (int i = 0; i < 10; i++) {
            }
            return builder;
        }

        //失败回调监听
        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            this.mErrorListener = errorListener;
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Like the other setters, this stores the value and returns this for chaining, and a
         * second call keeps the last value. A null here is replaced by an empty object in build().
         */
        public NetRequestBuilder Json(JSONObject data) {
            this.mRequestData = data;
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Both an array and an object may be set; the array wins at send time only if it is
         * non-empty.
         */
        public NetRequestBuilder JsonArray(JSONArray array) {
            this.mRequestArray = array;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Takes one of Volley's Request.Method constants; the default is POST.
         */
        public NetRequestBuilder Method(int method) {
            this.mMethod = method;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            this.mListener = listener;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public NetRequestBuilder SuccessCode(int code) {
            this.mSuccessCode = code;
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Must be set before build(). Only null is rejected, so an empty string passes.
         */
        public NetRequestBuilder Url(String url) {
            this.mRequestUrl = url;
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Fills in an empty body when none was set and rejects a null URL with
         * IllegalArgumentException; the context and queue are not checked. The builder keeps its
         * state, so calling build() again yields another request over the same objects.
         */
        public NetRequest build() {
            if (null == mRequestData) {
                mRequestData = new JSONObject();
            }

            if (mRequestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decryptText(""));
                if (0x4000000 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw exception;
            }
            NetRequest netRequest = new NetRequest(this);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return netRequest;
        }

        /**
         * A null policy leaves createRequest's default retry policy in effect.
         */
        public NetRequestBuilder retryPolicy(DefaultRetryPolicy mDefaultRetryPolicy) {
            this.mDefaultRetryPolicy = mDefaultRetryPolicy;
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }
    }
}
