/*
 * Sends the coin pendant's two POST requests through one shared instance: the day's config and the
 * reward of a click. Both requests go through request(), which posts an empty JSON body through a
 * lazily built BaseNetController subclass. It parses the answer into a JindouFloatConfig, keeps
 * that answer's coins for getCoin, and passes the config or the error message to the listener
 * through NetRequestNotify.
 */
package com.xm.ark.support.functions.jindou_pendant.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.json.JSONObject;

/**
 * The coin pendant's requests to the SDK's server: its day's config and the reward of a click. It keeps
 * the coins of the last answer. Its function and method names are among the code's hidden strings, like
 * the server's host.
 */
public class JindouFloatController {

    /**
     * getInstance reads this without a lock, so volatile is what makes the double-checked creation
     * hand out a fully built object.
     */
    private static volatile JindouFloatController instance;

    private JindouFloatNetController netController;
    /**
     * Written only when an answer parses to a non-null config, and stays 0 until the first such
     * answer.
     */
    private int coin;

    public static JindouFloatController getInstance() {
        if (instance == null) {
            synchronized (JindouFloatController.class) {
                // Checked again under the lock so that two threads which both saw null still
                // create only one controller.
                if (instance == null) {
                    instance = new JindouFloatController();
                }
            }
        }
        return instance;
    }

    /**
     * Built on the first request, so CoreSettings.getContext() is read at that point rather than
     * when the singleton is made.
     */
    private JindouFloatNetController net() {
        if (netController == null) {
            netController = new JindouFloatNetController(CoreSettings.getContext());
        }
        return netController;
    }

    /** The coins the last config or reward gave. */
    public int getCoin() {
        return coin;
    }

    public void getConfig(ICommonRequestListener<JindouFloatConfig> listener) {
        request(StringDecoder.decode(""), listener);
    }

    public void requestReward(ICommonRequestListener<JindouFloatConfig> listener) {
        request(StringDecoder.decode(""), listener);
    }

    private void request(String method, final ICommonRequestListener<JindouFloatConfig> listener) {
        net().post(method, response -> {
            // fastjson fills the bean's fields by name, so a field missing from the answer stays
            // 0.
            JindouFloatConfig config = JSON.parseObject(response.toString(), JindouFloatConfig.class);
            // A null parse leaves the coins of the previous answer in place.
            if (config != null) {
                coin = config.getCoin();
            }
            // The listener is told of success even when the parse gave null, so it must accept a
            // null config.
            NetRequestNotify.success(listener, config);
        }, error -> NetRequestNotify.error(listener, error.getMessage()));
    }

    private static class JindouFloatNetController extends BaseNetController {

        JindouFloatNetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decode("");
        }

        void post(String method, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // Each call posts an empty JSON object, so the two requests differ only in the method
            // part of the URL that getUrl builds.
            requestBuilder()
                    .Url(getUrl(method))
                    .Json(new JSONObject())
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        }
    }
}
