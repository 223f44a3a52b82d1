package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * Holds the ad configs the SDK got from its server. The global config is null until one has been
 * fetched (its fetch, GlobalConfigNetController, is not in the build yet).
 */
public class AdConfigManager {

    private static volatile GlobalConfigBean globalConfig;

    public static GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }
}
