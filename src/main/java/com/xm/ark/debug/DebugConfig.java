package com.xm.ark.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.CoreSettings;

/**
 * The values set on the SDK's debug pages, kept in the app's preferences; a debug build reads them
 * in place of its own.
 */
public class DebugConfig {

    private static final DebugConfig INSTANCE = new DebugConfig();

    public static DebugConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        Context context = CoreSettings.getContext();
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(DebugConfig.class.getName(), Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }
}
