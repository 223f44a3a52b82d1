/*
 * Builds a fixed vertical column once, in the constructor: title, description, picture frame and
 * extra line, in that order. Its outer column and picture frame are handed out as the ad and
 * banner containers. The setters then change that column in place: its height mode, whether the
 * title is single-line and selected, and the extra line's text and visibility. setNativeDate fills
 * the two text views from the ad.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

import java.util.Map;

/**
 * The SDK's own render of a native ad in a banner container: a column with the ad's title, its
 * description and a frame for its picture, and a line naming the advertised app.
 */
public class BaseNativeAdRender implements INativeAdRender {

    private final LinearLayout adContainer;
    private final FrameLayout bannerContainer;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView extraView;
    private int adStyle;
    private boolean shakeEnable;

    public BaseNativeAdRender(Context context) {
        adContainer = new LinearLayout(context);
        adContainer.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        bannerContainer = new FrameLayout(context);
        extraView = new TextView(context);
        adContainer.addView(titleView);
        adContainer.addView(descriptionView);
        adContainer.addView(bannerContainer);
        // The picture frame sits between the texts and the extra line, so whatever is drawn into
        // getBannerContainer appears there.
        adContainer.addView(extraView);
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    /** Extra lines about the ad (the advertised app's name, its developer). */
    public void setExtraInfos(Map<String, String> extraInfos) {
        // Values are joined with single spaces in the map's iteration order, so two values A and B
        // give "A B". A null or empty map blanks the line and hides it with GONE, so it takes no
        // space.
        extraView.setText(extraInfos == null || extraInfos.isEmpty() ? "" : TextUtils.join(" ", extraInfos.values()));
        extraView.setVisibility(extraInfos == null || extraInfos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        // Width always matches the parent; only the height switches between wrapping the content
        // and filling the parent.
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        titleView.setSingleLine(displayMarquee);
        titleView.setSelected(displayMarquee);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        // The ad must not be null, as its title is read directly.
        titleView.setText(nativeAd.getTitle());
        descriptionView.setText(nativeAd.getDescription());
    }
}
