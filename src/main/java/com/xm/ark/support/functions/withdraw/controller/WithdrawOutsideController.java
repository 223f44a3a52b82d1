/*
 * Fluent, one-shot request builder for withdraw calls on the new commerce host. A caller starts
 * with newRequest(), which creates a fresh builder and an empty params object. It may then add
 * body fields with param() and listeners with success() and fail(), and finally call one withdraw
 * method, which resolves a path through getNewUrl and POSTs the params. sendRequest clears the
 * builder and params afterwards, so each call needs its own newRequest(). The state lives in
 * instance fields, so requests built at the same time on one instance overwrite each other.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {
    public WithdrawOutsideController(Context context) {
        super(context);
    }

    /**
     * Per-request state: set by newRequest, nulled by sendRequest, and checked by checkNotNull
     * outside that window.
     */
    private JSONObject params;
    private NetRequest.NetRequestBuilder requestBuilder;
    private ResultListener<JSONObject> successListener;
    private ResultListener<WithdrawError> failListener;

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Joins the commerce host, this controller's function name and the given path, so every
     * endpoint here shares one prefix.
     */
    @Override
    protected String getNewUrl(String url){
        return NetSeverUtils.getUrl(
                NetSeverUtils.getHostCommerceNew(),
                getFunName(),
                url
        );
    }

    @Override
    public WithdrawOutsideController newRequest(){
        // Replaces any builder and params not yet sent, so a request begun earlier but not sent is
        // dropped.
        requestBuilder = requestBuilder();
        params = new JSONObject();
        return this;
    }
    /**
     * Throws NullPointerException before newRequest or after a send; if put throws JSONException,
     * that value is skipped and chaining continues.
     */
    public WithdrawOutsideController param(String key, Object value){
        checkNotNull(params);
        try {
            params.put(key, value);
        }catch (JSONException e){
            StringDecoder.decode("");
        }
        return this;
    }

    @Override
    public WithdrawOutsideController success(ResultListener<JSONObject> listener) {
        // A null listener is ignored even when no request is active; the null check comes before
        // checkNotNull.
        if (listener == null) {
            return this;
        }
        checkNotNull(requestBuilder);
        successListener = listener;
        requestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (listener != null) {
                    listener.onResult(jsonObject);
                }
            }
        });
        return this;
    }

    @Override
    public WithdrawOutsideController fail(ResultListener<WithdrawError> listener){
        if (listener == null) {
            return this;
        }
        checkNotNull(requestBuilder);
        failListener = listener;
        requestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(listener != null){
                    listener
                            .onResult(new WithdrawError(11, error.getMessage()));
                }
            }
        });
        return this;
    }

    @Override
    public void withdraw() {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        sendRequest(url);
    }

    @Override
    public void withdrawTasks() {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        sendRequest(url);
    }

    @Override
    public void customizeWithdrawApply(int type, double money, int category) {
        // A null task id means the task field is left out of the encrypted payload.
        customizeWithdrawApply(null, type, money, category);
    }

    /**
     * type, money and category, plus taskId when non-empty, go into a separate JSON object, which
     * is AES-encrypted to a string and stored under one params field beside any fields from
     * param(). For example, taskId "" passes the isEmpty check and is omitted. If building or
     * encrypting throws, the error is printed and the request is still sent without the encrypted
     * field.
     */
    @Override
    public void customizeWithdrawApply(String taskId, int type, double money, int category) {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put(StringDecoder.decode(""), type);
            jsonParam.put(StringDecoder.decode(""), money);
            jsonParam.put(StringDecoder.decode(""), category);
            if(!TextUtils.isEmpty(taskId)){
                jsonParam.put(StringDecoder.decode(""), taskId);
            }
            String encryptData = AESUtils.encrypt(jsonParam.toString());
            params.put(StringDecoder.decode(""), encryptData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(url);
    }

    /**
     * POSTs the accumulated params, then nulls the builder and params so that a reused builder
     * fails fast at checkNotNull.
     */
    private void sendRequest(String url){
        requestBuilder
                .Method(Request.Method.POST)
                .Url(url)
                .Json(params)
                .build().request();
        requestBuilder = null;
        params = null;

    }
    /**
     * Turns a missing builder or params into an immediate NullPointerException at the call site
     * instead of a failure inside the request code.
     */
    private void checkNotNull(@Nullable Object param){
        if(param == null){
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }
}
