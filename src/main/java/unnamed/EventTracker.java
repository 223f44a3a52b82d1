package unnamed;

import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks an app event with one value as a statistics event ({"value": value}).
 */
public class EventTracker {

    public static void track(String event, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(event, properties);
    }
}
