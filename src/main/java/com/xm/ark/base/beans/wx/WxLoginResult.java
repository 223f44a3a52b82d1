/*
 * Carries the outcome of a WeChat sign-in as a mutable holder with no checks and no copying. The
 * code that handles the sign-in fills it through the setters and hands it on, for example to
 * IWxCallback.onWxLoginAuthorizeResult, IWeChatService.notifyResult or
 * IUserService.bindWeChatInfoToAccount. Those read the code, message, ids and profile back through
 * the getters. Every field keeps Java's default of 0, false or null until its setter runs.
 */
package com.xm.ark.base.beans.wx;

/**
 * The result of a WeChat sign-in: its result code and message, the tokens WeChat gives for the
 * authorised code, and the WeChat user's profile.
 */
public class WxLoginResult {

    /**
     * Stays 0 when no code was set, so a freshly built result cannot be told apart from one whose
     * code really is 0.
     */
    private int resultCode;
    private String errMsg;
    private String openId;
    private String accessToken;
    private String refreshToken;
    private String scope;
    private int expireIn;
    /**
     * In WeChat the union id is shared across one developer's apps, while openId is per app; it
     * stays null until set.
     */
    private String unionId;
    /**
     * Null until setUserInfo is called, so code calling getUserInfo().getNickName() must check it
     * first.
     */
    private UserInfo userInfo;
    private boolean hasBindBefore;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
    }

    /** The WeChat user's profile. */
    public static class UserInfo {

        private String nickName;
        private String iconUrl;
        private String city;
        private String country;
        private String province;
        private int sex;
        private String language;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
