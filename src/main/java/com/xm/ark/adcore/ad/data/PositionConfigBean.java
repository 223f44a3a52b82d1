/*
 * Holds the server's config for one ad position and for each of its ad sources as read-only
 * values. Every field is private and is exposed only through a getter, so whatever fills the
 * object does so without these methods. Besides the plain getters, a few methods derive state:
 * isSuccess from errorMsg, isAutoStrategy from autoStrategyType, and isBidStrategy and isEmpty
 * from the two source lists. The nested PositionConfigItem repeats several position-level fields
 * (strategy, crowd, module, ecpm limit) for each source. The two levels are separate fields, and
 * nothing here keeps them in sync.
 */
package com.xm.ark.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * The server's ad config of one ad position: its names and type, its strategy (stratified ad
 * sources in {@link #getAdConfig()}, bidding sources in {@link #getBidConfigs()}) and its limits.
 * A failed config request carries its {@link #errorMsg}.
 */
public class PositionConfigBean {

    /** Why the config could not be had; null for a config that came. */
    public String errorMsg;

    /**
     * The id and name fields here and in PositionConfigItem are plain strings that may be null.
     * Nothing in the class checks or normalises them.
     */
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * ecpmLimit and showLimit are primitives, so an unset limit reads as 0 rather than null, and
     * these getters alone cannot tell an absent limit from a zero one.
     */
    private int ecpmLimit;
    private int showLimit;
    private boolean configFromCache;
    private String useLocalStgReason;
    private boolean algStrategy;
    /**
     * May be null. The getter returns this same map, not a copy, so a caller that changes it
     * changes the bean's state.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * Read through isAutoStrategy, where 0 (the int default) or any negative value means no
     * automatic strategy.
     */
    private int autoStrategyType;
    private int bidStrategyType;
    private boolean enableCache;
    /**
     * Stratified sources, possibly null. The getter hands out the list itself, so a caller's
     * changes are seen by isEmpty and by every later reader.
     */
    private List<PositionConfigItem> adConfig;
    private List<PositionConfigItem> bidConfigs;

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public List<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty. A bean whose errorMsg
     * was never set, or was set to "", is therefore a success, while any non-empty message, even a
     * single space, makes it a failure.
     */
    public boolean isSuccess() {
        return TextUtils.isEmpty(errorMsg);
    }

    /** A config read from the local cache instead of the server (the same flag as {@link #isConfigFromCache()}). */
    public boolean isLocalCacheConfig() {
        return configFromCache;
    }

    public boolean isAutoStrategy() {
        // Applies the static rule to this bean's own type. For example, autoStrategyType 2 gives
        // true, and 0 or -1 gives false.
        return isAutoStrategy(autoStrategyType);
    }

    /** A strategy type above 0 names an automatic (server-tuned) strategy. */
    public static boolean isAutoStrategy(int autoStrategyType) {
        return autoStrategyType > 0;
    }

    /** Whether the position has bidding sources. */
    public boolean isBidStrategy() {
        // The null check comes first, so a bean whose bidConfigs was never set returns false
        // instead of throwing.
        return bidConfigs != null && !bidConfigs.isEmpty();
    }

    /** A config with neither stratified nor bidding sources. */
    public boolean isEmpty() {
        // For example, adConfig null with one bid source gives false, adConfig empty with
        // bidConfigs null gives true, and adConfig with one item gives false whatever bidConfigs
        // holds.
        return (adConfig == null || adConfig.isEmpty()) && !isBidStrategy();
    }

    /** One ad source of the position: the platform, its ad unit and how it is loaded. */
    public static class PositionConfigItem {

        private String sourceType;
        private int adType;
        private String adTypeName;
        private String adProductID;
        private String vAdPosId;
        private String vadPosName;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        private String cpAdPosId;
        private String adId;
        private int adStyle;
        private int errorClickRate;
        private int screenAdCountDown;
        private long bestWaiting;
        /**
         * A per-source strategy type, separate from the position's own. The static
         * PositionConfigBean.isAutoStrategy(int) applies the same above-zero rule to it.
         */
        private int autoStrategyType;
        private String autoStrategyId;
        private String recordShowCountKey;
        private int property;
        private boolean openShare;
        private String ip;
        /**
         * These boxed Doubles may be null. Unboxing either into a double, as in a comparison with
         * a primitive, throws NullPointerException, so callers should check first.
         */
        private Double thirdEcpm;
        private Double revealEcpm;
        private int priorityS;
        private int weightL;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        /**
         * Shares its name with the position's ecpmLimit but is a separate field with its own
         * getter, and neither value is derived from the other.
         */
        private int ecpmLimit;
        private int maxShowCount;
        private int biddingTypeByDefault;
        private int muted;
        private boolean shakeStatus;

        public String getSourceType() {
            return sourceType;
        }

        public int getAdType() {
            return adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public String getAdId() {
            return adId;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public int getErrorClickRate() {
            return errorClickRate;
        }

        public int getScreenAdCountDown() {
            return screenAdCountDown;
        }

        public long getBestWaiting() {
            return bestWaiting;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public int getProperty() {
            return property;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public String getIp() {
            return ip;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public Double getRevealEcpm() {
            return revealEcpm;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public String getStgId() {
            return stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public int getBiddingTypeByDefault() {
            return biddingTypeByDefault;
        }

        public int getMuted() {
            return muted;
        }

        public boolean isShakeStatus() {
            return shakeStatus;
        }

    }
}
