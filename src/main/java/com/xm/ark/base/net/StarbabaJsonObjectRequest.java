/*
 * Unzips the response bytes, parses them as a JSON envelope, and lets a result code inside it
 * choose the path. If the code equals the configured success code, only a nested object goes to
 * the success listener. Any other code becomes a StarbabaServerError, and any exception while
 * unpacking becomes a ParseError. A header JSON string given at construction is sent as the value
 * of a single request header.
 */
package com.xm.ark.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的请求
 * 可以对后台返回的数据进行code解析
 */
public class StarbabaJsonObjectRequest extends JsonObjectRequest {
    /**
     * Within this class only STATUS_SUCCESS is referenced, as the initial success code.
     */
    public static final int STATUS_SERVER_HANDLE_ERROR = -1;
    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;

    public static final int STATUS_OVERDUE = -3;
    public static final int STATUS_REGISTER = -4;

    public static final int STATUS_SUCCESS = 0;


    private String mHeaderStr;
    private int mSuccessCode = STATUS_SUCCESS;

    public StarbabaJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.mHeaderStr = headerStr;
        // Removes one field, named by a decoded key, from the header JSON and stores the
        // re-serialized text. A string that is not valid JSON raises JSONException, which is
        // printed and ignored, so mHeaderStr keeps the string as passed.
        try {
            JSONObject headerJson;
            headerJson = new JSONObject(headerStr);
            if (headerJson.has(StringDecoder.decode(""))) {
                headerJson.remove(StringDecoder.decode(""));
                this.mHeaderStr = headerJson.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.mSuccessCode = successCode;
    }

    public StarbabaJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, headerStr, listener, errorListener, 0);
    }

    /**
     * With success code 0, an envelope whose code is 0 yields its nested object, while code -3
     * yields a StarbabaServerError whose error code is -3.
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        StringDecoder.decode("");
        String messagePrefix = StringDecoder.decode("");
        String message = messagePrefix + response;
        try {
            // optInt gives 0 when the field is missing or not numeric, so under the default
            // success code such an envelope counts as success.
            int resultCode = response.optInt(StringDecoder.decode(""));
            if (resultCode == mSuccessCode) {
                // optJSONObject gives null when the nested field is absent, and that null reaches
                // the listener.
                JSONObject obj = response.optJSONObject(StringDecoder.decode(""));
                super.deliverResponse(obj);
            } else {
                String jsonObject = response.optString(StringDecoder.decode(""));
                StarbabaServerError tmpError = new StarbabaServerError();
                //把错误信息放在服务器错误的类中
                tmpError.setErrorCode(resultCode);
                tmpError.setMessage(jsonObject);
                deliverError(tmpError);
            }
        } catch (Exception ex) {
            if (LogUtils.isLogEnable()) {
                ex.printStackTrace();
            }
            ParseError tmpError = new ParseError(ex);

            tmpError.setStackTrace(ex.getStackTrace());

            deliverError(tmpError);
        }
    }

    /**
     * Any failure to unzip or parse, including a body that is not a JSON object, returns an error
     * response, so deliverResponse is not reached.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        try {
            String str = FileUtil.getUnZipString(response.data);

            JSONObject jsonObject = new JSONObject(str);

            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {

            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getBodyContentType() {
        return StringDecoder.decode("");
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    /**
     * When a header string is set, the map holds only that one entry and the superclass headers
     * are left out; a null or empty string falls back to super.getHeaders().
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = null;
        if (!TextUtils.isEmpty(mHeaderStr)) {
            headers = new HashMap<>();
            headers.put(StringDecoder.decode(""), mHeaderStr);
        } else {
            headers = super.getHeaders();
        }
        return headers;
    }

}
