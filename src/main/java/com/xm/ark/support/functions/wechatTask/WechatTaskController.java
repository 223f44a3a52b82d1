package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * Asks the SDK's server for the WeChat task of a scene and opens it: the answer is the task's launch
 * string. Its function and method names are among the code's hidden strings, like the server's host.
 */
public class WechatTaskController extends BaseNetController {

    private static volatile WechatTaskController instance;

    private WechatTaskController(Context context) {
        super(context);
    }

    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                if (instance == null) {
                    instance = new WechatTaskController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /** Gets the task of the scene and launches it; a failed request opens nothing. */
    public void getAndExecWxTask(String scene) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), scene);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder()
                .Url(getUrl(StringDecoder.decode("")))
                .Json(json)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LaunchHelper.launch(mContext, response.toString());
                    }
                })
                .Fail(null)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
