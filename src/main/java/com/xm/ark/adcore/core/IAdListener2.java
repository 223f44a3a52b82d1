package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.AdStatus;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * An {@link IAdListener} that also hears why a show or a reward failed, and of an extra reward.
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);

    void onStimulateFail(ErrorInfo errorInfo);

    void onAdExtraReward(AdStatus status);
}
