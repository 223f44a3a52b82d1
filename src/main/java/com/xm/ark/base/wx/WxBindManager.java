package com.xm.ark.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a host's WeChat profile to the account and remembers that it is bound. The request's
 * function and method names are among the code's hidden strings, like the server's host.
 */
public class WxBindManager extends BaseNetController {

    private static volatile WxBindManager instance;

    private boolean wxBind;

    private WxBindManager(Context context) {
        super(context);
    }

    public static WxBindManager getInstance() {
        if (instance == null) {
            synchronized (WxBindManager.class) {
                if (instance == null) {
                    instance = new WxBindManager(CoreSettings.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public boolean isWxBind() {
        return wxBind;
    }

    /** Sends the profile; the listener gets the server's answer once it is bound. */
    public void bindWeChatInfoToAccount(WxUserInfo userInfo, Response.Listener<WxBindResult> listener) {
        JSONObject json;
        try {
            json = new JSONObject(JSON.toJSONString(userInfo));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        requestBuilder()
                .Url(getUrl(StringDecoder.decode("")))
                .Json(json)
                .Success(response -> {
                    wxBind = true;
                    if (listener != null) {
                        listener.onResponse(JSON.parseObject(response.toString(), WxBindResult.class));
                    }
                })
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
