package com.xm.ark.adcore.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Which worker loads for each group of ad positions (positions that share a virtual position id):
 * while one worker of a group loads, another worker of the group attaches to that load instead of
 * loading again.
 */
public class AdSceneRegistry {

    private static final AdSceneRegistry INSTANCE = new AdSceneRegistry();

    private final Map<String, AdWorker> loaders = new HashMap<>();

    public static AdSceneRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the worker as its group's loader, unless another live worker loads for the group:
     * then the worker attaches to that load and true is returned.
     */
    public synchronized boolean addWorker(String groupKey, AdWorker worker) {
        AdWorker loader = loaders.get(groupKey);
        if (loader != null && loader != worker && !loader.isDestroyed()) {
            return true;
        }
        loaders.put(groupKey, worker);
        return false;
    }

    public synchronized void removeWorker(AdWorker worker) {
        loaders.values().remove(worker);
    }

    /** Whether the worker may give up its loader: one that loads for a group keeps it for the group. */
    public synchronized boolean isAllowed(AdWorker worker) {
        return !loaders.containsValue(worker);
    }
}
