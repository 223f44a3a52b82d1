package unnamed;

import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONObject;

/**
 * Tracks the steps of a logout as statistics events.
 */
public class LogoutTracker {

    public static void track(String event) {
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(event, new JSONObject());
    }
}
