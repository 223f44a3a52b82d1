// Stand-in for the Sensors Analytics SDK (not served): click and web-page tracking sends nothing
// here (the pages themselves are loaded by the callers).
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import java.util.Map;

public final class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void loadUrl2(View webView, String url) {
    }

    public static void loadUrl2(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }

    public static void loadDataWithBaseURL2(View webView, String baseUrl, String data, String mimeType,
                                            String encoding, String historyUrl) {
    }
}
