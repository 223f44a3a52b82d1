/*
 * Shows the sign-in page in a SceneSdkWebView. initView finds the web view and enables
 * pull-to-refresh; initData resets its web interface, applies the ad path and loads a URL built
 * from the URL-encoded start-from string. Page pause and resume follow both the lifecycle and the
 * visibility hint, and the back key goes to the web page first. setStartFrom and setAdPath need to
 * be called before initData runs, as the activity does before committing the fragment.
 */
package com.xm.ark.support.functions.sign_fuli.fragment;

import android.graphics.Rect;
import android.os.Build;

import androidx.core.widget.NestedScrollView;

import com.calvevan.app.StringDecoder;
import com.xm.wifi.web.component.SceneSdkWebView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.view.JudgeNestedScrollView;

import java.net.URLEncoder;

public class SceneSdkSignFragment extends BaseFragment {
    private static final String tag = StringDecoder.decode("");
    public static final String KEY_START_FROM = StringDecoder.decode("");

    public static SceneSdkSignFragment newInstance() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return new SceneSdkSignFragment();
    }

    private SceneSdkWebView webView;
    private JudgeNestedScrollView scrollView;
    private String startFrom = StringDecoder.decode("");
    private boolean hideStatusBar = true;
    private Rect visibleRect = new Rect();
    private SceneAdPath adPath;

    @Override
    protected int getLayoutId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        // Nothing is loaded unless initView has already found the web view.
        if (webView != null) {
            // The ad path is set before loadUrl so the page is loaded with the current value; a
            // later setAdPath call does not reach a page that is already loaded.
            webView.resetWebInterface();
            webView.setAdPath(adPath);
            webView.loadUrl(buildWebUrl(), true);
        }
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if the layout puts a different view type under this
        // id.
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        webView.enablePullToRefresh(true);
    }

    @Override
    public boolean onBackPressed() {
        // While the web view exists, its answer is returned and the base class is not consulted.
        if (webView != null) {
            boolean back = webView.handleBackPressed();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return back;
        }
        boolean onBackPressed = super.onBackPressed();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return onBackPressed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared after destroy so later callbacks such as setUserVisibleHint
        // skip the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (scrollView != null) {
            scrollView.removeCallbacks(null);
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            scrollView = null;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPausePage();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page resumes only when the fragment is visible, so a hidden page in a pager stays
        // paused.
        if (getUserVisibleHint() && webView != null) {
            webView.onResumePage();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Example: a startFrom of "a b&c" is encoded to "a+b%26c" before being appended. A null
     * startFrom makes URLEncoder throw NullPointerException, and an unknown charset name throws
     * UnsupportedEncodingException; both are caught, leaving sFrom as "".
     */
    private String buildWebUrl() {
        String sFrom = "";
        try {
            sFrom = URLEncoder.encode(startFrom, StringDecoder.decode(""));
        } catch (Exception e) {

        }
        String startFromTemp = StringDecoder.decode("") + sFrom;
        // The decoded prefix plus the encoded value is turned into the full page URL by
        // NetSeverUtils.getWebUrl.
        String url = NetSeverUtils.getWebUrl(startFromTemp);
        for (int i = 0; i < 10; i++) {

        }
        return url;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setIsHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mIsInitData comes from BaseFragment; visibility changes pause or resume the page only
        // after data has been initialized and while the web view still exists.
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.onResumePage();
            } else {
                webView.onPausePage();
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
