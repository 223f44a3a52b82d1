/*
 * Hosts a child SceneWebFragment in this fragment's fl_fragment container. The child is created
 * once, after this view exists and when the page is visible or its URL carries the expected query
 * value. On the child's first resume its web view is looked up and given a JavaScript interface.
 * From then on, JsEvent messages from EventBus are run in that web view as JavaScript. Each resume
 * of this fragment posts a JSON event with the scene parameter, and visibility hints are passed on
 * to the child.
 */
package com.calvevan.major.business.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.fragment.BaseFragment;
import com.calvevan.major.business.R;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.utils.graphics.ImmersiveUtils;
import com.xm.wifi.web.component.SceneSdkWebView;
import com.xm.ark.adcore.web.SceneWebFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventPoster;
import unnamed.JsEvent;

public class SceneSdkWebFragment extends BaseFragment {

    /**
     * Stays null until initWebFragment first runs, and that null check is what stops the child
     * from being added twice.
     */
    private SceneWebFragment webFragment;
    private String webUrl, sceneParam;
    private SceneSdkWebView webView;
    /**
     * Set in onCreateView; both init paths check it so the child is never added before the
     * fl_fragment container has been inflated.
     */
    private boolean viewCreated = false;
    private static final String queryKey = StringDecoder.decode("");

    /**
     * Arguments are read before setUrl so the child gets the bundle's URL; commitAllowingStateLoss
     * lets the add go ahead even if state was already saved.
     */
    private void initWebFragment() {
        if (webFragment == null) {
            webFragment = SceneWebFragment.newInstance();
            webFragment.setUserVisibleHint(getUserVisibleHint());
            readArguments();
            webFragment.setUrl(webUrl);
            observeLifecycle(webFragment);
            getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, webFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns true only when the URL argument parses and its queryKey parameter equals a fixed
     * decoded value. A missing bundle, a null URL or any other exception is caught and gives
     * false; webUrl is overwritten as a side effect.
     */
    private boolean checkQueryParameter() {
        try {
            webUrl = getArguments().getString(StringDecoder.decode(""));
            Uri contentUri = Uri.parse(webUrl);
            String status = contentUri.getQueryParameter(queryKey);
            if (StringDecoder.decode("").equals(status)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void postJsEvent(String sceneParam) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null scene parameter is stored as "" so the JSON value is always a string.
            jsonObject.put(StringDecoder.decode(""), sceneParam == null ? "" : sceneParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventPoster.post(StringDecoder.decode(""), jsonObject);
    }

    private void onFragmentLifecycle(LifecycleOwner source, Lifecycle.Event event) {
        // Acts only on a resume while no web view is cached; if the lookup finds nothing, webView
        // stays null and the lookup is tried again on the next resume.
        if (Lifecycle.Event.ON_RESUME == event && webView == null) {
            webView = (SceneSdkWebView) webFragment.findViewById(R.id.sign_fuli_webview);
            if (webView != null) {
                ObservableWebView observableWebView = (ObservableWebView) webView.getWebView();
                observableWebView.addJavascriptInterface(new DouYinWebInterface(getContext()));
            }
        }
    }

    private void observeLifecycle(SceneWebFragment fragment) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onFragmentLifecycle(source, event));
    }

    private void readArguments() {
        if (getArguments() != null) {
            sceneParam = getArguments().getString(StringDecoder.decode(""), "");
            webUrl = getArguments().getString(StringDecoder.decode(""));
        }
    }

    /**
     * Delivered on the main thread, which WebView calls need; events are dropped until the child's
     * web view has been found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateJavascriptEvent(JsEvent event) {
        if (webView != null) {
            ObservableWebView observableWebView = (ObservableWebView) webView.getWebView();
            if (observableWebView != null) {
                // The event name and data are filled into a decoded format template to build the
                // script.
                observableWebView.evaluateJavascript(String.format(StringDecoder.decode(""), event.getName(), event.getData()));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lets evaluateJavascriptEvent receive JsEvent posts.
        EventBus.getDefault().register(this);
        // Covers the case where the visibility hint arrived before the view existed, which
        // setUserVisibleHint could not act on.
        if (viewCreated && (getUserVisibleHint() || checkQueryParameter())) {
            initWebFragment();
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImmersiveUtils.setStatusBarTransparent(getActivity());
        viewCreated = true;
        return inflater.inflate(R.layout.fragment_sdk_web, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, including a return from the background, not just the first.
        postJsEvent(sceneParam);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before onCreateView, when viewCreated is false; onActivityCreated then retries
        // the same check.
        if (viewCreated && (isVisibleToUser || checkQueryParameter())) {
            initWebFragment();
        }
        // The hint is only forwarded once the child exists; initWebFragment already copies the
        // hint that is current at creation.
        if (webFragment != null) {
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
