package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * Draws a native ad into the app's banner container.
 */
public interface INativeAdRender {

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

    void setDisplayMarquee(boolean displayMarquee);

    /** The view that holds the whole ad; it is added to the app's container. */
    ViewGroup getAdContainer();

    /** The view inside the ad that holds its picture or video. */
    ViewGroup getBannerContainer();

    void setNativeDate(NativeAd<?> nativeAd);
}
