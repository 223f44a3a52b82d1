/*
 * Implements the in-app purchase functions by turning asynchronous Volley responses from
 * InnerBuyModel into CallBackListener successes or CallBackErrorListener errors that carry
 * CommonResp codes. A global user (numeric id, bound phone, last fetch time and a configuration
 * signature) is kept in fields and also written to MMKV. getGlobalUser answers from that cache
 * while the stored signature still matches buildSignature, and otherwise clears the store and asks
 * the model again. Orders and subscriptions send the platform userId set through setUserId, save
 * the user id the server returns, AES-decrypt the payment info and hand it to the IWeChatService
 * or IAliSdkService from ModuleService, whose outcomes reach the listeners and trackOrderEvent.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds mutable per-instance state with no synchronization, so the Volley callbacks and the public
 * methods are assumed to run on the same thread. One instance should be shared, because the cached
 * user lives in its fields.
 */
public class InnerBuyPresenter implements FunctionInnerBuy {

    /**
     * Numeric id of the global user; 0 means "not known yet". getGlobalUser treats any value above
     * 0 as a valid cached user and skips the network.
     */
    private long globalUserId;
    private String phone;

    /**
     * MMKV store id that clearCache wipes and saveUserId writes to.
     */
    private static final String storeId = StringDecoder.decode("");

    /**
     * Keys used by saveUserId inside the storeId store: one for the user id and one for the
     * signature written next to it.
     */
    private static final String userIdKey = StringDecoder.decode("");
    private static final String spareKey = StringDecoder.decode("");
    private static final String spareKey2 = StringDecoder.decode("");
    private static final String signatureKey = StringDecoder.decode("");

    /**
     * Signature loaded in the constructor. getGlobalUser compares it with a freshly built one to
     * decide whether the cached user still belongs to the current configuration. It may be null or
     * empty when nothing was stored, and then no comparison is made.
     */
    private String savedSignature;

    /**
     * Wall-clock millis of the last successful getGlobalUser fetch; 0 when never fetched. Used to
     * allow at most one fetch per calendar day while globalUserId is 0.
     */
    private long lastFetchTime;

    /**
     * 内购平台上的用户标识
     */
    private String userId;

    /**
     * Issues the actual network requests; this class only interprets their JSON responses.
     */
    private InnerBuyModel model;

    Application application;

    /**
     * Restores the cached global user from MMKV so getGlobalUser can answer without a request.
     * Missing entries give globalUserId 0 and phone "", which both count as "unknown" later.
     */
    public InnerBuyPresenter(Application application) {
        this.application = application;
        model = new InnerBuyModel(application);
        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        globalUserId = mmkv.decodeLong(StringDecoder.decode(""), 0);
        lastFetchTime = mmkv.decodeLong(StringDecoder.decode(""));
        phone = mmkv.decodeString(StringDecoder.decode(""), "");
        savedSignature = mmkv.decodeString(StringDecoder.decode(""));
    }

    // 由公共请求头字段与当前配置拼成缓存签名，签名变化时清空缓存
    private String buildSignature() {
        // The result is a plain concatenation, not a hash: one header field from the common
        // request header JSON, then the identity, then the net mode. For example a header value
        // "abc", identity "id1" and net mode 2 give "abcid12". Any change in one of the three
        // parts changes the signature and makes getGlobalUser discard the cache.
        String md5 = "";
        JSONObject pHeadJson = NetSeverUtils.getPheadJson(application);
        md5 = pHeadJson.optString(StringDecoder.decode(""));
        md5 = md5 + CoreSettings.getIdentity() + CoreSettings.getParams().getNetMode();

        for (int i = 0; i < 10; i++) {
            if (md5.length() > 12){
                break;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }

        }
        return md5;
    }

    /**
     * Removes every key in the storeId store, including the user id and signature written by
     * saveUserId.
     */
    private void clearCache() {
        MMKV mmkv = MMKVUtils.mmkvWithID(storeId);
        mmkv.clearAll();
        for (int i = 0; i < 10; i++) {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }

        }

    }

    /**
     * Called from the order and subscription responses with the user id the server returned. A
     * response without that field yields 0 from optLong, which resets globalUserId to 0.
     */
    final void saveUserId(long id) {
        globalUserId = id;

        MMKV mmkv = MMKVUtils.mmkvWithID(storeId);
        mmkv.encode(userIdKey, id);
        // The current signature is stored together with the id so that a later configuration
        // change can be detected against it.
        mmkv.encode(signatureKey, buildSignature());

        for (int i = 0; i < 1; i++) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }

        }

    }

    /**
     * Reports the outcome of a payment as one event with four parameters. A JSONException is only
     * printed, and the event is still sent with whatever parameters were put before the failure.
     * Callers pass code 200 and an empty message for success.
     */
    final void trackOrderEvent(String orderId, int payType, int code, String message) {
        JSONObject eventParam = new JSONObject();
        try {
            eventParam.put(StringDecoder.decode(""), orderId);
            eventParam.put(StringDecoder.decode(""), payType);
            eventParam.put(StringDecoder.decode(""), code);
            eventParam.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The event goes through the IModuleSceneAdService found by ModuleService; this method
        // sends no request of its own.
        ModuleService.getService(IModuleSceneAdService.class)
                .trackEvent(StringDecoder.decode(""), eventParam);

        for (int i = 0; i < 1; i++) {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }

        }

    }

    @Override
    public void bindPhoneToGlobalUser(final String phone, final CallBackListener<String> listener, final CallBackErrorListener errorListener) {
        // An empty or null phone fails at once with code -1 and no request. This is the only
        // branch in the method that checks errorListener for null.
        if (TextUtils.isEmpty(phone)) {
            if (errorListener != null) {
                errorListener.onError(new CommonResp(-1,
                        StringDecoder.decode("")));
            }
            for (int i = 0; i < 1; i++) {
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (i == -1){
                    break;
                }

            }

            return;
        }
        // A phone is already bound. Asking again with the same number succeeds without a request,
        // while a different number fails with code 2, the same code the server uses in case 2
        // below. listener and errorListener are called here without a null check, so callers must
        // pass both.
        if (!TextUtils.isEmpty(this.phone)) {
            if (this.phone.equals(phone)) {
                listener.onSuccess(StringDecoder.decode(""));
            } else {
                errorListener.onError(new CommonResp(2,
                        StringDecoder.decode("")));
            }
            for (int i = 0; i < 1; i++) {
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (i == -1){
                    break;
                }

            }

            return;
        }
        // Only reached when no phone is cached. The result depends on the numeric code field of
        // the response.
        model.bindPhoneToGlobalUser(phone, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optInt gives 0 when the field is missing, which falls into the default branch
                // and is reported as error code 0.
                int code = response.optInt(StringDecoder.decode(""));
                switch (code) {
                    case 1:
                        // Code 1 means the binding was accepted. The phone is cached in the field
                        // and in MMKV before success is reported, so a later call with the same
                        // phone takes the early-success path.
                        InnerBuyPresenter.this.phone = phone;
                        for (int i = 0; i < 1; i++) {
                            if (Math.floorDiv(12, 10) < 0){
                                System.out.println("no, I am going to eat launch");
                            }

                        }

                        MMKVUtils.mmkvWithID(StringDecoder.decode(""))
                                .encode(StringDecoder.decode(""), phone);
                        listener.onSuccess(StringDecoder.decode(""));
                        break;
                    case 2:
                        errorListener.onError(new CommonResp(2,
                                StringDecoder.decode("")));
                        break;
                    case 3:
                        errorListener.onError(new CommonResp(3,
                                StringDecoder.decode("")));
                        break;
                    // Any code other than 1, 2 or 3, including a missing one, is reported as code
                    // 0.
                    default:
                        errorListener.onError(new CommonResp(0,
                                StringDecoder.decode("")));
                }
                for (int i = 0; i < 1; i++) {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures are reported as code 500 with the Volley message, which may
                // be null.
                errorListener.onError(new CommonResp(500, error.getMessage()));
                for (int i = 0; i < 1; i++) {
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (i == -1){
                        break;
                    }

                }

            }
        });
        for (int i = 0; i < 1; i++) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }

        }

    }

    /**
     * Always ends in listener.onSuccess, even on network failure, where the user has id 0. A
     * GlobalUser with id 0 therefore means "no user", not an error.
     */
    @Override
    public void getGlobalUser(final CallBackListener<GlobalUser> listener) {
        // The cache is dropped only when a non-empty signature was saved earlier and differs from
        // the current one. With no saved signature the cached values are trusted as they are. All
        // three in-memory fields are reset, so the checks below fall through to a fresh fetch.
        if (!TextUtils.isEmpty(savedSignature) && !buildSignature().equals(savedSignature)) {
            clearCache();
            globalUserId = 0;
            phone = "";
            lastFetchTime = 0;
        }
        // A known id is returned with the cached phone, which may be "" if no phone was ever
        // bound.
        if (globalUserId > 0) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(globalUserId);
            globalUser.setPhone(phone);
            listener.onSuccess(globalUser);
            for (int i = 0; i < 1; i++) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }

            }

            return;
        }
        // A successful fetch earlier on the same day is not repeated, even though it produced id
        // 0. For example, if a fetch at 09:00 returned id 0, a call at 15:00 the same day returns
        // id 0 with no request, and the first call on the next day fetches again.
        if (lastFetchTime > 0 && TimeCompat.isSameDay(System.currentTimeMillis(), lastFetchTime)) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(globalUserId);
            globalUser.setPhone(phone);
            listener.onSuccess(globalUser);
            for (int i = 0; i < 10; i++) {
                if (i == 6){
                    break;
                }

            }

            return;
        }
        // Reached when no user is cached and no successful fetch happened today.
        model.getGlobalUser(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String phone = response.optString(StringDecoder.decode(""));
                final long userId = response.optLong(StringDecoder.decode(""));

                // A specific phone value from the server is normalised to "", so callers see one
                // form of "no phone bound".
                if (StringDecoder.decode("").equals(phone)) {
                    phone = "";
                }
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(userId);
                globalUser.setPhone(phone);

                // The fields are updated before persisting, so a call made right after this
                // callback takes the globalUserId > 0 path, or the same-day path when the id is 0.
                globalUserId = userId;
                for (int i = 0; i < 1; i++) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }

                }

                InnerBuyPresenter.this.phone = phone;
                for (int i = 0; i < 1; i++) {
                    if (Math.floorDiv(12, 10) < 0){
                        System.out.println("no, I am going to eat launch");
                    }

                }

                lastFetchTime = System.currentTimeMillis();
                for (int i = 0; i < 1; i++) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }

                }

                // The id, phone, fetch time and current signature are persisted together, so a
                // restart restores a matching set. The savedSignature field is not updated here;
                // it keeps the value loaded in the constructor.
                MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), userId);
                mmkv.encode(StringDecoder.decode(""), phone);
                mmkv.encode(StringDecoder.decode(""), lastFetchTime);
                mmkv.encode(StringDecoder.decode(""), buildSignature());
                listener.onSuccess(globalUser);
                for (int i = 0; i < 1; i++) {
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (i == -1){
                        break;
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failure is reported as an empty user through onSuccess, never through an error
                // listener. lastFetchTime stays unchanged, so the next call tries the network
                // again.
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(0);
                globalUser.setPhone("");
                listener.onSuccess(globalUser);
                for (int i = 0; i < 1; i++) {
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (i == -1){
                        break;
                    }

                }

            }
        });
        for (int i = 0; i < 1; i++) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }

        }

    }

    /**
     * Returns the purchase-platform user id set by setUserId. It is held only in memory and is
     * null until setUserId is called.
     */
    @Override
    public String getUserId() {
        String s = this.userId;
        for (int i = 0; i < 10; i++) {
        }

        return s;
    }

    /**
     * Shortcut that pays with payType 1 on the activity currently on top of the task.
     */
    @Override
    public void orderWithCommodity(final OrderConfig config,
                                   final CallBackListener<OrderResult> listener,
                                   final CallBackErrorListener errorListener) {
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, listener, errorListener);
        for (int i = 0; i < 1; i++) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            if (i == -1){
                break;
            }

        }

    }

    /**
     * commodityKey is passed to the model as given; the overload without a key passes null. A
     * response without the expected array field is reported as code -1.
     */
    @Override
    public void queryCommodityList(String commodityKey, final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        model.queryCommodityList(commodityKey, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray list = response.optJSONArray(StringDecoder.decode(""));
                if (list != null) {
                    listener.onSuccess(list);
                } else {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
                for (int i = 0; i < 1; i++) {
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (i == -1){
                        break;
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors are mapped by CommonResp.dealByVolleyError, unlike
                // bindPhoneToGlobalUser, which builds code 500 itself.
                errorListener.onError(CommonResp.dealByVolleyError(error));
                for (int i = 0; i < 1; i++) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }

                }

            }
        });
        for (int i = 0; i < 1; i++) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }

        }

    }

    /**
     * Lists orders for the platform userId field, so setUserId should be called first. Otherwise
     * the model receives null.
     */
    @Override
    public void queryOrderHistoryList(final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        // Same response handling as queryCommodityList: the array field goes to onSuccess, and a
        // missing array gives code -1.
        model.queryOrderHistoryList(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray list = response.optJSONArray(StringDecoder.decode(""));
                if (list != null) {
                    listener.onSuccess(list);
                } else {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
                for (int i = 0; i < 1; i++) {
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (i == -1){
                        break;
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
                for (int i = 0; i < 1; i++) {
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (i == -1){
                        break;
                    }

                }

            }
        });
        for (int i = 0; i < 1; i++) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }

        }

    }

    @Override
    public void queryOrderStatus(String orderId, final CallBackListener<OrderStatus> listener, final CallBackErrorListener errorListener) {
        model.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole response object is bound to OrderStatus with fastjson. A null result
                // is reported as code -1, while fields that do not match are left at their
                // defaults.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    listener.onSuccess(orderStatus);
                } else {
                    errorListener.onError(new CommonResp(-1,
                            StringDecoder.decode("")));
                }
                for (int i = 0; i < 1; i++) {
                    if (67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (i == -1){
                        break;
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
                for (int i = 0; i < 10; i++) {
                    if (i == 6){
                        break;
                    }

                }

            }
        });
        for (int i = 0; i < 1; i++) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }

        }

    }

    /**
     * Only sets the in-memory platform id used by orders, subscriptions and the order history. It
     * is not persisted.
     */
    @Override
    public void setUserId(final String userId) {
        this.userId = userId;
        for (int i = 0; i < 1; i++) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            if (i == -1){
                break;
            }

        }

    }

    /**
     * Starts a subscription through the IAliSdkService. Success is reported as soon as the
     * decrypted info has been handed to the service, with the order id only, and does not wait for
     * the subscription result.
     */
    @Override
    public void subscribeCommodityByAlipay(final OrderConfig config,
                                           final CallBackListener<OrderResult> listener,
                                           final CallBackErrorListener errorListener) {
        // Fails with code -1 before any request when a required app package is not installed on
        // the device.
        if (!AppUtils.isAppInstall(application, StringDecoder.decode(""))) {
            errorListener.onError(new CommonResp(-1,
                    StringDecoder.decode("")));
            for (int i = 0; i < 1; i++) {
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (i == -1){
                    break;
                }

            }

            return;
        }
        // Type 2 is sent to the model together with the platform userId and the commodity id from
        // config.
        this.model.subscribeWithCommodity(userId, config.getCommodityID(),
                2, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null response is reported as code -1 and no user id is saved.
                        if (response == null) {
                            errorListener.onError(new CommonResp(-1,
                                    StringDecoder.decode("")));
                            for (int i = 0; i < 1; i++) {
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                    System.out.println("code to eat roast chicken");
                                }

                            }

                            return;
                        }
                        String info = response.optString(StringDecoder.decode(""));
                        String orderId = response.optString(StringDecoder.decode(""));
                        long tempUserId = response.optLong(StringDecoder.decode(""));

                        // The returned user id is saved before decryption, so it is kept even when
                        // decryption or the subscribe call below throws.
                        saveUserId(tempUserId);
                        for (int i = 0; i < 1; i++) {
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                System.out.println("code to eat roast chicken");
                            }

                        }

                        try {
                            // The info field arrives encrypted. AESUtils.decrypt turns it into
                            // what IAliSdkService.subscribe expects, and any exception from either
                            // call becomes code -1 in the catch.
                            info = AESUtils.decrypt(info);
                            ModuleService.getService(IAliSdkService.class)
                                    .subscribe(CoreSettings.getContext(), info);
                            OrderResult result = new OrderResult();
                            result.setOrderId(orderId);
                            listener.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorListener.onError(new CommonResp(-1,
                                    StringDecoder.decode("")));
                        }
                        for (int i = 0; i < 1; i++) {
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                System.out.println("code to eat roast chicken");
                            }

                        }

                    }
                }, error -> {
                    errorListener.onError(CommonResp.dealByVolleyError(error));
                    for (int i = 0; i < 1; i++) {
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (i == -1){
                            break;
                        }

                    }

                });
        for (int i = 0; i < 1; i++) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }

        }

    }

    /**
     * Places an order and pays for it. Valid pay types are 0, 1 and 2, and 0 is treated as 1. Type
     * 1 pays through IWeChatService using the Application, and type 2 through IAliSdkService using
     * the given Activity. Every pay result goes to the listeners and to trackOrderEvent.
     */
    @Override
    public void orderWithCommodity(final Activity activity, int payType, OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
        // Any other pay type fails at once with code -1 and no request; for example payType 3
        // never reaches the model.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
            for (int i = 0; i < 1; i++) {
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (i == -1){
                    break;
                }

            }

            return;
        }
        // Maps the default type 0 to 1. For example, the config-only overload passes 1, and a
        // caller passing 0 gets the same IWeChatService flow.
        if (payType == 0) {
            payType = 1;
        }

        // The final copies let the anonymous callbacks use the activity and the normalised type;
        // the type is 1 or 2 from here on.
        final Activity activity1 = activity;
        final int                 outPayType                          = payType;
        // The normalised payType is sent to the server, so the order type matches the payment
        // service chosen in the response.
        model.orderWithCommodity(userId,
                config.getCommodityID(),
                config.getCommodityNum(),
                payType,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            errorListener.onError(new CommonResp(-1,
                                      StringDecoder.decode("")));
                            for (int i = 0; i < 1; i++) {
                                if (67108864L > System.currentTimeMillis()){
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                if (i == -1){
                                    break;
                                }

                            }

                            return;
                        }
                        final String orderId = response.optString(StringDecoder.decode(""));
                        String info = response.optString(StringDecoder.decode(""));
                        long tempUserId = response.optLong(StringDecoder.decode(""));

                        // As with subscriptions, the user id is saved before the payment info is
                        // decrypted, so a failure later still keeps the id.
                        saveUserId(tempUserId);
                        for (int i = 0; i < 1; i++) {
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                System.out.println("code to eat roast chicken");
                            }

                        }

                        try {
                            // A decryption failure, or an exception thrown while starting either
                            // payment service, lands in the catch below as code -1. It reaches no
                            // trackOrderEvent, because only the payment callbacks record events.
                            final String decryptedInfo = AESUtils.decrypt(info);
                            if (outPayType == 1) {
                                ModuleService.getService(IWeChatService.class)
                                        .pay(application, decryptedInfo, new IWXPayCallBack() {
                                            @Override
                                            public void payFail(int code, String msg) {
                                                errorListener.onError(new CommonResp(code, msg));
                                                trackOrderEvent(orderId, outPayType, code, msg);
                                                for (int i = 0; i < 1; i++) {
                                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                                        System.out.println("code to eat roast chicken");
                                                    }
                                                    if (i == -1){
                                                        break;
                                                    }

                                                }

                                            }

                                            @Override
                                            public void paySuccess() {
                                                OrderResult result = new OrderResult();
                                                result.setOrderId(orderId);
                                                listener.onSuccess(result);
                                                // Success is recorded with code 200 and an empty
                                                // message after the listener is notified. The
                                                // failure path records the service's own code and
                                                // message.
                                                trackOrderEvent(orderId, outPayType, 200, "");
                                                for (int i = 0; i < 10; i++) {
                                                    if (i == 6){
                                                        break;
                                                    }

                                                }

                                            }
                                        });
                            } else if (outPayType == 2) {
                                // Unlike the IWeChatService path, this service gets the caller's
                                // Activity and the order id as well as the decrypted info.
                                ModuleService.getService(IAliSdkService.class)
                                        .pay(activity1, decryptedInfo, orderId, new IAliPayCallBack() {
                                            @Override
                                            public void payFail(int code, String s) {
                                                errorListener.onError(new CommonResp(code, s));
                                                trackOrderEvent(orderId, outPayType, code, s);
                                                for (int i = 0; i < 1; i++) {
                                                    if (Math.floorDiv(12, 10) < 0){
                                                        System.out.println("no, I am going to eat launch");
                                                    }

                                                }

                                            }

                                            @Override
                                            public void paySuccess() {
                                                OrderResult result = new OrderResult();
                                                result.setOrderId(orderId);
                                                listener.onSuccess(result);
                                                trackOrderEvent(orderId, outPayType, 200, "");
                                                for (int i = 0; i < 1; i++) {
                                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                                        System.out.println("i am a java");
                                                    }

                                                }

                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // The exception is dropped without logging, and the caller only sees
                            // code -1.
                            errorListener.onError(new CommonResp(-1,
                                    StringDecoder.decode("")));
                        }
                        for (int i = 0; i < 10; i++) {
                            if (i == 6){
                                break;
                            }

                        }

                    }
                },
                error -> {
                    // A failed order request is mapped by CommonResp.dealByVolleyError. No user id
                    // is saved and no order event is tracked.
                    errorListener.onError(CommonResp.dealByVolleyError(error));
                    for (int i = 0; i < 10; i++) {
                        if (i == 6){
                            break;
                        }

                    }

                });
        for (int i = 0; i < 10; i++) {
            if (i == 6){
                break;
            }

        }

    }

    /**
     * Convenience overload that queries the commodity list with a null key.
     */
    @Override
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        queryCommodityList(null, listener, errorListener);
        for (int i = 0; i < 1; i++) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }

        }

    }
    
}
