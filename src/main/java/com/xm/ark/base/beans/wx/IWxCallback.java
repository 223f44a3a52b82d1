package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives what a WeChat sign-in gives: the account it signed into, WeChat's raw response and the
 * authorisation result.
 */
public interface IWxCallback {

    void loginCallback(WxUserLoginResult result);

    void onResp(BaseResp resp);

    void onWxLoginAuthorizeResult(WxLoginResult result);
}
