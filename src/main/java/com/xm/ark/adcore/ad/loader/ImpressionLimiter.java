/*
 * Process-wide, in-memory impression counters behind one singleton, with every public method
 * synchronized on it. Today's per-type counts are cleared when the local date string changes,
 * checked lazily on each record and each read of today's count. Total counts and show counts are
 * never reset.
 */
package com.xm.ark.adcore.ad.loader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Counts the ads shown: per ad position type today and in all, and per show-count key.
 */
public class ImpressionLimiter {

    private static final ImpressionLimiter INSTANCE = new ImpressionLimiter();

    private final Map<Integer, Integer> todayTimes = new HashMap<>();
    private final Map<Integer, Integer> totalTimes = new HashMap<>();
    private final Map<String, Integer> showCounts = new HashMap<>();
    private String today;

    public static ImpressionLimiter getInstance() {
        return INSTANCE;
    }

    public synchronized void recordImpression(AdLoader loader) {
        resetOnNewDay();
        int type = loader.getPositionType();
        // The nested getters are synchronized on the same instance, which is re-entrant, and the
        // day reset has already run, so today's count starts from zero on a new day.
        todayTimes.put(type, getTodayImpTimes(type) + 1);
        totalTimes.put(type, getTotalImpTimes(type) + 1);
    }

    public synchronized int getTodayImpTimes(int positionType) {
        resetOnNewDay();
        Integer times = todayTimes.get(positionType);
        return times == null ? 0 : times;
    }

    public synchronized int getTotalImpTimes(int positionType) {
        Integer times = totalTimes.get(positionType);
        return times == null ? 0 : times;
    }

    public synchronized void recordShowCount(String key) {
        Integer count = showCounts.get(key);
        // The first show of a key stores 1.
        showCounts.put(key, count == null ? 1 : count + 1);
    }

    private void resetOnNewDay() {
        // The date uses the default time zone; the first call after midnight gives a new string
        // and empties todayTimes before anything is counted.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!day.equals(today)) {
            today = day;
            todayTimes.clear();
        }
    }
}
