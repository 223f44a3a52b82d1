/*
 * Turns a raw map of authorization result entries into typed fields. The constructor first copies
 * three entries whose keys match decoded constants, then splits the copied result text into
 * segments. It takes four more values from segments that begin with known decoded prefixes,
 * cutting the prefix with stripPrefix. When requested, cleanValue then trims wrapping characters.
 * Every field is set once during construction, and the getters and toString only read them.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.text.TextUtils;

import com.calvevan.app.StringDecoder;

import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;

    private String alipayOpenId;
    private String authCode;
    private String resultCode;
    private String userId;


    /**
     * A null map returns at once, so every field stays null. Keys that match none of the three
     * constants are ignored.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBracket) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                memo = rawResult.get(key);
            }
        }

        String[] resultValue = result.split(StringDecoder.decode(""));
        // Prefixes are tested in a fixed order, so a segment that fits two prefixes fills only the
        // first field. A later segment with the same prefix overwrites the earlier value.
        for (String val : resultValue) {
            if (val.startsWith(StringDecoder.decode(""))) {
                alipayOpenId = stripPrefix(StringDecoder.decode(""), val);
                alipayOpenId = cleanValue(alipayOpenId, removeBracket);
            } else if (val.startsWith(StringDecoder.decode(""))) {
                userId = stripPrefix(StringDecoder.decode(""), val);
                userId = cleanValue(userId, removeBracket);
            } else if (val.startsWith(StringDecoder.decode(""))) {
                authCode = stripPrefix(StringDecoder.decode(""), val);
                authCode = cleanValue(authCode, removeBracket);
            } else if (val.startsWith(StringDecoder.decode(""))) {
                resultCode = stripPrefix(StringDecoder.decode(""), val);
                resultCode = cleanValue(resultCode, removeBracket);
            }
        }
    }

    /**
     * The caller has already checked startsWith, so the substring never goes out of range. For
     * example, a prefix of length 3 on "abcXYZ" gives "XYZ".
     */
    private String stripPrefix(String pref, String val) {
        String result = val.substring(pref.length(), val.length());
        return result;
    }

    // Removes the wrapping leading and trailing characters from a value when requested
    private String cleanValue(String newVal, boolean removeBracket) {
        String result = newVal;
        // Null or empty values, or a false flag, come back unchanged.
        if (removeBracket && !TextUtils.isEmpty(newVal)) {
            if (newVal.startsWith(StringDecoder.decode(""))) {
                result = newVal.replaceFirst(StringDecoder.decode(""), "");
            }
            if (result.endsWith(StringDecoder.decode(""))) {
                // This removes exactly one trailing character, so a value of length 6 becomes
                // length 5.
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Joins four fields between decoded labels. userId, alipayOpenId and resultCode are left out,
     * and a null field shows as "null" through StringBuilder.append.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(authCode);
        builder.append(StringDecoder.decode(""));
        builder.append(resultStatus);
        builder.append(StringDecoder.decode(""));
        builder.append(memo);
        builder.append(StringDecoder.decode(""));
        builder.append(result);
        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }
}
