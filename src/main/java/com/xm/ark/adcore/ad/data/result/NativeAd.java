package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListenerProxy;

import java.util.List;

/**
 * The data of one native (self-rendered) ad that a platform returned, wrapping the platform's own
 * ad object: its texts and pictures, and the listener its clicks and shows go to.
 */
public abstract class NativeAd<T> {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    /** The advertiser's name. */
    public abstract String getSource();

    /** Whether the ad advertises an app. */
    public abstract boolean isIsApp();

    public abstract void setAdListener(IAdListenerProxy listener);

    /** Detaches the ad from the views it was registered on. */
    public abstract void unRegisterView();
}
