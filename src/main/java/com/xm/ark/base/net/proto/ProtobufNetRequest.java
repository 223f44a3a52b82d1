/*
 * Wraps protobuf calls in Volley requests: a request message is serialized as the HTTP body, and
 * the response bytes are decoded into the caller's response type. By default the reply is
 * unwrapped from a NetProtobuf.Response envelope whose code decides between parsing its data field
 * and raising a StarbabaServerError. With customResponse() set, the bytes are decoded directly
 * instead. Callers start with requestBuilder, which takes the response prototype and the queue
 * from NetWorker, optionally add a request message and customResponse(), then call build();
 * createRequest later turns the configured fields into a ProtobufRequest with its listeners and
 * retry policy.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * protobuf格式请求，Android Volley请求封装
 */
public class ProtobufNetRequest<T extends Message> extends AbstractNetRequest<ProtobufNetRequest<T>, T> {

    /**
     * Optional request message; when null the HTTP request carries no body.
     */
    private final Message mRequestProtobuf;
    /**
     * Used only as a template: its newBuilderForType() creates the builder that parses each
     * response, so its own field values are never delivered.
     */
    private final T mResponsePrototype;
    /**
     * True means the response bytes are the message itself rather than a NetProtobuf.Response
     * envelope.
     */
    private boolean isCustomResponse;

    /**
     * Wraps the caller's listeners so request details can be assembled when logging is on, then
     * builds the Volley request and attaches a retry policy. The returned request is not queued
     * here.
     */
    @Override
    protected Request<?> createRequest(final String headerStr, JSONObject requestData) {
        Response.Listener<Message> listener = new Response.Listener<Message>() {
            @Override
            public void onResponse(Message response) {

                if (LogUtils.isLogEnable()) {
                    // The log text is assembled but never printed
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String methodLine = StringDecoder.decode("") + mMethod;
                    StringDecoder.decode("");
                    String urlLine = StringDecoder.decode("") + mRequestUrl;
                    StringDecoder.decode("");
                    StringBuilder bodyLine = new StringBuilder().append(StringDecoder.decode(""));
                    bodyLine.append(mRequestProtobuf != null ? JsonFormat.printToString(mRequestProtobuf) : "")
                            .toString();
                    StringDecoder.decode("");
                    String headerLine = StringDecoder.decode("") + headerStr;
                    // Only responses whose simple class name matches neither of the two compared
                    // names are rendered as JSON.
                    if (response != null
                            && !response.getClass().getSimpleName().equals(StringDecoder.decode(""))
                            && !response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                        StringDecoder.decode("");
                        String resultLine = StringDecoder.decode("") + JsonFormat.printToString(response);
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                // The raw cast hands the decoded message on without a generic type check.
                if (mListener != null) {
                    ((Response.Listener) mListener).onResponse(response);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (LogUtils.isLogEnable()) {
                    // The log text is assembled but never printed
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String methodLine = StringDecoder.decode("") + mMethod;
                    StringDecoder.decode("");
                    String urlLine = StringDecoder.decode("") + mRequestUrl;
                    StringDecoder.decode("");
                    StringBuilder bodyLine = new StringBuilder().append(StringDecoder.decode(""));
                    bodyLine.append(mRequestProtobuf != null ? JsonFormat.printToString(mRequestProtobuf) : "")
                            .toString();
                    StringDecoder.decode("");
                    String headerLine = StringDecoder.decode("") + headerStr;
                    StringDecoder.decode("");
                    new StringBuilder().append(StringDecoder.decode(""))
                            .append(error != null ? error.getMessage() : "").toString();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // Covers both transport errors and the server and parse errors raised in
                // ProtobufRequest.deliverResponse.
                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                }
            }
        };

        ProtobufRequest request = new ProtobufRequest<>(mMethod, mRequestUrl,
                headerStr,
                mRequestProtobuf, mResponsePrototype,
                isCustomResponse,
                listener,
                errorListener);

        // A policy set on the builder wins over the default.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // Default is a 10000 ms timeout, one retry and a backoff multiplier of 1.0, so the
            // retry waits 10000 + 10000 * 1.0 = 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        if (LogUtils.isLogEnable()) {
            // The log text is assembled but never printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + mMethod;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + mRequestUrl;
            // An array body held by the base class is described in place of the protobuf message.
            if (mRequestArray != null) {
                StringDecoder.decode("");
                String bodyLine = StringDecoder.decode("") + mRequestArray.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder bodyLine = new StringBuilder().append(StringDecoder.decode(""));
                bodyLine.append(mRequestProtobuf != null ? JsonFormat.printToString(mRequestProtobuf) : "")
                        .toString();
            }
            StringDecoder.decode("");
            String headerLine = StringDecoder.decode("") + headerStr;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        return request;
    }

    /**
     * Copies the builder's protobuf settings into final fields, so later builder changes do not
     * affect this request.
     */
    protected ProtobufNetRequest(ProtobufBuilder<T> builder) {
        super(builder);
        mRequestProtobuf = builder.mRequestProtobuf;
        mResponsePrototype = builder.mResponsePrototype;
        isCustomResponse = builder.isCustomResponse;

        // Zero matches ProtobufRequest.STATUS_SUCCESS, the envelope code treated as success.
        mSuccessCode = 0;
    }

    /**
     * The message passed here is the response prototype, not the request body; set the body with
     * RequestProtobuf.
     */
    public static <T extends Message> ProtobufBuilder<T> requestBuilder(Context context, T message) {
        RequestQueue queue = NetWorker.getRequestQueue(context);
        return new ProtobufBuilder<T>(context, queue).ResponseClass(message);
    }

    /**
     * Typed on byte[] so parseNetworkResponse only keeps raw bytes; protobuf decoding happens
     * later, in deliverResponse, on Volley's delivery thread.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {
        public static final int STATUS_SUCCESS = 0;

        /**
         * Guards the read of the success listener before it is invoked.
         */
        private final Object mLock = new Object();

        @Nullable
        private final Response.Listener<T> mSuccessListener;
        private final String mHeaderStr;
        private final MessageLite mRequestProtobuf;
        private final T mResponsePrototype;
        private final boolean isCustomResponse;

        /**
         * Creates a new request with the given method.
         *
         * @param method          the request {@link Method} to use
         * @param url             URL to fetch
         * @param headerStr       value of the request header, skipped when empty
         * @param successListener Listener to receive the parsed response
         * @param errorListener   Error listener, or null to ignore errors
         */
        public ProtobufRequest(int method, String url,
                               String headerStr,
                               MessageLite requestProtobuf,
                               T responsePrototype,
                               boolean isCustomResponse,
                               Response.Listener<T> successListener,
                               @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mHeaderStr = headerStr;
            mRequestProtobuf = requestProtobuf;
            mSuccessListener = successListener;
            mResponsePrototype = responsePrototype;
            this.isCustomResponse = isCustomResponse;
        }

        /**
         * Builds a fresh message of the prototype's type from the given bytes. Malformed bytes
         * throw InvalidProtocolBufferException, which deliverResponse turns into a ParseError.
         * With no success listener the bytes are never parsed.
         */
        private void parseResponse(ByteString message)
                throws InvalidProtocolBufferException {
            if (mSuccessListener != null) {
                Response.Listener<T> successListener;
                synchronized (mLock) {
                    successListener = mSuccessListener;
                }
                successListener.onResponse((T) mResponsePrototype
                        .newBuilderForType()
                        .mergeFrom(message)
                        .build());
            }
        }

        /**
         * Serializes the request message on each call; null leaves the request without a body.
         */
        @Override
        public byte[] getBody() {
            if (mRequestProtobuf != null) {
                return mRequestProtobuf.toByteArray();
            } else {
                return null;
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        /**
         * A non-empty header string yields a map holding only that one header. A null or empty
         * string falls back to the base Request headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), mHeaderStr);
                return headers;
            }
            return super.getHeaders();
        }

        /**
         * Keeps the body unchanged and derives cache metadata from the response headers; any
         * exception here becomes a ParseError on the error listener.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(
                        response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        /**
         * In custom mode the whole body is parsed as the response type. Otherwise it is first
         * parsed as an envelope, and its code selects success or error delivery.
         */
        @Override
        protected void deliverResponse(byte[] response) {
            try {
                if (isCustomResponse) {
                    parseResponse(ByteString.copyFrom(response));
                } else {

                    NetProtobuf.Response protoResponse = NetProtobuf.Response.parseFrom(response);

                    if (LogUtils.isLogEnable()) {
                        int size = protoResponse.getData().size();
                        // Integer division by 1000: a 7999-byte payload gives 7 and is rendered in
                        // full, while 8000 bytes gives 8 and only the size is described.
                        int kb = size / 1000;
                        // Only small payloads are rendered in full
                        if (kb <= 7) {
                            StringDecoder.decode("");
                            String content = StringDecoder.decode("")
                                    + JsonFormat.printToString(protoResponse);
                        } else {
                            StringDecoder.decode("");
                            String content = StringDecoder.decode("")
                                    + kb + StringDecoder.decode("");
                        }
                    }

                    // Only a code of 0 parses the envelope's data field. Any other code is sent to
                    // the error listener as a StarbabaServerError carrying the server's code and
                    // message.
                    if (protoResponse.getCode() == STATUS_SUCCESS) {
                        parseResponse(protoResponse.getData());
                    } else {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(protoResponse.getCode());
                        error.setMessage(protoResponse.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                // Copying the original stack trace lets the error listener see where decoding
                // failed rather than where the ParseError was created.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }

    }

    /**
     * Collects the protobuf-specific settings on top of the base builder's common options.
     */
    public static class ProtobufBuilder<T extends Message>
            extends AbstractNetRequest.AbstractNetRequestBuilder<ProtobufNetRequest<T>, T> {

        /**
         * Stays null unless RequestProtobuf is called, which gives a request with no body.
         */
        private Message mRequestProtobuf;

        private T mResponsePrototype;
        private boolean isCustomResponse = false;

        /**
         * Private, so the prototype can only be supplied through requestBuilder.
         */
        private ProtobufBuilder<T> ResponseClass(T responsePrototype) {
            mResponsePrototype = responsePrototype;
            return this;
        }

        public <M extends Message> ProtobufBuilder<T> RequestProtobuf(M requestProtobuf) {
            mRequestProtobuf = requestProtobuf;
            return this;
        }

        /**
         * There is no way to turn custom mode off again once it is set on a builder.
         */
        public ProtobufBuilder<T> customResponse() {
            isCustomResponse = true;
            return this;
        }

        private ProtobufBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Fills in an empty JSONObject when no request data was given, and requires a URL,
         * throwing IllegalArgumentException before any request object exists.
         */
        @Override
        public ProtobufNetRequest<T> build() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new ProtobufNetRequest<>(this);
        }

    }
}
