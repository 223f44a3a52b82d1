/*
 * Runs one withdrawal for the current user and reports its progress through EventBus. withdraw()
 * reads the stored open id, posts WithdrawEvent(1) and hands the call to a WithdrawNetController.
 * On success it parses the reply into a WithdrawBean, posts WithdrawEvent(2, bean) and toasts any
 * message; on error it passes the failure to NetErrorHandler and posts WithdrawEvent(3). getIns
 * builds one shared instance lazily, and that instance holds the application context and the
 * network controller.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 提现业务
 */
public class WithdrawController {
    private WithdrawNetController netController;
    private Context context;

    private WithdrawController(Context context) {
        // Keeps the application context rather than the caller's, so the shared instance does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
        netController = new WithdrawNetController(context.getApplicationContext());
    }

     /**
      * volatile makes the double-checked read in getIns see a fully built instance.
      */
     private static volatile WithdrawController instance;

     /**
      * Only the first call builds the instance, using its context; later calls return that
      * instance and ignore their context argument.
      */
     public static WithdrawController getIns(Context context) {
         if (instance==null) {
             synchronized (WithdrawNetController.class) {
                 if (instance == null) {
                     instance = new WithdrawController(context);
                 }
             }
         }
         return instance;
     }

    /**
     * Returns at once, and subscribers learn the outcome only from the posted event codes.
     */
    public void withdraw() {
        String openId = CoreSettings.getOpenId();
        // Code 1 is posted before the request goes out, so listeners always see it ahead of code 2
        // or 3.
        EventBus.getDefault().post(
                new WithdrawEvent(1));
        netController.withDraw(openId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The JSONObject reply is turned back into text and parsed by fastjson; event 2
                // carries the bean whatever the server put in it.
                WithdrawBean withdrawBean =
                        JSON.parseObject(response.toString(), WithdrawBean.class);

                EventBus.getDefault()
                        .post(new WithdrawEvent(2, withdrawBean));

                // A toast appears only when the server's msg is non-empty.
                if(!TextUtils.isEmpty(withdrawBean.getMsg())){
                    ToastUtils.makeText(context, withdrawBean.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //网络请求异常
                NetErrorHandler.handleNetError(context, error);
                EventBus.getDefault()
                        .post(new WithdrawEvent(3));
            }
        });
    }
}
