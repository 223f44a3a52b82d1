/*
 * Sends a JSON request over OkHttp and reports the outcome through Volley listener types. request
 * builds a header JSON from NetSeverUtils, adds a timestamp and a signature from EncodeUtils, and
 * sends that whole JSON text as one header. A non-null post object is wrapped, encrypted and sent
 * as a POST body; otherwise the call is a GET. The call runs asynchronously on the shared client
 * from newOkHttpClient, and the reply is decrypted and parsed as JSON. Each listener call is
 * posted to the UI thread together with printSuccess or printError.
 */
package com.xm.ark.base.net.okhttp;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpNetRequest {
    protected static final String TAG = StringDecoder.decode("");

    /**
     * Shared client, created lazily by newOkHttpClient and reused by every request so they share
     * its connection pool and event listener.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Builds the client on the first call with a 30-second connect timeout, the
     * NetworkOkhttpListener event factory and retry on connection failure; later calls return that
     * same instance.
     */
    public static OkHttpClient newOkHttpClient() {
        if (null == sOkHttpClient) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sOkHttpClient;
    }

    /**
     * Does work only when LogUtils reports logging enabled. It assembles a multi-line text of the
     * request method, URL, the plain (unencrypted) post JSON, the header JSON string and the
     * exception message; a null post contributes an empty string.
     */
    private static void printError(@NonNull Call call, String heads, JSONObject post, Exception exception) {
        if (LogUtils.isLogEnable()) {
            final String LINE_SEPARATOR = StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(LINE_SEPARATOR);
            Request request = call.request();
            StringBuilder stringBuilder = sb.append(StringDecoder.decode(""))
                    .append(request.method()).append(LINE_SEPARATOR)
                    .append(StringDecoder.decode(""))
                    .append(request.url()).append(LINE_SEPARATOR);
            stringBuilder.append(StringDecoder.decode(""))
                    .append(post == null ? "" : post.toString());

            sb.append(LINE_SEPARATOR)
                    .append(StringDecoder.decode(""))
                    .append(heads).append(LINE_SEPARATOR);

            sb.append(StringDecoder.decode("")).append(exception.getMessage());

            sb.append(LINE_SEPARATOR)
                    .append(StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same layout as printError, except that the last section holds the decrypted response JSON
     * instead of an exception message. It is used both for success and for server-reported errors,
     * because in both cases a full response was decoded.
     */
    private static void printSuccess(@NonNull Call call, String heads, JSONObject post, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            final String LINE_SEPARATOR = StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(LINE_SEPARATOR);
            Request request = call.request();
            StringBuilder stringBuilder = sb.append(StringDecoder.decode(""))
                    .append(request.method()).append(LINE_SEPARATOR)
                    .append(StringDecoder.decode(""))
                    .append(request.url()).append(LINE_SEPARATOR);
            stringBuilder.append(StringDecoder.decode(""))
                    .append(post == null ? "" : post.toString());

            sb.append(LINE_SEPARATOR)
                    .append(StringDecoder.decode(""))
                    .append(heads).append(LINE_SEPARATOR);

            sb.append(StringDecoder.decode("")).append(response);

            sb.append(LINE_SEPARATOR)
                    .append(StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns immediately. The result arrives later on the UI thread through listener or
     * errorListener, or through neither when the matching listener is null.
     */
    public static void request(Context context,
                               String url, JSONObject post,
                               Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {

        JSONObject headsJson = NetSeverUtils.getPheadJson(context);
        // The timestamp is put in before buildSign so the signature covers it, and the signature
        // is added afterwards so it is not part of its own input. A JSONException is ignored, so
        // the request is still sent, possibly without these fields.
        try {
            headsJson.put(StringDecoder.decode(""), System.currentTimeMillis());
            String sign = EncodeUtils.buildSign(headsJson);
            headsJson.put(StringDecoder.decode(""), sign);
        } catch (JSONException ignored) {
        }
        // Captured once so the exact header text that is sent is also what the print helpers show.
        final String headersString = headsJson.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters from the header JSON,
        // which the regular add would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(""), headersString);

        Request.Builder builder = new Request.Builder().url(url).headers(headerBuilder.build());
        // With post null no body is set and Request.Builder defaults to GET. Otherwise the
        // caller's object is nested under one key of a new wrapper, and the wrapper text is
        // encrypted and sent as a POST.
        if (post != null) {
            JSONObject logicObject = new JSONObject();
            try {
                // If this put fails the wrapper stays empty, so the encrypted text of {} is sent.
                logicObject.put(StringDecoder.decode(""), post);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(
                    MediaType.parse(StringDecoder.decode("")),
                    EncodeUtils.encryptData(logicObject.toString()));
            builder.post(body);
        }
        Request request = builder.build();
        // 调用网络请求
        OkHttpClient okHttpClient = newOkHttpClient();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks run off the UI
        // thread. That is why they hand listener work to ThreadUtils.runInUIThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures such as no connection or a timeout become a plain VolleyError
                // carrying only the IOException message. With no errorListener the failure is
                // dropped, and so is its log text.
                if (null != errorListener) {
                    ThreadUtils.runInUIThread(() -> {
                                printError(call, headersString, post, e);
                                errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }
                    );
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                // Any exception from reading, decrypting or parsing the body lands in the catch
                // below and is reported as a ParseError.
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body and can be consumed only once. The
                        // decrypted text must form a JSON object.
                        JSONObject json = new JSONObject(EncodeUtils.decryptText(body.string()));
                        // optInt returns 0 when the field is missing or not numeric, so a reply
                        // without a code is treated as success.
                        int error_code = json.optInt(StringDecoder.decode(""));
                        if (error_code == 0) {
                            if (listener != null) {
                                ThreadUtils.runInUIThread(() ->{
                                    printSuccess(call, headersString, post, json);
                                    // Only the object under one key reaches the listener.
                                    // optJSONObject yields null when that key is absent or not an
                                    // object, so the listener can receive null.
                                    listener.onResponse(json.optJSONObject(StringDecoder.decode("")));
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                });
                            }
                        } else {
                            // For a non-zero code, for example 1001, the code and the server's
                            // message go to setErrorCode and setMessage, and errorListener
                            // receives that StarbabaServerError.
                            final String message = json.optString(StringDecoder.decode(""));
                            final StarbabaServerError error = new StarbabaServerError();
                            error.setErrorCode(error_code);
                            error.setMessage(message);
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(() ->{
                                    printSuccess(call, headersString, post, json);
                                    errorListener.onErrorResponse(error);
                                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body becomes a ParseError that wraps a NullPointerException,
                        // so callers see the same error type as for an unparsable body.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(""));
                        final VolleyError volleyError = new ParseError(e);

                        // Gives the ParseError the wrapped exception's stack trace so both report
                        // the same origin.
                        volleyError.setStackTrace(e.getStackTrace());

                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(() ->{
                                printError(call, headersString, post, e);
                                errorListener.onErrorResponse(volleyError);
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed only when logging is enabled; the error still
                    // reaches errorListener either way.
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    final VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());

                    if (errorListener != null) {
                        ThreadUtils.runInUIThread(() ->{
                            printError(call, headersString, post, e);
                            errorListener.onErrorResponse(volleyError);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        });
                    }
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
