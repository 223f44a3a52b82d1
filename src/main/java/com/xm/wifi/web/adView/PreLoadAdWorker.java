package com.xm.wifi.web.adView;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.AdRequest;

/**
 * An app screen's ad: its {@link AdWorker} is made from an {@link AdRequest}, loaded ahead of time
 * and shown when the screen is ready for it.
 */
public class PreLoadAdWorker {

    private final AdWorker adWorker;

    public PreLoadAdWorker(Context context, AdRequest request) {
        adWorker = new AdWorker(context, new SceneAdRequest(request.getPosId()),
                request.getParams(), request.getListener());
    }

    /** Starts loading the ad; the request's listener hears whether it loaded. */
    public void preLoad() {
        adWorker.reloadAll();
    }

    /** The same as {@link #preLoad()}, under the name another caller uses. */
    public void create() {
        preLoad();
    }

    /** Shows the loaded ad over the given activity. */
    public void showAd(Activity activity) {
        adWorker.showAdDefault(activity);
    }

    /** The same as {@link #showAd(Activity)}, under the name another caller uses. */
    public void show(Activity activity) {
        showAd(activity);
    }
}
