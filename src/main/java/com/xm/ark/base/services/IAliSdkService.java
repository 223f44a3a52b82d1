/*
 * Other modules reach Alipay through this contract. Sign-in reports to an IAliCallback and payment
 * to an IAliPayCallBack, while subscribe takes only a context and URL and reports nothing back.
 */
package com.xm.ark.base.services;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.services.base.IModuleService;

/**
 * The Alipay module's service: sign-in, pay and subscribe through Alipay.
 */
public interface IAliSdkService extends IModuleService {

    void callAliLoginAuthorize(Activity activity, boolean aliPay, IAliCallback callback);

    void pay(Activity activity, String orderInfo, String tradeNo, IAliPayCallBack callback);

    void subscribe(Context context, String url);
}
