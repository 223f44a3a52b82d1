package com.xm.ark.base.beans.ali;

/**
 * The Alipay account an Alipay sign-in bound to the user.
 */
public class AliLoginResult {

    private String aliUserId;

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
