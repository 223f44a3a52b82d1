package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * Hears how the request for an ad position's config ended: the config, or an error code and message.
 */
public interface AdLoadListener2 {

    void onPositionConfigLoaded(PositionConfigBean positionConfigBean);

    void onAdLoadFailed(int errCode, String errMsg);
}
