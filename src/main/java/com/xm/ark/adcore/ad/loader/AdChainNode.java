package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.manager.AdStrategyManager;
import com.xm.ark.adcore.core.IAdListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * One layer of an ad position's load chain: the ad loaders of one priority, loaded together. When
 * a loader loads, the worker's listener hears that the ad is loaded; when every loader of the
 * layer has given up, the next layer loads, and when the last layer has given up, the listener
 * hears that the load failed.
 */
public class AdChainNode {

    /** The code of the failure the listener hears when every layer has given up. */
    public static final int FAILED_ALL = AdLoader.FAIL_ALL_AD_LOAD_FAIL;

    public String logTag;
    public String groupName;

    protected final AdLoadParams params;
    protected final List<AdLoader> loaders = new ArrayList<>();
    private final int priority;
    private long timeout;
    private AdChainNode next;
    private int finished;
    private boolean stopped;
    private AdLoader succeedLoader;
    private long loadStartTime;

    public AdChainNode(AdLoadParams params, int priority) {
        this.params = params;
        this.priority = priority;
        this.groupName = String.valueOf(priority);
        this.logTag = params.getPositionId() + "-" + groupName;
    }

    void addLoader(AdLoader loader, long bestWaiting) {
        loaders.add(loader);
        timeout = Math.max(timeout, bestWaiting);
        loader.setParentAdLoaderStratifyGroup(this);
    }

    void setNext(AdChainNode next) {
        this.next = next;
    }

    public AdChainNode getNext() {
        return next;
    }

    public int getPriority() {
        return priority;
    }

    /** How long the layer's slowest source may take. */
    public long getTimeout() {
        return timeout;
    }

    /** The params the chain was built with (its session, listener and load start). */
    public AdLoadParams getLoadConfig() {
        return params;
    }

    /** The uptime at which this layer started loading. */
    public long getLoadStartTime() {
        return loadStartTime;
    }

    /** Loads the layer's sources, or goes on to the next layer when it has none. */
    public void load() {
        if (stopped) {
            return;
        }
        loadStartTime = SystemClock.uptimeMillis();
        finished = 0;
        succeedLoader = null;
        if (loaders.isEmpty()) {
            onLayerFailed();
            return;
        }
        for (AdLoader loader : new ArrayList<>(loaders)) {
            loader.load();
        }
    }

    /** Stops the chain: results that still come are ignored. */
    public void stop() {
        stopped = true;
        if (next != null) {
            next.stop();
        }
    }

    /** A loader of this layer has given up. */
    public void onLoaderNext(AdLoader loader) {
        if (stopped) {
            return;
        }
        finished++;
        if (finished >= loaders.size() && succeedLoader == null) {
            onLayerFailed();
        }
    }

    /** A loader of this layer has loaded its ad. */
    public void onChildSuccess(AdLoader loader) {
        if (stopped || succeedLoader != null) {
            return;
        }
        succeedLoader = loader;
        IAdListener2 listener = params.getListener();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void onLayerFailed() {
        if (next != null) {
            next.load();
            return;
        }
        IAdListener2 listener = params.getListener();
        if (listener != null) {
            listener.onAdFailed(String.valueOf(FAILED_ALL));
        }
    }

    /** Whether the layer can still give an ad (it has not given up entirely). */
    public boolean isAvailable() {
        return succeedLoader != null || finished < loaders.size();
    }

    /** The loaded loader with the highest ecpm in this layer and the layers after it. */
    public AdLoader selectBestLoader() {
        AdLoader best = null;
        for (AdChainNode node = this; node != null; node = node.next) {
            for (AdLoader loader : node.loaders) {
                if (loader.getSucceedLoaderInner() == loader && !loader.isHasTransferShow()
                        && (best == null || loader.getEcpm() > best.getEcpm())) {
                    best = loader;
                }
            }
        }
        return best;
    }

    public boolean isReady() {
        return selectBestLoader() != null;
    }

    /** The ad platform of the ad the chain would show. */
    public String getSourceKey() {
        AdLoader loader = selectBestLoader();
        return loader != null && loader.getSource() != null ? loader.getSource().getSourceType() : null;
    }

    /** Whether the chain has a source of the loader's platform. */
    public boolean isLoaderAllowed(AdLoader loader) {
        for (AdChainNode node = this; node != null; node = node.next) {
            for (AdLoader own : node.loaders) {
                if (own.getSource() != null && loader.getSource() != null
                        && own.getSource().getSourceType().equals(loader.getSource().getSourceType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void show(Activity activity, int adStyle) {
        AdLoader loader = selectBestLoader();
        if (loader != null) {
            loader.show(activity, adStyle);
        } else {
            IAdListener2 listener = params.getListener();
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }
    }

    /** The cache pool the chain keeps its loaders in; a chain built for one load keeps none. */
    public AdCacheManager.LoaderPool getCacheOperate() {
        return null;
    }

    /** The automatic strategy the chain loads by; a chain built from a plain config has none. */
    public AdStrategyManager.AdStrategyInfo getStrategyInfo() {
        return null;
    }
}
