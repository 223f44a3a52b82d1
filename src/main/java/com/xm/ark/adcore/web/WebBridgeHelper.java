package com.xm.ark.adcore.web;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The same web view work as WebViewHelper for the SDK's web views (SceneSdkWebView): set up, load
 * with the page's parameters posted as JSON, load a page or script, build a page call, name the
 * page in front, hand other schemes to their apps, destroy.
 */
public final class WebBridgeHelper {

    public static void init(Context context, WebView webView, boolean cacheEnabled) {
        WebViewHelper.init(context, webView, cacheEnabled);
    }

    public static void loadWithParams(WebView webView, String url, JSONObject params) {
        WebViewHelper.postJson(webView, url, params);
    }

    public static void loadPage(WebView webView, String url) {
        WebViewHelper.loadUrl(webView, url);
    }

    public static String buildJsCall(String prefix, String params, String methodName) {
        return WebViewHelper.buildUrl(prefix, params, methodName);
    }

    public static void dispatchMessage(int what, String uniqueFlag) {
        WebViewHelper.notifyFlag(what, uniqueFlag);
    }

    public static boolean interceptUrl(Context context, String url) {
        return WebViewHelper.shouldOverride(context, url);
    }

    public static void destroy(WebView webView) {
        WebViewHelper.release(webView);
    }
}
