/*
 * Bridges the app's WeChat login and payment requests to the WeChat open SDK and routes the
 * answers back. Login callbacks are queued in one of two lists chosen by the caller's origin
 * value. Each request is then either answered at once from a stored binding or sent to WeChat as
 * an authorization request. Results come back through notifyOnResp or notifyResult, which pass
 * them to the selector. Payment keeps a single pending callback that pay sets and that
 * notifyOnResp clears after the first pay response.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.calvevan.app.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WeChatService extends BaseModuleService implements IWeChatService {

    /**
     * Only one payment can be awaited at a time: pay overwrites this field, and notifyOnResp or a
     * failed send sets it back to null.
     */
    private IWXPayCallBack mIWXPayCallback;
    private final List<IWxCallback> mWebCallback = new ArrayList<>();
    private final List<IWxCallback> mLoginCallbackList = new ArrayList<>();
    /**
     * Stands in for the web page's login callback; its real target is swapped in later through
     * setWebWxLoginCallback.
     */
    private WebApplicationCallbackProxy mWebApplicationCallbackProxy = new WebApplicationCallbackProxy();

    /**
     * Built over the two lists and the proxy; select(from) returns the receiver for a given origin
     * value and is used both for SDK responses and for login results.
     */
    private final CallbackSelector mSelector = new CallbackSelector(mWebCallback, mLoginCallbackList,
            mWebApplicationCallbackProxy);

    @Override
    public void callWxLoginAuthorize(Context context, int tempFrom, IWxCallback callback) {

        // Origin 1 queues the callback in the login list, and every other value, such as 0 or 2,
        // goes to the web list. The callback is queued before any early return, so the immediate
        // answers below also go out through the selector.
        if (tempFrom == 1) {
            mLoginCallbackList.add(callback);
        } else {
            mWebCallback.add(callback);
        }

        IUserService service = ModuleService.getService(IUserService.class);

        WxUserLoginResult wxUserInfo;
        // The assignment inside the condition fetches the stored user info only when a binding is
        // reported; a null record falls through to a fresh authorization.
        if (service.hasBindWxInfo() && (wxUserInfo = service.getWxUserInfo()) != null) {
            notifySuccess(tempFrom, wxUserInfo);
            return;
        }

        // Without the WeChat app no request is sent, and the caller gets resultCode -1 instead.
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
            result.getErrMsg();
            notifyResult(tempFrom,result);
            return;
        }

        // The app id comes from the core settings here, while pay takes it from the payment
        // payload.
        IWXAPI api = WXAPIFactory.createWXAPI(context, CoreSettings.getParams().getWxAppId(), true);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        api.sendReq(req);

        // A single static slot, so it holds the origin of the most recent authorization request
        // only.
        WXEntryActivity.tempFrom = tempFrom;
    }

    /**
     * Converts a stored binding into the same result shape a fresh login produces, with code 0 and
     * hasBindBefore set to true so receivers can tell the two cases apart.
     */
    private void notifySuccess(int tempFrom, WxUserLoginResult result) {
        WxLoginResult resultBean = new WxLoginResult();
        resultBean.setResultCode(0);
        WxLoginResult.UserInfo info = new WxLoginResult.UserInfo();
        info.setSex(result.getSex());
        info.setIconUrl(result.getHeadImgUrl());
        info.setNickName(result.getWeixinName());
        resultBean.setUserInfo(info);
        resultBean.setAccessToken(result.getAccessToken());
        resultBean.setUnionId(result.getWeixinUnionId());
        resultBean.setOpenId(result.getWeixinOpenId());
        resultBean.setHasBindBefore(true);
        notifyResult(tempFrom,resultBean);
    }

    /**
     * 做响应的分发
     *
     * @param resp
     */
    @Override
    public void notifyOnResp(int from, BaseResp resp) {
        // Pay responses are consumed here only while a payment callback is pending. A pay response
        // with none pending, and every other response type, goes to the selector by origin.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mIWXPayCallback != null) {
            int resultCode = 3; // 0表示成功, 1表示用户取消支付,2表示系統不安装微信,3表示支付失败
            String errMsg = StringDecoder.decode("");
            // ERR_OK maps to 0, ERR_USER_CANCEL to 1 and ERR_COMM to 2. Any other code keeps 3 and
            // uses the SDK's errStr, or the default message when errStr is null or empty.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:// 支付成功
                    resultCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:// 支付取消
                    resultCode = 1;
                    errMsg = StringDecoder.decode("");
                    break;
                case BaseResp.ErrCode.ERR_COMM: //支付失败
                    errMsg = StringDecoder.decode("");
                    resultCode = 2;
                    break;
                default:
                    errMsg = resp.errStr == null || "".equals(resp.errStr) ? StringDecoder.decode("") : resp.errStr;
                    break;
            }
            if (resultCode == 0) {
                mIWXPayCallback.paySuccess();
            } else {
                mIWXPayCallback.payFail(resultCode, errMsg);
            }
            // Cleared so that a repeated or late pay response cannot reach the same caller twice.
            mIWXPayCallback = null;
            return;
        }
        mSelector.select(from).onResp(resp);
    }

    @Override
    public void notifyResult(int tempFrom, WxLoginResult result) {
        // A null result becomes a failure with code -1, so receivers never get null.
        if (result == null) {
            result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
        }
        mSelector.select(tempFrom).onWxLoginAuthorizeResult(result);
    }

    @Override
    public void pay(Context context, String json, IWXPayCallBack callBack) {
        // Payload fields map onto PayReq below, with replacePackage going to packageValue and
        // timestamp to timeStamp.
        AppWXPayBean payBean = JSON.parseObject(json, AppWXPayBean.class);
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            callBack.payFail(2, StringDecoder.decode(""));
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.appid, false);
        // WeChat versions below the SDK's pay-support level are reported as code 2, the same code
        // as a missing app.
        if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            // Stored before sendReq so that the response, which arrives through notifyOnResp,
            // finds the callback.
            mIWXPayCallback = callBack;
            PayReq payReq = new PayReq();
            payReq.appId = payBean.appid;
            payReq.partnerId = payBean.partnerId;
            payReq.prepayId = payBean.prepayId;
            payReq.packageValue = payBean.replacePackage;
            payReq.nonceStr = payBean.nonceStr;
            payReq.timeStamp = payBean.timestamp;
            payReq.sign = payBean.sign;
            // When sendReq returns false no response will follow, so the failure (code 3) is
            // reported now and the slot is cleared.
            if (!api.sendReq(payReq)) {
                mIWXPayCallback.payFail(3, StringDecoder.decode(""));
                mIWXPayCallback = null;

            }
        } else {
            callBack.payFail(2, StringDecoder.decode(""));
        }
    }

    @Override
    public void setWebWxLoginCallback(IWxCallback callback) {
        // Replacing the delegate changes where the proxy forwards later results; passing null
        // stops forwarding, because the proxy drops calls when it has no delegate.
        mWebApplicationCallbackProxy.setIWxCallback(callback);
    }

    /**
     * Collapses any origin value to 1 or 2: 1 stays 1, and anything else (0, 3, -1) becomes 2.
     * This matches the two-way split in callWxLoginAuthorize.
     */
    public static int toFrom(int tempFrom) {
        return tempFrom == 1 ? 1 : 2;
    }
}
