package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the SDK's web screen: a page's file input goes to the screen's file chooser.
 */
public class CustomWebChromeClient extends WebChromeClient {

    private final FileChooserListener listener;

    public CustomWebChromeClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        listener.showFileChooser(filePathCallback);
        return true;
    }

    // called by the web views before API 21
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        listener.openFileChooser(uploadMsg, acceptType);
    }

    /** The screen that picks the files of a page's file input. */
    public interface FileChooserListener {
        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooser(ValueCallback<Uri[]> filePathCallback);
    }
}
