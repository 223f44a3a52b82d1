package com.xm.ark.base.wx;

/**
 * The WeChat profile that a host hands over to bind to the account; it is sent to the server as
 * JSON (fastjson) with whatever the host set.
 */
public class WxUserInfo {
}
