package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * Tells whether an ad position may take an ad from the refill cache: one whose config enables caching.
 */
public class AdRefillChecker {

    private static final AdRefillChecker INSTANCE = new AdRefillChecker();

    public static AdRefillChecker getInstance() {
        return INSTANCE;
    }

    public boolean canRefill(String positionId, PositionConfigBean config) {
        return config != null && config.isEnableCache();
    }
}
