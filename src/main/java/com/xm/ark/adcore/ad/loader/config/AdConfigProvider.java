package com.xm.ark.adcore.ad.loader.config;

/**
 * The switches of the global ad config that the loaders ask about.
 */
public class AdConfigProvider {

    private static final AdConfigProvider INSTANCE = new AdConfigProvider();

    public static AdConfigProvider getInstance() {
        return INSTANCE;
    }

    /** Whether client-side (C2S) bidding is on; the global config turns it on for none. */
    public boolean isC2sEnabled() {
        return false;
    }
}
