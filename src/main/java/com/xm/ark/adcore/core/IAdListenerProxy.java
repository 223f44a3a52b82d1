package com.xm.ark.adcore.core;

/**
 * A listener that stands between an ad platform and the listener it wraps, and hands that one out.
 */
public interface IAdListenerProxy extends IAdListener2 {

    IAdListener getSourceListener();
}
