/*
 * Activity that shows one fixed web page. It inflates the shared web layout, sets up the WebView
 * through WebViewHelper, and loads a hard-coded address.
 */
package com.velsalio.arable.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.adcore.web.WebViewHelper;

import com.velsalio.arable.R;

public final class IcpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.web);
        WebViewHelper.init(this, webView, false);
        // The null check guards only loadUrl; WebViewHelper.init has already received the view,
        // even if it was null.
        if (webView != null) {
            webView.loadUrl("https://beian.miit.gov.cn/");
        }
    }
}
