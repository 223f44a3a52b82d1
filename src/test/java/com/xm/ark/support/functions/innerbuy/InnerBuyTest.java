/*
 * Drives the in-app purchase paths and checks that none of them reports a payment. The first test
 * subscribes through InnerBuyService and expects the error callback with code -1. The second calls
 * AliSdkService and WeChatService directly and records the failure code each callback delivers.
 * Every success callback writes the shared paid flag, so a final false shows that no path reached
 * paySuccess.
 */
package com.xm.ark.support.functions.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.commonsdk.aliapi.AliSdkService;
import com.xm.ark.support.commonsdk.wxapi.WeChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The purchase: without Alipay the subscription is refused and no order comes back; the pay stores
 * here answer "not paid" (Alipay's SDK is not there, WeChat is not installed), so nothing unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyTest {

    /**
     * Set only by success callbacks. JUnit builds a new instance for each test method, so the flag
     * starts false in every test.
     */
    private final AtomicBoolean paid = new AtomicBoolean();

    @Test
    public void aPurchaseBySubscriptionIsRefusedWithoutAlipay() {
        InnerBuyService service = new InnerBuyService();
        service.init(RuntimeEnvironment.getApplication());
        FunctionInnerBuy.OrderConfig config = new FunctionInnerBuy.OrderConfig();
        config.setCommodityID("vip");
        config.setCommodityNum(1);
        AtomicReference<CommonResp> error = new AtomicReference<>();

        // The error is read straight after this call with no looper idling, so the refusal has to
        // reach error::set synchronously.
        service.subscribeCommodityByAlipay(config, result -> paid.set(true), error::set);

        assertNotNull(error.get());
        // The refusal carries -1; a success would have set paid instead.
        assertEquals(-1, error.get().getCode());
        assertFalse(paid.get());
    }

    @Test
    public void thePayStoresAnswerNotPaid() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger aliCode = new AtomicInteger();
        AliSdkService ali = new AliSdkService();
        ali.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ali.pay(activity, "order", "trade", new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                paid.set(true);
            }

            @Override
            public void payFail(int code, String msg) {
                aliCode.set(code);
            }
        });
        // The Alipay answer is awaited rather than assumed synchronous. The loop sleeps 20 ms and
        // drains the main looper, up to 100 times (about 2 s in all). It stops as soon as payFail
        // writes a non-zero code.
        for (int i = 0; i < 100 && aliCode.get() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The failure code is 501; 0 would mean the loop ran out without any answer.
        assertEquals(501, aliCode.get());

        AtomicInteger weChatCode = new AtomicInteger();
        new WeChatService().pay(app, "{}", new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                paid.set(true);
            }

            @Override
            public void payFail(int code, String msg) {
                weChatCode.set(code);
            }
        });
        // Unlike the Alipay case, this is asserted right after pay with no waiting, so the WeChat
        // failure callback must fire synchronously with code 2.
        assertEquals(2, weChatCode.get());
        // Checked last, so that neither pay store reported success before or after its failure.
        assertFalse(paid.get());
    }
}
