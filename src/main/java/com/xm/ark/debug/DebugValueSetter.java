package com.xm.ark.debug;

/**
 * Keeps the android id set on the SDK's debug page. (The SDK's debug build reads its android id
 * from a file and a clipboard entry whose names are hidden; nothing in the app reads this one.)
 */
public class DebugValueSetter {

    private static volatile String value;

    public static void set(String androidId) {
        value = androidId;
    }
}
