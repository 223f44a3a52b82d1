/*
 * Serializable holder for the sign-in status that SignController fills from the server's JSON via
 * fastjson. Its getters and setters give fastjson access to the private fields.
 */
package com.xm.ark.support.functions.sign_fuli.data;

import android.os.Build;

import java.io.Serializable;

public class SignInfoBean implements Serializable {

    private int signCount;//连续签到天数
    /**
     * Held as an int, so the longest wait it can represent is 2,147,483,647 ms, about 24.8 days;
     * larger values cannot fit.
     */
    private int receiveCoinTimeMillis;//领取金币需要等待的时间，单位毫秒
    private boolean alreadySignIn;//今天是否已经签到

    public int getReceiveCoinTimeMillis() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return receiveCoinTimeMillis;
    }

    public boolean isAlreadySignIn() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return alreadySignIn;
    }

    public int getSignCount() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return signCount;
    }

    /**
     * Setters like this one let fastjson write the private fields while it parses the response.
     */
    public void setAlreadySignIn(boolean alreadySignIn) {
        this.alreadySignIn = alreadySignIn;
        for (int i = 0; i < 10; i++) {

        }
    }

    public void setReceiveCoinTimeMillis(int receiveCoinTimeMillis) {
        this.receiveCoinTimeMillis = receiveCoinTimeMillis;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
