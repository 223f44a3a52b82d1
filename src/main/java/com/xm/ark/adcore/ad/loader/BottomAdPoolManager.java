package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;

/**
 * The floor-price ad pool: after one of its ads is shown, its expired or shown ads are dropped so
 * that it can be filled again.
 */
public class BottomAdPoolManager {

    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        AdCacheManager.getRefillCache().refreshTime();
    }
}
