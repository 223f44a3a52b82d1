package com.xm.ark.standard;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * Picks the winner among a loader and the loaders after it: the loaded one with the highest ecpm
 * (first) and the first that loaded or got its server-side bid price (second).
 */
public class LoaderSelector {

    public static AdLoader[] select(AdLoader loader) {
        AdLoader best = null;
        for (AdLoader current = loader; current != null; current = current.getNextLoader()) {
            if (current.getSucceedLoaderInner() == current && (best == null || current.getEcpm() > best.getEcpm())) {
                best = current;
            }
        }
        return new AdLoader[]{best, loader.getSucceedLoaderConsiderS2S()};
    }
}
