/*
 * Declares the operations of an ad-loader cache that stores AdLoader objects under string keys and
 * exposes its items as sets of CacheItem.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface ICacheOperate {
    /**
     * Retained only in source, so it marks the 0 (waterfall) and 1 (bidding) values at compile
     * time and is gone at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CacheType {
        int typeWaterfall = 0;
        int typeBidding = 1;
    }

    Collection<? extends SortedSet<CacheItem>> getAllSets();

    AdLoader getLoader(String cacheType, String adSourceId, int extra);

    void putLoader(String key, AdLoader loader);

    void putCache(String cacheType, ICacheOperate iCacheOperate);

    Set<CacheItem> getSortedSet(String cacheType, boolean isModified);

    String getCacheKey(String cacheType);

    Set<CacheItem> getKeySet(String cacheKey);
}
