package com.xm.ark.adcore.ad.data;

/**
 * The server's automatic bidding strategy: bid price ranges by level, and ecpm gaps by level.
 */
public class AutoStrategyConfig {

    /** One bid level: its number and its price range. */
    public static class AutoStrategyConfigItem {
        private int abscissa;
        private int bidPriceLow;
        private int bidPriceHigh;

        public int getAbscissa() {
            return abscissa;
        }

        public int getBidPriceLow() {
            return bidPriceLow;
        }

        public int getBidPriceHigh() {
            return bidPriceHigh;
        }
    }

    /** One ecpm-gap level: its number and its gap range. */
    public static class EcpmInterval {
        private int ordinate;
        private int ecpmGapLow;
        private int ecpmGapHigh;

        public int getOrdinate() {
            return ordinate;
        }

        public int getEcpmGapLow() {
            return ecpmGapLow;
        }

        public int getEcpmGapHigh() {
            return ecpmGapHigh;
        }
    }
}
