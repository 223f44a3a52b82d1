package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.base.IModuleService;

import org.json.JSONObject;

/**
 * The user module's service: the signed-in user and its cdid.
 */
public interface IUserService extends IModuleService {

    WxUserLoginResult getWxUserInfo();

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
