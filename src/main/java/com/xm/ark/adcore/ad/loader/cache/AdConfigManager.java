package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the ad configs the SDK got from its server: the global config and each ad position's
 * config. Both are null until fetched; their fetch (GlobalConfigNetController and
 * PositionConfigNetController, on protobuf messages of the server) is not part of this build, so a
 * request for the global config ends at once without one, as a failed fetch would.
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private static volatile GlobalConfigBean globalConfig;
    private static volatile GlobalConfigCache globalConfigCache;
    private static final Map<String, PositionConfigBean> POSITION_CONFIGS = new ConcurrentHashMap<>();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }

    static GlobalConfigCache getGlobalConfigCache() {
        return globalConfigCache;
    }

    /** The config of an ad position, or null when none has come. */
    public static PositionConfigBean getPositionConfig(String positionId) {
        return positionId == null ? null : POSITION_CONFIGS.get(positionId);
    }

    /** Whether the global config has come. */
    public boolean isConfigReady() {
        return globalConfig != null;
    }

    /** Whether a request for the global config is under way; one ends at once here (see {@link #requestConfig()}). */
    public boolean isRequesting() {
        return false;
    }

    /** Requests the global config; with no fetch in this build the request ends at once without one. */
    public void requestConfig() {
    }

    /** Drops the positions' configs of an automatic or bidding strategy so that they are fetched anew. */
    public void refreshStrategy() {
        for (Map.Entry<String, PositionConfigBean> entry : POSITION_CONFIGS.entrySet()) {
            if (entry.getValue().isAutoStrategy() || entry.getValue().isBidStrategy()) {
                POSITION_CONFIGS.remove(entry.getKey());
            }
        }
    }

    /** The load settings of an ad position type. */
    public TypeConfig getTypeConfig(int adPositionType) {
        return new TypeConfig();
    }

    /** Whether the id is a product id that the config maps to an ad position; no config maps any. */
    public boolean isProductSupported(String productId) {
        return false;
    }

    /** The ad position of a product id, as the config maps it; the id itself when it maps none. */
    public String getPositionIdByProduct(String productId) {
        return productId;
    }

    /** The step a bid is raised by over the best earlier bid. */
    public Double getEcpmIncrement() {
        return 0d;
    }

    /** Whether ads may be put into the share pool; the global config opens none. */
    public static boolean isOpenShareConfig() {
        return false;
    }

    /** The load settings of one ad position type: how long the best source is waited for. */
    public static class TypeConfig {
        public int stratifyBestWaiting;
    }
}
