/*
 * The frame holds one ObservableWebView that fills it, made in the constructor and handed out by
 * getRefreshableView. onInterceptTouchEvent remembers where a touch went down. On a move while the
 * web view sits at its top, it calls autoRefresh once the finger has travelled far enough
 * downward. autoRefresh sets refreshing, so later moves do nothing until finishRefresh clears the
 * flag. The touch is never taken over here, because the superclass's answer is returned unchanged.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.RefreshLayout;
import unnamed.ScrollEvent;
import unnamed.ScrollListener;
import unnamed.SimpleRefreshListener;

/**
 * The SDK's web view in a pull-to-refresh frame: when refreshing is enabled, pulling the page down
 * from its top (or autoRefresh) tells the refresh and scroll listeners once, until finishRefresh.
 */
public class CommonPullToRefreshWebView extends FrameLayout implements RefreshLayout {

    private final ObservableWebView webView;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private float downY;
    private SimpleRefreshListener onRefreshListener;
    private ScrollListener scrollListener;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getRefreshableView() {
        return webView;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setPullRefreshEnabled(boolean enable) {
        setEnableRefresh(enable);
    }

    public void setOnRefreshListener(SimpleRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void autoRefresh() {
        // A disabled frame, or one already refreshing, returns at once, so the listeners hear of
        // only one refresh for each finishRefresh.
        if (!enableRefresh || refreshing) {
            return;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (scrollListener != null) {
            // The scroll listener gets a newly made ScrollEvent, not the web view's scroll
            // position.
            scrollListener.onScrollChanged(new ScrollEvent());
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is stored so that each later move measures its pull from where this
            // gesture began.
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && webView.getScrollY() == 0
                && event.getY() - downY > 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            autoRefresh();
        }
        return super.onInterceptTouchEvent(event);
    }
}
