package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener2;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;

/**
 * Gets an ad position's config for a load and hands it to the load's listener: the config the SDK
 * holds for the position, or, when it holds none, a failure. (The fetch of a position's config from
 * the server, PositionConfigNetController, is not part of this build.)
 */
public class BidController {

    /** The code of the failure when the SDK holds no config for the position. */
    public static final int FAILED_NO_CONFIG = -1;

    private static volatile BidController instance;

    public static BidController getInstance(Context context) {
        if (instance == null) {
            synchronized (BidController.class) {
                if (instance == null) {
                    instance = new BidController();
                }
            }
        }
        return instance;
    }

    public void execute(BidAdContext context) {
        AdLoadListener2 listener = context.getListener();
        if (listener == null) {
            return;
        }
        PositionConfigBean config = AdConfigManager.getPositionConfig(context.getPositionId());
        if (config != null) {
            listener.onPositionConfigLoaded(config);
        } else {
            listener.onAdLoadFailed(FAILED_NO_CONFIG, String.valueOf(FAILED_NO_CONFIG));
        }
    }
}
