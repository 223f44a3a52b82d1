package com.xm.ark.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the SDK.
 */
public class JSONUtils {

    /** The JSON object text indented for reading in a debug log; other text comes back as it is. */
    public static String formatJson(String json) {
        try {
            return new JSONObject(json).toString(4);
        } catch (JSONException e) {
            return json;
        }
    }
}
