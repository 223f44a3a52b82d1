package com.xm.ark.base.beans.wx;

/**
 * The signed-in user as the server answers it (parsed from JSON).
 */
public class WxUserLoginResult {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
