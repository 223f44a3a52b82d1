package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * Lets the app draw native ads in its own style: given the ad style, the context, the container and
 * the ad, it answers the render to use, or null for the SDK's own.
 */
public interface ICusStyleRenderFactory {

    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd);
}
