package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.ICusStyleRenderFactory;

import org.json.JSONObject;

/**
 * What the app gives an {@link AdWorker} besides the ad position: the container a banner or
 * native ad is drawn into, an optional render of its own for native ads, the scene the ad is
 * shown in, whether ad titles scroll, and the extra data its statistics carry.
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private ICusStyleRenderFactory cusStyleRenderFactory;
    private String adScene;
    private boolean disPlayMarquee;
    private JSONObject eventDataJsonObject;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ICusStyleRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(ICusStyleRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public String getAdScene() {
        return adScene;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    /** The extra data the ad's statistics carry. */
    public JSONObject getEventDataJsonObject() {
        if (eventDataJsonObject == null) {
            eventDataJsonObject = new JSONObject();
        }
        return eventDataJsonObject;
    }

    /** Starts the extra statistics data anew, for a new worker made from the same params. */
    public void resetEventDataJsonObject() {
        eventDataJsonObject = new JSONObject();
    }
}
