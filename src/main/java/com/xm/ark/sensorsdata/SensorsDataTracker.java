package com.xm.ark.sensorsdata;

import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONObject;

/**
 * The SDK's own Sensors-style tracking: events go through the statistics cache ({@link StatisticsAgent});
 * the device and app info go straight to the Sensors upload ({@link SensorsDataUploadNetController}).
 */
public class SensorsDataTracker {

    private static final SensorsDataTracker INSTANCE = new SensorsDataTracker();

    public static SensorsDataTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(eventName, properties);
    }

    public void trackDeviceInfo(JSONObject properties) {
        new SensorsDataUploadNetController(CoreSettings.getContext()).uploadJson(properties, null, null);
    }

    public void trackAppInfo(JSONObject properties) {
        new SensorsDataUploadNetController(CoreSettings.getContext()).uploadJsonWithFlag(properties, null, null);
    }
}
