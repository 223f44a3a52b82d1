package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * A loaded ad kept in a cache pool under its key; items sort by ecpm, highest first.
 */
public class CacheItem implements Comparable<CacheItem> {

    public final String key;
    public final AdLoader ad;

    public CacheItem(String key, AdLoader ad) {
        this.key = key;
        this.ad = ad;
    }

    @Override
    public int compareTo(CacheItem other) {
        int byEcpm = Double.compare(other.ad.getEcpm(), ad.getEcpm());
        return byEcpm != 0 ? byEcpm : Integer.compare(System.identityHashCode(ad), System.identityHashCode(other.ad));
    }
}
