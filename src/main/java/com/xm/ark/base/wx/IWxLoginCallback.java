package com.xm.ark.base.wx;

/**
 * The host's callback for a WeChat sign-in, handed to the SDK in its params.
 */
public interface IWxLoginCallback {
}
