package com.xm.wifi.safedetect;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.wifi.R;

/**
 * The safety check's own look for a native ad in its banner container: a card whose inner frame
 * takes the ad's picture or video. The card has no download guide and no scrolling title.
 */
public class CusStyleView extends FrameLayout implements INativeAdRender {

    private final ViewGroup bannerContainer;
    private NativeAd<?> nativeAd;

    public CusStyleView(Activity activity, ViewGroup container) {
        super(activity);
        addView(LayoutInflater.from(activity).inflate(R.layout.view_safe_detect_ad, container, false));
        bannerContainer = findViewById(R.id.ad_banner);
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
        params.height = wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT
                : getResources().getDimensionPixelSize(R.dimen.safe_detect_ad_height);
        bannerContainer.setLayoutParams(params);
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
    }

    @Override
    public ViewGroup getAdContainer() {
        return this;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        this.nativeAd = nativeAd;
    }
}
