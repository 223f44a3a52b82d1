package com.xm.ark.base.common.ad;

/**
 * A caller's own way to double the reward of the general winning dialog, run after its reward video.
 */
public interface IGeneralDialogDoubleRequest {

    void doRequest(IDoubleListener listener);
}
