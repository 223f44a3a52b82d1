/*
 * Completes WeChat sign-in and handles other WeChat callbacks that arrive through the SDK intent.
 * onCreate and onNewIntent pass the intent to the SDK, which calls onReq or onResp. onResp turns
 * an authorization code into a token request run on an HttpsThread, whose reply comes back as a
 * message to MyHandler on the main thread. MyHandler parses the token reply, chains a second
 * request for the user profile, and reports the assembled WxLoginResult to IWeChatService. The
 * caller's origin code moves from the static tempFrom into pendingFrom, then through a message
 * with what 11 into the handler's fromCode, which the later reports use.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Origin code read once per auth response by onResp and then reset to 0, so a stale value
     * cannot carry over into the next login.
     */
    public static int tempFrom = 0;
    private static String appTag = StringDecoder.decode("");
    /**
     * Runs on the looper of the thread that built it, the main thread in onCreate, so HTTP replies
     * posted from worker threads are processed there. It holds the activity weakly because replies
     * arrive after onResp has already called finish().
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> activityRef;
        /**
         * Set by message 11 and read when results are reported; it outlives the activity because
         * the handler does.
         */
        private int fromCode;
        /**
         * Built by the token step (what 1) and completed by the profile step (what 4), which
         * reports it whether or not the profile parse succeeded.
         */
        private WxLoginResult loginResult;

        public MyHandler(WXEntryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            String tag = StringDecoder.decode("") + what;
            Bundle bundle = msg.getData();
            switch (what) {
                case 1:
                    String str11 = StringDecoder.decode("");
                    if (activityRef.get() != null) {
                        activityRef.get().logBundleExtras(bundle);
                    }
                    try {
                        // An empty body from a failed request makes the JSONObject constructor
                        // throw, which lands in the catch below and reports a null result.
                        String jsonStr = bundle.getString(StringDecoder.decode(""));
                        JSONObject infoResp = new JSONObject(jsonStr);
                        String str15 = StringDecoder.decode("") + infoResp;
                        // A missing result field defaults to 0 and counts as success, so the
                        // profile request is still made; a missing expiry defaults to 7200.
                        int resultCode = infoResp.optInt(StringDecoder.decode(""), 0);
                        String errMsg = infoResp.optString(StringDecoder.decode(""));
                        String openId = infoResp.optString(StringDecoder.decode(""));
                        String accessToken = infoResp.optString(StringDecoder.decode(""));
                        String refreshToken = infoResp.optString(StringDecoder.decode(""));
                        String scope = infoResp.optString(StringDecoder.decode(""));
                        String unionId = infoResp.optString(StringDecoder.decode(""));
                        int expireIn = infoResp.optInt(StringDecoder.decode(""), 7200);
                        String msg10 = StringDecoder.decode("") + openId
                                + StringDecoder.decode("") + accessToken
                                + StringDecoder.decode("") + refreshToken
                                + StringDecoder.decode("") + scope;
                        loginResult = new WxLoginResult();
                        loginResult.setResultCode(resultCode);
                        loginResult.setErrMsg(errMsg);
                        loginResult.setOpenId(openId);
                        loginResult.setAccessToken(accessToken);
                        loginResult.setRefreshToken(refreshToken);
                        loginResult.setScope(scope);
                        loginResult.setExpireIn(expireIn);
                        loginResult.setUnionId(unionId);
                        if (resultCode == 0) {
                            // Posts the profile request back to this same handler with type 4, so
                            // its reply finds the fromCode and loginResult already stored here.
                            sendWxAPI(this,
                                    String.format(
                                            StringDecoder.decode(""),
                                            accessToken, openId),
                                    4);
                        } else {
                            // A nonzero result code ends the flow here with the partly filled
                            // result and no profile request.
                            ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(fromCode), loginResult);
                        }
                    } catch (JSONException e) {
                        // no token answer: the service reports the failure
                        ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(fromCode), null);
                    }
                    break;
                case 4:
                    try {
                        String userInfoStr = bundle.getString(StringDecoder.decode(""));
                        // An empty body, as sent after a failed request, skips parsing; the
                        // finally block still reports the token-only result.
                        if (!TextUtils.isEmpty(userInfoStr)) {
                            JSONObject userObj = new JSONObject(userInfoStr);
                            String headImageUrl = userObj.getString(StringDecoder.decode(""));
                            String rawNickName = userObj.getString(StringDecoder.decode(""));
                            // The nickname is re-encoded with the first candidate charset that
                            // round-trips it, and the bytes are then decoded with a second
                            // charset.
                            String charset = WXEntryActivity.detectCharset(rawNickName);
                            String nickName = new String(userObj.getString(StringDecoder.decode("")).getBytes(charset), StringDecoder.decode(""));
                            int sex = userObj.optInt(StringDecoder.decode(""));
                            String province = userObj.getString(StringDecoder.decode(""));
                            String city = StringDecoder.decode("") + userObj.getString(StringDecoder.decode(""));
                            String country = userObj.getString(StringDecoder.decode(""));
                            String language = userObj.getString(StringDecoder.decode(""));
                            WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
                            userInfo.setCity(city);
                            userInfo.setCountry(country);
                            userInfo.setNickName(nickName);
                            userInfo.setProvince(province);
                            userInfo.setSex(sex);
                            userInfo.setIconUrl(headImageUrl);
                            userInfo.setLanguage(language);
                            loginResult.setUserInfo(userInfo);
                        }
                    } catch (JSONException | UnsupportedEncodingException e) {
                        // ignore
                    } finally {
                        // Runs on success, on a parse error and on an empty body alike, so every
                        // profile reply produces exactly one report.
                        int finalClientFrom = WeChatService.toFrom(fromCode);
                        ModuleService.getService(IWeChatService.class).notifyResult(finalClientFrom, loginResult);
                    }
                    break;
                case 11:
                    try {
                        // Stores the origin code posted by sendFromToHandler; a bad bundle leaves
                        // the previous value in place.
                        fromCode = bundle.getInt(StringDecoder.decode(""));
                        break;
                    } catch (Exception e) {
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Created in onCreate and used for the token request and the origin-code messages.
     */
    private MyHandler resultHandler;
    private IWXAPI wxApi;
    /**
     * Origin code for the current response, taken from tempFrom when that is nonzero and cleared
     * to 0 for responses that are not auth responses.
     */
    private int pendingFrom;
    /**
     * Each call starts a new thread; the result is delivered later as a message whose what equals
     * type.
     */
    public static void sendWxAPI(Handler handler, String url, int type) {
        new HttpsThread(handler, url, type).start();
    }

    /**
     * Performs one HTTP request off the main thread and always answers the handler with a message
     * carrying requestType as its what.
     */
    static class HttpsThread extends Thread {
        private Handler handler;
        private String url;
        private int requestType;

        public HttpsThread(Handler handler, String url, int requestType) {
            this.handler = handler;
            this.url = url;
            this.requestType = requestType;
        }

        @Override
        public void run() {
            try {
                // Type 5 fetches raw bytes; fetchBytes returns null for a status of 300 or higher,
                // so the message can carry a null array.
                if (requestType == 5) {
                    byte[] imageData = fetchBytes(url);
                    Message msg = Message.obtain();
                    msg.what = requestType;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(StringDecoder.decode(""), imageData);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    return;
                }
                URL urlObj = new URL(url);
                // The cast needs an https URL; any other scheme throws here, and the catch sends
                // the empty answer.
                HttpsURLConnection conn = (HttpsURLConnection) urlObj.openConnection();
                conn.setAllowUserInteraction(false);
                conn.setInstanceFollowRedirects(true);
                conn.setRequestMethod(StringDecoder.decode(""));
                conn.connect();
                // Only status 200 counts as success; any other code, redirects included, yields
                // the empty answer.
                if (conn.getResponseCode() == 200) {
                    InputStream inStream = conn.getInputStream();
                    // Lines are joined with a newline after each one, so the body always ends with
                    // a newline and its original line endings are normalized.
                    BufferedReader br = new BufferedReader(new InputStreamReader(inStream, StringDecoder.decode("")), 8);
                    StringBuilder content = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        content.append(line).append("\n");
                    }
                    inStream.close();
                    String response = content.toString();
                    Message msg = Message.obtain();
                    msg.what = requestType;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), response);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } else {
                    sendEmptyAnswer();
                }
            } catch (Exception e) {
                sendEmptyAnswer();
            }
        }

        // A failed request still answers, with an empty body, so the login is told its outcome.
        private void sendEmptyAnswer() {
            Message msg = Message.obtain();
            msg.what = requestType;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), "");
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        /**
         * Unlike the text path, this accepts any URL scheme that yields an HttpURLConnection and
         * treats every status below 300 as success.
         */
        private static byte[] fetchBytes(String urlStr) throws Exception {
            HttpURLConnection urlConn = (HttpURLConnection) new URL(urlStr).openConnection();
            if (urlConn == null) {
                StringDecoder.decode("");
            }
            if (urlConn.getResponseCode() >= 300) {
                urlConn.disconnect();
                return null;
            }
            byte[] data = readStreamFully(urlConn.getInputStream());
            urlConn.disconnect();
            return data;
        }

        /**
         * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams;
         * it is not wrapped in try/finally, so an IOException skips the closes.
         */
        private static byte[] readStreamFully(InputStream inStream) throws IOException {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int len;
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] result = outStream.toByteArray();
            outStream.close();
            inStream.close();
            return result;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id from CoreSettings must match the one used to start the login, or the SDK may
        // reject the callback intent.
        wxApi = WXAPIFactory.createWXAPI(this, CoreSettings.getInstance().getWxAppId(), false);
        // Must be created before handleIntent, because onResp posts to this handler from within
        // that call.
        resultHandler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            // Dispatches synchronously to onReq or onResp; exceptions are only printed, leaving
            // the activity open.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts pendingFrom with WeChatService.toFrom, queues it for the handler as message 11, and
     * returns the converted code so callers can report at once. On the failed-auth path it runs
     * twice, once for notifyResult and once for notifyOnResp.
     */
    private int sendFromToHandler() {
        int codeTo = WeChatService.toFrom(pendingFrom);
        Message msg = Message.obtain();
        msg.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), codeTo);
        msg.setData(bundle);
        resultHandler.sendMessage(msg);
        return codeTo;
    }

    // Returns the first candidate charset that round-trips the text unchanged, or "" if none does.
    private static String detectCharset(String text) {
        String[] charsets = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        for (String cs : charsets) {
            try {
                String converted = new String(text.getBytes(cs), cs);
                if (text.equals(converted)) {
                    return cs;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return "";
    }

    /**
     * Reads each value with bundle.get, so an extra of any type is accepted.
     */
    private void logBundleExtras(Bundle bundle) {
        for (String key : bundle.keySet()) {
            StringDecoder.decode("");
            String val = StringDecoder.decode("") + key + StringDecoder.decode("") + bundle.get(key);
        }
    }

    private void logShowMessageReq(ShowMessageFromWX.Req req) {
        WXMediaMessage mediaMsg = req.message;
        // The cast requires the shown message's media object to be a WXAppExtendObject; any other
        // type throws ClassCastException.
        WXAppExtendObject appObj = (WXAppExtendObject) mediaMsg.mediaObject;
        StringBuffer detail = new StringBuffer();
        detail.append(StringDecoder.decode("")).append(mediaMsg.description)
                .append("\n").append(StringDecoder.decode("")).append(appObj.extInfo)
                .append("\n").append(StringDecoder.decode("")).append(appObj.filePath);
    }

    /**
     * Brings this app's own package to the front before closing the callback activity.
     */
    private void finishAndLaunchApp() {
        AppUtils.launchApp(getApplicationContext(), getPackageName());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback before the SDK dispatches it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                finishAndLaunchApp();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                logShowMessageReq((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
        // Every request closes the activity, including the GETMESSAGE path, which has already
        // called finish.
        finish();
    }

    @Override
    public void onResp(final BaseResp baseResp) {
        String status;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                status = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                status = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                status = StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_OK:
                status = StringDecoder.decode("");
                break;
            default:
                status = StringDecoder.decode("");
                break;
        }
        // Combines the readable status with the numeric error code; ERR_OK and the three named
        // failures get their own text, all other codes share the default.
        String statusMsg = status + StringDecoder.decode("") + baseResp.errCode;
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) baseResp).code;
            int from = tempFrom;
            // A zero tempFrom keeps the pendingFrom left from an earlier response instead of
            // overwriting it.
            if (from != 0) {
                pendingFrom = from;
            }
            tempFrom = 0;
            // A token request is made only for ERR_OK with a non-empty code; for example,
            // ERR_USER_CANCEL reports a failure result whose message is the cancel status.
            if (!TextUtils.isEmpty(code) && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String codeToken = StringDecoder.decode("") + code;
                String tokenUrl = String.format(
                        StringDecoder.decode(""),
                        CoreSettings.getInstance().getWxAppId(),
                        CoreSettings.getInstance().getWxSecret(),
                        code);
                // Type 1 routes the reply to the token-parsing case of MyHandler.
                sendWxAPI(resultHandler, tokenUrl, 1);
            } else {
                StringDecoder.decode("");
                WxLoginResult failResult = new WxLoginResult();
                failResult.setResultCode(baseResp.errCode);
                failResult.setErrMsg(status);
                int clientFrom = sendFromToHandler();
                ModuleService.getService(IWeChatService.class).notifyResult(clientFrom, failResult);
            }
        } else {
            pendingFrom = 0;
        }
        // Posted after the token thread starts, so it is queued well before that thread's network
        // reply; the handler then has fromCode set when the token reply is processed.
        int clientFrom = sendFromToHandler();
        // Every response, auth or not, is also passed on unparsed to the service before the
        // activity closes.
        ModuleService.getService(IWeChatService.class).notifyOnResp(clientFrom, baseResp);
        finish();
    }
}
