package com.xm.ark.adcore.ad.loader;

import unnamed.AdSourceKeys;

/**
 * Reports that a loader's ad made an impression, with its statistics.
 */
public class AdImpressionTracker {

    public static void track(AdLoader loader) {
        AdSourceKeys.reportImpression(loader.getStatisticsAdBean());
    }
}
