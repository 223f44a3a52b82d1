package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the SDK's web views: a page's file input goes to the view's file chooser.
 */
public class SceneWebChromeClient extends WebChromeClient {

    private final FileChooserCallback callback;

    public SceneWebChromeClient(FileChooserCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        callback.onShowFileChooser(filePathCallback);
        return true;
    }

    // called by the web views before API 21
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        callback.openFileChooser(uploadFile, acceptType);
    }

    /** The view that picks the files of a page's file input. */
    public interface FileChooserCallback {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

        void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType);
    }
}
