package com.xm.ark.adcore.web;

import com.xm.ark.R;
import com.xm.ark.base.BaseFragment;
import com.xm.wifi.web.component.SceneSdkWebView;

/**
 * The SDK's web page fragment: a SceneSdkWebView (id sign_fuli_webview) that loads the URL it is
 * given, with the page's device info, and follows the fragment's resume, pause and end.
 */
public class SceneWebFragment extends BaseFragment {

    private String url;
    private SceneSdkWebView webView;

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        webView.resetWebInterface();
    }

    @Override
    protected void initData() {
        webView.loadUrl(url, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResumePage();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPausePage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
    }
}
