package com.xm.ark.adcore.web;

import android.content.Context;
import android.webkit.WebView;

import com.xm.ark.base.common.IBaseWebViewContainer;

import java.util.UUID;

/**
 * The SDK's JS interface of a page, tied to its web view and container until destroy. Its unique
 * flag tells the page apart from the others: the page in front is named by it, and only that page
 * takes messages.
 */
public class SceneSdkBaseWebInterface {

    private final String uniqueFlag = UUID.randomUUID().toString();
    private Context context;
    private WebView webView;
    private IBaseWebViewContainer container;

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void destroy() {
        context = null;
        webView = null;
        container = null;
    }
}
