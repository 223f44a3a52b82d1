/*
 * Base for controllers that group server calls under one function name. The constructor keeps the
 * application context and takes a queue from NetWorker, and getUrl joins a host, getFunName and a
 * method name through NetSeverUtils. get and post pass this controller, the HTTP method and both
 * callbacks to RequestUtil, and requestBuilder returns a NetRequest builder on the same context
 * and queue. destroy releases both fields, so it has to be the last call on a controller.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.Callback;
import unnamed.ResponseWrapper;

public abstract class BaseNetController{

    protected Context mContext;
    protected RequestQueue mRequestQueue;

    protected abstract String getFunName();

    protected BaseNetController(Context context) {
        // Keeps the application context rather than the one passed in, so the controller does not
        // hold an Activity.
        mContext = context.getApplicationContext();
        this.mRequestQueue = NetWorker.getRequestQueue(mContext);
    }

    public void destroy(){
        if (mRequestQueue != null) {
            // The filter accepts every request, so every request in this queue is cancelled, not
            // only those this controller started.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return true;
                }
            });
            // After this, requestBuilder hands a null context and queue to the builder.
            mRequestQueue = null;
        }
        mContext = null;
    }

    public String getTag(){
        // Uses the runtime subclass name, so each controller type gets its own tag.
        return this.getClass().getSimpleName();
    }

    protected String getUrl(String method) {
        // Goes through getHost, so a subclass that overrides getHost changes the host used here.
        return getUrl(getFunName(), method);
    }

    protected String getUrl(String funName, String method){
        return NetSeverUtils.getUrl(getHost(), funName, method);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.NetRequestBuilder.createBuilder(mContext, mRequestQueue);
    }

    public <T extends BaseModel> void get(Object tag, String method, Class<T> cls,
                                               @Nullable Callback<JSONObject> jsonCallback,
                                               @NonNull Callback<ResponseWrapper<T>> callback){

        // Same as post apart from Request.Method.GET.
        RequestUtil.request(this, tag, Request.Method.GET, method, cls, jsonCallback, callback);
    }

    public <T extends BaseModel> void post(Object tag, String method, Class<T> cls,
                                               @Nullable Callback<JSONObject> jsonCallback,
                                               @NonNull Callback<ResponseWrapper<T>> callback){

        RequestUtil.request(this, tag, Request.Method.POST, method, cls, jsonCallback, callback);
    }

    protected String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    /**
     * Uses a fixed host from NetSeverUtils, so an override of getHost does not apply here; the
     * same holds for getHostXmsensors and getNewUrl.
     */
    protected String getHostCommerceNew(String method) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), method);
    }

    protected String getHostXmsensors(String method) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), method);
    }

    protected String getNewUrl(String method) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), method);
    }
}
