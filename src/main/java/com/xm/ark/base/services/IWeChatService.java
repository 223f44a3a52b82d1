package com.xm.ark.base.services;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.base.IModuleService;

/**
 * The WeChat module's service: sign-in and pay through WeChat, and handing WeChat's responses to
 * whoever asked.
 */
public interface IWeChatService extends IModuleService {

    void callWxLoginAuthorize(Context context, int tempFrom, IWxCallback callback);

    void notifyOnResp(int from, BaseResp resp);

    void notifyResult(int tempFrom, WxLoginResult result);

    void pay(Context context, String json, IWXPayCallBack callBack);

    void setWebWxLoginCallback(IWxCallback callback);
}
