package com.xm.ark.adcore.ad.loader;

/**
 * Builds the chain that hands a cached, already loaded ad to a new request.
 */
public class AdChainFactory {

    public static AdChainNode create(AdLoadParams params, AdLoader cachedLoader) {
        return new TransferAdNode(params, cachedLoader);
    }
}
