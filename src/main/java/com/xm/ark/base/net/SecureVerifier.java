package com.xm.ark.base.net;

import org.json.JSONObject;

import com.xm.ark.base.utils.log.LogUtils;

/**
 * The check of the signed request header (the phead) before a request is sent. The header's
 * field names are hidden, so it can only check that a header was built.
 */
public class SecureVerifier {

    private static final String TAG = "SecureVerifier";

    public static void SecureVerifyAdHead(JSONObject head) {
        if (head == null || head.length() == 0) {
            LogUtils.loge(TAG, "empty request header");
        }
    }
}
