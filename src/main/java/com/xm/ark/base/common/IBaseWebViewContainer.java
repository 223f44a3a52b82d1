/*
 * Lists what a BaseWebInterface can reach through its container field to drive the screen holding
 * the page: loading indicators, pull-to-refresh, reward views, which host events the page takes
 * part in, action buttons, closing, and the view groups that take banner and native ads.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * What a web page's JS interface may ask of the screen or view that holds the page.
 */
public interface IBaseWebViewContainer {

    Activity getActivity();

    void enablePullToRefresh(boolean enable);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    void showRewardView(AdModuleExcitationBean bean);

    void showExitRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int status);

    void reload();

    void pullToRefresh();

    void onRefreshComplete();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void setActionButtons(String buttons);

    void close();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();
}
