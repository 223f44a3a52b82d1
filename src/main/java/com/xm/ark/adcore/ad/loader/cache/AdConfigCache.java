package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * The ad configs as the worker reads them: the global config with the time it came (expired after
 * a day, see {@link GlobalConfigCache}) and the position configs, both kept by {@link AdConfigManager}.
 */
public class AdConfigCache {

    public static GlobalConfigBean getGlobalConfig() {
        return AdConfigManager.getGlobalConfig();
    }

    public static PositionConfigBean getPositionConfig(String positionId) {
        return AdConfigManager.getPositionConfig(positionId);
    }

    /** Whether there is no global config, or the one there is has expired. */
    public static boolean isConfigExpired() {
        GlobalConfigCache cache = AdConfigManager.getGlobalConfigCache();
        return cache == null || cache.isExpired();
    }
}
