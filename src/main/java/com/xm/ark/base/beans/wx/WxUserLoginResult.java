/*
 * Comes back to callers of IUserService's getWxUserInfo, loginByAdHead, queryUserInfo and the
 * WxLoginResult overload of bindWeChatInfoToAccount. fastjson picks the JSON key from each
 * setter's name, so renaming a setter stops that field from being filled. Keys missing from the
 * answer leave null, false or 0, and no field is checked or derived here.
 */
package com.xm.ark.base.beans.wx;

/**
 * The signed-in user as the server answers it (parsed from JSON with fastjson, which fills it through
 * the setters): its ids, its WeChat and Alipay bindings, the WeChat profile, the server's time and
 * the device the answer was cached for.
 */
public class WxUserLoginResult {

    private String userId;
    /**
     * Kept apart from bindAliFlag; nothing here ties the two, so an id can be set while the flag
     * is false.
     */
    private String aliUserId;
    /**
     * Read through isBindWeixinFlag; fastjson fills it from the key bindWeixinFlag, and a missing
     * key reads as false.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Both times are plain longs copied from the answer in whatever unit the server sends; a
     * missing key leaves 0.
     */
    private long ctime;
    private long currentTimeStamp;
    private String deviceId;
    /**
     * Taken as the server's number without mapping; a missing key leaves 0.
     */
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String accessToken;
    /**
     * Named weixinUnionId and weixinOpenId rather than WxLoginResult's unionId and openId, so
     * these are the keys the server's JSON must carry.
     */
    private String weixinUnionId;
    private String weixinOpenId;
    private String currentIp;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
