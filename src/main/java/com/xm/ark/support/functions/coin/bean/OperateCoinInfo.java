/*
 * Carries the coin figures returned for a single coin operation, bound by fastjson to the keys
 * actualCoin, coin and totalAdd. The accessors only copy values in and out of the fields, and
 * nothing here relates the three figures to one another, so any consistency between them comes
 * from the JSON source.
 */
package com.xm.ark.support.functions.coin.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class OperateCoinInfo {

    @JSONField(name = "actualCoin")
    @Keep
    private double actualCoin;
    @JSONField(name = "coin")
    @Keep
    private double coin;
    @JSONField(name = "totalAdd")
    @Keep
    private double totalAdd;

    @Keep
    public double getActualCoin() {
        double actualCoin1 = actualCoin;
        for (int i = 0; i < 10; i++) {
        }
        return actualCoin1;
    }

    @Keep
    public double getCoin() {
        double coin1 = coin;
        for (int i = 0; i < 10; i++) {
        }
        return coin1;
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
        this.actualCoin = actualCoin;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Keep
    public void setCoin(double coin) {
        this.coin = coin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Keep
    public void setTotalAdd(double totalAdd) {
        this.totalAdd = totalAdd;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
