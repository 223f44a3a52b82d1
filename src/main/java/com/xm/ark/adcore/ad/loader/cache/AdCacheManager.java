package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.AdSourceKeys;

/**
 * The SDK's pools of loaded ads waiting to be shown: the high-ecpm pool, the ad-code share pool,
 * the single, source, bid and refill caches and the per-kind operates of the workers. Each pool
 * keeps its ads by key, best ecpm first; an ad that was shown or has expired is dropped when found.
 */
public class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    private static final LoaderPool HIGH_ECPM_POOL = new LoaderPool();
    private static final LoaderPool AD_CODE_SHARE_POOL = new LoaderPool();
    private static final LoaderPool SINGLE_CACHE = new LoaderPool();
    private static final LoaderPool SOURCE_CACHE = new LoaderPool();
    private static final LoaderPool BID_CACHE = new LoaderPool();
    private static final LoaderPool REFILL_CACHE = new LoaderPool();
    private static final LoaderPool DEFAULT_CACHE = new LoaderPool();
    private static final LoaderPool FEED_CACHE = new LoaderPool();
    private static final LoaderPool PRELOAD_CACHE = new LoaderPool();
    private static final Map<String, LoaderPool> OPERATES = new HashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public static LoaderPool getHighEcpmPool() {
        return HIGH_ECPM_POOL;
    }

    public static LoaderPool getAdCodeSharePool() {
        return AD_CODE_SHARE_POOL;
    }

    /** The share pool as the loaders reach it after a show. */
    public static LoaderPool getSharedInstance() {
        return AD_CODE_SHARE_POOL;
    }

    public static LoaderPool getSingleCache() {
        return SINGLE_CACHE;
    }

    public static LoaderPool getSourceCache() {
        return SOURCE_CACHE;
    }

    public static LoaderPool getBidCache() {
        return BID_CACHE;
    }

    public static LoaderPool getRefillCache() {
        return REFILL_CACHE;
    }

    public static LoaderPool getDefaultCache() {
        return DEFAULT_CACHE;
    }

    /** The pool of the workers that load ahead of their show. */
    public static LoaderPool getCacheOperate() {
        return PRELOAD_CACHE;
    }

    public static LoaderPool getFeedCache() {
        return FEED_CACHE;
    }

    /** The pool the loaders put their ads in after a show, by the worker's key. */
    public static LoaderPool getCacheInstance() {
        return DEFAULT_CACHE;
    }

    public static ICacheOperate getPreloadOperate(String adPosId) {
        return operate("preload:" + adPosId);
    }

    public static ICacheOperate getInterstitialOperate(String adPosId) {
        return operate("interstitial:" + adPosId);
    }

    public static ICacheOperate getFeedOperate(String adPosId) {
        return operate("feed:" + adPosId);
    }

    private static synchronized LoaderPool operate(String key) {
        LoaderPool pool = OPERATES.get(key);
        if (pool == null) {
            pool = new LoaderPool();
            OPERATES.put(key, pool);
        }
        return pool;
    }

    /** The best cached ad of the key in the default pool, or null. */
    public AdLoader getCachedLoader(String key) {
        return DEFAULT_CACHE.findLoader(key, false);
    }

    /** The same as {@link #getCachedLoader(String)}. */
    public AdLoader getCache(String key) {
        return getCachedLoader(key);
    }

    public boolean hasCache(String key) {
        return getCachedLoader(key) != null;
    }

    /** One pool of cached ads. */
    public static class LoaderPool implements ICacheOperate {

        private final Map<String, SortedSet<CacheItem>> sets = new HashMap<>();

        /** The best valid ad under the key; with {@code remove} it leaves the pool. */
        public synchronized AdLoader findLoader(String key, boolean remove) {
            SortedSet<CacheItem> set = sets.get(key);
            if (set == null) {
                return null;
            }
            for (CacheItem item : new ArrayList<>(set)) {
                if (!isValid(item.ad)) {
                    set.remove(item);
                    continue;
                }
                if (remove) {
                    set.remove(item);
                }
                return item.ad;
            }
            return null;
        }

        /** The best valid ad of the position (by its key, or its placement or name). */
        public AdLoader findLoader(String key, String adPlacement, String positionName, boolean remove) {
            AdLoader loader = findLoader(key, remove);
            if (loader == null && adPlacement != null) {
                loader = findLoader(adPlacement, remove);
            }
            if (loader == null && positionName != null) {
                loader = findLoader(positionName, remove);
            }
            return loader;
        }

        public AdLoader getLoader(String key, boolean remove) {
            return findLoader(key, remove);
        }

        public AdLoader getLoader(String key) {
            return findLoader(key, false);
        }

        public AdLoader loader(String key, String adPlacement, String positionName, boolean remove) {
            return findLoader(key, adPlacement, positionName, remove);
        }

        /** Whether the pool holds an ad under either key. */
        public boolean hasCache(String key, String otherKey) {
            return findLoader(key, false) != null || findLoader(otherKey, false) != null;
        }

        /** Whether a valid ad is cached for the worker's key or its position key. */
        public boolean isCacheValid(String adKey, String posKey) {
            return hasCache(adKey, posKey);
        }

        /** Moves the position's shown-ready ads into the share pool under its key. */
        public boolean addToSharePool(String posKey, String sceneAdId, String vAdPosId) {
            AdLoader loader = findLoader(sceneAdId, vAdPosId, null, true);
            if (loader == null) {
                return false;
            }
            loader.setAdCodeSharePoolCache();
            putLoader(posKey, loader);
            return true;
        }

        @Override
        public synchronized void putLoader(String key, AdLoader loader) {
            if (key == null || loader == null) {
                return;
            }
            loader.setCacheTime(SystemClock.elapsedRealtime());
            getKeySet(key).add(new CacheItem(key, loader));
        }

        @Override
        public synchronized void putCache(String cacheType, ICacheOperate operate) {
            for (SortedSet<CacheItem> set : operate.getAllSets()) {
                for (CacheItem item : set) {
                    if (isValid(item.ad)) {
                        putLoader(cacheType, item.ad);
                    }
                }
            }
        }

        @Override
        public synchronized Collection<? extends SortedSet<CacheItem>> getAllSets() {
            return new ArrayList<>(sets.values());
        }

        @Override
        public AdLoader getLoader(String cacheType, String adSourceId, int extra) {
            return findLoader(getCacheKey(cacheType), adSourceId, null, false);
        }

        @Override
        public synchronized Set<CacheItem> getSortedSet(String cacheType, boolean isModified) {
            return getKeySet(getCacheKey(cacheType));
        }

        @Override
        public String getCacheKey(String cacheType) {
            return cacheType;
        }

        @Override
        public synchronized SortedSet<CacheItem> getKeySet(String cacheKey) {
            SortedSet<CacheItem> set = sets.get(cacheKey);
            if (set == null) {
                set = new TreeSet<>();
                sets.put(cacheKey, set);
            }
            return set;
        }

        /** Records how long the request of a cached ad took. */
        public void saveStats(StatisticsAdBean bean, long startTime, long finishTime, long take) {
            AdSourceKeys.recordTake(bean, startTime, finishTime, take);
        }

        /** Drops the pool's shown and expired ads. */
        public synchronized void refreshTime() {
            for (SortedSet<CacheItem> set : sets.values()) {
                set.removeIf(item -> !isValid(item.ad));
            }
        }

        private static boolean isValid(AdLoader loader) {
            if (loader.isHasTransferShow()) {
                return false;
            }
            long age = SystemClock.elapsedRealtime() - loader.getCacheTime();
            return age < loader.getCacheExpireTime() * 60_000L;
        }
    }
}
