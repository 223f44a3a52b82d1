/*
 * Exposes Java methods to page scripts through dsbridge. Each method takes the page's JSON message
 * and a CompletionHandler through which a reply can be returned. adVideo opens an ad route and
 * leaves its handler with AdConfigProvider, and the static finishAdVideo later completes that
 * handler and unregisters. The other jump methods open in-app routes or external links, and
 * jumpDouYin replies only on its failure paths.
 */
package com.calvevan.major.business.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvevan.app.StringDecoder;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class DouYinWebInterface {
    protected Context context;

    public DouYinWebInterface(Context context) {
        this.context = context;
    }

    // Completes the pending JS call after the reward video.
    static Unit finishAdVideo(CompletionHandler<String> handler) {
        // complete() with no argument ends the script's pending call without a payload; the
        // registration made by adVideo is then released.
        handler.complete();
        AdConfigProvider.instance.unregister();
        return null;
    }

    @JavascriptInterface
    public void setRewardVideoToastText(JSONObject msg, CompletionHandler<String> handler) {
    }


    @JavascriptInterface
    public void adVideo(JSONObject msg, CompletionHandler<String> handler) {

        try {
            // getString throws when the key is missing, which skips both the navigation and the
            // registration, so that call's handler is never completed.
            String value = msg.getString(StringDecoder.decode(""));

            ARouter.getInstance().build(StringDecoder.decode("")).
                    withString(StringDecoder.decode(""), StringDecoder.decode("")).
                    withString(StringDecoder.decode(""), value).
                    navigation();
            // The handler is kept in AdConfigProvider, wrapped in AdVideoCallback, rather than
            // completed here, so the script's call stays open after this method returns.
            AdConfigProvider.instance.register(new AdVideoCallback(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public boolean checkFunction(JSONObject msg, CompletionHandler<String> handler) {
        return false;
    }


    @JavascriptInterface
    public void jumpContentPage(JSONObject msg, CompletionHandler<String> handler) {
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject resultJson = new JSONObject();
        if (msg == null) {
            try {
                resultJson.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void jumpDouYinPage(JSONObject msg, CompletionHandler<String> handler) {
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject resultJson = new JSONObject();
        // A null message ends the call without a reply. Otherwise optString yields an empty string
        // for a missing key, and that value goes to the route with a true boolean extra.
        if (msg == null) {
            try {
                resultJson.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        String value = msg.optString(StringDecoder.decode(""));

        ARouter.getInstance().build(StringDecoder.decode("")).
                withString(StringDecoder.decode(""), value).
                withBoolean(StringDecoder.decode(""), true).
                navigation();

    }

    @JavascriptInterface
    public void jumpDouYin(final JSONObject msg, CompletionHandler<String> handler) {
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
        JSONObject resultJson = new JSONObject();
        // A null message and an empty url both reply with the same JSON object, holding one key
        // set to 0.
        if (msg == null) {
            try {
                resultJson.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(resultJson.toString());
            return;
        }

        String url = msg.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(url)) {
            try {
                resultJson.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(resultJson.toString());
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(""));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector leaves resolution to the action, data and browsable
            // category alone, so resolveActivity checks for any app that can open the link.
            intent.setComponent(null);
            intent.setSelector(null);

            // Checking resolveActivity first avoids an ActivityNotFoundException on the direct
            // launch; the fallback launch is guarded by the catch instead, which shows a short
            // toast.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // no app can open the link, fall back to another target
                Uri marketIntentUri = Uri.parse(StringDecoder.decode(""));

                Intent marketIntent = new Intent(StringDecoder.decode(""), marketIntentUri);
                try {
                    context.startActivity(marketIntent);
                } catch (ActivityNotFoundException marketE) {
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
        }
    }

}
