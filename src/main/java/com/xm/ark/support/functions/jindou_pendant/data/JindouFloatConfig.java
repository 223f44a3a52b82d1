package com.xm.ark.support.functions.jindou_pendant.data;

/**
 * The coin pendant's day: how many clicks it allows ({@code config}), how many remain, and the coins
 * a reward gives.
 */
public class JindouFloatConfig {

    private int config;
    private int remain;
    private int coin;

    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
