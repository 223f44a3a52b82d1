package com.xm.ark.adcore.core.bean;

/**
 * The cached ad an {@code AdWorker} loads against in its cache mode
 * ({@code AdWorker.loadWithListener}): the cached ad's unit, source, ecpm and priority, and the
 * time it was cached ({@link #getAdPositionType()}, read as an elapsed-realtime stamp).
 */
public class AdWorkerListener {

    private final String placementId;
    private final String sourceId;
    private final Double ecpm;
    private final String priority;
    private final long adPositionType;

    public AdWorkerListener(String placementId, String sourceId, Double ecpm, String priority, long adPositionType) {
        this.placementId = placementId;
        this.sourceId = sourceId;
        this.ecpm = ecpm;
        this.priority = priority;
        this.adPositionType = adPositionType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public String getPriority() {
        return priority;
    }

    public long getAdPositionType() {
        return adPositionType;
    }
}
