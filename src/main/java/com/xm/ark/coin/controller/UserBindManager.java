/*
 * Keeps the signed-in user record for the app, loading it from the server through UserApi or from
 * an MMKV cache, and tracks whether WeChat and Alipay accounts are bound along with their bind
 * times. getUserResultAsync is the entry point: the first caller starts a cache check or login
 * request, and later callers are queued until applyLoginResult or handleLoginError answers them
 * all and clears the queues. A cache hit sets needRefresh, so a later refreshUserInfo fetches
 * fresh data once without notifying anyone. The bind calls replace userResult, re-cache it and
 * store the WeChat bind time, so every path writes the same shared fields.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.ActivateManager;
import unnamed.FetchConditionManager;

public class UserBindManager {

    private final UserApi userApi;
    /**
     * Listeners waiting on the login in flight; copy-on-write lists let them be iterated while
     * another call appends, without a ConcurrentModificationException.
     */
    private final List<Response.Listener<WxUserLoginResult>> pendingListeners;
    private final List<Response.ErrorListener> pendingErrorListeners;
    private WxUserLoginResult userResult;
    /**
     * Set only when getUserResultAsync serves a recent cache, and cleared by the one refresh it
     * allows.
     */
    private boolean needRefresh = false;
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Bind times in milliseconds as returned by the server; 0 means not known, and both are loaded
     * from MMKV at construction.
     */
    private long weixinTime;
    private long aliTime;

    public UserBindManager(Context context) {
        userApi = new UserApi(context);
        pendingListeners = new CopyOnWriteArrayList<>();
        pendingErrorListeners = new CopyOnWriteArrayList<>();

        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        weixinTime = mmkv.decodeLong(StringDecoder.decode(""));
        aliTime = mmkv.decodeLong(StringDecoder.decode(""));
    }

    public void getUserResultAsync(Response.Listener<WxUserLoginResult> listener,
                                   Response.ErrorListener errorListener) {
        // Once a user is loaded every caller is answered at once from memory, and the error
        // listener is never used.
        if (userResult != null) {
            if (listener != null) {
                listener.onResponse(userResult);
            }
            return;
        }

        // The two queues also mark a request in flight, so a first call with both listeners null
        // leaves them empty and does not stop a later call from starting its own request.
        if (pendingListeners.isEmpty() && pendingErrorListeners.isEmpty()) {
            if (listener != null) {
                pendingListeners.add(listener);
            }
            if (errorListener != null) {
                pendingErrorListeners.add(errorListener);
            }

            WxUserLoginResult cachedUser = loadCachedUser();
            // MMKV returns 0 for a missing key, so with no stored time the age check below fails
            // and the network is used.
            long lastRefreshTime = MMKVUtils.mmkvWithID(cacheStoreName)
                    .decodeLong(lastRefreshKey);

            // a cache younger than 30 minutes is used directly and refreshed later
            if (cachedUser != null &&
                    System.currentTimeMillis() - lastRefreshTime < 30 * 60 * 1000) {
                StringDecoder.decode("");
                needRefresh = true;
                applyLoginResult(cachedUser, true);
                return;
            }

            userApi.requestUserLogin(object -> handleLoginSuccess(object),
                    e -> handleLoginError(e));
        } else {
            // a request is already running; its result reaches the queued listeners
            if (listener != null) {
                pendingListeners.add(listener);
            }
            if (errorListener != null) {
                pendingErrorListeners.add(errorListener);
            }
            StringDecoder.decode("");
        }
    }

    public void syncUserInfo(Response.Listener<WxUserLoginResult> listener,
                             Response.ErrorListener errorListener) {
        // Reads the user without touching userResult, the bind flags or the cache; the caller gets
        // the parsed record only.
        userApi.requestUserInfo(object -> {
            if (listener != null) {
                listener.onResponse(JSON.parseObject(object.toString(), WxUserLoginResult.class));
            }
        }, e -> {
            if (errorListener != null) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + e.getMessage();
                errorListener.onErrorResponse(e);
            }
        });
    }

    public void refreshUserInfo() {
        // One-shot: the flag is cleared before the request, so a failed refresh is not retried by
        // later calls.
        if (needRefresh) {
            needRefresh = false;
            userApi.requestUserLogin(
                    object -> handleRefreshResponse(object),
                    e -> {
                        // refresh errors are ignored
                    }
            );
        }
    }

    public void bindWeixin(WxLoginResult result,
                           Response.Listener<WxUserLoginResult> listener,
                           Response.ErrorListener errorListener) {
        // Fails fast when there is no WeChat login result, so nothing is sent.
        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            return;
        }

        WxLoginResult.UserInfo userInfo = result.getUserInfo();
        // A missing profile sends empty strings for nickname and avatar, so the bind can still go
        // ahead.
        String nickname = userInfo != null ? userInfo.getNickName() : "";
        String avatarUrl = userInfo != null ? userInfo.getIconUrl() : "";

        userApi.bindWx(avatarUrl, nickname, result.getOpenId(), result.getUnionId(),
                object -> handleBindResponse(listener, object),
                e -> {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + e.getMessage();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(e);
                    }
                });
    }

    public void fetchUserInfo(String scene,
                              Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        // Needs a loaded user; in that case errorListener is called directly, so it must not be
        // null.
        if (userResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), scene);
        userApi.requestWithParams(params, listener, errorListener);
    }

    public void bindWeixinIfNeeded(String avatarUrl, String nickname,
                                   String openId, String unionId) {
        // An account already marked bound is not sent again; a failed bind is reported to no one.
        if (weixinBound) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        userApi.bindWx(avatarUrl, nickname, openId, unionId,
                object -> handleWeixinBindResponse(object),
                e -> {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + e.getMessage();
                });
    }

    public long getWeixinTime() {
        return weixinTime;
    }

    public long getLatestBindTime() {
        // Prefers the Alipay time when it is set, so aliTime 0 and weixinTime 5000 gives 5000.
        return aliTime > 0 ? aliTime : weixinTime;
    }

    public void bindAli(String aliUserId) {
        // Changes only the in-memory record: nothing is sent or cached, and an empty id or missing
        // user is ignored.
        if (!TextUtils.isEmpty(aliUserId) && userResult != null) {
            userResult.setAliUserId(aliUserId);
            userResult.setBindAliFlag(true);
            aliBound = true;
        }
    }

    public void fetchUserInfoQuiet(String scene,
                                   Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        if (userResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), scene);
        userApi.requestWithParams(params, listener, errorListener);
    }

    public boolean isWeixinBound() {
        return weixinBound;
    }

    public boolean isAliBound() {
        return aliBound;
    }

    public WxUserLoginResult getUserResult() {
        return userResult;
    }

    public void setAliTime(long t) {
        // Zero is ignored so a response without a time never overwrites a stored one.
        if (t == 0) {
            return;
        }

        aliTime = t;
        MMKVUtils.mmkvWithID(cacheStoreName).encode(aliTimeKey, aliTime);
    }

    private void handleLoginSuccess(JSONObject object) {
        WxUserLoginResult result = JSON.parseObject(
                object.toString(),
                WxUserLoginResult.class
        );
        applyLoginResult(result, false);
    }

    private void handleLoginError(VolleyError e) {
        // On a failed login any cached user is used whatever its age, and needRefresh stays unset.
        WxUserLoginResult cachedUser = loadCachedUser();
        if (cachedUser != null) {
            applyLoginResult(cachedUser, true);
        } else {
            // With no cache, every queued error listener gets the network error and
            // ActivateManager is told no user is loaded.
            ActivateManager.getInstance().setUserLoaded(false);
            for (Response.ErrorListener listener : pendingErrorListeners) {
                if (listener != null) {
                    listener.onErrorResponse(e);
                }
            }
        }
        pendingListeners.clear();
        pendingErrorListeners.clear();
    }

    /**
     * Stores the user, takes the bind flags from it and answers every queued success listener;
     * cached data skips the server-time sync, bind-time write and re-cache.
     */
    private void applyLoginResult(WxUserLoginResult result, boolean isFromCache) {
        userResult = result;
        // A null result leaves the queued listeners dropped without any callback, since the queues
        // are cleared below.
        if (userResult != null) {
            ActivateManager.getInstance().setUserLoaded(true);
            weixinBound = userResult.isBindWeixinFlag();
            aliBound = userResult.isBindAliFlag();

            if (!isFromCache) {
                TimeCompat.updateCurrentTime(userResult.getCurrentTimeStamp());
                setWeixinTime(userResult.getCtime());
                cacheUserResult(userResult);
            }

            // Runs after the bind flags are set, so the refresh sees the new user state.
            FetchConditionManager.getInstance().refresh();

            for (Response.Listener<WxUserLoginResult> listener : pendingListeners) {
                if (listener != null) {
                    listener.onResponse(userResult);
                }
            }
        }
        pendingListeners.clear();
        pendingErrorListeners.clear();
    }

    private WxUserLoginResult loadCachedUser() {
        try {
            MMKV mmkv = MMKVUtils.mmkvWithID(cacheStoreName);
            String jsonStr = mmkv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            }

            // Any read or parse failure falls to the catch and is treated as no cache.
            WxUserLoginResult result = JSON.parseObject(jsonStr, WxUserLoginResult.class);
            // a cache written on another device is not used
            if (!TextUtils.isEmpty(result.getDeviceId()) &&
                    !result.getDeviceId().equals(CoreSettings.getDeviceId(CoreSettings.getContext()))) {
                return null;
            }

            // The stored timestamp is replaced with the local clock, since this record comes from
            // disk rather than from the server.
            result.setCurrentTimeStamp(System.currentTimeMillis());
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private void cacheUserResult(WxUserLoginResult result) {
        // The device id is set on the object before it is serialized, so loadCachedUser can
        // compare it later.
        result.setDeviceId(CoreSettings.getDeviceId(CoreSettings.getContext()));
        // The write runs on a worker thread, so a cache read made right after this call may not
        // see it yet.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), JSON.toJSONString(result));
                mmkv.encode(StringDecoder.decode(""), System.currentTimeMillis());
            }
        });
    }

    private void handleRefreshResponse(JSONObject object) {
        WxUserLoginResult result = JSON.parseObject(object.toString(), WxUserLoginResult.class);
        if (result != null) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + result.toString();
            // Replaces the user and flags quietly: no listeners, no cache write and no bind-time
            // update.
            userResult = result;
            weixinBound = userResult.isBindWeixinFlag();
            aliBound = userResult.isBindAliFlag();
            TimeCompat.updateCurrentTime(userResult.getCurrentTimeStamp());
        }
    }

    private void handleBindResponse(Response.Listener<WxUserLoginResult> listener,
                                    JSONObject object) {
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + object;
        // The server reply becomes the current user and is cached, so a later login fallback sees
        // the bound state.
        userResult = JSON.parseObject(object.toString(), WxUserLoginResult.class);
        cacheUserResult(userResult);
        setWeixinTime(userResult.getCtime());

        // The flag is only ever raised here; a reply without the bind flag leaves an earlier true
        // value in place.
        if (userResult != null && userResult.isBindWeixinFlag()) {
            weixinBound = true;
        }

        if (listener != null) {
            listener.onResponse(userResult);
        }
    }

    private void handleWeixinBindResponse(JSONObject object) {
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + object;
        // Same update as handleBindResponse, but nobody is told about the result.
        userResult = JSON.parseObject(object.toString(), WxUserLoginResult.class);
        cacheUserResult(userResult);
        setWeixinTime(userResult.getCtime());

        if (userResult != null && userResult.isBindWeixinFlag()) {
            weixinBound = true;
        }
    }

    private void setWeixinTime(long t) {
        if (t == 0) {
            return;
        }

        weixinTime = t;
        MMKVUtils.mmkvWithID(cacheStoreName).encode(weixinTimeKey, weixinTime);
    }

    /**
     * MMKV store name and keys for the cached user, the last-refresh time and the two bind times,
     * read and written through MMKVUtils.mmkvWithID.
     */
    private static final String cacheStoreName = StringDecoder.decode("");
    private static final String weixinTimeKey = StringDecoder.decode("");
    private static final String aliTimeKey = StringDecoder.decode("");
    private static final String userInfoKey = StringDecoder.decode("");
    private static final String lastRefreshKey = StringDecoder.decode("");
}
