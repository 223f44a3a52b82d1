package com.calvevan.major.business.web;

/**
 * Holds the callback of the reward video a web page asked for, until the page's call is complete.
 */
public class AdConfigProvider {

    public static final AdConfigProvider instance = new AdConfigProvider();

    private AdVideoCallback callback;

    public void register(AdVideoCallback callback) {
        this.callback = callback;
    }

    public void unregister() {
        callback = null;
    }
}
