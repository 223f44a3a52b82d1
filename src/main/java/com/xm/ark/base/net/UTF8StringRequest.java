/*
 * Decodes the response body with a charset whose name comes from a decoded constant, rather than
 * the Content-Type charset that StringRequest would use. If that name is unsupported, the platform
 * default charset is used instead, and the string is always delivered as a success with cache
 * headers from the response.
 */
package com.xm.ark.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.calvevan.app.StringDecoder;

import java.io.UnsupportedEncodingException;

/**
 * 按指定编码解析返回内容的字符串请求
 */
public class UTF8StringRequest extends StringRequest {

    public UTF8StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public UTF8StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Never produces an error response, because decoding does not fail on malformed bytes and
     * replaces them instead.
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            final String characterEncoding = StringDecoder.decode("");
            parsed = new String(response.data, characterEncoding);
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
