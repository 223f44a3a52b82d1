// Stand-in for the Sensors Analytics SDK (not served): click tracking sends nothing here.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public final class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
