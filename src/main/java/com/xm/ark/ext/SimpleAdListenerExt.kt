/*
 * Gives every IAdListenerExt callback an empty body, so a listener can extend this open class and
 * override only the events it needs. Both onAdShowFailed overloads, with and without an ErrorInfo,
 * are covered.
 */
package com.xm.ark.ext

import com.xm.ark.adcore.core.bean.AdStatus
import com.xm.ark.adcore.core.bean.ErrorInfo

open class SimpleAdListenerExt : IAdListenerExt {
    override fun onAdLoaded() {}

    override fun onAdShowed() {}

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {}

    override fun onAdShowFailed() {}

    override fun onAdExtraReward(adStatus: AdStatus?) {}

    override fun onAdClosed() {}

    override fun onAdFailed(msg: String?) {}

    override fun onAdClicked() {}

    override fun onStimulateSuccess() {}

    override fun onStimulateFail(errorInfo: ErrorInfo?) {}

    override fun onVideoFinish() {}

    override fun onRewardFinish() {}

    override fun onSkippedVideo() {}
}
