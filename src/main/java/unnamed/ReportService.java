package unnamed;

import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a step of the SDK's privacy dialogs as a statistics event: the event, its value and the
 * host's extra information ({"value": value, ...extra}).
 */
public class ReportService {

    private static final ReportService INSTANCE = new ReportService();

    public static ReportService getInstance() {
        return INSTANCE;
    }

    public void report(String event, String value, JSONObject extra) {
        JSONObject properties = new JSONObject();
        try {
            if (extra != null) {
                properties = new JSONObject(extra.toString());
            }
            properties.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(event, properties);
    }
}
