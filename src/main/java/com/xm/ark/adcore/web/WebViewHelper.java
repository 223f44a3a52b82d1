package com.xm.ark.adcore.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.WebNotifyEvent;

/**
 * Web views of the SDK's pages: sets one up (scripts and DOM storage on, the HTTP cache only when
 * cacheEnabled), loads a URL or a script into it, posts JSON to a URL, releases it; builds a call
 * of a page function; names the page in front (a WebNotifyEvent); and opens the links that are no
 * web pages (other schemes) with the app that handles them instead of loading them.
 */
public final class WebViewHelper {

    public static void init(Context context, WebView webView, boolean cacheEnabled) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void postJson(WebView webView, String url, JSONObject json) {
        webView.postUrl(url, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void release(WebView webView) {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public static String buildUrl(String prefix, String params, String function) {
        return prefix + function + "(" + params + ")";
    }

    public static void notifyFlag(int what, String uniqueFlag) {
        EventBus.getDefault().post(new WebNotifyEvent(what, uniqueFlag));
    }

    public static boolean shouldOverride(Context context, String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("javascript") || scheme.equals("about") || scheme.equals("data")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
