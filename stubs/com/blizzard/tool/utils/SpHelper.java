// Stand-in for the com.blizzard.tool base library (not served): reads the store that SpUtils
// writes.
package com.blizzard.tool.utils;

public final class SpHelper {

    public static long getLong(String key, long defaultValue) {
        return SpUtils.preferences().getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return SpUtils.preferences().getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return SpUtils.preferences().getString(key, defaultValue);
    }
}
