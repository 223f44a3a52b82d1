/*
 * Writes and reads string values in one private SharedPreferences file, so a value stored with
 * putString is what getString returns for the same key.
 */
package app.ping;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsStore {


    public static final void putString(Context context, String key, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // apply updates the in-memory copy at once and writes to disk in the background, so the
        // caller is not blocked.
        context.getSharedPreferences("chonglang", 0).edit().putString(key, value).apply();
    }

    public static final String getString(Context context, String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        String value = context.getSharedPreferences("chonglang", 0).getString(key, defaultValue);

        // Returns an empty string instead of null.
        return value != null ? value : "";
    }
}
