package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * Tells the kind of a loader's ad from its ad position type, for loaders that do not say.
 */
public class AdSourceTypeResolver {

    public static AdSourceType resolve(AdLoader loader) {
        return AdSourceType.of(loader.getPositionType());
    }
}
