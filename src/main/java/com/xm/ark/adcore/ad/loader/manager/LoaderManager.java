package com.xm.ark.adcore.ad.loader.manager;

/**
 * The loaders' manager's callbacks.
 */
public class LoaderManager {

    /** Hears of a worker's statistics. */
    public interface StatsCallback {
    }
}
