package com.xm.ark.support.commonsdk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks who gets a WeChat answer by where the sign-in came from: the login callbacks for 1, the
 * web callbacks otherwise, or the web page's proxy while no web callback waits. A sign-in's result
 * ends it: its callbacks are let go.
 */
class CallbackSelector {

    private final List<IWxCallback> webCallbacks;
    private final List<IWxCallback> loginCallbacks;
    private final WebApplicationCallbackProxy webProxy;

    CallbackSelector(List<IWxCallback> webCallbacks, List<IWxCallback> loginCallbacks,
                     WebApplicationCallbackProxy webProxy) {
        this.webCallbacks = webCallbacks;
        this.loginCallbacks = loginCallbacks;
        this.webProxy = webProxy;
    }

    IWxCallback select(int from) {
        final List<IWxCallback> callbacks = from == 1 ? loginCallbacks : webCallbacks;
        if (from != 1 && callbacks.isEmpty()) {
            return webProxy;
        }
        return new IWxCallback() {
            @Override
            public void loginCallback(WxUserLoginResult result) {
                for (IWxCallback callback : new ArrayList<>(callbacks)) {
                    callback.loginCallback(result);
                }
            }

            @Override
            public void onResp(BaseResp resp) {
                for (IWxCallback callback : new ArrayList<>(callbacks)) {
                    callback.onResp(resp);
                }
            }

            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult result) {
                List<IWxCallback> waiting = new ArrayList<>(callbacks);
                callbacks.clear();
                for (IWxCallback callback : waiting) {
                    callback.onWxLoginAuthorizeResult(result);
                }
            }
        };
    }
}
