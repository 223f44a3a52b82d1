/*
 * Models a user's coin amounts as a fastjson-mapped bean with four double fields, each bound to
 * the JSON key in its @JSONField annotation. It uses the same actualCoin, coin and totalAdd keys
 * as OperateCoinInfo and adds convertCoin, so one JSON object can fill either class. When it is
 * read into OperateCoinInfo, convertCoin is not kept. When a JSON object without convertCoin is
 * read into this class, that field stays at 0.0.
 */
package com.xm.ark.support.functions.coin.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class UserCoinInfo {

    @JSONField(name = "actualCoin")
    @Keep
    private double actualCoin;
    @JSONField(name = "coin")
    @Keep
    private double coin;
    @JSONField(name = "convertCoin")
    @Keep
    private double convertCoin;
    @JSONField(name = "totalAdd")
    @Keep
    private double totalAdd;

    @Keep
    public double getActualCoin() {
        double actualCoin1 = actualCoin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return actualCoin1;
    }

    @Keep
    public double getCoin() {
        double coin1 = coin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return coin1;
    }

    @Keep
    public double getConvertCoin() {
        double convertCoin1 = convertCoin;
        for (int i = 0; i < 10; i++) {
        }
        return convertCoin1;
    }

    @Keep
    public double getTotalAdd() {
        double totalAdd1 = totalAdd;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return totalAdd1;
    }

    @Keep
    public void setActualCoin(double actualCoin) {
        // Setters store amounts exactly as passed, with no range or sign check, so negative or NaN
        // values reach the getters unchanged.
        this.actualCoin = actualCoin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Keep
    public void setCoin(double coin) {
        this.coin = coin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Keep
    public void setConvertCoin(double convertCoin) {
        this.convertCoin = convertCoin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Keep
    public void setTotalAdd(double totalAdd) {
        this.totalAdd = totalAdd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
