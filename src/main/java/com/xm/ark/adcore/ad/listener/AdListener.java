/*
 * Gives every IAdListener2 callback an empty body, so a subclass overrides only the events it
 * handles and silently ignores the rest.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdStatus;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * An ad listener that does nothing on each callback: callers override the ones they need.
 */
public class AdListener implements IAdListener2 {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowed() {
    }

    /**
     * Neither onAdShowFailed overload calls the other. A subclass that overrides only one of them
     * receives nothing when the caller uses the other.
     */
    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdExtraReward(AdStatus status) {
    }
}
