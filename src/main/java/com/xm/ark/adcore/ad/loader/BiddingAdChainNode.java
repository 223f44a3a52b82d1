package com.xm.ark.adcore.ad.loader;

/**
 * The layer of a position's bidding sources: they load together and the one that bids the highest
 * price is marked as the winner.
 */
public class BiddingAdChainNode extends AdChainNode {

    private AdLoader highest;

    public BiddingAdChainNode(AdLoadParams params) {
        super(params, 0);
    }

    /** A bidding source got its price from the server. */
    public void onBiddingPriceSuccess(AdLoader loader) {
        if (highest == null || loader.getEcpmByProperty() > highest.getEcpmByProperty()) {
            if (highest != null) {
                highest.isBiddingWin = false;
            }
            highest = loader;
            loader.markPriceHighest();
        }
    }
}
