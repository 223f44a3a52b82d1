package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The ad positions whose ad was shown from the high-ecpm pool and that may take the pool's next ad.
 */
public class PlacementRegistry {

    private static final PlacementRegistry INSTANCE = new PlacementRegistry();

    private final Set<String> placements = new HashSet<>();

    public static PlacementRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String placement) {
        placements.add(placement);
    }

    public synchronized void removePlacement(String placement) {
        placements.remove(placement);
    }

    /** Whether the position is registered for the pool (and has a config). */
    public synchronized boolean shouldLoad(String positionId, PositionConfigBean config) {
        return config != null && placements.contains(positionId);
    }
}
