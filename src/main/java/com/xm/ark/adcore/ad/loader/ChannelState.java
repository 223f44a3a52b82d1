package com.xm.ark.adcore.ad.loader;

/**
 * Whether a loader's channel ran out of time.
 */
public class ChannelState {

    public boolean timedOut;
}
