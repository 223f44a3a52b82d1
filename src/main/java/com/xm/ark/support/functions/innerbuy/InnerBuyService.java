/*
 * Exposes the in-app purchase operations through IInnerBuyService and hands each call straight to
 * one InnerBuyPresenter. The presenter is created in init from the Application, so init must run
 * before any other method; an earlier call dereferences a null field and throws
 * NullPointerException. The service adds no logic of its own: types, listeners, order configs, the
 * phone number and the user id pass through unchanged, so the presenter decides every result and
 * every callback.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

@Keep
public final class InnerBuyService extends BaseModuleService implements IInnerBuyService {

    /**
     * Null until init runs; after that, this single presenter handles every call on this service
     * instance.
     */
    private InnerBuyPresenter innerBuyPresenter;

    @Override
    public void init(Application context) {
        super.init(context);
        // Built after the base init, from the same Application instance.
        innerBuyPresenter = new InnerBuyPresenter(context);
    }

    /**
     * Overload with a CommodityType string; the overload without a type calls the presenter's
     * no-type variant, so the presenter decides what that one requests.
     */
    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String type,
                                   final CallBackListener<JSONArray> callBackListener,
                                   CallBackErrorListener errorListener) {
        innerBuyPresenter.queryCommodityList(type, callBackListener, errorListener);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void queryCommodityList(final CallBackListener<JSONArray> callBackListener,
                                   CallBackErrorListener errorListener) {
        innerBuyPresenter.queryCommodityList(callBackListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig orderConfig,
                                   CallBackListener<FunctionInnerBuy.OrderResult> callBackListener,
                                   CallBackErrorListener errorListener) {
        innerBuyPresenter.orderWithCommodity(orderConfig, callBackListener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The Activity and requestCode are passed through with the order, unlike the overload above,
     * which hands over only the config and the listeners.
     */
    @Override
    public void orderWithCommodity(final Activity activity, int requestCode, FunctionInnerBuy.OrderConfig orderConfig,
                                   CallBackListener<FunctionInnerBuy.OrderResult> callBackListener,
                                   CallBackErrorListener errorListener) {
        innerBuyPresenter.orderWithCommodity(activity, requestCode, orderConfig, callBackListener, errorListener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void queryOrderStatus(String orderId, CallBackListener<FunctionInnerBuy.OrderStatus> successListener,
                                 CallBackErrorListener errorListener) {
        innerBuyPresenter.queryOrderStatus(orderId, successListener, errorListener);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> callBackListener,
                                      CallBackErrorListener errorListener) {
        innerBuyPresenter.queryOrderHistoryList(callBackListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void setUserId(String userId) {
        // The user id is stored by the presenter, not in this class; getUserId reads it back from
        // there.
        innerBuyPresenter.setUserId(userId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public String getUserId() {
        String userId = innerBuyPresenter.getUserId();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userId;
    }

    @Override
    public void subscribeCommodityByAlipay(FunctionInnerBuy.OrderConfig orderConfig,
                                           CallBackListener<FunctionInnerBuy.OrderResult> callBackListener,
                                           CallBackErrorListener errorListener) {
        innerBuyPresenter.subscribeCommodityByAlipay(orderConfig, callBackListener, errorListener);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Takes only a success listener, so no error listener reaches the presenter for this call.
     */
    @Override
    public void getGlobalUser(CallBackListener<FunctionInnerBuy.GlobalUser> callBackListener) {
        innerBuyPresenter.getGlobalUser(callBackListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void bindPhoneToGlobalUser(String phone,
                                      CallBackListener<String> callBackListener,
                                      CallBackErrorListener errorListener) {
        // phone is forwarded as given; any checking of its format has to happen in the presenter
        // or further down.
        innerBuyPresenter.bindPhoneToGlobalUser(phone, callBackListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
