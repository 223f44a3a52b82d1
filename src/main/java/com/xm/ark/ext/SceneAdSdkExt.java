/*
 * Sets up the SDK's risk checks, but only in the main process. Init starts the core and then,
 * unless RiskParams turns risk off, registers status receivers, starts the Shumeng device-ID
 * library and runs a package check. The Shumeng callback validates the returned cdid and stores it
 * in CoreSettings. It then marks key 2 of initGate and counts its latch down, which releases
 * syncCdidToServer on a worker thread so it can compare the new cdid with the saved one and send
 * changes to the user service. In parallel, dispatchDeviceState either reports failure to the
 * listener or fetches a device score over HTTP and reports non-negative scores through
 * EventReporter.
 */
package com.xm.ark.ext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import risk.core.device.support.StatusReceiver;
import risk.core.device.support.EventReporter;
import risk.core.device.support.DeviceStateStore;
import risk.core.device.support.PackageChecker;
import risk.core.device.support.SyncGate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ShumengInitListener;

public class SceneAdSdkExt {

    /**
     * The Shumeng callback sets completedFlags key 2 and counts down the latch while holding this
     * object's lock, and syncCdidToServer waits on the same latch.
     */
    public static final SyncGate initGate = new SyncGate(2);
    /**
     * Starts true and is set again on each main-process init; isRiskEnabled exposes it.
     */
    public static boolean riskEnabled = true;
    /**
     * Fallback reward-video ids for isRewardVideoAdPosition, used only when the stored JSON is
     * empty or an empty array; null until setDefaultRewardVideoAdPosition is called.
     */
    public static String[] defaultRewardVideoAdPositions;


    /**
     * Passes null RiskParams, which the four-argument init treats as risk enabled.
     */
    public static void init(Application app, SceneAdParams complianceParams, ShuMengDeviceStateListener shuMengDeviceStateListener) {
        init(app, complianceParams, null, shuMengDeviceStateListener);
    }

    public static void init(Application app, SceneAdParams complianceParams, RiskParams riskParams, ShuMengDeviceStateListener shuMengDeviceStateListener) {
        //主进程初始化即可
        String curProcessName = AppUtils.getCurProcessName(app);
        // Only the process whose name equals the package name continues; other processes skip core
        // init and every risk step.
        if (!TextUtils.equals(curProcessName, app.getPackageName())) {
            return;
        }
        //1 初始化core
        CoreSettings.initSdk(app, complianceParams);

        //取出保存的cdid
        String savedCDID = SPUtils.getInstance().getString(StringDecoder.decode(""));
        // A saved cdid is forced into CoreSettings only when debug is on and the value is
        // non-empty.
        if (complianceParams.isDebug() && !TextUtils.isEmpty(savedCDID)) {
            CoreSettings.setDebugCdid(savedCDID);
        }
        // Risk stays on unless RiskParams is given and says disabled, so null RiskParams takes the
        // else branch.
        if (riskParams != null && !riskParams.isRiskEnabled()) {
            riskEnabled = false;
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            riskEnabled = true;
            // Receivers are registered before the Shumeng SDK starts; registerStatusReceivers
            // repeats the main-process check itself.
            registerStatusReceivers(app);
            initShuMengSdk(app, complianceParams, shuMengDeviceStateListener);
            PackageChecker.INSTANCE.check(complianceParams.getPrdid(), complianceParams.isSupportGroupPackages());
        }
    }

    public static void syncCdidToServer(String savedCDID, Application app) {
        try {
            // Blocks this worker up to 20 seconds for the Shumeng callback's countDown. On timeout
            // await returns false, which is ignored, and an interruption is caught, so in either
            // case the check below still runs, possibly before any cdid is stored.
            initGate.latch.await(20L, TimeUnit.SECONDS);
        } catch (Exception e) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Nothing is sent when there is no device info or the cdid is empty, as after the callback
        // cleared an all-zero cdid.
        if (CoreSettings.getDeviceInfo() != null && !TextUtils.isEmpty(CoreSettings.getDeviceInfo().getCdid())) {
            String newCdid = CoreSettings.getDeviceInfo().getCdid();
            StringDecoder.decode("");
            //判断两者是否一样
            if (!newCdid.equals(savedCDID)) {
                StringDecoder.decode("");
                // Only a changed cdid is sent; on success the new value is written to shared
                // preferences, and on error only a message string is built and nothing is saved.
                ModuleService.getService(IUserService.class).updateUserCdid(newCdid,
                        response -> {
                            SharePrefenceUtils spUtil = new SharePrefenceUtils(app, StringDecoder.decode(""));
                            spUtil.putString(StringDecoder.decode(""), newCdid);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }, (VolleyError error) -> {
                            String message = StringDecoder.decode("") + error.networkResponse;
                            StringDecoder.decode("");
                        });
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * 查询设备状态：
     * 1. 使用 CDID 调用查询接口；
     * 2. 将结果回调给 listener，score 为负数时直接返回；
     * 3. score 非负时上报事件。
     */
    public static void fetchDeviceState(String cdid, Context context, ShuMengDeviceStateListener listener) {
        try {
            String queryUrlFormat = StringDecoder.decode("");


            // An empty cdid returns before the device-state flag is set, whereas
            // dispatchDeviceState's failure path does set it.
            if (TextUtils.isEmpty(cdid)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            // The flag is set before the request, so it stays true even if the request fails or
            // returns a non-200 code.
            new DeviceStateStore(context).setDeviceStateFlag(true);

            // The format receives the cdid first and the package name second.
            String queryUrl = String.format(queryUrlFormat, cdid
                    , context.getPackageName());
            URL url = new URL(queryUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            //设置超时时间
            conn.setConnectTimeout(5000);
            // Connecting waits up to 5 s and each read up to 10 s; a timeout throws an IOException
            // that the final catch only prints.
            conn.setReadTimeout(10000);
            conn.connect();
            // Only HTTP 200 is read; any other code ends the method without calling the listener.
            if (conn.getResponseCode() == 200) {
                StringBuilder responseBuilder = new StringBuilder();
                try {
                    // readLine drops line breaks, so the body is joined into one string, which
                    // still parses as JSON because whitespace between tokens is optional.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            responseBuilder.append(line);
                        }
                    }
                } finally {
                    // Disconnect sits in finally so the connection is released even if reading
                    // throws.
                    conn.disconnect();
                }

                StringDecoder.decode("");
                String responseStr = responseBuilder.toString();
                StringDecoder.decode("");
                JSONObject responseJson = new JSONObject(responseStr);
                // A missing or non-numeric score becomes -1, which the negative branch below
                // treats as nothing to report.
                int score = responseJson.optInt(StringDecoder.decode(""), -1);
                String messageObj = responseJson.optString(StringDecoder.decode(""), "");
                //响应外部
                if (listener != null) {
                    // The listener gets the raw score, including -1, before the sign check, so it
                    // hears every 200 response that parses.
                    listener.onDeviceStateResult(true, score, messageObj);
                }
                //负数的风险分直接返回
                if (score < 0) {
                    return;
                } else {
                    // For a score of 0 or more, an object with the score and, if non-empty, the
                    // message goes to EventReporter.report; for example, score 35 with an empty
                    // message gives a one-field object.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), score);
                    if (!TextUtils.isEmpty(messageObj)) {
                        jsonObject.put(StringDecoder.decode(""), messageObj);
                    }
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + jsonObject;
                    new EventReporter(context).report(false, jsonObject.toString(), false, null,
                            false, false, null, null);
                }
            }
        } catch (IOException | JSONException e) {
            // IO and JSON failures are only printed and the listener is not called, so a caller
            // waiting for a result gets none.
            e.printStackTrace();
        }
    }

    /**
     * With a listener and either a failed init or an empty cdid, failure (score -1, null message)
     * is reported synchronously and the flag is set. Otherwise the HTTP query runs on a global
     * worker thread, so with no listener it runs even for an invalid cdid.
     */
    public static void dispatchDeviceState(Context context, boolean initSuccess, String cdid,
                                            ShuMengDeviceStateListener listener) {
        if (listener != null && (!initSuccess || TextUtils.isEmpty(cdid))) {
            listener.onDeviceStateResult(false, -1, null);
            new DeviceStateStore(context).setDeviceStateFlag(true);
            return;
        }
        ThreadUtils.runInGlobalWorkThread(() -> fetchDeviceState(cdid, context, listener));
    }

    public static void initShuMengSdk(Application app, SceneAdParams params, ShuMengDeviceStateListener shuMengDeviceStateListener) {
        // Falls back to a fixed key when params supplies none.
        String shuMengAppKey = TextUtils.isEmpty(params.getShuMengAppKey()) ? StringDecoder.decode("") : params.getShuMengAppKey();
        SharePrefenceUtils spUtil = new SharePrefenceUtils(app, StringDecoder.decode(""));
        // Read before the asynchronous steps, so syncCdidToServer compares against the value saved
        // on an earlier run, not one written during this run.
        String savedCDID = spUtil.getString(StringDecoder.decode(""));
        Main.init(app, shuMengAppKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        //动态获取CDID用于请求
        Main.getQueryID(app, params.getActivityChannel(), null, 1, cdid -> {
            //cdid 非空且不全为 '0' 才视为有效
            boolean isCdidEffective = false;
            // The trimmed cdid counts as valid once any character is not '0'; for example "000" is
            // invalid, "0a0" is valid, and null or empty stays invalid.
            if (!TextUtils.isEmpty(cdid)) {
                char[] chars = cdid.trim().toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (chars[i] != '0') {
                        isCdidEffective = true;
                        break;
                    }
                }
            }
            StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
            stringBuilder.append(cdid);
            StringDecoder.decode("");
            // Dispatch receives the untrimmed cdid and runs before CoreSettings is updated below.
            dispatchDeviceState(app, isCdidEffective, cdid, shuMengDeviceStateListener);


            StringDecoder.decode("");
            if (!isCdidEffective) {
                StringDecoder.decode("");
                //cdid无效则置空
                CoreSettings.setCdid(null);
            } else {
                StringDecoder.decode("");
                CoreSettings.setCdid(cdid);
            }
            // Checking and setting the flag under the lock limits countDown to at most once, even
            // if getQueryID calls back again, so the waiting sync is released right after the
            // first cdid is stored.
            synchronized (initGate) {
                if (!initGate.completedFlags.get(2)) {
                    initGate.completedFlags.put(2, true);
                    initGate.latch.countDown();
                }
            }

            //响应外部
            ShumengInitListener shumengInitListener = params.getShumengInitListener();
            if (shumengInitListener != null) {
                // The listener gets the cdid read back from CoreSettings rather than the raw
                // callback value, so an invalid result passes on what setCdid(null) left there.
                String curCdid = CoreSettings.getDeviceInfo().getCdid();
                shumengInitListener.onInitResult(isCdidEffective, curCdid);
            }
        });

        //上传cdid保存本地
        CommonCachedExecutors.runInThread(() -> syncCdidToServer(savedCDID, app));
    }

    public static void registerStatusReceivers(Application app) {
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        String packageName = app.getPackageName();
        // Uses ProcessUtils rather than the AppUtils check in init, so a direct call from another
        // process also returns early.
        if (!packageName.equals(currentProcessName)) {
            // 不是主进程 , 直接跳过不初始化
            return;
        }
        SharePrefenceUtils spUtil = new SharePrefenceUtils(app, StringDecoder.decode(""));
        // Reset to false on every main-process start.
        spUtil.putBoolean(StringDecoder.decode(""), false);

        StatusReceiver networkStatusReceiver = new StatusReceiver(app);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        // Registered here and again on each foreground; the try blocks in the callbacks below keep
        // registration errors from escaping.
        networkStatusReceiver.context.registerReceiver(networkStatusReceiver, filter);

        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                try {
                    IntentFilter foregroundFilter = new IntentFilter();
                    foregroundFilter.addAction(StringDecoder.decode(""));
                    networkStatusReceiver.context.registerReceiver(networkStatusReceiver, foregroundFilter);
                } catch (Exception e) {
                    String message = StringDecoder.decode("") + e.getLocalizedMessage();
                    StringDecoder.decode("");
                }
            }

            @Override
            public void onBackground(Activity activity) {
                try {
                    // Unregistering a receiver that isn't registered throws
                    // IllegalArgumentException, which is caught and only turned into a message.
                    networkStatusReceiver.context.unregisterReceiver(networkStatusReceiver);
                } catch (Exception e) {
                    String message = StringDecoder.decode("") + e.getLocalizedMessage();
                    StringDecoder.decode("");
                }
            }
        });

        //上报设备基本信息
        ThreadUtils.runInGlobalWorkThread(() -> {
            //判断是否更换过网络
            NetworkUtils.getIPAddressAsync(true, ipAddress -> {
                // A change is flagged when a non-empty IP differs from the stored one or nothing
                // was stored, so the first run reports true; an empty IP leaves the flag false and
                // the stored value untouched.
                boolean changeNetWorkFlag = false;
                String oldIPAddressValue = spUtil.getString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(ipAddress)) {
                    if (TextUtils.isEmpty(oldIPAddressValue) || !oldIPAddressValue.equals(ipAddress)) {
                        changeNetWorkFlag = true;
                        spUtil.putString(StringDecoder.decode(""), ipAddress);
                    }
                }
                String message = StringDecoder.decode("") + changeNetWorkFlag;
                StringDecoder.decode("");
                EventReporter reporter = new EventReporter(app);
                // The IP result is reported from inside the async callback, so it may arrive after
                // the steps that follow it in this block.
                reporter.report(true, null, changeNetWorkFlag, null, false,
                        false, null, null);
            });

            //重置标识
            spUtil.putBoolean(StringDecoder.decode(""), false);

            //分身检测结果只上报一次
            VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket(() -> {
                //只上报一次
                boolean reported = spUtil.getBoolean(StringDecoder.decode(""), false);
                // The boolean is set before reporting, so after the first detection later ones, on
                // this or any later run, skip both the report and the forced reportDeviceInfo.
                if (!reported) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    //防止重复上报
                    spUtil.putBoolean(StringDecoder.decode(""), true);
                    EventReporter reporter = new EventReporter(app);
                    reporter.report(false, null, false, null, true,
                            false, null, null);
                    //上报相关设备信息
                    reportDeviceInfo(app, true);
                }
            });
            //上报相关设备信息
            reportDeviceInfo(app, false);
        });
    }

    /**
     * 设置设备附加信息
     */
    public static void reportDeviceInfo(Context context, boolean mustReport) {
        try {
            //上报基本运行信息
            JSONObject jsonObject = new JSONObject();
            // mustReport stores a single true field; otherwise SIM readiness, the USB-debug
            // setting and getVersion fill three fields. Either way the object goes to
            // CoreSettings.setExtraInfo, and a JSONException is only printed.
            if (mustReport) {
                jsonObject.put(StringDecoder.decode(""), true);
            } else {
                jsonObject.put(StringDecoder.decode(""), WCUtils.INSTANCE.isSimCardReady());
                jsonObject.put(StringDecoder.decode(""), WCUtils.INSTANCE.isUSBDebugSetting(context));
                //sdk版本
                jsonObject.put(StringDecoder.decode(""), getVersion());
            }
            CoreSettings.setExtraInfo(jsonObject);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getDateTimeKey() {
        // SimpleDateFormat is not thread-safe, and creating one per call means no instance is
        // shared between threads; the result is a prefix plus the current local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return StringDecoder.decode("") + dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String getUserRiskInfo(Context context) {
        SharePrefenceUtils spUtil = new SharePrefenceUtils(context, StringDecoder.decode(""));
        // Returns whatever SharePrefenceUtils yields for this key, including when nothing was
        // stored.
        return spUtil.getString(StringDecoder.decode(""));
    }

    public static String getVersion() {
        return StringDecoder.decode("");
    }

    public static boolean isRiskEnabled() {
        return riskEnabled;
    }

    public static void setDefaultRewardVideoAdPosition(String[] list) {
        // Keeps the caller's array reference, so later changes to that array are seen by
        // isRewardVideoAdPosition.
        defaultRewardVideoAdPositions = list;
    }

    public static boolean isRewardVideoAdPosition(String lastAdId) {
        SharePrefenceUtils spUtil = new SharePrefenceUtils(CoreSettings.getContext(), StringDecoder.decode(""));
        String rewardVideoAdPositionJson = spUtil.getString(StringDecoder.decode(""));

        String adIdMessage = StringDecoder.decode("") + lastAdId;
        StringDecoder.decode("");
        String jsonMessage = StringDecoder.decode("") + rewardVideoAdPositionJson;
        StringDecoder.decode("");
        StringDecoder.decode("");
        String defaultPositionsMessage = StringDecoder.decode("") + Arrays.toString(defaultRewardVideoAdPositions);

        try {
            // A non-empty stored array is the only source checked; defaults are used only when the
            // stored string is empty or parses to an empty array. For example, stored entry id "a"
            // with defaults ["b"] returns false for "b".
            if (!TextUtils.isEmpty(rewardVideoAdPositionJson)) {
                //动态广告位
                JSONArray jsonArray = new JSONArray(rewardVideoAdPositionJson);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // optString gives an empty string for a missing key, and such entries are
                        // skipped.
                        String id = jsonObject.optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(id)) {
                            // A null lastAdId never matches, because equals(null) is false.
                            if (id.equals(lastAdId)) {
                                //说明是激励广告
                                return true;
                            }
                        }
                    }
                } else if (defaultRewardVideoAdPositions != null && defaultRewardVideoAdPositions.length > 0) {
                    for (String id : defaultRewardVideoAdPositions) {
                        if (!TextUtils.isEmpty(id)) {
                            if (id.equals(lastAdId)) {
                                //说明是激励广告
                                return true;
                            }
                        }
                    }
                }
            } else if (defaultRewardVideoAdPositions != null && defaultRewardVideoAdPositions.length > 0) {
                for (String id : defaultRewardVideoAdPositions) {
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(lastAdId)) {
                            //说明是激励广告
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a non-object entry lands here and the method returns false.
            e.printStackTrace();
        }
        return false;
    }
}
