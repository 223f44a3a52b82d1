package com.xm.ark.adcore.core;

/**
 * What the SDK tells the app about one ad: loaded or failed, shown, clicked, closed, and the
 * steps of a reward video.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String message);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onRewardFinish();

    void onStimulateSuccess();
}
