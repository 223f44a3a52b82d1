/*
 * Connects the host app's Ali module interface to the Alipay SDK for account authorization and
 * payment. Login first asks the user service for an already bound Alipay id and reports it
 * directly. Otherwise it fetches a sign string from the server through AliLoginNetController and
 * runs AuthTask on a background thread. Back on the UI thread it binds the returned ids on the
 * server and saves them locally. Payment runs PayTask off the main thread and maps its result map
 * to paySuccess or to payFail codes, uploading non-success results. Each login stage is sent as a
 * tracking event, and init must run before login or payment because it creates the controller both
 * paths use.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AliSdkService
        extends BaseModuleService
        implements IAliSdkService {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Time in milliseconds of the last sign request, zero until the first one, used to drop
     * repeated login attempts.
     */
    private long aiLoginTime;
    /**
     * Created in init, so it is null until init has run.
     */
    private AliLoginNetController aliLoginNetController;

    /**
     * The controller is built from mApplication, which super.init sets, so the super call has to
     * come first.
     */
    @Override
    public void init(Application application) {
        super.init(application);
        aliLoginNetController = new AliLoginNetController(mApplication);
    }

    /**
     * When the user service already holds bound Ali info, success is reported at once with the
     * stored id, on the caller's thread, and neither the SDK nor the sign request is used. The
     * aliPay flag only matters on the fresh-login path.
     */
    @Override
    public void callAliLoginAuthorize(Activity activity, boolean aliPay, IAliCallback callback) {
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, StringDecoder.decode(""),
                    userService.getWxUserInfo().getAliUserId(), null);
            AliLoginResult loginResult = new AliLoginResult();
            loginResult.setAliUserId(userService.getWxUserInfo().getAliUserId());
            callback.onLoginSuccessful(loginResult);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // No bound account yet, so a full authorization starts with fetching a sign string.
        getAiLoginSign(activity, aliPay, callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When a call is dropped by the one-second check, the callback is never invoked. For example,
     * a request at 10000 ms followed by one at 10600 ms gives a difference of 600, and the second
     * call returns silently.
     */
    private void getAiLoginSign(final Activity activity, final boolean aliPay,
                                final IAliCallback callback) {
        // ignore repeated requests within one second
        if (aiLoginTime != 0 && System.currentTimeMillis() - aiLoginTime < 1000) {
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // The stamp is set before the request is sent, so a second call within one second is
        // dropped even while the first is still pending or has failed.
        aiLoginTime = System.currentTimeMillis();
        aliLoginNetController.getAiLoginSign(signInfo -> {
                    try {
                        // A null response, or one missing the expected key, is treated as a sign
                        // failure.
                        if (null != signInfo && signInfo.has(StringDecoder.decode(""))) {
                            String info = signInfo.getString(StringDecoder.decode(""));
                            // The server value is compressed and must be decompressed before the
                            // SDK can use it.
                            info = CompressorUtils.decompress(info);
                            // If the decompressed info lacks a certain marker, one of two suffixes
                            // is appended, chosen by aliPay. Info that already contains the marker
                            // is passed on unchanged.
                            if (!info.contains(StringDecoder.decode(""))) {
                                if (aliPay) {
                                    info = info + StringDecoder.decode("");
                                } else {
                                    info = info + StringDecoder.decode("");
                                }
                            }
                            aliLogin(activity, info, callback);
                        } else {
                            loginSignFailure(StringDecoder.decode(""), callback);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginSignFailure(StringDecoder.decode(""), callback);
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                },
                error -> {
                    // A network error from the controller ends the login with the same failure
                    // handling.
                    loginSignFailure(StringDecoder.decode(""), callback);
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Notifies the caller and then tracks action type 3, the same type this class uses for every
     * login failure.
     */
    private void loginSignFailure(String msg, IAliCallback callback) {
        callback.onLoginFailure(msg);
        aliLoginTrack(3, msg, null, null);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 上传支付宝返回值
     */
    private void uploadFailResult(String aliPayResultInfo, String alio_trade_n) {
        String resultStatus = null;
        if (!TextUtils.isEmpty(aliPayResultInfo)) {
            try {
                JSONObject result = new JSONObject(aliPayResultInfo);
                resultStatus = result.getJSONObject(StringDecoder.decode(""))
                        .getString(StringDecoder.decode(""));
                if (!StringDecoder.decode("").equals(resultStatus)) {
                    aliLoginNetController.uploadAlipayResult(aliPayResultInfo, alio_trade_n);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 支付宝登录
     *
     * @param activity
     * @param callback
     */
    private void aliLogin(Activity activity, String authInfo, IAliCallback callback) {
        // Runs on a cached worker thread because authV2 blocks until the authorization returns.
        // All callback handling is posted back to the UI thread.
        CommonCachedExecutors.runInThread(() -> {
            try {
                // Checks that the SDK class is present at runtime. If it is missing,
                // ClassNotFoundException leads to the failure branch below.
                Class.forName(StringDecoder.decode(""));
                // Tracks action type 1 with a different message depending on whether the Alipay
                // app is installed.
                if (AppUtils.isInstallAlipay(activity.getApplicationContext())) {
                    aliLoginTrack(1, StringDecoder.decode(""), null, null);
                } else {
                    aliLoginTrack(1, StringDecoder.decode(""), null, null);
                }
                AuthTask authTask = new AuthTask(activity);
                // Blocks this worker thread until the SDK returns its result map.
                final Map<String, String> resultV2 = authTask.authV2(authInfo, true);
                ThreadUtils.runInUIThread(new Runnable() {

                    @Override
                    public void run() {
                        AuthResult authResult = new AuthResult(resultV2, true);
                        String resultStatus = authResult.getResultStatus();
                        StringDecoder.decode("");
                        String statusMessage = StringDecoder.decode("") + resultStatus;
                        // Success only when the status equals the decoded constant, and then
                        // tracking action type 2 records both ids.
                        if (StringDecoder.decode("").equals(resultStatus)) {
                            String alipayNum = authResult.getAlipayOpenId();
                            String alipayUserId = authResult.getUserId();
                            aliLoginTrack(2, StringDecoder.decode(""), alipayUserId, alipayNum);
                            //绑定阿里
                            aliLoginNetController.bindAli(alipayNum, alipayUserId,
                                    response -> {
                                        // The id is saved locally and success reported only after
                                        // the server bind succeeds. On a bind error nothing is
                                        // saved, and the failure message carries the error text.
                                        ModuleService.getService(IUserService.class).saveAliInfoToAccount(alipayUserId);
                                        AliLoginResult loginResult = new AliLoginResult();
                                        loginResult.setAliUserId(alipayUserId);
                                        callback.onLoginSuccessful(loginResult);
                                        String msg = StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        bindingAliUserIdTrack(true, msg, alipayUserId, alipayNum);
                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    }, error -> {
                                        String msg = StringDecoder.decode("") + error.toString();
                                        StringDecoder.decode("");
                                        callback.onLoginFailure(msg);
                                        bindingAliUserIdTrack(false, msg, alipayUserId, alipayNum);
                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    });
                        } else {
                            // 其他状态值则为授权失败
                            String msg = String.format(StringDecoder.decode(""),
                                    resultStatus, authResult.getMemo());
                            // The caller receives only a prefix plus the status, while the tracked
                            // message is formatted with both the status and the memo.
                            callback.onLoginFailure(StringDecoder.decode("") + resultStatus);
                            aliLoginTrack(3, msg, null, null);
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                });
            } catch (ClassNotFoundException e) {
                // The failure is posted to the UI thread so the callback runs on the same thread
                // as the other outcomes.
                ThreadUtils.runInUIThread(new Runnable() {

                    @Override
                    public void run() {
                        String msg = StringDecoder.decode("");
                        callback.onLoginFailure(msg);
                        aliLoginTrack(3, msg, null, null);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
            }
            if ((System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        });
        if ((System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    /**
     * Action types used in this class are 1 when authorization starts, 2 on authorization success
     * and 3 on any failure. Empty or null ids are left out. If a put throws, the error is logged
     * and the event is still sent with whatever fields were already added.
     */
    private void aliLoginTrack(int actionType, String
            msg, String alipayUserId, String alipayNum) {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringDecoder.decode(""), actionType);
            eventParams.put(StringDecoder.decode(""), msg);
            eventParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(alipayUserId)) {
                eventParams.put(StringDecoder.decode(""), alipayUserId);
            }
            if (!TextUtils.isEmpty(alipayNum)) {
                eventParams.put(StringDecoder.decode(""), alipayNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CoreSettings.trackEvent(StringDecoder.decode(""), eventParams);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Records the outcome of binding an Alipay id to the account, with the same rule of omitting
     * empty ids.
     */
    private void bindingAliUserIdTrack(boolean isSuccess, String
            msg, String alipayUserId, String alipayNum) {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringDecoder.decode(""), isSuccess);
            eventParams.put(StringDecoder.decode(""), msg);
            if (!TextUtils.isEmpty(alipayUserId)) {
                eventParams.put(StringDecoder.decode(""), alipayUserId);
            }
            if (!TextUtils.isEmpty(alipayNum)) {
                eventParams.put(StringDecoder.decode(""), alipayNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CoreSettings.trackEvent(StringDecoder.decode(""), eventParams);
        if (Math.floorDiv(12 , 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * payV2 blocks, so it runs on a cached worker thread, and the result is handled on the UI
     * thread.
     */
    @Override
    public void pay(final Activity activity, String orderInfo, final String tradeNo,
                    final IAliPayCallBack callback) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                Class.forName(StringDecoder.decode(""));
                PayTask alipay = new PayTask(activity);
                final Map<String, String> resultMap = alipay.payV2(orderInfo, true);
                ThreadUtils.runInUIThread(new Runnable() {

                    @Override
                    public void run() {
                        // A null result map is reported as code 502.
                        if (resultMap != null) {
                            String status = resultMap.get(StringDecoder.decode(""));
                            String msg = resultMap.get(StringDecoder.decode(""));
                            // Any status other than the success constant is parsed as an integer,
                            // so "4000" becomes payFail(4000, msg). A null or non-numeric status
                            // throws, which is caught and reported as code 500.
                            if (StringDecoder.decode("").equals(status)) {
                                callback.paySuccess();
                            } else {
                                try {
                                    int code = Integer.parseInt(status);
                                    callback.payFail(code, msg);
                                } catch (Exception e) {
                                    callback.payFail(500, StringDecoder.decode(""));
                                }
                                //上传
                                try {
                                    // The raw result entry is uploaded after the callback has been
                                    // delivered, and any exception here is swallowed so the upload
                                    // cannot change the reported outcome.
                                    uploadFailResult(resultMap.get(StringDecoder.decode(""))
                                            , tradeNo);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            callback.payFail(502, StringDecoder.decode(""));
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }
                });
            } catch (ClassNotFoundException e) {
                // When the SDK class is missing, code 501 is reported directly from the worker
                // thread rather than posted to the UI thread.
                callback.payFail(501, StringDecoder.decode(""));
            }
            if (Math.floorDiv(12 , 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void subscribe(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        for (int i = 0; i < 10; i++) {
        }
    }
}
