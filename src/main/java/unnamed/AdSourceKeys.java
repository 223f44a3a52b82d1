package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsEvent;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the SDK's own events and errors to the statistics.
 */
public class AdSourceKeys {

    /** An error goes out as an event of its type, with its code and message. */
    public static void reportError(StatisticsEvent event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("code", event.code);
            properties.put("message", event.message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEvent(event.type, properties);
    }

    public static void reportEvent(String eventName, JSONObject properties) {
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(eventName, properties);
    }
}
