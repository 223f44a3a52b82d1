package com.xm.ark.adcore.ad.controller;

import com.xm.ark.adcore.ad.listener.AdLoadListener2;

/**
 * One request of an ad position's config for a load: the position (and the product id it came as),
 * the load's session, the cached price to beat, how often the position has loaded, the position's
 * bid strategy, and who hears the config.
 */
public class BidAdContext {

    /** The bid strategy of a position that loads its sources one after another, without bidding. */
    public static final int STRATEGY_SINGLE = 0;

    private String adPosId2;
    private String positionId;
    private String sessionId;
    private Double bidPrice;
    private int loadCount;
    private int bidStrategyType;
    private AdLoadListener2 listener;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static boolean isSingleLoad(int bidStrategyType) {
        return bidStrategyType == STRATEGY_SINGLE;
    }

    /** The strategy as the log names it. */
    public static String strategyName(int bidStrategyType) {
        return String.valueOf(bidStrategyType);
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdLoadListener2 getListener() {
        return listener;
    }

    public static class Builder {
        private final BidAdContext context = new BidAdContext();

        public Builder setAdPosId2(String adPosId2) {
            context.adPosId2 = adPosId2;
            return this;
        }

        public Builder setPositionId(String positionId) {
            context.positionId = positionId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            context.sessionId = sessionId;
            return this;
        }

        public Builder setBidPrice(Double bidPrice) {
            context.bidPrice = bidPrice;
            return this;
        }

        public Builder setLoadCount(int loadCount) {
            context.loadCount = loadCount;
            return this;
        }

        public Builder setBidStrategyType(int bidStrategyType) {
            context.bidStrategyType = bidStrategyType;
            return this;
        }

        public Builder setListener(AdLoadListener2 listener) {
            context.listener = listener;
            return this;
        }

        public BidAdContext build() {
            return context;
        }
    }
}
