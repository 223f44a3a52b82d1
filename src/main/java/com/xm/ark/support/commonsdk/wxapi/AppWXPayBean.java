package com.xm.ark.support.commonsdk.wxapi;

/**
 * A WeChat pay order as the server hands it (parsed with fastjson), field by field what WeChat's
 * PayReq takes.
 */
public class AppWXPayBean {

    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
