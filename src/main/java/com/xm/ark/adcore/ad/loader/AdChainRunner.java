/*
 * Turns a position config into a linked list of AdChainNode layers that share a single
 * AdLoadParams built from the worker. When the config is a bid strategy, a bidding layer heads the
 * chain. The stratified items are then grouped by priority, in ascending order, one layer per
 * priority, and linked behind it. For each item, getSource resolves its platform and addLoaders
 * makes and sets up its loader; an item with no platform or no loader is dropped. Empty layers are
 * skipped, so every node in the returned chain has at least one loader.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds an ad position's load chain from its config: a layer of its bidding sources, then one
 * layer per priority of its stratified sources. Each source's platform and loader are made by
 * {@link AdComponentLoaderFactory}; a source whose platform or loader is not in the app is left
 * out, and a chain without any loader is not built (null).
 */
public class AdChainRunner {

    /**
     * Platform objects by source type, shared by every chain and created on first use; a type with
     * no platform is not stored, so it is tried again on the next lookup.
     */
    private static final Map<String, AdSource> SOURCES = new HashMap<>();

    /** What a chain is built from. */
    public static class ChainParams {
        public String sceneId;
        public String adPosId;
        public boolean cacheEnabled;
        public Context context;
        public AdWorker worker;
        public PositionConfigBean positionConfig;
        public SceneAdRequest request;
        public long elapsedTime;
    }

    /**
     * Needs a non-null worker and positionConfig, since both are dereferenced at once. The
     * listener is the worker's wrapper, so layer events reach it.
     */
    public static AdChainNode run(ChainParams chainParams) {
        PositionConfigBean config = chainParams.positionConfig;
        AdLoadParams params = new AdLoadParams();
        params.setWorker(chainParams.worker);
        params.setPositionId(chainParams.worker.getAdPlacement());
        params.setListener(chainParams.worker.getAdListenerWrapper());
        params.setContext(chainParams.context);
        params.setParams(chainParams.worker.getParams());
        params.setStgId(config.getStgId());
        params.setAdPositionType(config.getAdPositionType());
        params.setSessionId(chainParams.sceneId);

        AdChainNode head = null;
        AdChainNode tail = null;
        // The bidding layer has priority 0 and is kept only if at least one of its bid configs
        // produced a loader.
        if (config.isBidStrategy()) {
            BiddingAdChainNode bidding = new BiddingAdChainNode(params);
            addLoaders(bidding, config.getBidConfigs(), chainParams);
            if (!bidding.loaders.isEmpty()) {
                head = bidding;
                tail = bidding;
            }
        }
        // The TreeMap orders layers by ascending priority; for items with priorities 3, 1, 3 the
        // chain gets layer 1 and then layer 3 with two loaders, keeping config order inside a
        // layer.
        TreeMap<Integer, List<PositionConfigBean.PositionConfigItem>> layers = new TreeMap<>();
        if (config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                List<PositionConfigBean.PositionConfigItem> layer = layers.get(item.getPriorityS());
                if (layer == null) {
                    layer = new ArrayList<>();
                    layers.put(item.getPriorityS(), layer);
                }
                layer.add(item);
            }
        }
        for (Map.Entry<Integer, List<PositionConfigBean.PositionConfigItem>> entry : layers.entrySet()) {
            AdChainNode node = new AdChainNode(params, entry.getKey());
            addLoaders(node, entry.getValue(), chainParams);
            // A layer whose items all failed to give a loader is left out, so tail always points
            // at a node that can load.
            if (node.loaders.isEmpty()) {
                continue;
            }
            if (head == null) {
                head = node;
            } else {
                tail.setNext(node);
            }
            tail = node;
        }
        // Null when neither the bidding layer nor any priority layer got a loader.
        return head;
    }

    private static void addLoaders(AdChainNode node, List<PositionConfigBean.PositionConfigItem> items, ChainParams chainParams) {
        // A missing item list adds nothing and leaves the node empty.
        if (items == null) {
            return;
        }
        AdWorker worker = chainParams.worker;
        for (PositionConfigBean.PositionConfigItem item : items) {
            AdSource source = getSource(item.getSourceType());
            if (source == null) {
                continue;
            }
            AdLoader loader = AdComponentLoaderFactory.createLoader(chainParams.context, source, item,
                    worker.getAdListenerWrapper(), worker.getParams(), chainParams.sceneId);
            if (loader == null) {
                continue;
            }
            // Each loader gets the session, request, worker and limit config before it joins the
            // layer; addLoader also raises the layer's timeout to the largest bestWaiting among
            // its items.
            loader.setSessionId(chainParams.sceneId);
            loader.setSceneAdRequest(chainParams.request);
            loader.setTargetWorker(worker, chainParams.sceneId);
            loader.setLimitConfig(chainParams.positionConfig);
            node.addLoader(loader, item.getBestWaiting());
        }
    }

    /**
     * Synchronized because SOURCES is a plain HashMap that concurrent runs may read and fill.
     */
    private static synchronized AdSource getSource(String sourceType) {
        if (sourceType == null) {
            return null;
        }
        AdSource source = SOURCES.get(sourceType);
        if (source == null) {
            source = AdComponentLoaderFactory.tryCreateAdSource(sourceType);
            if (source != null) {
                SOURCES.put(sourceType, source);
            }
        }
        return source;
    }
}
