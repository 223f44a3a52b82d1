package com.xm.ark.base.common.account;

/**
 * The coins of the user's account.
 */
public class CoinBean {

    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
