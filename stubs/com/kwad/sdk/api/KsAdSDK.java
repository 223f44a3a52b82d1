// Stand-in for the Kuaishou ad SDK (not served): its start keeps the config and reports that it did
// not start, as no ad platform is reachable here.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static SdkConfig config;
    private static boolean personalRecommend = true;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return false;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }
}
