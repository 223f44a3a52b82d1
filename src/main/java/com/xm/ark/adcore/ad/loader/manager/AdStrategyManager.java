package com.xm.ark.adcore.ad.loader.manager;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import unnamed.AdSourceKeys;

/**
 * Makes the record of an automatic bidding strategy's outcome for one load.
 */
public class AdStrategyManager {

    public static AdStrategyInfo createStrategyInfo(int strategyType, String strategyVersion, int adPositionType,
                                                    double price, String sourceId) {
        AdStrategyInfo info = new AdStrategyInfo();
        info.strategyType = strategyType;
        info.strategyVersion = strategyVersion;
        info.adPositionType = adPositionType;
        info.sourceId = sourceId;
        info.maxSourceId = sourceId;
        info.bidPrice = price;
        info.maxBidPrice = price;
        return info;
    }

    /** The outcome of a strategy: the sources and prices that bid, and the bid level reached. */
    public static class AdStrategyInfo {
        public int strategyType;
        public String strategyVersion;
        public int adPositionType;
        public String sourceId;
        public String bidSourceId;
        public String maxSourceId;
        public double bidPrice;
        public double maxBidPrice;
        public AutoStrategyConfig.AutoStrategyConfigItem config;

        /** A source of the strategy loaded (or not): a loaded one above the best so far becomes the best. */
        public void onLoadResult(AdLoader loader, boolean success, boolean isBidding) {
            if (success && loader.getEcpmByProperty() > maxBidPrice) {
                maxBidPrice = loader.getEcpmByProperty();
                maxSourceId = loader.getSource().getSourceType();
            }
        }

        /** Reports a source's load result with the strategy's fields. */
        public void reportLoad(StatisticsAdBean bean, int code, String message) {
            bean.setAutoStrategyVersion(strategyVersion);
            AdSourceKeys.reportLoad(bean, code, message);
        }
    }
}
