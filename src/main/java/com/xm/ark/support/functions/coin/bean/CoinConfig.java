/*
 * Holds one coin configuration entry as a fastjson-mapped bean. Each private field is bound to the
 * JSON key named in its @JSONField annotation, and the getters and setters read and write those
 * fields directly, with no validation or conversion. The @Keep annotations on the class, fields
 * and accessors stop code shrinking from removing or renaming these members, which fastjson's
 * reflection-based mapping needs.
 */
package com.xm.ark.support.functions.coin.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class CoinConfig {

    @JSONField(name = "configName")
    @Keep
    private String configName;
    @JSONField(name = "convertCoin")
    @Keep
    private double convertCoin;
    @JSONField(name = "sysCode")
    @Keep
    private String sysCode;
    @JSONField(name = "withdrawAble")
    @Keep
    private int withdrawAble;

    @Keep
    public String getConfigName() {
        // Returns the field as stored, so it is null until the JSON supplies the key or
        // setConfigName runs.
        String configName1 = configName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return configName1;
    }

    @Keep
    public double getConvertCoin() {
        double convertCoin1 = convertCoin;
        for (int i = 0; i < 10; i++) {
        }
        return convertCoin1;
    }

    @Keep
    public String getSysCode() {
        String sysCode1 = sysCode;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sysCode1;
    }

    @Keep
    public int getWithdrawAble() {
        int withdrawAble1 = withdrawAble;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return withdrawAble1;
    }

    @Keep
    public void setConfigName(String configName) {
        this.configName = configName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Keep
    public void setConvertCoin(double convertCoin) {
        this.convertCoin = convertCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Keep
    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
        for (int i = 0; i < 10; i++) {
        }
    }

    @Keep
    public void setWithdrawAble(int withdrawAble) {
        this.withdrawAble = withdrawAble;
        for (int i = 0; i < 10; i++) {
        }
    }

}
