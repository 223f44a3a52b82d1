/*
 * Behaves like StarbabaJsonObjectRequest but gzip-compresses the request body and adds one header
 * to the parent's headers. Parsing and delivery are inherited unchanged.
 */
package com.xm.ark.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StarbabaJsonObjectGzipRequest extends StarbabaJsonObjectRequest {


    public StarbabaJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, headerStr, listener, errorListener);
    }

    /**
     * statusErrorCode is passed unchanged to the parent constructor.
     */
    public StarbabaJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int statusErrorCode) {
        super(method, url, jsonRequest, headerStr, listener, errorListener, statusErrorCode);
    }

    @Override
    public byte[] getBody() {
        // Whatever body the parent builds is compressed with FileUtil before it is sent.
        return FileUtil.getGZIPBytes(super.getBody());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The parent's headers are copied into a new map, and one decoded entry is added,
        // replacing any value already under that key.
        Map<String, String> map = new HashMap<>(super.getHeaders());
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return map;
    }
}
