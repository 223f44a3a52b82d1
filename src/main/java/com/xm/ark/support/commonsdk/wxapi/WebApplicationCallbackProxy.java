/*
 * Forwards WeChat SDK responses and login-authorization results to a replaceable delegate, and
 * drops them while none is set.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

class WebApplicationCallbackProxy implements IWxCallback {

    private IWxCallback delegate;

    public void setIWxCallback(IWxCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Stored-user login results passed here are discarded; only onResp and
     * onWxLoginAuthorizeResult reach the delegate.
     */
    @Override
    public void loginCallback(WxUserLoginResult result) {
        //什么都不做
    }

    @Override
    public void onResp(BaseResp resp) {
        if (delegate != null) {
            delegate.onResp(resp);
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        if (delegate != null) {
            delegate.onWxLoginAuthorizeResult(result);
        }
    }

}
