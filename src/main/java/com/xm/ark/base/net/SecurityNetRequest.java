/*
 * Sends a JSON body encrypted by EncodeUtils through Volley and turns the reply back into a
 * JSONObject. requestBuilder gives a builder tied to the queue from NetWorker, and build() checks
 * its fields. createRequest wraps the caller's listeners, builds the inner request and picks a
 * retry policy. In the inner request, parseNetworkResponse turns the raw bytes into text and
 * decrypts it when asked. deliverResponse then reads a status field: a match with the success code
 * passes a payload field on, and any other value becomes a StarbabaServerError.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用加密API的网络请求
 **/
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // A status field equal to 0 counts as success in deliverResponse, the same value as
        // STATUS_SUCCESS in the inner request.
        mSuccessCode = 0;
    }

    /**
     * The builder is bound to the request queue that NetWorker returns for this context. Callers
     * set its fields and then call build().
     */
    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        return new SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    protected Request<?> createRequest(final String headerStr, JSONObject postParam) {

        // The response handed in here is already the unwrapped payload, not the whole reply. A
        // null mListener is tolerated.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (LogUtils.isLogEnable()) {
                    String log = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                            + StringDecoder.decode("") + StringDecoder.decode("") + mMethod + StringDecoder.decode("")
                            + StringDecoder.decode("") + mRequestUrl + StringDecoder.decode("") + StringDecoder.decode("") + (mRequestData == null ? "" : mRequestData.toString()) + StringDecoder.decode("")
                            + StringDecoder.decode("") + headerStr + StringDecoder.decode("") + StringDecoder.decode("") + (response == null ? "" : response.toString()) + StringDecoder.decode("")
                            + StringDecoder.decode("");
                }

                if (mListener != null) {
                    mListener.onResponse(response);
                }
            }
        };

        // Errors arriving here come from four sources: network failures, ParseError from parsing
        // or unwrapping, StarbabaServerError for a non-success status, and a VolleyError wrapping
        // the JSONException raised when the payload is not a JSON object.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (LogUtils.isLogEnable()) {
                    String log = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                            + StringDecoder.decode("") + StringDecoder.decode("") + mMethod + StringDecoder.decode("")
                            + StringDecoder.decode("") + mRequestUrl + StringDecoder.decode("") + StringDecoder.decode("") + (mRequestData == null ? "" : mRequestData.toString()) + StringDecoder.decode("")
                            + StringDecoder.decode("") + headerStr + StringDecoder.decode("") + StringDecoder.decode("") + (error == null ? "" : error.getMessage()) + StringDecoder.decode("")
                            + StringDecoder.decode("");
                }

                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                }
            }
        };

        // postParam must not be null, since the constructor calls toString on it to encrypt the
        // body.
        final Request<?> request = new SecurityJsonObjectRequest(mMethod, mRequestUrl, postParam, headerStr, needDecryptResponse, listener, errorListener, mSuccessCode);

        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // Without a custom policy the first timeout is 10000 ms, with Volley's default retry
            // count and backoff multiplier.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            request.setRetryPolicy(policy);
        }

        if (LogUtils.isLogEnable()) {
            String log = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("") + mMethod + StringDecoder.decode("")
                    + StringDecoder.decode("") + mRequestUrl;

            if (mRequestArray != null) {
                log += StringDecoder.decode("") + StringDecoder.decode("") + mRequestArray.toString();
            } else {
                log += StringDecoder.decode("") + StringDecoder.decode("") + (mRequestData == null ? "" : mRequestData.toString());
            }

            log += StringDecoder.decode("") + StringDecoder.decode("") + headerStr + StringDecoder.decode("") + StringDecoder.decode("");
        }

        return request;
    }

    private static class SecurityBuilder extends AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        protected SecurityBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public SecurityNetRequest build() {
            // A missing body becomes an empty JSON object, so an empty object is encrypted and
            // sent.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }

            // A missing URL fails at build time, before any request is queued.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new SecurityNetRequest(this);
        }
    }

    /**
     * The request is typed on String: the decrypted, unwrapped text is carried inside, and it
     * becomes a JSONObject only in the listener passed to super.
     */
    private static class SecurityJsonObjectRequest extends JsonRequest<String> {
        public static final int STATUS_SUCCESS = 0;
        /**
         * When true, parseNetworkResponse decrypts the raw reply before unwrapping it.
         */
        private boolean needDecryptResponse;
        /**
         * This is the header value that getHeaders sends, with one key possibly removed by the
         * constructor.
         */
        private String mHeaderStr;
        /**
         * deliverResponse compares the status field against this value.
         */
        private int mSuccessCode = STATUS_SUCCESS;

        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest, final String headerStr,
                                         boolean needDecryptResponse, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, int statusSuccessCode) {
            // The body given to JsonRequest is the encrypted text of the JSON, not the JSON
            // itself. A payload that cannot be parsed as a JSON object goes to errorListener
            // instead of listener.
            super(method, url, EncodeUtils.encryptData(jsonRequest.toString()), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        if (listener != null) {
                            listener.onResponse(new JSONObject(response));
                        }
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }, errorListener);
            this.needDecryptResponse = needDecryptResponse;
            if (LogUtils.isLogEnable()) {
                String log = StringDecoder.decode("") + StringDecoder.decode("") + EncodeUtils.encryptData(jsonRequest.toString());
            }
            mSuccessCode = statusSuccessCode;
            mHeaderStr = headerStr;
            // If the header string parses as JSON and holds a certain decoded key, that key is
            // dropped and the JSON is written again. A header string that is not JSON is kept as
            // it is, because the JSONException is ignored.
            try {
                JSONObject headerTmp = new JSONObject(headerStr);
                if (headerTmp.has(StringDecoder.decode(""))) {
                    headerTmp.remove(StringDecoder.decode(""));
                    mHeaderStr = headerTmp.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public String getBodyContentType() {
            // The content type comes from a decoded constant and replaces JsonRequest's default.
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string is sent whole as the value of one header. Otherwise
            // Volley's default headers are used.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(""), mHeaderStr);
                return headers;
            }
            return super.getHeaders();
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {

            try {
                // The bytes are decoded with the platform default charset.
                String jsonString = new String(response.data);
                if (needDecryptResponse) {
                    jsonString = EncodeUtils.decryptText(jsonString);
                }

                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception je) {
                return Response.error(new ParseError(je));
            }
        }

        @Override
        protected void deliverResponse(String jsonObject) {

            String log = StringDecoder.decode("") + StringDecoder.decode("") + jsonObject;

            // A null payload is delivered as a decoded fallback string instead of being parsed.
            if (jsonObject == null) {
                super.deliverResponse(StringDecoder.decode(""));
                return;
            }

            try {
                JSONObject result = new JSONObject(jsonObject);
                // optInt gives 0 when the field is missing or not numeric. So with success code 0,
                // a reply that has no status field still counts as success.
                int errorCode = result.optInt(StringDecoder.decode(""));
                if (errorCode == mSuccessCode) {
                    // optString gives an empty string rather than null for a missing field. The
                    // payload is passed on unless it equals a decoded comparison string, in which
                    // case a decoded fallback is delivered.
                    if (result.optString(StringDecoder.decode("")) != null
                            && !StringDecoder.decode("").equals(result.optString(StringDecoder.decode("")))) {
                        super.deliverResponse(result.optString(StringDecoder.decode("")));
                    } else {
                        super.deliverResponse(StringDecoder.decode(""));
                    }
                } else {
                    // For a non-success status, the code and the message field are sent through
                    // deliverError, so only the error listener hears of it.
                    String errorMsg = result.optString(StringDecoder.decode(""));
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(errorCode);
                    error.setMessage(errorMsg);
                    deliverError(error);
                }
            } catch (Exception jsone) {
                if (LogUtils.isLogEnable()) {
                    jsone.printStackTrace();
                }
                // The ParseError keeps the original exception's stack trace so the source of the
                // failure still shows.
                ParseError parseError = new ParseError(jsone);
                parseError.setStackTrace(jsone.getStackTrace());
                deliverError(parseError);
            }
        }
    }
}
