package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.core.AdWorker;

/**
 * A chain that hands an already loaded (cached) ad over to a new request: loading it attaches the
 * cached loader to the requesting worker and tells the worker's listener at once.
 */
public class TransferAdNode extends AdChainNode {

    private final AdLoader cachedLoader;

    public TransferAdNode(AdLoadParams params, AdLoader cachedLoader) {
        super(params, cachedLoader.getPriorityS());
        this.cachedLoader = cachedLoader;
        loaders.add(cachedLoader);
    }

    /** The chain the transferred ad came from, after this node. */
    public AdChainNode getSourceChain() {
        return getNext();
    }

    @Override
    public void load() {
        AdWorker worker = params.getWorker();
        cachedLoader.toEntity(params.getContext(), worker, params.getParams(), params.getSessionId(), params.getListener());
        cachedLoader.setParentAdLoaderStratifyGroup(this);
        if (cachedLoader.getSucceedLoaderInner() != null) {
            onChildSuccess(cachedLoader);
        } else {
            onLoaderNext(cachedLoader);
        }
    }
}
