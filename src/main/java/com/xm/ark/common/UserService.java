/*
 * Exposes user account operations by passing each call to one of three helpers. A UserBindManager
 * built in init handles WeChat and Ali binding, stored times and user-info fetches. The
 * WxBindManager singleton handles the integral-wall binding state and one WeChat binding overload.
 * The CoinManager singleton handles coin changes and user-info refreshes. Results come back either
 * as values read from these managers or through the listeners and callbacks passed in. init must
 * run before any binding or time method, because they all use the manager it creates.
 */
package com.xm.ark.common;

import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;
import com.xm.ark.coin.controller.CoinManager;
import com.xm.ark.coin.controller.UserBindManager;

import org.json.JSONObject;

import unnamed.CoinCallback;

@Keep
public class UserService extends BaseModuleService implements IUserService {

    /**
     * Created once in init and used by methods without a null check, so calling them before init
     * throws a NullPointerException.
     */
    private UserBindManager mUserBindManager;

    @Override
    public void init(Application application) {
        // The base class initialises first, before the manager is built; the coin methods read the
        // inherited mApplication.
        super.init(application);
        mUserBindManager = new UserBindManager(application);
    }

    @Override
    public boolean hasBindWxInfo() {
        // Answers from UserBindManager's own record, whereas hasBindIntegralWallInfo asks the
        // WxBindManager singleton, so the two WeChat checks read separate sources.
        boolean isBind = mUserBindManager.isWeixinBound();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("code to eat roast chicken");}
        return isBind;
    }

    @Override
    public boolean hasBindAliInfo() {
        boolean isBind = mUserBindManager.isAliBound();
        if(67108864L>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return isBind;
    }

    @Override
    public boolean hasBindIntegralWallInfo() {
        boolean isBind = WxBindManager.getInstance().isWxBind();
        if(67108864L>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return isBind;
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo weChatLoginInfo, Response.Listener<WxBindResult> listener) {
        // This overload goes to the WxBindManager singleton and reports through a single
        // WxBindResult listener; the other overload goes to UserBindManager with a separate error
        // listener.
        WxBindManager.getInstance().bindWeChatInfoToAccount(weChatLoginInfo, listener);
        if(67108864L>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult weChatLoginInfo,
                                        Response.Listener<WxUserLoginResult> listener,
                                        Response.ErrorListener errorListener) {
        mUserBindManager.bindWeixin(weChatLoginInfo, listener, errorListener);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("code to eat roast chicken");}
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        // Synchronous read of the result the manager holds; loginByAdHead fetches the same type
        // asynchronously through listeners.
        WxUserLoginResult userResult = mUserBindManager.getUserResult();
        for(int i=0;i<10;i++){}
        return userResult;
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        mUserBindManager.getUserResultAsync(listener, errorListener);
        if(Math.floorDiv(12,10)<0){ System.out.println("no, I am going to eat launch");}
    }

    @Override
    public long getUserAttributionTime() {
        // The attribution time reported here is the manager's latest bind time, while
        // saveUserSecondAttributionTime writes through setAliTime, so a saved second time is
        // stored as the Ali time.
        long userAttributionTime = mUserBindManager.getLatestBindTime();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("code to eat roast chicken");}
        return userAttributionTime;
    }

    @Override
    public void saveUserSecondAttributionTime(long attributionTime) {
        mUserBindManager.setAliTime(attributionTime);
        for(int i=0;i<10;i++){}
    }

    @Override
    public void bindWeChat(String cdid, String unionId, String wxNickName,String avatarSrc) {
        // Whether a bind actually happens is decided by bindWeixinIfNeeded; nothing is returned or
        // reported to the caller.
        mUserBindManager.bindWeixinIfNeeded(cdid, unionId, wxNickName,avatarSrc);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("code to eat roast chicken");}
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Quiet variant of the cdid lookup; bindUuidFormAid calls the plain fetchUserInfo with the
        // same arguments.
        mUserBindManager.fetchUserInfoQuiet(cdid, listener, errorListener);
        if(67108864>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @Override
    public void bindUuidFormAid(String cdid, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        mUserBindManager.fetchUserInfo(cdid, listener, errorListener);
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
    }

    @Override
    public void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        mUserBindManager.syncUserInfo(listener, errorListener);
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
    }

    @Override
    public void saveAliInfoToAccount(String account) {
        mUserBindManager.bindAli(account);
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
    }

    @Override
    public void addCoin(int taskId,final int times, String hint, final IAddCoinCallback addCoinCallback) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Wraps the caller's callback so a null addCoinCallback is allowed, in which case the coin
        // result is simply dropped; taskId, times and hint pass through unchanged.
        CoinManager.getInstance(mApplication).addCoin(taskId, times, hint, new CoinCallback() {
            @Override
            public void onFail(String error) {
                if (addCoinCallback != null) {
                    addCoinCallback.onFail(error);
                }
                if(67108864L>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onSuccess(UserInfoBean userCoinEntity) {
                if (addCoinCallback != null) {
                    addCoinCallback.onSuccess(userCoinEntity);
                }
                if(67108864L>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            }
        });
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
    }

    @Override
    public void subtractCoin(int taskId, int times, String hint) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // No callback is taken, so the caller learns nothing about whether the deduction
        // succeeded.
        CoinManager.getInstance(mApplication).subtractCoin(taskId, times, hint);
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
    }

    @Override
    public void getUserInfoFromNet(final ICommonRequestListener<UserInfoBean> listener) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A null listener selects getUserInfo, a fetch nobody is told about; a non-null one
        // selects refreshUserInfo, which delivers the UserInfoBean to that listener.
        if (listener == null) {
            CoinManager.getInstance(mApplication).getUserInfo();
        } else {
            CoinManager.getInstance(mApplication).refreshUserInfo(listener);
        }
        for(int i=0;i<10;i++){}
    }

    @Override
    public long getUserInfoCTime() {
        // The creation time reported is the WeChat bind time kept by the manager.
        long weixinTime = mUserBindManager.getWeixinTime();
        if(67108864>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return weixinTime;
    }

    @Override
    public void checkDelayLogin() {
        // Does nothing but ask the manager to refresh user info, and reports no result.
        mUserBindManager.refreshUserInfo();
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
    }
}
