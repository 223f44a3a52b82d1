package com.xm.ark.base.wx;

/**
 * The server's answer to binding a WeChat profile to the account (parsed with fastjson).
 */
public class WxBindResult {
}
