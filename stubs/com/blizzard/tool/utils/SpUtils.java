// Stand-in for the com.blizzard.tool base library (not served): writes the app's key-value store,
// which SpHelper reads. The application hands it the context once.
package com.blizzard.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtils {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("sp_default", Context.MODE_PRIVATE);
    }

    static SharedPreferences preferences() {
        return preferences;
    }

    public static void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
