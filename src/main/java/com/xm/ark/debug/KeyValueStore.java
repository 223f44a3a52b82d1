package com.xm.ark.debug;

import android.content.Context;

import com.xm.ark.adcore.core.CoreSettings;

/**
 * Where the SDK's debug pages store the values they set: the preferences that {@link DebugConfig}
 * reads them from.
 */
public class KeyValueStore {

    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        Context context = CoreSettings.getContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(DebugConfig.class.getName(), Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
