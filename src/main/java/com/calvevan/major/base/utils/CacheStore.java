/*
 * A single process-wide store over one private preferences file named after the class. Puts go to
 * one pending editor that is created on the first put and shared until apply writes it
 * asynchronously and drops it. Reads go straight to the preferences, so getString does not see a
 * value that was put but not yet applied.
 */
package com.calvevan.major.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small key-value cache in its preferences: puts are collected and written together by
 * {@link #apply()}.
 */
public final class CacheStore {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile CacheStore instance;

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private CacheStore(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(CacheStore.class.getName(), Context.MODE_PRIVATE);
    }

    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                // Only the first caller's context is used; contexts passed by later calls are
                // ignored.
                if (instance == null) {
                    instance = new CacheStore(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public synchronized void putString(String key, String value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, value);
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
