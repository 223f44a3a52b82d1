/*
 * Builds the JSON bodies and host addresses used for network requests. getRequsetJson adds a
 * header object from getPheadJson to the caller's JSON, then getParamJsonObject wraps the result
 * under one decoded key; parseParamJsonObject reads that key back out. getPheadJson collects
 * device, app, channel and user fields from the IModuleSceneAdService and IUserService found
 * through ModuleService. The many host getters each pick one of a set of decoded address strings
 * based on the service's current net mode. The class holds no mutable state, so each call reads
 * the services afresh.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; every method looks up its services through ModuleService on each call
 * instead of caching them.
 */
public class NetSeverUtils {

    @Deprecated
    final static int HANDLE = 0;

    final static int SHANDLE = 0;

    /**
     * Changes the caller's object in place by adding the header under a decoded key, then returns
     * a new wrapper around it. build must not be null: a null build throws at the put, and only
     * JSONException is caught here.
     */
    static JSONObject getRequsetJson(JSONObject build, Context mContext) {
        try {
            // The header is added before wrapping, so it ends up nested inside the params object
            // rather than beside it.
            build.put(StringDecoder.decode(""), getPheadJson(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The wrapper returned here holds a reference to the same build object that just gained
        // the header field.
        JSONObject build2 = getParamJsonObject(build);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return build2;
    }

    /**
     * Returns a new object whose only field, under a decoded key, is the given object. If the put
     * throws, the catch leaves build as it was, so the caller gets the input back unwrapped
     * instead of an error.
     */
    public static JSONObject getParamJsonObject(JSONObject build) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), build);
            // build is reassigned only after a successful put, which gives the fallback described
            // above.
            build = jsonObject;
        } catch (Exception e) {

        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return build;
    }

    /**
     * Same wrapping as getParamJsonObject but for an array; on failure it returns the empty
     * wrapper rather than the input.
     */
    public static JSONObject getParamJsonArray(JSONArray build) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), build);
        } catch (Exception e) {

        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return jsonObject;
    }

    /**
     * Builds the header object of device and app fields. With a null context it returns an empty
     * object. Any exception outside the inner try blocks is caught at the end, so the caller can
     * get a partly filled object containing only the fields put before the failure.
     */
    public static JSONObject getPheadJson(Context mContext) {

        JSONObject jsonObject = new JSONObject();
        // Neither service is null-checked here; userService is checked later, but a null
        // mSceneAdService throws inside the try and leaves the header empty.
        IModuleSceneAdService mSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        IUserService userService = ModuleService.getService(IUserService.class);
        try {
            if (mContext != null) {
                String data = "";
                // When Android ID use is disabled, a fixed decoded value replaces the real device
                // id, and the id branch below is skipped.
                if (mSceneAdService.isDisableAndroidId()) {
                    data = StringDecoder.decode("");
                } else {
                    // Prefers the id from getMidInfoDeviceId and falls back to the Android ID only
                    // when that is null or empty.
                    data = mSceneAdService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(data)) {
                        data = Machine.getAndroidId(mContext);
                    }
                }
                // The same device id goes out twice under two keys, encrypted two different ways.
                // An empty id gives an empty string for both keys.
                try {
                    String aesDeviceID = "";
                    if (!TextUtils.isEmpty(data)) {
                        aesDeviceID = AESUtils.encrypt(data);
                    }
                    // The first key is written before the second encryption runs, so if
                    // EncodeUtils.encryptText throws, this key is already set and the second is
                    // left out.
                    jsonObject.put(StringDecoder.decode(""), aesDeviceID);
                    if (!TextUtils.isEmpty(data)) {
                        // aesDeviceID is reused for the second value. When data is empty it stays
                        // as the empty string set above, not the AES result.
                        aesDeviceID = EncodeUtils.encryptText(data);
                    }
                    jsonObject.put(StringDecoder.decode(""), aesDeviceID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI gets its own try block, so a failure reading or encrypting it leaves
                // out only this field and does not stop the fields that follow.
                try {
                    String imei = Machine.getIMEI(mContext);
                    if (!TextUtils.isEmpty(imei)) {
                        imei = AESUtils.encrypt(imei);
                    } else {
                        // An empty or null IMEI is sent as an empty string, so the key is always
                        // present when this block succeeds.
                        imei = "";
                    }
                    jsonObject.put(StringDecoder.decode(""), imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both the key and the value are fixed decoded strings, so this field is the same
                // on every request.
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getPrdId());
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getActivityChannel());
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getCurChannel());
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getSDKVersionName());
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getSDKVersionCode());
                // The version name is looked up for this app's own package, while the version
                // codes on the next lines come from the service.
                jsonObject.put(StringDecoder.decode(""),
                        AppUtils.getAppVersionName(mContext, mContext.getPackageName()));
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getAppVersionCode());
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getAppPversionCode());
                // oaid is put only when non-empty, so an unknown oaid leaves the key absent rather
                // than empty. Encryption failures are caught here and do not abort the header.
                try {

                    String oaid = mSceneAdService.getOaId();
                    if (!TextUtils.isEmpty(oaid)) {
                        jsonObject.put(StringDecoder.decode(""),
                                AESUtils.encrypt(oaid));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // startFrom is URL-encoded using a decoded charset name. An unsupported charset
                // throws UnsupportedEncodingException, which is caught by the outer handler and
                // ends header building at this point.
                String startFrom = mSceneAdService.getStartFrom();
                jsonObject.put(StringDecoder.decode(""),
                        TextUtils.isEmpty(startFrom) ? "" : URLEncoder.encode(startFrom, StringDecoder.decode("")));
                // These fields come straight from android.os.Build and are sent unencrypted.
                jsonObject.put(StringDecoder.decode(""), Build.BRAND);
                jsonObject.put(StringDecoder.decode(""), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(""), Build.MODEL);
                jsonObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                jsonObject.put(StringDecoder.decode(""), mContext.getPackageName());
                // cdId is read twice, once for the check and once for the value, and is left out
                // when empty.
                if (!TextUtils.isEmpty(mSceneAdService.getCdId())) {
                    jsonObject.put(StringDecoder.decode(""),
                            mSceneAdService.getCdId());
                }
                // The user id is added only when a user service exists and it returns a login
                // result; otherwise the key is absent.
                if (userService != null) {
                    WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
                    if (wxUserLoginResult != null) {
                        jsonObject.put(StringDecoder.decode(""),
                                wxUserLoginResult.getUserId());
                    }
                }

                // Put last, so any uncaught failure above also leaves out this field.
                jsonObject.put(StringDecoder.decode(""), mSceneAdService.getShumeiDeviceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return jsonObject;
    }

    /**
     * 从JsonObject中取出参数对象
     */
    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject jsonObject) {
        // Reverse of getParamJsonObject. It returns null for a null input, and optJSONObject gives
        // null when the key is missing or its value is not a JSON object.
        JSONObject params;
        if (jsonObject == null) {
            params = null;
        } else {
            params = jsonObject.optJSONObject(StringDecoder.decode(
                    ""));
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return params;
    }

    /**
     * Shared lookup for the host getters below. The result is not null-checked, so those getters
     * throw if the service is not registered.
     */
    private static IModuleSceneAdService getService() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        for (int i = 0; i < 10; i++) {
        }
        return service;
    }

    /**
     * Chooses the base API host by net mode: 0, 2 and 3 each have their own decoded address, and
     * any other value, such as 1 or -1, uses the last branch. getNetMode is called again for each
     * comparison, so for mode 3 it is called three times.
     */
    public static String getBaseHost() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return decode;
        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            for (int i = 0; i < 10; i++) {
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;

        } else {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        }
    }

    /**
     * Same net-mode switch as getBaseHost, but it returns the web page host used by getWebUrl.
     */
    public static String getWebHost() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;

        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;

        } else {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        }
    }

    /**
     * Plain concatenation with no separator added. For example, a host ending without a slash and
     * a path "a/b" join directly as host plus "a/b", so callers must supply any slash themselves.
     */
    public static String getWebUrl(String path) {
        String webHost = getWebHost();
        String s = webHost + path;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Same four-way net-mode choice (0, 2, 3, anything else) as the other host getters, for its
     * own set of decoded addresses.
     */
    public static String getHostSdkYingzhong() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode(
                    "");
            for (int i = 0; i < 10; i++) {
            }
            return decode;
        }
    }

    /**
     * Four-way net-mode choice like getBaseHost, with its own decoded addresses for each mode.
     */
    public static String getHost2() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return decode;
        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            for (int i = 0; i < 10; i++) {
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        }
    }

    /**
     * Four-way net-mode choice; modes 0, 2, 3 and the default each return a separate decoded
     * address.
     */
    public static String getHostXmsensors() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        }
    }

    /**
     * Four-way net-mode choice like the getters above, with its own decoded addresses.
     */
    public static String getHost3() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return decode;
        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode(
                    "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return decode;
        }
    }

    /**
     * Unlike the other host getters, only two cases exist: mode 0 gets one address, and every
     * other mode, including 2 and 3, shares the second.
     */
    public static String getHuSanHost() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode(
                    "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return decode;
        }
    }

    /**
     * Four-way net-mode choice; an unknown mode falls to the last branch like the others.
     */
    public static String getHostCommerceNew() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode(
                    "");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return decode;
        }
    }

    /**
     * Same id choice as the device-id step in getPheadJson (mid info id first, then Android ID),
     * but it ignores isDisableAndroidId and returns the raw value unencrypted. The context is used
     * only for the fallback.
     */
    public static String getAndroidId(Context mContext) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String androidId = service.getMidInfoDeviceId();
        if (TextUtils.isEmpty(androidId)) {
            androidId = Machine.getAndroidId(mContext);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return androidId;
    }

    /**
     * Four-way net-mode choice over its own decoded addresses, the same as the other host getters.
     */
    public static String getJPush() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            String decode = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        } else if (service.getNetMode() == 2) {
            String decode = StringDecoder.decode(
                    "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return decode;
        } else if (service.getNetMode() == 3) {
            String decode = StringDecoder.decode(
                    "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return decode;
        } else {
            String decode = StringDecoder.decode(
                    "");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return decode;
        }
    }

    /**
     * Joins channel, version and prdId with no separators, so "c", "1" and "p" give "c1p". A null
     * argument is appended as the text "null".
     */
    public static String getUrl(String channel, String version, String prdId) {
        StringBuilder sb = new StringBuilder();

        sb.append(channel);
        sb.append(version);
        sb.append(prdId);
        // Chooses between two decoded suffixes based on whether a decoded marker already appears
        // anywhere in the joined text, including inside the caller's values.
        if (sb.indexOf(StringDecoder.decode("")) == -1) {
            sb.append(StringDecoder.decode(""));
        } else {
            sb.append(StringDecoder.decode(""));
        }
        // Ends with a decoded fragment followed by the current time in milliseconds, so two calls
        // in different milliseconds give different URLs; for example "c1p" plus suffix, fragment
        // and 12345.
        String url = sb.append((StringDecoder.decode(""))).append(System.currentTimeMillis()).toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }
}
