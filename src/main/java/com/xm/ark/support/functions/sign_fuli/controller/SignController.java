/*
 * Fetches the user's sign-in status through one shared controller: SignNetController sends the
 * request, the JSON response is parsed with fastjson into a SignInfoBean, and success or failure
 * is posted to the caller's listener on the UI thread. The shared instance keeps only the
 * application context, so it does not hold on to the Activity that first created it.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.sign_fuli.data.SignInfoBean;

import org.json.JSONObject;

public class SignController {

    private Context context;
    private static volatile SignController instance;

    private final SignNetController netController;

    /**
     * Double-checked locking on a volatile field creates one instance; the context is used only on
     * the first call, and later calls ignore their argument.
     */
    public static SignController getsIns(Context context) {
        if (instance == null) {
            synchronized (SignController.class) {
                if (instance == null) {
                    instance = new SignController(context);
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    /**
     * Being public, the constructor also lets callers build separate instances outside getsIns,
     * each with its own SignNetController.
     */
    public SignController(Context context) {
        this.context = context.getApplicationContext();
        netController = new SignNetController(this.context);
    }

    /**
     * A null listener is allowed: the request is still sent, but its result is dropped.
     */
    public void getSignInfo(final ICommonRequestListener<SignInfoBean> listener) {
        netController.requestSignInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Fields missing from the JSON keep their Java defaults, so an empty object yields
                // signCount 0, receiveCoinTimeMillis 0 and alreadySignIn false.
                final SignInfoBean bean = JSON.parseObject(jsonObject.toString(), SignInfoBean.class);
                if (listener != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(bean);
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    });
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                if (listener != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // The message passed to onFail comes from volleyError.getMessage() and
                            // can be null when Volley supplies none.
                            listener.onFail(volleyError.getMessage());
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    });
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        for (int i = 0; i < 10; i++) {

        }
    }
}
