package com.xm.ark.support.functions.video_ad_transition.data;

import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * What the "watch a video for coins" step shows and plays: the coins it promises, its tip, and the
 * request of the reward video.
 */
public class VideoAdTransitionBean {

    private SceneAdRequest adRequest;
    private int coin;
    private String tips;

    public SceneAdRequest getAdRequest() {
        return adRequest;
    }

    public void setAdRequest(SceneAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /** The ad position of the reward video, or null without a request. */
    public String getAdId() {
        return adRequest == null ? null : adRequest.getAdProductId();
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
