/*
 * Shows a configurable web page in a WebView. The Intent sets the URL, the title and bar layout,
 * the colours, whether common headers are sent and whether the page is loaded with GET or POST.
 * onCreate reads the extras, registers for bus events and builds the views and JavaScript bridge
 * in initViews. It then calls reloadPage, which starts the load and a 30-second timeout.
 * WebViewClient errors, the timeout runnable and an offline check during progress all set
 * loadFailed. The first progress report of 100 then shows either the web view or the error view.
 * All of these flags are read and written on the main thread, so the handler and the bus
 * subscribers use the main looper or main thread mode.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.common.TaskScheduler;
import com.xm.ark.adcore.utils.common.FileChooserHelper;
import com.xm.ark.adcore.utils.graphics.ImageUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.standard.PermissionManager;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.UserIdChangeEvent;
import unnamed.WebNotifyEvent;
import unnamed.MessageData;
import unnamed.RefreshLayout;
import unnamed.ServiceLocator;
import unnamed.AdManager;
import unnamed.AccountManager;
import unnamed.CloseListener;
import unnamed.SimpleRefreshListener;
import unnamed.AdCallback;
import unnamed.WebMessageEvent;

/**
 * 通用的带结果返回的webview
 */

public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer, CustomWebChromeClient.FileChooserListener {

    /**
     * A value of 1 hides the fade status-bar view in onCreate and makes the pull-to-refresh
     * container and the WebView transparent in initViews.
     */
    protected int pageType;
    protected String url;
    protected String title;

    /**
     * When true, onResume and onPause each load a script URL through WebViewHelper. The page can
     * change this flag at run time through enableOnResumeOnPause.
     */
    protected boolean resumeWebViewOnResume;
    protected boolean fullScreen;
    protected boolean showTitleBar;
    protected boolean reloadWhenLogin;

    /**
     * When true and the current page finished loading without failure, back presses and the
     * action-bar back button load a script URL into the page instead of leaving.
     */
    protected boolean backPressEnabled;
    //是否根据web的历史上一页
    protected boolean backToPreviousPage;
    //具体的跳转页面
    protected String fallbackUrl;
    /**
     * When non-empty, onPageFinished wraps this text into a script URL and loads it after every
     * finished page, including in-page navigations.
     */
    protected String postScript;
    //js反射方法对应的类名
    protected String jsInterfaceClassName;
    //关闭后回调的监听器
    private CloseListener closeListener;
    //是否引导模式
    protected boolean guideMode;
    //加载方式，true为post
    protected boolean usePost;
    //是否在请求中附带公共头部
    protected boolean sendHeaders = true;

    private ActionBarButtonController actionButtonController;

    /**
     * Colour string read by applyStatusBarColor through Color.parseColor. Any value that
     * parseColor rejects, including a missing extra, falls back to a decoded default colour.
     */
    private String statusBarColor = StringDecoder.decode("");
    private String titleColor = StringDecoder.decode("");
    /**
     * Picks the black back icon when true and the white one when false.
     */
    private boolean backIconBlack = true;
    /**
     * Passed inverted to StatusBarUtil.setTranslate before setContentView.
     */
    private boolean statusBarTranslucent = true;

    //传递参数   拉起本url的入口
    private SceneAdPath adPath;
    protected String extraString;
    protected String extraHeadersJson;


    private final int defaultFlag = 1;
    /**
     * Read once when the activity is constructed. It is passed to WebViewHelper.init and gates
     * some progress messages.
     */
    private final boolean cacheEnabled = CoreSettings.isCacheEnabled();
    private final String className = getClass().getSimpleName();
    /**
     * Delay before loadTimeoutRunnable runs. reloadPage removes any pending run and posts a new
     * one, so at most one timeout is pending per load.
     */
    private final long timeoutMillis = 30 * 1000;
    private HashMap<String, String> headers = new HashMap<>();

    private ObservableWebView webView;
    private CommonErrorView errorView;
    private CommonPageLoading loadingPage;
    private ProgressBar progressBar;
    protected CommonActionBar actionBar;
    private WebTaskView webTaskView;
    private SceneSdkBaseWebInterface webInterface;

    private IconImageView menuImage;
    private TextView titleView;
    private View guideBar;
    private ImageView backButton;
    private ImageView closeButton;
    /**
     * Set by main-frame load errors, by the timeout runnable and by progress reports below 100
     * while offline. Cleared when a page starts, when a URL is overridden, when reloadPage runs,
     * and right after the error view is shown. At progress 100 it chooses between the error view
     * and the content.
     */
    private boolean loadFailed = false;
    /**
     * True only after progress reached 100 with no failure. The back handlers require it before
     * handing a back press to the page.
     */
    private boolean pageLoadFinished = false;
    /**
     * Makes the progress-100 branch run once per load. It is cleared by onPageStarted, reloadPage
     * and URL overriding, and set the first time progress reaches 100.
     */
    private boolean refreshing = false;


    private CommonPullToRefreshWebView pullToRefreshWebView;
    private ViewGroup bannerContainer;
    private ViewGroup nativeAdGroup;
    private FileChooserHelper fileChooserHelper;
    /**
     * Pending answer for the single-file chooser. Its array counterpart below serves the
     * multi-file form. Both are answered in onActivityResult or clearUploadCallbacks.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;



    /**
     * Main-looper handler for the timeout and progress-bar runnables. onDestroy sets it to null,
     * which is why every post and remove checks it first.
     */
    private Handler handler;
    private long lastReloadTime;

    private Runnable loadTimeoutRunnable;
    private Runnable progressDoneRunnable;
    /**
     * Set by the timeout runnable. The next progress report of 100 then only clears it and
     * returns, so a page that arrives after the timeout does not replace the error view.
     */
    private boolean timedOut = false;
    private boolean headerFlag = false;
    private boolean pendingReload = false;

    private View.OnClickListener backClickListener;
    private View.OnClickListener closeClickListener;
    /**
     * Read from the Intent. The task view also needs the user to be logged out, as checked in
     * initTaskView.
     */
    private boolean taskViewEnabled = false;
    /**
     * Used by resetTaskView as a marker. The first URL load only sets it; every later load resets
     * the task view.
     */
    private boolean actionBarHidden = false;
    private boolean statusBarFaded = false;
    private boolean adShown = false;

    /**
     * Gate for onWebMessageEvent. Each WebNotifyEvent with what 0 recomputes it by comparing the
     * event data with this page's interface flag.
     */
    private boolean webInterfaceReady = true;

    /**
     * Tip views that updateTipStatus adds to the content view of whichever activity is on top.
     * Statuses 2 and 4 later hide them.
     */
    private View energyTipView;

    private View energyCloseTipView;


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        // Does nothing until initViews has found the pull-to-refresh view.
        if(pullToRefreshWebView != null){
            pullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    @Override
    public void showLoadingDialog() {




    }

    @Override
    public void hideLoadingDialog() {




    }

    @Override
    public void showLoadingPage() {

        StringDecoder.decode("");
        ViewUtils.show(loadingPage);




    }

    @Override
    public void hideLoadingPage() {

        StringDecoder.decode("");
        ViewUtils.hide(loadingPage);




    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {



    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {



    }

    @Override
    public void updateTipStatus(int status) {
        // Status 1 adds the wrap-content tip and 2 hides it. Status 3 adds a full-screen close tip
        // that hides itself when tapped, and 4 hides that. Any other value hides both. Each call
        // with 1 or 3 inflates and adds a new view, and the field then refers to the newest one.
        // Failures such as having no top activity are caught and printed.
        switch (status){
            default:
                if(energyTipView != null){
                    energyTipView.setVisibility(View.GONE);
                }
                if(energyCloseTipView != null){
                    energyCloseTipView.setVisibility(View.GONE);
                }
                break;

            case 1:
                try{
                    // The tip goes into the top activity from ActivityUtils, which is not
                    // necessarily this one, while the inflating context is this activity.
                    View view = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
                    if(view instanceof ViewGroup){
                        energyTipView = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        ((ViewGroup) view).addView(energyTipView,param);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 2:
                if(energyTipView != null){
                    energyTipView.setVisibility(View.GONE);
                }
                break;
            case 3:
                try{

                    View view = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
                    if(view instanceof ViewGroup){
                        energyCloseTipView = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                        energyCloseTipView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if(energyCloseTipView != null){
                                    energyCloseTipView.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                        ((ViewGroup) view).addView(energyCloseTipView,param);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 4:

                if(energyCloseTipView != null){
                    energyCloseTipView.setVisibility(View.GONE);
                }
                break;
        }



    }

    @Override
    public void reload() {





        // Delegates to reloadPage, so the loading page, the timeout and the header handling apply
        // exactly as on the first load.
        reloadPage();




    }

    @Override
    public void pullToRefresh() {


        // Asks the refresh view to start refreshing. The listener set in initViews reacts by
        // calling refreshPage.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }




    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {





        backPressEnabled = enable;




    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {





        resumeWebViewOnResume = enable;





    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        reloadWhenLogin = enable;
    }

    @Override
    public void setActionButtons(String buttons) {
        // Calls that arrive after destruction return early, so no controller is created for a dead
        // activity.
        if (isDestroyed()) {
            return;
        }
        if (actionButtonController == null) {
            // The controller is created lazily on first use and holds the application context
            // rather than the activity. onDestroy destroys it.
            actionButtonController = new ActionBarButtonController(getApplicationContext());
        }
        // Parses the button JSON with fastjson. A parse error is not caught here and propagates to
        // the caller.
        ActionBarButtonList list = JSON.parseObject(buttons, ActionBarButtonList.class);
        actionButtonController.setButtons(list, actionBar.getMenuContainer(), webView);
    }

    @Override
    public void close() {




        finish();





    }

    @Override
    public void onBackPressed() {






        // First choice: when the page may handle back and it loaded cleanly, a script URL is
        // loaded into it and the activity stays open.
        if (backPressEnabled) {
            if (webView != null && pageLoadFinished && !loadFailed) {
                String historyId = StringDecoder.decode("");
                WebViewHelper.loadUrl(webView, historyId);
                return;
            }
        }
        // Second choice: with backToPreviousPage set and history present, the WebView goes back
        // one entry and the close button visibility is refreshed. Otherwise the default back
        // behaviour runs.
        if (backToPreviousPage && webView.canGoBack()) {
            webView.goBack();
            updateBackButton();
        } else {
            validateTitle();
            super.onBackPressed();
        }





    }

    @Override
    public void finish() {
        // super.finish runs first, then the close listener is told. finish calls made before
        // onCreate creates the listener, or after onDestroy clears it, notify nobody.
        super.finish();
        if (closeListener != null) {
            closeListener.onClose();
        }






    }

    @Override
    public ViewGroup getBannerContainer() {




        return bannerContainer;




    }

    @Override
    public ViewGroup getNativeAdGroup() {

        return nativeAdGroup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //在setContentview之前读取数据
        readIntentExtras(getIntent());
        // Registered here and unregistered at the end of onDestroy. The three @Subscribe methods
        // receive events only in between.
        EventBusUtil.register(this);


        // The window feature must be requested before setContentView, which is why
        // readIntentExtras has to run first to supply fullScreen.
        if (fullScreen) {
            //去除标题栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        StatusBarUtil.setTranslate(this, !statusBarTranslucent);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);

        if (pageType == 1) {

            View statusBarView = findViewById(R.id.common_webview_fade_status);
            statusBarView.setVisibility(View.GONE);
        }


        fileChooserHelper = new FileChooserHelper(this);
        // Bound to the main looper, so the timeout and progress runnables touch views and flags on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());

        // Both runnables must exist before initViews and reloadPage. reloadPage and updateProgress
        // only post them when they are non-null.
        initTimeoutRunnable();
        initProgressRunnable();
        initViews();

        // Runs after initViews because the task view hooks listeners onto the WebView created
        // there.
        initTaskView();

        // The first load needs the WebView and JavaScript interface from initViews. reloadPage
        // does nothing without them.
        reloadPage();

        loadAd();
        // The listener is obtained after the first load starts, and finish invokes it.
        closeListener = ServiceLocator.getInstance().createCloseListener();
    }


    /**
     * Protected so subclasses can read extra fields. Defaults when an extra is absent:
     * sendHeaders, showTitleBar, backIconBlack and statusBarTranslucent are true; the other
     * booleans are false; pageType is 0; strings are null.
     */
    protected void readIntentExtras(Intent intent) {

        pageType = intent.getIntExtra(StringDecoder.decode(""), 0);
        title = intent.getStringExtra(StringDecoder.decode(""));
        url = intent.getStringExtra(StringDecoder.decode(""));
        sendHeaders = intent.getBooleanExtra(StringDecoder.decode(""), true);
        usePost = intent.getBooleanExtra(StringDecoder.decode(""), false);
        guideMode = intent.getBooleanExtra(StringDecoder.decode(""), false);
        extraString = intent.getStringExtra(StringDecoder.decode(""));
        backPressEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        resumeWebViewOnResume = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fullScreen = intent.getBooleanExtra(StringDecoder.decode(""), false);
        showTitleBar = intent.getBooleanExtra(StringDecoder.decode(""), true);
        extraHeadersJson = intent.getStringExtra(StringDecoder.decode(""));
        backToPreviousPage = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fallbackUrl = intent.getStringExtra(StringDecoder.decode(""));
        postScript = intent.getStringExtra(StringDecoder.decode(""));
        jsInterfaceClassName = intent.getStringExtra(StringDecoder.decode(""));
        taskViewEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);

        //加载状态栏颜色
        statusBarColor = intent.getStringExtra(StringDecoder.decode(""));
        //标题颜色
        titleColor = intent.getStringExtra(StringDecoder.decode(""));
        //返回icon
        backIconBlack = intent.getBooleanExtra(StringDecoder.decode(""), true);
        //顶部状态栏
        statusBarTranslucent = intent.getBooleanExtra(StringDecoder.decode(""), true);


        adPath = new SceneAdPath();
        //接受数据统计
        Bundle bundle = intent.getExtras();
        // The entrance and source strings are read with decoded defaults, so they are set even
        // when those keys are missing from the bundle.
        if(bundle != null){
            String  entrance = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            String source = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            adPath.setActivityEntrance(entrance);
            adPath.setActivitySource(source);
        }




    }

    public void initTaskView() {
        // The task view is shown only when the Intent enables it and the user is not logged in.
        boolean supported = taskViewEnabled;





        supported = supported && !AccountManager.isLogin();
        if (supported) {
            // A ViewStub can be inflated only once. The null check keeps repeat calls from
            // inflating again and from adding the scroll and click listeners twice.
            if (webTaskView == null) {
                webTaskView = (WebTaskView) ((ViewStub) findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub)).inflate();
                setupWebViewListeners();
            }
            webTaskView.setVisibility(View.VISIBLE);
            // Each scheduler tick passes its elapsed milliseconds, narrowed to int, to
            // onTaskProgress.
            TaskScheduler.execute(pastTimeMills -> onTaskProgress((int) pastTimeMills));
        }




    }

    @Override
    protected void onResume() {
        super.onResume();







        // Reports this page's unique interface flag with code 0 on every resume. onWebNotifyEvent
        // compares incoming flags against the same value.
        if (webInterface != null) {
            WebViewHelper.notifyFlag(0, webInterface.getUniqueFlag());
        }
        if (resumeWebViewOnResume) {
            WebViewHelper.loadUrl(webView, StringDecoder.decode(""));
        }





    }

    @Override
    protected void onPause() {
        super.onPause();





        // Mirrors onResume: when enabled, a script URL is loaded into the page on pause.
        if (resumeWebViewOnResume) {
            WebViewHelper.loadUrl(webView, StringDecoder.decode(""));
        }





    }

    @Override
    public void onDestroy() {
        super.onDestroy();











        // Each reference is released and set to null. Callbacks that arrive late, such as bus
        // events or progress reports, check for null and skip their work.
        if (webView != null) {
            WebViewHelper.release(webView);
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }
        if (loadingPage != null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }


        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (handler != null) {
            handler.removeCallbacks(loadTimeoutRunnable);
            handler.removeCallbacks(progressDoneRunnable);
            // Clears every remaining message and runnable on this handler, not just the two named
            // above. Setting the handler to null then stops later posts from reloadPage and
            // updateProgress.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        loadTimeoutRunnable = null;

        if (fileChooserHelper != null) {
            fileChooserHelper.release();
            fileChooserHelper = null;
        }
        if (actionButtonController != null) {
            actionButtonController.destroy();
            actionButtonController = null;
        }
        if (closeListener != null) {
            closeListener = null;
        }
        // Unregistered last, so a bus event delivered during teardown sees WebView fields that are
        // already null and returns early.
        EventBusUtil.unregister(this);





    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();








        // The WebView may be released here or in onDestroy, whichever runs first. The null check
        // keeps the second path from releasing it again.
        if (webView != null) {
            WebViewHelper.release(webView);
            webView = null;
        }
        if ((webTaskView != null)) {
            webTaskView.release();
        }






    }

    @SuppressLint("JavascriptInterface")
    private void initViews() {
        // The action bar must be looked up before applyStatusBarColor, which colours it.
        actionBar = (CommonActionBar) findViewById(R.id.actionbar);

        applyStatusBarColor();

        actionBar.setTitle(title);


        int titleColorInteger;
        // Same fallback rule as the status bar colour: an unparsable title colour falls back to a
        // decoded default. The result colours both the title and the menu text.
        try {
            titleColorInteger = Color.parseColor(titleColor);
        } catch (Exception e) {
            titleColorInteger = Color.parseColor(StringDecoder.decode(""));
        }
        actionBar.getTitle().setTextColor(titleColorInteger);

        actionBar.getMenu().setTextColor(titleColorInteger);

        //返回icon颜色
        actionBar.getBackButton().setImageResource(backIconBlack ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);

        actionBar.setBackButtonOnClickListener(view -> onBackClick(view));


        // Must run before the guide bar buttons take their listeners below, otherwise they would
        // be given null listeners.
        initClickListeners();


        guideBar = findViewById(R.id.webview_guide_bar);
        titleView = (TextView)findViewById(R.id.outter_webview_title);
        titleView.setText(title);
        backButton = (ImageView)findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        closeButton = (ImageView)findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);
        menuImage = (IconImageView)findViewById(R.id.menu_img);
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });



        // A non-empty title extra forces the title bar on, overriding the showTitleBar extra.
        if (!TextUtils.isEmpty(title)) {
            showTitleBar = true;

        }

        // Full screen hides both bars and the fade status view. Otherwise the action bar shows
        // only when showTitleBar is set and guide mode is off, and the guide bar shows only in
        // guide mode. For example, guideMode true with showTitleBar true shows just the guide bar.
        // The same rules are applied again when progress reaches 100.
        if (fullScreen) {

            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);

            hideActionBar();
            hideGuideBar();
        } else {


            if (showTitleBar && !guideMode) {
                showActionBar();
            } else {
                hideActionBar();
            }

            if (guideMode) {
                showGuideBar();
            } else {
                hideGuideBar();
            }
        }

        errorView = (CommonErrorView) findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {


                // The error view's retry button runs a full reloadPage, restarting the loading
                // page and the timeout.
                reloadPage();


                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loadingPage = (CommonPageLoading) findViewById(R.id.page_loading);
        pullToRefreshWebView = (CommonPullToRefreshWebView) findViewById(R.id.webView);
        // Pull-to-refresh starts disabled. enablePullToRefresh can switch it on later.
        enablePullToRefresh(false);
        pullToRefreshWebView.setOnRefreshListener(new SimpleRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {


                refreshPage();


            }
        });
        webView = pullToRefreshWebView.getRefreshableView();

        if (pageType == 1) {

            // setBackgroundColor installs a colour drawable, so getBackground is non-null on the
            // next line, and its alpha is cleared for full transparency.
            pullToRefreshWebView.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0);
        }

        //webView不检测overscroll
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initJsBridge();
        WebViewHelper.init(getApplicationContext(), webView, cacheEnabled);
        webView.setWebChromeClient(new CustomWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {




                if (cacheEnabled) {
                    String message = StringDecoder.decode("") + newProgress;
                }
                updateProgress(newProgress);

                // Only the first report at or above 100 per load reaches this branch, because
                // refreshing is set inside it. For example, 30, 70, 100 and then another 100 run
                // the success path once; after a timeout, the first 100 only clears timedOut.
                if (!refreshing && newProgress >= 100) {

                    // a load that already timed out is only acknowledged once
                    if (timedOut) {
                        timedOut = false;

                        return;
                    }
                    refreshing = true;
                    // loadFailed decides the outcome. On success the loading and error views go,
                    // the bar rules are re-applied, the page is shown and the close button is
                    // updated.
                    if (!loadFailed) {
                        pageLoadFinished = true;
                        hideLoadingPage();
                        hideErrorView();
                        if (fullScreen) {

                            hideActionBar();
                            hideGuideBar();

                            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
                        } else {
                            if (showTitleBar && !guideMode) {
                                showActionBar();
                            } else {
                                hideActionBar();
                            }

                            if (guideMode) {
                                showGuideBar();
                            } else {
                                hideGuideBar();
                            }
                        }
                        showWebView();
                        updateBackButton();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideLoadingDialog();
                        hideWebView();
                        // Cleared after showing the error view so the next load is judged on its
                        // own.
                        loadFailed = false;
                    }

                    // The load has ended either way, so the pending timeout is removed before it
                    // can turn a finished page into an error.
                    if (handler != null && loadTimeoutRunnable != null) {
                        handler.removeCallbacks(loadTimeoutRunnable);
                    }
                } else {
                    // Progress below 100 while the device is offline marks the load as failed, so
                    // the final report shows the error view instead of a partial page.
                    if (!Machine.isNetworkOK(getApplicationContext())) {
                        loadFailed = true;
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);




                // A title passed in the Intent takes priority, so page titles are ignored.
                // Otherwise a null page title is shown as an empty string in both title views.
                if (!TextUtils.isEmpty(CommonWebViewActivity.this.title)) {
                    //supply title from outside params
                    return;
                }
                titleView.setText((title != null) ? title : "");
                actionBar.setTitle((title != null) ? title : "");






            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);







                // Runs after every finished page when a post-script is set. The string it builds
                // embeds CoreSettings.isUsePost() and postScript and is loaded as a URL. The
                // click-tracking helper call that follows mirrors each loadUrl throughout this
                // class.
                if (!TextUtils.isEmpty(postScript)) {
                    String script = StringDecoder.decode("")
                            + CoreSettings.isUsePost().toString().replace(StringDecoder.decode(""), StringDecoder.decode(""))
                            + StringDecoder.decode("");
                    script += StringDecoder.decode("");
                    script += StringDecoder.decode("") + postScript
                            + StringDecoder.decode("");
                    script += StringDecoder.decode("");
                    script += StringDecoder.decode("");
                    script = StringDecoder.decode("") + script;
                    view.loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(view, script);
                }
                String message = StringDecoder.decode("") + url;



            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);







                // A new page start resets the three per-load flags, so the next progress report of
                // 100 is judged afresh.
                loadFailed = false;
                pageLoadFinished = false;
                refreshing = false;
                String message = StringDecoder.decode("") + url;




            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);


                StringDecoder.decode("");
                // The legacy callback only marks failure below API 23. From API 23 the
                // request-based overload below decides.
                if (Build.VERSION.SDK_INT < 23) {
                    loadFailed = true;
                }




            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);





                StringDecoder.decode("");
                // Only main-frame failures fail the page. A missing image or script in a loaded
                // page does not switch to the error view.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }





            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {



                // Every SSL error cancels that load and never proceeds. If the main page is
                // affected, the error callbacks and progress handling decide what is shown.
                handler.cancel();



            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlString) {







                String message = StringDecoder.decode("") + urlString;
                // Runs for every navigation the WebView offers, before the helper decides whether
                // to handle the URL itself.
                resetTaskView(view, urlString);
                // When WebViewHelper handles the URL, the method returns true and the WebView
                // loads nothing.
                if (WebViewHelper.shouldOverride(getActivity(), urlString)) {
                    return true;
                } else {
                    // Otherwise this method loads the URL itself with the same header and POST
                    // rules as reloadPage and returns true so the WebView does not load it a
                    // second time. Unlike reloadPage, it shows no loading page and posts no
                    // timeout.
                    pageLoadFinished = false;
                    loadFailed = false;

                    try {
                        JSONObject jsonObject = new JSONObject();
                        HashMap<String, String> params = new HashMap<>();

                        // With sendHeaders on, the common header JSON, tagged with the header
                        // flag, goes into the JSON body. A string copy of it and of the usePost
                        // setting also goes into params for GET requests.
                        if (sendHeaders) {
                            JSONObject phead = NetSeverUtils.getPheadJson(getApplicationContext());
                            phead.put(StringDecoder.decode(""), CoreSettings.getHeaderFlag().toString());
                            jsonObject.put(StringDecoder.decode(""), phead);
                            params.put(StringDecoder.decode(""), phead.toString());
                            jsonObject.put(StringDecoder.decode(""), CoreSettings.isUsePost());
                            params.put(StringDecoder.decode(""), CoreSettings.isUsePost().toString());

                            String headerStr = StringDecoder.decode("") + params.get(StringDecoder.decode(""));
                        }

                        // The extra header keys are merged only into the JSON object, so they
                        // reach the POST body but not the GET headers in params. Malformed
                        // extraHeadersJson throws; the catch below swallows it and nothing is
                        // loaded.
                        if (!(extraHeadersJson == null || TextUtils.isEmpty(extraHeadersJson))) {
                            JSONObject extendHeaderJson = new JSONObject(extraHeadersJson);
                            Iterator<String> keys = extendHeaderJson.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                jsonObject.put(key, extendHeaderJson.get(key));
                            }
                        }

                        if (usePost) {
                            WebViewHelper.postJson(view, urlString, jsonObject);
                        } else {
                            String headerStr = jsonObject.toString();
                            // For GET, the URL is loaded with params as HTTP headers when the JSON
                            // form is non-empty and differs from a decoded constant. Otherwise it
                            // is loaded plainly.
                            if (!TextUtils.isEmpty(headerStr) && !headerStr.equals(StringDecoder.decode(""))) {
                                view.loadUrl(urlString, params);
                                SensorsDataAutoTrackHelper.loadUrl2(view, urlString, params);
                            } else {
                                view.loadUrl(urlString);
                                SensorsDataAutoTrackHelper.loadUrl2(view, urlString);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Per-load state is reset after the load is issued, even when it threw above.
                    statusBarFaded = false;
                    adShown = false;
                    refreshing = false;

                    lastReloadTime = System.currentTimeMillis();

                    return true;
                }
            }
        });

        // The progress bar is found last, but progress callbacks only arrive after reloadPage,
        // which runs after initViews returns.
        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);

        bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);

    }

    /**
     * Answers pending chooser callbacks with null so the page's file input is not left waiting.
     * The fields keep their references, and errors are swallowed.
     */
    private void clearUploadCallbacks() {
        try {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
            }
        } catch (Exception ex) {

        }





    }

    private void refreshPage() {
        if (webView != null) {
            // a failed page is loaded again from scratch
            if (loadFailed) {
                reloadPage();
            } else {
                WebViewHelper.loadUrl(webView, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Resets the per-load state, then loads only when both the WebView and its JavaScript
     * interface exist. Before initJsBridge, or after onDestroy, only the flags change.
     */
    protected void reloadPage() {
        lastReloadTime = System.currentTimeMillis();
        statusBarFaded = false;
        adShown = false;
        refreshing = false;
        if (webView != null && webInterface != null) {
            pageLoadFinished = false;
            loadFailed = false;

            // The loading page is shown, any pull-to-refresh spinner is stopped and the error view
            // is hidden before the request goes out.
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();


            // Only the action bar is forced on here, and guide mode is not checked. The complete
            // bar rules are re-applied when progress reaches 100.
            if (!fullScreen && showTitleBar) {
                showActionBar();
            }
            if (handler != null && loadTimeoutRunnable != null) {
                // Removing before posting restarts the 30-second timer, so repeated reloads keep
                // only the newest deadline.
                handler.removeCallbacks(loadTimeoutRunnable);
                handler.postDelayed(loadTimeoutRunnable, timeoutMillis);
            }
            try {
                JSONObject jsonObject = new JSONObject();
                HashMap<String, String> params = new HashMap<>();
                if (sendHeaders) {
                    JSONObject phead = NetSeverUtils.getPheadJson(getApplicationContext());
                    phead.put(StringDecoder.decode(""), CoreSettings.getHeaderFlag().toString());
                    jsonObject.put(StringDecoder.decode(""), phead);

                    params.put(StringDecoder.decode(""), phead.toString());
                    jsonObject.put(StringDecoder.decode(""), CoreSettings.isUsePost());
                    params.put(StringDecoder.decode(""), CoreSettings.isUsePost().toString());

                    String headerStr = StringDecoder.decode("") + params.get(StringDecoder.decode(""));
                }

                if (!(extraHeadersJson == null || TextUtils.isEmpty(extraHeadersJson))) {
                    JSONObject extendHeaderJson = new JSONObject(extraHeadersJson);
                    Iterator<String> keys = extendHeaderJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        jsonObject.put(key, extendHeaderJson.get(key));
                    }
                }

                // POST sends the assembled JSON, common headers and extra keys together, as the
                // body through WebViewHelper.postJson.
                if (usePost) {
                    WebViewHelper.postJson(webView, url, jsonObject);
                } else {
                    String headerStr = jsonObject.toString();
                    if (!TextUtils.isEmpty(headerStr) && !headerStr.equals(StringDecoder.decode(""))) {
                        webView.loadUrl(url, params);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url, params);
                    } else {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }






    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {






        // Uses the same page-handled back check as onBackPressed. Otherwise this button finishes
        // directly without walking the WebView history.
        if (backPressEnabled) {
            if (webView != null && pageLoadFinished && !loadFailed) {
                String historyId = StringDecoder.decode("");
                WebViewHelper.loadUrl(webView, historyId);
                // The click is tracked on both exit paths, since the early return would otherwise
                // skip it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        finish();



        SensorsDataAutoTrackHelper.trackViewOnClick(v);



    }

    private void updateBackButton() {


        if (webView == null) {
            return;
        }
        // The close button appears only when history exists, because then the guide bar back
        // button navigates back and the user needs a separate way to leave.
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }



    }

    private void updateProgress(int progress) {









        progressBar.setProgress(progress);
        // At 100 the bar is hidden 300 ms later by progressDoneRunnable. Any later report below
        // 100 removes that pending hide and shows the bar again.
        if (progress >= 100) {

            if (handler != null && progressDoneRunnable != null) {

                handler.postDelayed(progressDoneRunnable, 300);
            }
        } else {
            if (handler != null && loadTimeoutRunnable != null) {

                handler.removeCallbacks(progressDoneRunnable);
            }
            ViewUtils.show(progressBar);

        }




    }

    @SuppressLint("JavascriptInterface")
    private void initJsBridge() {
        if (webView == null) {
            return;
        }
        // The base interface is always registered first, with this activity as both context and
        // container.
        webInterface = new SceneSdkBaseWebInterface(this, webView, this);



        webView.setJavascriptInterface(webInterface);
        // An optional class named in the Intent is created through its no-argument constructor and
        // added to the WebView. Any failure, such as an unknown class or no such constructor, is
        // swallowed.
        if (!TextUtils.isEmpty(jsInterfaceClassName)) {
            try {
                Class clazz = Class.forName(jsInterfaceClassName);
                Object instance = clazz.newInstance();
                webView.addJavascriptInterface(instance);
            } catch (Exception e) {
                StringDecoder.decode("");
            }
        }

        //获得app层最新对象，加入到webview中使用
        Pair webInterface = ServiceLocator.getInstance().getWebInterfaceClass();
        if (webInterface != null && webInterface.second != null && webInterface.first != null) {
            Constructor interfaceConstructor = null;
            try {
                interfaceConstructor = ((Class) webInterface.second).getDeclaredConstructor(Context.class, WebView.class, IBaseWebViewContainer.class);
                BaseWebInterface appWebInterface = (BaseWebInterface)interfaceConstructor.newInstance(this, webView, this);
                webView.addJavascriptInterface(appWebInterface, (String) webInterface.first);


            } catch (Exception e) {
                e.printStackTrace();

            }
        }


    }






    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);






        // Request codes 10000 and 10001 with an OK result are handled off the main thread, because
        // decoding, compressing and inserting the image are slow.
        if ((requestCode == 10000 ||
                requestCode == 10001) &&
                resultCode == Activity.RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {






                    try {
                        String filePath = null;
                        if (data.getData() != null) {
                            filePath = ImageUtils.getPathFromUri(getApplicationContext(), data.getData());
                        }
                        Uri uri = null;
                        //取出上传文件，给回webview
                        if (filePath != null) {
                            // The picked file is decoded with requested bounds of 1280 by 1280,
                            // then written to the media store. The content URI string that comes
                            // back is parsed into the answer.
                            Bitmap bmp = ImageUtils.decodeSampledBitmap(
                                    filePath,
                                    1280, 1280);
                            if (bmp != null) {
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);

                                // The timestamp suffix gives each inserted image its own title.
                                String filename = StringDecoder.decode("") + System.currentTimeMillis();
                                String description = null;
                                String imageId = MediaStore.Images.Media.insertImage(
                                        getContentResolver(),
                                        bmp,
                                        filename,
                                        description);
                                // If the media store insert returns null, Uri.parse throws. The
                                // catch below then answers the page with null.
                                uri = Uri.parse(imageId);
                            }
                        }

                        // The single-file callback takes priority. The one that receives the URI
                        // is then set to null, while a null URI answers both callbacks and keeps
                        // them.
                        if (uploadMessage != null || uploadMessageArray != null) {
                            if (uri == null) {
                                if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(null);
                                }
                                if (uploadMessageArray != null) {
                                    uploadMessageArray.onReceiveValue(null);
                                }

                                return;
                            }
                            if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(uri);
                                uploadMessage = null;
                            } else {
                                Uri[] uriArray = new Uri[1];
                                uriArray[0] = uri;
                                uploadMessageArray.onReceiveValue(uriArray);
                                uploadMessageArray = null;
                            }
                        }
                    } catch(Exception ex) {
                        // 图片未能取出或保存时，也要答复页面的选择框
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                        }
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(null);
                        }
                    }




                }
            });
        } else if (resultCode == Activity.RESULT_CANCELED) {
            try {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
            } catch (Exception e) {

            }
        }



    }

    protected void openGallery() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                StringDecoder.decode(""));
        // Uses request code 10000, one of the two codes onActivityResult accepts.
        startActivityForResult(intent, 10000);




    }

    @Override
    public void openFileChooser(ValueCallback<Uri> msg, String acceptType) {





        // Only stores the callback. The picker is opened elsewhere, and the stored callback is
        // answered when a result arrives.
        uploadMessage = msg;




    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> msg) {

        uploadMessageArray = msg;

        // The permission check and gallery run only when the loaded URL contains a decoded marker.
        // For other URLs the callback stays pending with no picker opened.
        if (url.contains(StringDecoder.decode(""))) {
            checkStoragePermission();
            return;
        }

    }

    protected void checkStoragePermission() {
        // If the permission is granted the gallery opens; if it is refused, the pending chooser
        // callbacks are answered with null.
        PermissionManager.getInstance().requestPermission(this, StringDecoder.decode(""),
                new Runnable() {
                    @Override
                    public void run() {
                        openGallery();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        clearUploadCallbacks();
                    }
                });





    }

    private void showGuideBar() {


        StringDecoder.decode("");
        ViewUtils.show(guideBar);




    }

    public void hideGuideBar() {


        StringDecoder.decode("");
        ViewUtils.hide(guideBar);




    }

    private void showActionBar() {


        StringDecoder.decode("");
        ViewUtils.show(actionBar);




    }

    private void hideActionBar() {


        StringDecoder.decode("");
        ViewUtils.hide(actionBar);




    }

    private void showWebView() {


        StringDecoder.decode("");
        ViewUtils.show(webView);






    }

    private void hideWebView() {


        StringDecoder.decode("");
        ViewUtils.hide(webView);




    }

    private void showErrorView() {


        StringDecoder.decode("");
        ViewUtils.show(errorView);




    }

    private void hideErrorView() {


        StringDecoder.decode("");
        ViewUtils.hide(errorView);




    }

    /**
     * 给客户端动态设置的fade。
     */
    private void applyStatusBarColor() {
        // The same parsed colour fills the action bar and the fade status view, and StatusBarUtil
        // sizes the fade view. It must run after the action bar is found in initViews.
        View statusBarView = findViewById(R.id.common_webview_fade_status);
        int statusBarColorInteger;
        try {
            statusBarColorInteger = Color.parseColor(statusBarColor);
        } catch (Exception e) {
            statusBarColorInteger = Color.parseColor(StringDecoder.decode(""));
        }
        actionBar.setBackgroundColor(statusBarColorInteger);
        statusBarView.setBackgroundColor(statusBarColorInteger);

        //设置状态栏高度
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), statusBarView);
    }

    private void validateTitle() {







        if (extraString != null) {
            TextUtils.isEmpty(extraString.trim());
        }








    }

    /**
     * Time of the previous scroll event on the elapsed-realtime clock. It starts at 0, so the
     * first scroll gives a large gap and sets no timeout.
     */
    private long lastScrollTime = 0;

    private void setupWebViewListeners() {
        // Attached only when the task view is inflated. A tap feeds the task view a 1000 ms
        // timeout.
        webView.setOnScrollChangedCallback((l, t, oldl, oldt) -> onScrollChanged(l, t, oldl, oldt));
        webView.setCustomOncliclListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                webTaskView.setTimeout(1000);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void onScrollChanged(int l, int t, int oldl, int oldt) {




        long now = SystemClock.elapsedRealtime();
        long diff = now - lastScrollTime;
        // rapid scrolling keeps the task view timer going proportionally
        if (diff <= 100) {
            webTaskView.setTimeout(diff * 5);
        }
        lastScrollTime = now;





    }

    private void onTaskProgress(int progress) {



        // Each scheduler tick gives the task view a 500 ms timeout. The view is non-null here
        // because initTaskView schedules only after inflating it.
        webTaskView.setTimeout(500);





    }

    private void resetTaskView(WebView view, String url) {
        // Called for every navigation. The first one only sets the marker, and every later
        // navigation resets the task view.
        if (taskViewEnabled&&webTaskView != null) {
            if (actionBarHidden) {
                webTaskView.reset();
            }
            actionBarHidden = true;
        }






    }

    private void initClickListeners() {
        backClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // After the WebView is released, a tap only records the click. Otherwise the
                // button walks back through history, or finishes when there is none.
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    updateBackButton();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };


        closeClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
    }

    private void initProgressRunnable() {
        progressDoneRunnable = new Runnable() {
            @Override
            public void run() {
                ViewUtils.hide(progressBar);
            }
        };
    }

    private void initTimeoutRunnable() {
        loadTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread when a load has not reached 100 within the timeout. It
                // marks the load timed out and failed, then swaps the page for the error view.
                if (cacheEnabled) {
                    String message = StringDecoder.decode("");
                }

                timedOut = true;
                loadFailed = true;
                hideWebView();
                hideLoadingPage();
                hideLoadingDialog();
                showErrorView();
            }
        };
    }

    protected void loadAd() {
            // Requests an ad for a decoded position. When one arrives and the activity is still
            // alive, a 35 dp image view bound to the ad is added to the action bar menu container.
            AdManager.getInstance(getApplicationContext()).loadAd(StringDecoder.decode(""), new AdCallback() {
                @Override
                public void onAdLoaded(HdAdData promotionAd) {
                    if(isDestory()){
                        return;
                    }
                    if (actionBar != null) {
                        SceneGifView imageView = new SceneGifView(getActivity());
                        imageView.setImageUrl(promotionAd.getImage());
                        promotionAd.bindView(imageView);
                        actionBar.getMenuContainer().addView(imageView, PxUtils.dip2px(35), PxUtils.dip2px(35));
                    }
                }
            });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event != null && webView != null) {
            // Only event code 1 triggers a reload, and only when reloadWhenLogin is set. A
            // released WebView ignores the event.
            if (event.getWhat() == 1 && reloadWhenLogin) {
                reloadPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {





        if (event != null && webView != null) {
            // Code 0 decides whether this page accepts later web messages: it does only if the
            // event data equals its own interface flag. For example, with two pages A and B open,
            // an event carrying B's flag sets A to false and B to true. With no interface or no
            // data, the page accepts messages.
            if (event.getWhat() == 0) {
                String eventFlag = "";
                // messages are only accepted when they target this page's interface
                if (webInterface != null && event.getData() != null) {
                    eventFlag = webInterface.getUniqueFlag();
                    webInterfaceReady = eventFlag.equals(event.getData());
                } else {
                    webInterfaceReady = true;
                }
                String message = StringDecoder.decode("") + eventFlag
                        + StringDecoder.decode("") + webInterfaceReady;
            }
        }






    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {





        // Messages are dropped until this page is ready, or once the WebView is released.
        if (!webInterfaceReady || (event == null) || (webView == null)) {
            return;
        }

        if (event.getWhat() == 0) {
            MessageData data = event.getData();

            String messageLoad = StringDecoder.decode("")
                    + data.getContent();
            // Code 0 turns the message's params and content into a URL through
            // WebViewHelper.buildUrl and loads it into the page.
            WebViewHelper.loadUrl(
                    webView,
                    WebViewHelper.buildUrl(StringDecoder.decode(""),
                            data.getParams(), data.getContent()));
        }




    }




}
