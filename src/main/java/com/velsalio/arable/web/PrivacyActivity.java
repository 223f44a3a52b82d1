package com.velsalio.arable.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.velsalio.arable.R;

public final class PrivacyActivity extends c.b.c.e_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = (WebView) findViewById(R.id.web);
        c.p.a.i(this, webView, false);
        // findViewById returns null when the layout has no view with this id, so nothing loads in
        // that case.
        if (webView != null) {
            webView.loadUrl("https://docs.qq.com/doc/DSWlOUGlKbVNNaVhM");
        }
    }
}
