/*
 * Obtains the device OAID, caches it, hands it to CoreSettings and reports the outcome of the
 * first fetch as a tracking event. requestOaid is the entry point: it uses a cached OAID at once,
 * skips work after a recorded network error, or starts a reported fetch. fetchOaid uses MiitHelper
 * unless an app key is configured, in which case it uses the app-key helper. Silent fetches only
 * refresh the stored value. reportResult and the shared requestStartTime time the reported fetch
 * and send its result event at most once per install.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivateManager;

/**
 * 获取并上报 OAID 的辅助类。
 */
public class OaidHelper {

    /**
     * Volatile so that double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    private static volatile OaidHelper instance = null;

    /**
     * Persists the OAID and both one-time flags, so they survive restarts.
     */
    private SharePrefenceUtils prefs;
    private String oaid;
    /**
     * Once true, reportResult never sends another result event, even across restarts.
     */
    private boolean isReported;

    /**
     * Set only when a reported fetch fails with code 500 while the network is up. It makes later
     * requestOaid calls skip fetching the OAID for reporting.
     */
    private boolean hasNetworkError;
    /**
     * Never cleared in this class, so each instance runs at most one silent refresh.
     */
    private boolean isRequesting = false;

    /**
     * Loads the cached OAID and both flags written by earlier runs.
     */
    public OaidHelper(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        oaid = prefs.getString(StringDecoder.decode(""));
        isReported = prefs.getBoolean(StringDecoder.decode(""), false);
        hasNetworkError = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * CoreSettings is updated before the callback runs, so the callback already sees the new OAID.
     * The value is persisted afterwards, and activation step 3 is reported.
     */
    private void saveOaid(String oaid, Runnable runnable) {
        CoreSettings.setOaid(oaid);
        if (runnable != null) {
            runnable.run();
        }
        prefs.putString(StringDecoder.decode(""), oaid);
        ActivateManager.getInstance().reportStep(3);
    }

    /**
     * Starts a background refresh that updates the stored OAID without reporting or running a
     * callback.
     */
    private void tryRequest(Context context) {
        if (isRequesting) return;
        isRequesting = true;
        fetchOaid(context, true, null);
    }

    /**
     * silent 为 true 时只更新本地 oaid，不上报结果也不执行回调。
     */
    private void fetchOaid(final Context context, final boolean silent, final Runnable callback) {
        SceneAdParams params = CoreSettings.getSceneAdParams();
        // isBlocked currently returns false, so the choice depends only on whether the scene
        // parameters carry a non-empty app key.
        if (isBlocked() || params == null || TextUtils.isEmpty(params.getShuMengAppKey())) {

            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer becomes a decoded default, so the comparison below never sees
            // null.
            String trim = manufacturer == null ? StringDecoder.decode("") : manufacturer.trim();
            // If the trimmed manufacturer matches either of two decoded names, no fetch is made. A
            // reported request then ends with code 1008611 and step 4.
            if (StringDecoder.decode("").equalsIgnoreCase(trim)
                    || StringDecoder.decode("").equalsIgnoreCase(trim)) {
                if (!silent) {
                    reportResult(context, 1008611, "");
                    ActivateManager.getInstance().reportStep(4);
                }
                return;
            }
            // On error, the callback passed to fetchOaid is not run. Only a non-silent fetch
            // reports the error code and activation step 4.
            new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnError(int errorNum) {
                    if (!silent) {
                        reportResult(context, errorNum, "");
                        ActivateManager.getInstance().reportStep(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    // A silent result skips saveOaid, so no callback and no step 3 follow.
                    if (silent) {
                        CoreSettings.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                }
            }).getDeviceIds(context);

        } else {

            // Same handling as the MiitHelper branch, but the ID comes from the helper started
            // with the configured app key.
            new ShuMengHelper(new ShuMengHelper.Callback() {
                @Override
                public void OnError(int errorNum) {
                    if (!silent) {
                        reportResult(context, errorNum, "");
                        ActivateManager.getInstance().reportStep(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (silent) {
                        CoreSettings.setOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                }
            }).start(context, params.getShuMengAppKey());
        }
    }

    /**
     * The first caller's context builds the instance; contexts passed in later calls are ignored.
     */
    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Start time of the reported fetch in elapsed-realtime milliseconds; -1 means no reported
     * fetch is in progress.
     */
    static long requestStartTime = -1;

    private void reportResult(Context context, int errorCode, String oaid) {
        // For example, a start at 1000 and a result at 1350 give a time of 350.
        long time = SystemClock.elapsedRealtime() - requestStartTime;
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + time + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + oaid;
        // Cleared before the isReported check, so later calls to requestOaid can start a new
        // reported fetch even when no event is sent.
        requestStartTime = -1;
        // This early return also skips the code 500 check below, so hasNetworkError can only be
        // set by the first reported result.
        if (isReported) {
            return;
        }

        {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), time);
                // Code 200 means success; any other code marks a failure.
                jsonObject.put(StringDecoder.decode(""), errorCode == 200);
                // Codes not listed keep the default decoded message.
                if (errorCode != 200) {
                    String errMsg = StringDecoder.decode("");
                    switch (errorCode) {
                        case 1008611:
                            errMsg = StringDecoder.decode("");
                            break;
                        case 1008612:
                            errMsg = StringDecoder.decode("");
                            break;
                        case 1008613:
                            errMsg = StringDecoder.decode("");
                            break;
                        case 1008615:
                            errMsg = StringDecoder.decode("");
                            break;
                        case 500:
                            errMsg = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                    jsonObject.put(StringDecoder.decode(""), errMsg);
                } else {
                    jsonObject.put(StringDecoder.decode(""), oaid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsDataTracker.getInstance().track(StringDecoder.decode(""), jsonObject);
            // The flag is persisted before the in-memory copy is set, so the next launch also
            // skips reporting.
            prefs.putBoolean(StringDecoder.decode(""), true);
            isReported = true;
        }

        // A 500 counts as a network error only if Machine reports the network as usable at that
        // moment.
        if (errorCode == 500 && Machine.isNetworkOK(context)) {
            hasNetworkError = true;
            prefs.putBoolean(StringDecoder.decode(""), true);
        }
    }

    /**
     * @return 是否停掉OAID获取（当前始终为 false）
     */
    private boolean isBlocked() {
        return false;
    }

    /**
     * runnable 为获取到 oaid 后执行的回调函数
     */
    public void requestOaid(Context context, Runnable runnable) {

        // With a cached OAID, the callback runs at once, and a silent refresh then updates the
        // stored value.
        if (!TextUtils.isEmpty(oaid)) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + oaid;
            saveOaid(oaid, runnable);
            tryRequest(context);
            return;
        }

        // After a recorded network error, the runnable is never run. Only step 4 and a silent
        // refresh follow.
        if (hasNetworkError) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            ActivateManager.getInstance().reportStep(4);
            tryRequest(context);
            return;
        }

        // A reported fetch is still running, so this call returns and its runnable is dropped.
        if (requestStartTime != -1) return;

        requestStartTime = SystemClock.elapsedRealtime();

        // The runnable runs only if this fetch succeeds.
        fetchOaid(context, false, runnable);
    }

}
