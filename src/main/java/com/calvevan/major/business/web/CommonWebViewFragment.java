/*
 * Shows a titled page in a SceneSdkWebView inside a fragment. onCreateView reads the title and URL
 * from the arguments, gives a non-main process its own WebView data directory, then configures the
 * view and loads the URL. Later lifecycle and visibility callbacks pause, resume and destroy that
 * same web view. The isViewCreated flag and the null checks keep them from acting before creation
 * or after destruction.
 */
package com.calvevan.major.business.web;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.fragment.BaseFragment;
import com.calvevan.major.business.R;
import com.xm.ark.adcore.utils.graphics.GraphicsUtils;
import com.xm.wifi.web.component.SceneSdkWebView;

public class CommonWebViewFragment extends BaseFragment {


    View rootView;

    private String title;
    private String url;
    private boolean isViewCreated;
    private boolean loadImmediately = true;

    SceneSdkWebView webView;

    private void initView() {
        isViewCreated = true;
        webView = rootView.findViewById(R.id.common_webview);

        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        View imgBack = rootView.findViewById(R.id.img_back);
        imgBack.setVisibility(View.GONE);


        webView.enablePullToRefresh(true);
        webView.resetWebInterface();
        webView.loadUrl(url, loadImmediately);
    }

    /**
     * Scans the running app processes for the entry whose pid matches this one; returns null for a
     * null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * loadImmediately keeps its default of true when there are no arguments. Otherwise it is true
     * only when the URL's query parameter equals the expected constant, and false when that
     * parameter is absent or different.
     */
    private void parseArguments() {
        if (getArguments() != null) {
            title = getArguments().getString(StringDecoder.decode(""));
            url = getArguments().getString(StringDecoder.decode(""));
            String loadVal = Uri.parse(url).getQueryParameter(StringDecoder.decode(""));
            loadImmediately = TextUtils.equals(loadVal, StringDecoder.decode(""));
        }
    }

    // WebView data directories must differ per process on Android P and later
    private void setWebDataSuffix() {
        // The main process, whose name equals the package name, keeps the default directory; other
        // processes use their process name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(getContext());
            String packageName = getContext().getPackageName();
            if (!packageName.equals(processName)) WebView.setDataDirectorySuffix(processName);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View statusBarView = findViewById(R.id.fade_status_bar);
        if (statusBarView != null && getHostActivity() != null) {
            GraphicsUtils.applyFadeStatusBar(getHostActivity(), statusBarView);
            GraphicsUtils.setTransparentStatusBar(getHostActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_web, container, false);
        // Arguments must be parsed before initView, which reads title and url, and the data suffix
        // is set before initView configures and loads the web view.
        parseArguments();
        setWebDataSuffix();
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // Clearing the field lets the pause and visibility callbacks skip a destroyed view.
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPausePage();
        }
    }

    /**
     * This hint can arrive before onCreateView, so the page is paused or resumed only after
     * initView has run and while the view still exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated && webView != null) {
            if (isVisibleToUser) {
                webView.onResumePage();
            } else {
                webView.onPausePage();
            }
        }
    }
}
