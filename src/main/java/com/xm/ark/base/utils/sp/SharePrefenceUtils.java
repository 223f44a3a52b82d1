/*
 * Wraps one private SharedPreferences file opened by name. Each getter reads the whole map with
 * getAll and checks the stored value's type, so a missing key or one of another type gives null,
 * false (or the given default), 0L or 0 instead of a ClassCastException. Each put applies one key
 * asynchronously through its own editor.
 */
package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file of the app, read and written key by key. A value stored under
 * the key with another type reads as absent.
 */
public class SharePrefenceUtils {

    private final SharedPreferences preferences;

    public SharePrefenceUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // getAll is used rather than getString, so an Integer stored under this key yields null
        // here instead of throwing.
        Object value = preferences.getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public long getLong(String key) {
        Object value = preferences.getAll().get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public int getInt(String key) {
        Object value = preferences.getAll().get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
