package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

/**
 * Base of the app's own JS interfaces that the SDK's web screen adds to its page: each is built
 * with the screen's context, its web view and the screen as container.
 */
public abstract class BaseWebInterface {

    protected final Context context;
    protected final WebView webView;
    protected final IBaseWebViewContainer container;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }
}
