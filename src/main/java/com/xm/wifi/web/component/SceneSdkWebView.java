/*
 * A RelativeLayout that hosts a pull-to-refresh web view with loading and error views, and decides
 * which of them is visible while a page loads. After inflation, onFinishInflate registers for
 * event bus events, looks up the child views, sets up the web view's clients, and builds a
 * main-thread handler with a timeout task. initWebInterface must then be called, because
 * reloadPage does not touch the web view while the bridge interface is null. reloadPage resets the
 * per-load flags, starts the timeout, builds a payload and headers, and loads the first URL. The
 * progress, error and navigation callbacks share the flags loadError, pageFinished and
 * firstLoadPending, which pick between page and error view and keep each statistics report to once
 * per load.
 */
package com.xm.wifi.web.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.adcore.web.SceneWebChromeClient;
import com.xm.ark.adcore.web.WebBridgeHelper;
import com.xm.ark.adcore.web.WebLoadListener;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.wifi.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.LocationChecker;
import unnamed.ScrollEvent;
import unnamed.ScrollListener;
import unnamed.UserChangeEvent;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;

public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, SceneWebChromeClient.FileChooserCallback {
    /**
     * Timeout in milliseconds (30 seconds). reloadPage posts timeoutRunnable with this delay, and
     * progress reaching 100 cancels it.
     */
    protected final long timeoutMillis = 30000;
    protected final String className = getClass().getSimpleName();
    protected CommonErrorView errorView;
    protected CommonPageLoading pageLoading;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    /**
     * load第一个url，用于重新加载
     */
    protected String firstUrl;
    /**
     * Taken from pullToRefreshWebView in setupWebView. It is null before onFinishInflate and after
     * destroy, which is why most methods check it.
     */
    protected ObservableWebView webView;
    /**
     * Created by initWebInterface. While it is null, reloadPage only resets flags and tracks the
     * URL; it never loads the page.
     */
    protected SceneSdkBaseWebInterface webInterface;
    /**
     * Set by main-frame errors, by the timeout, or by a progress callback with no network. At
     * progress 100 it selects the error view, and loadPageOrReload uses it to choose a full
     * reload.
     */
    protected boolean loadError = false;
    /**
     * Set only by the timeout, so the next progress-100 callback for the timed-out load is
     * swallowed once and the error view stays up.
     */
    protected boolean firstLoadPending = false;
    /**
     * Becomes true only on a successful completion and is cleared whenever a new load starts.
     */
    protected boolean loadingDone = false;
    /**
     * 是否包含设备信息
     */
    protected boolean includeDeviceInfo = true;
    ViewGroup nativeAdGroup;
    /**
     * Read once when the view is constructed and passed to WebBridgeHelper.init.
     */
    protected boolean cacheEnabled = CoreSettings.isCacheEnabled();

    /**
     * 强制再次登录后重新加载
     */
    protected boolean reloadWhenLogin;
    private ViewGroup bannerContainer;
    private boolean backPressEnabled;
    private LoadListener loadListener;
    private SceneWebChromeClient.FileChooserCallback fileChooserCallback;
    /**
     * True by default. loadUrl sets it to false, which switches reloadPage from the bridge load to
     * a plain loadUrl with headers.
     */
    private boolean useBridgeLoad = true;
    /**
     * JSON object text whose top-level keys reloadPage copies into the load payload.
     */
    private String extraData;
    /**
     * Makes the progress-100 handling run once per load. reloadPage, onPageStarted and
     * shouldOverrideUrlLoading reset it.
     */
    private boolean pageFinished = false;
    protected boolean resumeOnPauseEnabled = true;
    /**
     * Start of the current load; both statistics events report their duration from it.
     */
    private long loadStartTime;
    /**
     * Keeps the completion statistics event in the progress callback to once per load.
     */
    private boolean statisticsReported = false;
    /**
     * Keeps reportPageStat to one report per load, whether success or error comes first.
     */
    private boolean pageStatReported = false;
    protected Runnable timeoutRunnable;
    private RefreshListener refreshListener;
    protected Handler handler;
    private WebLoadListener webLoadListener;
    private SceneAdPath adPath = null;
    /**
     * Updated by onWebNotifyEvent; while false, onWebMessageEvent ignores messages.
     */
    private boolean uniqueFlagMatched = true;
    private ObservableWebView.OnScrollChangedCallback scrollChangedCallback;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected JSONObject getPostData() {
        return null;
    }

    /**
     * Direct entry point. For example, loadUrl(url, false) loads with only the ad path entries and
     * extra data, with no location or device info.
     */
    public void loadUrl(String firstUrl, boolean includeDeviceInfo) {
        this.useBridgeLoad = false;
        this.firstUrl = firstUrl;
        this.includeDeviceInfo = includeDeviceInfo;
        reloadPage();
    }

    /**
     * 重新加载
     */
    protected void reloadPage() {
        // These resets happen before the readiness check, so the statistics state and the tracking
        // event at the end of the method apply even when the web view or interface is not ready
        // yet.
        statisticsReported = false;
        pageStatReported = false;
        pageFinished = false;
        loadStartTime = System.currentTimeMillis();

        if (webView != null && webInterface != null) {
            loadingDone = false;
            loadError = false;
            // Only the loading view stays visible. onRefreshComplete also ends any running
            // pull-refresh animation.
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();

            // Removing before posting leaves at most one pending timeout. A reload at 0 s and
            // another at 10 s gives a single timeout at 40 s.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }

            // A JSONException from put or from parsing extraData is swallowed here, and the load
            // inside the try is skipped. The timeout is already posted, so the error view appears
            // after 30 seconds.
            try {
                // jsonObject is the payload for the bridge load; headers carries the same values
                // as strings for the direct load.
                JSONObject jsonObject = new JSONObject();
                HashMap<String, String> headers = new HashMap<>();
                // Entrance and source of the ad path are nested as one object, and its text is
                // also added as a header.
                if (adPath != null) {
                    JSONObject payData = new JSONObject();

                    payData.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                    payData.put(StringDecoder.decode(""), adPath.getActivitySource());
                    jsonObject.put(StringDecoder.decode(""), payData);
                    headers.put(StringDecoder.decode(""), payData.toString());
                }
                // Location from LocationChecker and device info from CoreSettings are each added
                // to both the payload and the headers.
                if (includeDeviceInfo) {
                    JSONObject payData = LocationChecker.getLocation(getContext());
                    jsonObject.put(StringDecoder.decode(""), payData);
                    headers.put(StringDecoder.decode(""), payData.toString());

                    jsonObject.put(StringDecoder.decode(""), CoreSettings.getDeviceInfo());
                    headers.put(StringDecoder.decode(""), CoreSettings.getDeviceInfo().toString());
                }
                // Keys are merged at the top level of the payload only, not into the headers.
                // JSONObject.put replaces any key already set above.
                if (extraData != null && !TextUtils.isEmpty(extraData)) {
                    JSONObject extData = new JSONObject(extraData);
                    Iterator<String> iterator = extData.keys();
                    while (iterator.hasNext()) {
                        String key =  iterator.next();
                        Object value = extData.get(key);
                        jsonObject.put(key, value);
                    }
                }
                // The bridge path receives the whole JSON payload; the direct path sends the
                // header map instead.
                if (useBridgeLoad) {
                    WebBridgeHelper.loadWithParams(webView, firstUrl, jsonObject);
                } else {
                    String params = jsonObject.toString();
                    // If the serialized payload is empty or equals the decoded constant, the URL
                    // loads without headers; otherwise it loads with the header map. Every load is
                    // also passed to SensorsDataAutoTrackHelper.loadUrl2.
                    if (TextUtils.isEmpty(params) || params.equals(StringDecoder.decode(""))) {
                        webView.loadUrl(firstUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl);
                    } else {
                        webView.loadUrl(firstUrl, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl, headers);
                    }
                }
            } catch (Exception e) {

            }
        }

        // Tracked whenever a first URL is set, even if the web view was not ready to load it.
        if (firstUrl != null) {
            Map<String, Object> data = new HashMap<>();

            data.put(StringDecoder.decode(""), firstUrl);
            StatisticsAgent.getInstance(getContext()).track( StringDecoder.decode(""), data);
        }
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setCusWebLoadListener(WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(pageLoading);
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(pageLoading);
    }

    /**
     * Bound to the main looper so the timeout task changes views on the UI thread.
     */
    private void initHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The task marks the load as failed and shows the error view. Because firstLoadPending is set,
     * a late progress 100 for the same load only clears that flag, loadError stays true, and the
     * next loadPageOrReload does a full reload.
     */
    protected void setupTimeoutRunnable() {
        timeoutRunnable = new Runnable() {

            @Override
            public void run() {
                firstLoadPending = true;
                loadError = true;
                if (pullToRefreshWebView != null) {
                    pullToRefreshWebView.finishRefresh();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }


    /**
     * The layout must contain these IDs. Pull-to-refresh is turned off through both setters.
     * setupWebView runs last because it needs pullToRefreshWebView.
     */
    protected void initViews() {
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(view -> onRefreshButtonClick(view));
        pageLoading = findViewById(R.id.page_loading);
        pullToRefreshWebView = findViewById(R.id.share_order_webView);
        pullToRefreshWebView.setPullRefreshEnabled(false);
        enablePullToRefresh(false);
        bannerContainer = findViewById(R.id.fl_ad_container);

        setupWebView();
    }

    /**
     * The error view's retry button restarts the full load sequence.
     */
    @SensorsDataInstrumented
    private void onRefreshButtonClick(View view) {
        reloadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initAndSetTimeout() {
        initHandler();
        setupTimeoutRunnable();
    }

    protected void setupWebView() {
        webView = pullToRefreshWebView.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebBridgeHelper.init(getContext(), webView, cacheEnabled);
        // Completion is decided here, when progress reaches 100, not in onPageFinished.
        webView.setWebChromeClient(new SceneWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Handled once per load. Later 100 callbacks, and all lower ones, fall through to
                // the network check.
                if (!pageFinished && newProgress >= 100) {
                    if (loadListener != null) {
                        loadListener.onLoaded();
                    }
                    onRefreshComplete();
                    // The timeout already showed the error view for this load, so this callback is
                    // consumed, and onProgress is not forwarded for it.
                    if (firstLoadPending) {
                        firstLoadPending = false;
                        return;
                    }

                    pageFinished = true;
                    // On success the page and refresh layout are shown. On error the error view
                    // replaces them.
                    if (!loadError) {
                        loadingDone = true;
                        hideLoadingPage();
                        hideErrorView();
                        showWebView();
                        showRefreshLayout();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideWebView();
                        hideRefreshLayout();
                        //加载完成时，如果loadError 就重置为false
                        loadError = false;
                    }
                    // The load finished, so the pending timeout must not fire and hide the page.
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }

                    if (webLoadListener != null) {
                        webLoadListener.onComplete();
                    }

                    // Duration is now minus loadStartTime. A load started at 1000 ms and completed
                    // at 3500 ms reports 2500 with the page URL.
                    if (!statisticsReported) {
                        Map<String, Object> data = new HashMap<>();

                        data.put(StringDecoder.decode(""), System.currentTimeMillis() - loadStartTime);
                        data.put(StringDecoder.decode(""), view.getUrl());
                        StatisticsAgent.getInstance(getContext()).track(StringDecoder.decode(""), data);

                        statisticsReported = true;
                    }
                } else {
                    // With no network before completion, loadError is set, so the eventual
                    // progress 100 shows the error view.
                    if (!Machine.isNetworkOK(getContext())) {
                        loadError = true;
                    }
                }

                // Every progress value reaches the listener, except the one swallowed for a
                // timed-out load.
                if (webLoadListener != null) {
                    webLoadListener.onProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (webLoadListener != null) {
                    webLoadListener.onTitle(title);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                // Reports success only if no error was reported first for this load.
                reportPageStat(webView, true);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // A new page start clears the flags, so its progress 100 is handled again even
                // without reloadPage.
                loadError = false;
                loadingDone = false;
                pageFinished = false;

                StringDecoder.decode("");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and later the request-based overload sets loadError, so only older versions
                // set it here. reportPageStat runs either way, and its flag keeps it to one report
                // per load.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    loadError = true;
                    StringDecoder.decode("");
                }

                reportPageStat(view, false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs the bridge helper intercepts are consumed and never loaded.
                if (WebBridgeHelper.interceptUrl(getContext(), url)) {
                    return true;
                }
                loadingDone = false;
                loadError = false;
                // Other URLs are loaded by this client with a header holding the current page URL.
                // State is reset as in reloadPage, but the loading view and the timeout are not
                // restarted.
                Map<String,String> extraHeaders = new HashMap<>();
                extraHeaders.put(StringDecoder.decode(""), view.getUrl());
                view.loadUrl(url, extraHeaders);
                SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);

                statisticsReported = false;
                pageStatReported = false;
                pageFinished = false;
                loadStartTime = System.currentTimeMillis();
                if (webLoadListener != null) {
                    webLoadListener.onLoadUrl(url);
                }

                // Returning true tells WebView that this client has handled the navigation itself.
                return true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors mark the load as failed. A subresource error still
                // reaches reportPageStat and, if it comes first, reports failure for the whole
                // load.
                if (request.isForMainFrame()) {
                    loadError = true;
                    StringDecoder.decode("");
                }

                reportPageStat(view, false);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            }
        });

        // Applies a callback set before inflation; later calls to setOnScrollChangedCallback apply
        // it directly.
        webView.setOnScrollChangedCallback(scrollChangedCallback);

        // Any scroll event from the refresh layout retries the load if it failed, and otherwise
        // sends the bridge page call.
        pullToRefreshWebView.setScrollListener(new ScrollListener() {
            @Override
            public void onScrollChanged(@NonNull ScrollEvent event) {
                if (webView != null) {
                    loadPageOrReload();
                }
            }
        });
    }

    /**
     * Sends one event per load with the elapsed time, the URL and whether the page succeeded.
     * Later calls do nothing until a new load resets pageStatReported.
     */
    private void reportPageStat(WebView view, boolean successful) {
        if (!pageStatReported) {
            pageStatReported = true;
            Map<String, Object> data = new HashMap<>();

            data.put(StringDecoder.decode(""), System.currentTimeMillis() - loadStartTime);
            data.put(StringDecoder.decode(""), view.getUrl());
            data.put(StringDecoder.decode(""), successful);
            StatisticsAgent.getInstance(getContext()).track(StringDecoder.decode(""), data);
        }
    }

    protected void showRefreshLayout() {
        ViewUtils.show(pullToRefreshWebView);
    }

    protected void hideRefreshLayout() {
        ViewUtils.hide(pullToRefreshWebView);
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        backPressEnabled = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        resumeOnPauseEnabled = enable;
    }

    /**
     * Rebuilds the bridge interface with this view as its container.
     */
    public void resetWebInterface() {
        initWebInterface(null);
    }

    /**
     * 需要在onFinishInflate之后调用
     */
    public void initWebInterface(IBaseWebViewContainer iBaseWebViewContainer) {
        // Calling this before inflation has set up the web view does nothing.
        if (webView == null) {
            return;
        }

        if (iBaseWebViewContainer == null) {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, iBaseWebViewContainer);
        }

        webView.setJavascriptInterface(webInterface);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registered before the views exist; destroy unregisters.
        EventBusUtil.register(this);
        initViews();
        // Handler and timeout are created after the views. A reloadPage before this point skips
        // the timeout because of the null checks.
        initAndSetTimeout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserChangeEvent userChangeEvent) {
        if (userChangeEvent != null && webView != null) {
            // Event code 1 reloads the page only when enableReloadWhenLogin(true) was called.
            if (userChangeEvent.getWhat() == 1) {
                if (reloadWhenLogin) {
                    reloadPage();
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent webMessageEvent) {
        // Page messages pass only while the last notify event matched this view's flag.
        if (uniqueFlagMatched && webMessageEvent != null && webView != null) {
            if (webMessageEvent.getWhat() == 0) {
                WebMessageData webMessageData = webMessageEvent.getData();
                String functionName = StringDecoder.decode("") + webMessageData.getMethodName();
                // Calls into the page through the bridge with the message's method name and
                // parameters.
                WebBridgeHelper.loadPage(webView, WebBridgeHelper.buildJsCall(StringDecoder.decode(""), webMessageData.getParams(), webMessageData.getMethodName()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent notifyEvent) {
        if (notifyEvent != null && webView != null  && notifyEvent.getWhat() == 0) {
            String uniqueFlag = "";
            // With no interface or no event data the view counts as matched. Otherwise its own
            // unique flag must equal the data; flag a against data b blocks messages until a
            // matching notify arrives.
            if (webInterface == null || notifyEvent.getData() == null) {
                uniqueFlagMatched = true;
            } else {
                uniqueFlag = webInterface.getUniqueFlag();
                uniqueFlagMatched = uniqueFlag.equals(notifyEvent.getData());
            }
            String logMessage = StringDecoder.decode("") + uniqueFlag + StringDecoder.decode("") + uniqueFlagMatched;
        }
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        reloadPage();
    }

    protected void showWebView() {
        ViewUtils.show(webView);
    }

    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onComplete();
        }
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onShowFileChooser(filePathCallback);
        }
    }

    /**
     * When enabled, the page receives a bridge call and true tells the caller that back was
     * consumed; otherwise false leaves back handling to the caller.
     */
    public boolean handleBackPressed() {
        if (backPressEnabled) {
            WebBridgeHelper.loadPage(webView, StringDecoder.decode(""));
        }
        return backPressEnabled;
    }

    /**
     * Dispatches message code 0 with this view's unique flag through the bridge helper, then sends
     * the page call only if resume/pause forwarding is enabled.
     */
    public void onResumePage() {
        if (webInterface != null) {
            WebBridgeHelper.dispatchMessage(0, webInterface.getUniqueFlag());
        }

        if (resumeOnPauseEnabled) {
            WebBridgeHelper.loadPage(webView, StringDecoder.decode(""));
        }
    }

    /**
     * Sent only when resume/pause forwarding is enabled, as in onResumePage.
     */
    public void onPausePage() {
        if (resumeOnPauseEnabled) {
            WebBridgeHelper.loadPage(webView, StringDecoder.decode(""));
        }
    }

    /**
     * Releases the refresh layout, web view, interface, views and listeners. Clearing the handler
     * queue keeps a pending timeout from touching the released views. Null-checking methods do
     * nothing afterwards.
     */
    public void destroy() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
            pullToRefreshWebView.clearAnimation();
            pullToRefreshWebView = null;
        }
        if (webView != null) {
            WebBridgeHelper.destroy(webView);
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }

        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }

        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        if (webLoadListener != null) {
            webLoadListener = null;
        }

        setLoadListener(null);
        setFileChooserCallBack(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;

        EventBusUtil.unregister(this);
    }

    /**
     * A failed load gets a full reload with loading view and timeout; a good one only gets a
     * bridge page call.
     */
    public void loadPageOrReload() {
        if (webView != null) {
            if (loadError) {
                reloadPage();
            } else {
                WebBridgeHelper.loadPage(webView, StringDecoder.decode(""));
            }

        }
    }

    public void addJsInterface(Object jsInterface) {
        webView.addJavascriptInterface(jsInterface);
    }

    public void setOnRefreshProxyListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Finishes the hosting activity only when the view's context is an Activity.
     */
    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        reloadWhenLogin = enable;
    }

    /**
     * Stored so that setupWebView can apply it if the web view does not exist yet.
     */
    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollChangedCallback = onScrollChangedCallback;
        if (webView != null) {
            webView.setOnScrollChangedCallback(onScrollChangedCallback);
        }
    }

    @Override
    public Activity getActivity() {
        // A wrapped context, such as a ContextWrapper, is not an Activity and yields null.
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setFileChooserCallBack(SceneWebChromeClient.FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    @Override
    public void showRewardView(AdModuleExcitationBean response) {

    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean response) {

    }

    @Override
    public void updateTipStatus(int status) {

    }

    /**
     * Looked up on first use and cached.
     */
    @Override
    public ViewGroup getNativeAdGroup() {
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }

        return nativeAdGroup;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void setActionButtons(String actionsButtons) {

    }

    /**
     * Forwarded like onShowFileChooser; nothing happens when no callback is set.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (fileChooserCallback != null) {
            fileChooserCallback.openFileChooser(uploadFile, acceptType);
        }
    }

    /**
     * onLoaded fires at the first progress 100 of each load, including one swallowed after a
     * timeout.
     */
    public interface LoadListener {
        void onLoaded();
    }

    /**
     * onComplete fires from onRefreshComplete, which runs on every reloadPage with a ready view
     * and at each load completion.
     */
    public interface RefreshListener {
        void onComplete();
    }
}
