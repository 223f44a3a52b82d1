/*
 * Keeps one string value both in memory and in CacheStore under valueKey. A read returns the
 * in-memory copy when it is non-empty and otherwise falls back to the store, so a value saved in
 * an earlier session still comes back. A write updates both copies and applies the store. valueKey
 * is the only key used here.
 */
package com.calvevan.major.module.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.CacheStore;

public class MainCacheDataModel {

    public static final String valueKey = StringDecoder.decode("");
    private static final String defaultKey = StringDecoder.decode("");
    private static final String extraCacheKey = StringDecoder.decode("");
    private static final String spareCacheKey = StringDecoder.decode("");
    private static final String reservedCacheKey = StringDecoder.decode("");
    private static final String auxCacheKey = StringDecoder.decode("");
    private static final String backupCacheKey = StringDecoder.decode("");
    private static final String otherCacheKey = StringDecoder.decode("");

    private Context context;

    private CacheStore cacheStore;
    // In-memory copy of the stored value
    private String cachedValue;

    public MainCacheDataModel(Context context) {
        this.context = context;
        cacheStore = CacheStore.getInstance(context);
    }

    private String loadStoredValue() {
        // The empty default makes a missing entry read as "".
        return cacheStore.getString(valueKey, "");
    }

    public String getCachedValue() {
        // isEmpty covers both null and "". A read does not fill cachedValue, so every read before
        // a set goes to the store.
        if (TextUtils.isEmpty(cachedValue))
            return loadStoredValue();

        return cachedValue;
    }

    public void setCachedValue(String s) {
        // A null argument throws NullPointerException at equals. Input equal to the decoded value
        // leaves both copies unchanged.
        if (s.equals(StringDecoder.decode(""))) return;
        this.cachedValue = s;
        cacheStore.putString(valueKey, s);
        cacheStore.apply();
    }
}
