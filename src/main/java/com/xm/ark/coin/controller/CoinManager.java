/*
 * Keeps the latest UserInfoBean parsed from the server's answers. addCoin, subtractCoin and
 * refreshUserInfo each send their request through one UserNetController and, on success, replace
 * userInfo with the fastjson parse of the response JSON. Only addCoin and refreshUserInfo report
 * back; subtractCoin's outcome shows only in the stored userInfo. The instance is a lazily made
 * singleton, so the Application of the first call is the one kept.
 */
package com.xm.ark.coin.controller;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

import unnamed.CoinCallback;

/**
 * The user's coins through {@link UserNetController}: adding (POST with the count, the task's rule
 * and its key), subtracting (PUT with the same) and the account's info (GET), which it keeps.
 */
public class CoinManager {

    private static volatile CoinManager instance;

    private final UserNetController netController;
    private UserInfoBean userInfo;

    private CoinManager(Application application) {
        netController = new UserNetController(application);
    }

    public static CoinManager getInstance(Application application) {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager(application);
                }
            }
        }
        return instance;
    }

    public void addCoin(int taskId, int times, String hint, CoinCallback callback) {
        // The count goes first and the task id second, the reverse of this method's own parameter
        // order.
        netController.postWithParams(times, taskId, hint,
                response -> {
                    userInfo = parse(response);
                    if (callback != null) {
                        callback.onSuccess(userInfo);
                    }
                },
                error -> {
                    if (callback != null) {
                        callback.onFail(messageOf(error));
                    }
                });
    }

    public void subtractCoin(int taskId, int times, String hint) {
        netController.subtractCoin(times, taskId, hint,
                response -> userInfo = parse(response),
                error -> {
                });
    }

    /**
     * Starts a refresh but returns the value held at the call, so the result lags the refresh it
     * starts and is null until some request has succeeded.
     */
    public UserInfoBean getUserInfo() {
        refreshUserInfo(null);
        return userInfo;
    }

    public void refreshUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        netController.requestUserInfo(
                response -> {
                    userInfo = parse(response);
                    if (listener != null) {
                        listener.onSuccess(userInfo);
                    }
                },
                error -> {
                    if (listener != null) {
                        listener.onFail(messageOf(error));
                    }
                });
    }

    private static UserInfoBean parse(JSONObject response) {
        return JSON.parseObject(response.toString(), UserInfoBean.class);
    }

    /**
     * A null error gives a null message rather than throwing.
     */
    private static String messageOf(VolleyError error) {
        return error == null ? null : error.getMessage();
    }
}
