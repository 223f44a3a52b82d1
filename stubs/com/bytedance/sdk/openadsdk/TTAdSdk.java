// Stand-in for the CSJ (Pangle) ad SDK (not served): the SDK takes its config, and its start
// reports a failure through the callback, as no ad platform is reachable here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    /** The code of the stand-in's start failure. */
    public static final int START_FAILED = -1;

    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        callback.fail(START_FAILED, "stand-in: no ad platform");
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
