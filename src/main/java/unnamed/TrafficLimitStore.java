package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The mobile-data limits the user sets on the traffic page: the warning limit and the stop limit
 * (0 when not set).
 */
public final class TrafficLimitStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("traffic_limit", Context.MODE_PRIVATE);
    }

    public static void setWarningLimit(Context context, long limit) {
        prefs(context).edit().putLong("warning_limit", limit).apply();
    }

    public static void setStopLimit(Context context, long limit) {
        prefs(context).edit().putLong("stop_limit", limit).apply();
    }

    public static long getWarningLimit(Context context) {
        return prefs(context).getLong("warning_limit", 0L);
    }

    public static long getStopLimit(Context context) {
        return prefs(context).getLong("stop_limit", 0L);
    }
}
