/*
 * Methods that return a value answer at once. Those taking a Volley listener, an
 * ICommonRequestListener or an IAddCoinCallback answer later through it, and the void ones without
 * a listener give the caller no outcome.
 */
package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

/**
 * The user module's service: the signed-in user, its WeChat and Alipay bindings, its cdid and its
 * coins.
 */
public interface IUserService extends IModuleService {

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    boolean hasBindIntegralWallInfo();

    /**
     * The two overloads differ: this one answers with a WxBindResult and has no error listener,
     * while the WxLoginResult one answers with a WxUserLoginResult and takes an ErrorListener.
     */
    void bindWeChatInfoToAccount(WxUserInfo weChatLoginInfo, Response.Listener<WxBindResult> listener);

    void bindWeChatInfoToAccount(WxLoginResult weChatLoginInfo, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    WxUserLoginResult getWxUserInfo();

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    long getUserAttributionTime();

    void saveUserSecondAttributionTime(long attributionTime);

    /**
     * No listener, so the caller cannot learn whether the binding worked.
     */
    void bindWeChat(String cdid, String unionId, String wxNickName, String avatarSrc);

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void bindUuidFormAid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void saveAliInfoToAccount(String account);

    /**
     * Only adding coins reports back; subtractCoin below takes no callback.
     */
    void addCoin(int taskId, int times, String hint, IAddCoinCallback addCoinCallback);

    void subtractCoin(int taskId, int times, String hint);

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener);

    long getUserInfoCTime();

    void checkDelayLogin();

    /** The end of an add-coin call: the account after it, or why it failed. */
    interface IAddCoinCallback {

        void onFail(String error);

        /**
         * The UserInfoBean comes from fastjson, so getUserCoin or getBalance may be null when the
         * server left the key out.
         */
        void onSuccess(UserInfoBean userInfoBean);
    }
}
