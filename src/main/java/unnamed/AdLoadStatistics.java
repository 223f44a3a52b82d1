package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts each ad unit's requests and results (by position and platform), and tells whether a
 * unit may be requested now. No request limit is configured, so every request may go.
 */
public class AdLoadStatistics {

    private static final Map<String, int[]> COUNTS = new HashMap<>();

    /** 0 when the unit may be requested, else the code of the limit it hit. */
    public static int checkLoadLimit(String positionId, String sourceType, String crowdId,
                                     boolean isBidding, boolean zeroEcpm) {
        return 0;
    }

    public static synchronized void recordRequest(String sessionId, String positionId, String sourceType) {
        counts(positionId, sourceType)[0]++;
    }

    /** A request's result: code 200 is a fill, anything else a failure. */
    public static synchronized void recordResult(String sessionId, String positionId, String sourceType, int code, String message) {
        counts(positionId, sourceType)[code == 200 ? 1 : 2]++;
    }

    private static int[] counts(String positionId, String sourceType) {
        String key = positionId + "/" + sourceType;
        int[] counts = COUNTS.get(key);
        if (counts == null) {
            counts = new int[3];
            COUNTS.put(key, counts);
        }
        return counts;
    }
}
