package com.xm.ark.support.commonsdk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * WeChat's answer to a sign-in, sent the way WeChat sends it (the SDK's own MMessageActV2 builds the
 * checked intent), opens WXEntryActivity: the SDK hands it the response and the activity takes the
 * sign-in's origin. Handing it on stops at the WeChat service, which ModuleService does not have.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** WeChat's answer to a sign-in, as WeChat sends it; returns the intent it opens. */
    private static Intent answer(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aSignInResponseIsHandledUpToTheMissingWeChatService() {
        Intent sent = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);

        WXEntryActivity.tempFrom = 1;
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, sent).create();

        assertEquals(0, WXEntryActivity.tempFrom);
        assertFalse(controller.get().isFinishing());
        controller.destroy();
    }

    /**
     * A granted sign-in asks for its token; the token URL is a hidden string, so the request fails,
     * and the failure is still handed on: the handler tells the WeChat service, which is missing.
     */
    @Test
    public void aFailedTokenRequestIsStillHandedOn() {
        Robolectric.buildActivity(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_OK, "code")).create();

        NullPointerException error = assertThrows(NullPointerException.class, () -> {
            for (int i = 0; i < 300; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        assertEquals("handleMessage", error.getStackTrace()[0].getMethodName());
    }
}
