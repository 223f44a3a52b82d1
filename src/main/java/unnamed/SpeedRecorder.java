package unnamed;

import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONObject;

/**
 * Records the start of a speed test as a statistics event.
 */
public final class SpeedRecorder {

    public static void record(String event) {
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(event, new JSONObject());
    }
}
