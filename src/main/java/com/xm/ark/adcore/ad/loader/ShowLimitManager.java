package com.xm.ark.adcore.ad.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the shows of each ad unit, against the unit's show limit.
 */
public class ShowLimitManager {

    private static final ShowLimitManager INSTANCE = new ShowLimitManager();

    private final Map<String, Integer> shows = new HashMap<>();

    public static ShowLimitManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onShow(AdLoader loader) {
        Integer count = shows.get(loader.getPositionId());
        shows.put(loader.getPositionId(), count == null ? 1 : count + 1);
    }
}
