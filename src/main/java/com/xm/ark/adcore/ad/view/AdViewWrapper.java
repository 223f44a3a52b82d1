package com.xm.ark.adcore.ad.view;

import android.view.View;

/**
 * Lets a view of the SDK act as an ad view: a click on it goes to the listener given, until destroyed.
 */
public class AdViewWrapper {

    private View view;

    public AdViewWrapper(View view) {
        this.view = view;
    }

    public void setClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void destroy() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }
}
