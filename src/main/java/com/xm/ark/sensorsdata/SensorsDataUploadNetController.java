/*
 * Sends statistics JSON as POST requests to a URL built by getHostCommerceNew from a StringDecoder
 * key. Each upload method wraps the caller's JSONObject in a new envelope object, passes the
 * envelope text to JSONUtils.formatJson and sends it through the base class requestBuilder. Every
 * request uses the same retry policy. uploadEncryptedJson replaces the plain payload with an AES
 * string when encryption works, and sends the plain JSON when it fails. The caller's listeners
 * receive the outcome, and no state is kept between calls.
 */
package com.xm.ark.sensorsdata;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SensorsDataUploadNetController extends BaseNetController {

    private static final String lookupKey = StringDecoder.lookupKey("");

    @Override
    protected String getFunName() {
        String funName = StringDecoder.lookupKey("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return funName;
    }

    public SensorsDataUploadNetController(Context context) {
        super(context);
    }

    /**
     * The caller's object is nested under a single key rather than merged, so its own keys can
     * never clash with envelope keys.
     */
    public void uploadJson(JSONObject json, Response.Listener<JSONObject> successListener,
                    Response.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringDecoder.lookupKey(""));
        JSONObject decorate = new JSONObject();
        try {
            decorate.put(StringDecoder.lookupKey(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONUtils.formatJson(decorate.toString());
        // The first attempt times out after 15000 ms, and at most one retry follows; with
        // multiplier 1f the retry's timeout becomes 15000 + 15000 × 1 = 30000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);
        requestBuilder().Url(url).Json(decorate)
                .retryPolicy(retryPolicy)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Works like uploadJson, except that the envelope also carries a boolean true under a second
     * key next to the nested payload.
     */
    public void uploadJsonWithFlag(JSONObject json, Response.Listener<JSONObject> successListener,
                    Response.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringDecoder.lookupKey(""));
        JSONObject decorate = new JSONObject();
        try {
            decorate.put(StringDecoder.lookupKey(""),true);
            decorate.put(StringDecoder.lookupKey(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONUtils.formatJson(decorate.toString());
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);
        requestBuilder().Url(url).Json(decorate)
                .retryPolicy(retryPolicy)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * flag is always written, even when json is null; in that case the body holds only the flag,
     * with no ciphertext and no marker.
     */
    public void uploadEncryptedJson(String flag, JSONObject json, Response.Listener<JSONObject> successListener,
                             Response.ErrorListener errorListener) {
        String url = getHostCommerceNew(StringDecoder.lookupKey(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.lookupKey(""), flag);
            if (json != null) {
                String encryptedString = AESUtils.encrypt(json.toString());
                body.put(StringDecoder.lookupKey(""), encryptedString);
                // The true marker is put only after encryption and the ciphertext put have both
                // succeeded, so the body never carries the marker without the encrypted string.
                body.put(StringDecoder.lookupKey(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                body.put(StringDecoder.lookupKey(""), json);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Only in debug mode, a separate plain copy holding the flag and the unencrypted json is
        // built just for formatJson, so the readable payload is never the one sent.
        if (CoreSettings.isDebugMode()) {
            try {
                if (json != null) {
                    JSONObject payload = new JSONObject();
                    payload.put(StringDecoder.lookupKey(""), flag);
                    payload.put(StringDecoder.lookupKey(""), json);
                    JSONUtils.formatJson(payload.toString());
                }
            } catch (Exception e) {

            }
        }

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);
        requestBuilder().Url(url).Json(body)
                .retryPolicy(retryPolicy)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
