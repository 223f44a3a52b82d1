package com.xm.ark.adcore.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up a WebView for the SDK's pages: scripts and DOM storage on, and the HTTP cache only when
 * cacheEnabled.
 */
public final class WebViewHelper {

    public static void init(Context context, WebView webView, boolean cacheEnabled) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }
}
