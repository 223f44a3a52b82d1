package com.xm.ark.adcore.ad.loader.manager;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;

/**
 * The outcome of a bidding round.
 */
public class BidManager {

    /** Who bid and at what price, the strategy version and the bid level. */
    public static class BidResult {
        public String bidSourceId;
        public String bidSourceIdMax;
        public double bidPrice;
        public double bidPriceMax;
        public String strategyVersion;
        public AutoStrategyConfig.AutoStrategyConfigItem configItem;
    }
}
