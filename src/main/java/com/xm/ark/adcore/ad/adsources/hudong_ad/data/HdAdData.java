package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

/**
 * An interactive promotion ad: its image, and the view that shows it, which it then owns.
 */
public class HdAdData {

    private String image;
    private View view;

    public String getImage() {
        return image;
    }

    public void bindView(View view) {
        this.view = view;
    }
}
