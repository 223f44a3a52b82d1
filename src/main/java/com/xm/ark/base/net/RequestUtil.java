/*
 * Sends one request through a BaseNetController and turns the JSON answer into a model. The
 * controller supplies the URL and the request builder. The success handler first hands the raw
 * JSON to the optional jsonCallback, then parses it with fastjson into cls. Each outcome reaches
 * callback as a ResponseWrapper holding either the model or a VolleyError.
 */
package com.xm.ark.base.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callback;
import unnamed.ResponseWrapper;

/**
 * Sends a {@link NetRequest} for a {@link BaseNetController} and parses the data object it
 * answers into the caller's {@link BaseModel} type (fastjson).
 */
public class RequestUtil {

    public static <T extends BaseModel> void request(BaseNetController controller, Object tag, int method,
                                                     String path, Class<T> cls,
                                                     @Nullable Callback<JSONObject> jsonCallback,
                                                     @NonNull Callback<ResponseWrapper<T>> callback) {
        NetRequest netRequest = controller.requestBuilder()
                .Url(controller.getUrl(path))
                .Method(method)
                .Success(response -> {
                    // Runs before parsing, so it sees the raw answer even when parsing then fails.
                    if (jsonCallback != null) {
                        jsonCallback.onResult(response);
                    }
                    T model;
                    try {
                        // A null response yields a null model reported as success, not as an
                        // error.
                        model = response == null ? null : JSON.parseObject(response.toString(), cls);
                    } catch (Exception e) {
                        callback.onResult(new ResponseWrapper<>(null, new VolleyError(e)));
                        // Returning here keeps the success wrapper below from being sent as a
                        // second result.
                        return;
                    }
                    callback.onResult(new ResponseWrapper<>(model, null));
                })
                .Fail(error -> callback.onResult(new ResponseWrapper<>(null, error)))
                .build();
        try {
            // Turning the header and body into JSON can throw; then nothing is queued and the
            // callback gets the error directly.
            Request<?> request = netRequest.createRequest(netRequest.transformHearer(false), netRequest.transformJson());
            // The tag lets the caller cancel its requests as a group with Volley's cancelAll(tag).
            request.setTag(tag);
            controller.mRequestQueue.add(request);
        } catch (JSONException e) {
            callback.onResult(new ResponseWrapper<>(null, new VolleyError(e)));
        }
    }
}
