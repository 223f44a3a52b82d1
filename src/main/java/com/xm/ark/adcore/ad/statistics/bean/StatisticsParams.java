package com.xm.ark.adcore.ad.statistics.bean;

/**
 * The parameters an ad worker's statistics go out with: the session of its current request.
 */
public class StatisticsParams {

    private final String sessionId;

    public StatisticsParams(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
