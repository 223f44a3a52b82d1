package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.manager.LoaderManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdSourceKeys;

/**
 * An ad worker's statistics: the session of its current request, the scene it loads for, how
 * often each step happened, the last request's duration, and the reports of its show failures.
 */
public class AdStatsReporter {

    static final String LOAD_START = "loadStart";
    static final String CONFIG = "config";
    static final String CACHE_HIT = "cacheHit";
    static final String SHOW_START = "showStart";
    static final String SHOW = "show";
    static final String SHOW_ERROR = "showError";
    static final String PLACE = "place";
    static final String HIGH_ECPM = "highEcpm";

    private final String positionId;
    private final Map<String, Long> reportCounts = new ConcurrentHashMap<>();
    private String sessionId;
    private String adScene;
    private PositionConfigBean positionConfig;
    private AdWorker worker;
    private AdChainNode savedLoader;
    private LoaderManager.StatsCallback statsListener;
    private long lastTake;

    public AdStatsReporter(String positionId) {
        this.positionId = positionId;
    }

    private void count(String step) {
        Long count = reportCounts.get(step);
        reportCounts.put(step, count == null ? 1L : count + 1);
    }

    /** How often the step has been reported. */
    public long getReportCount(String step) {
        Long count = reportCounts.get(step);
        return count == null ? 0 : count;
    }

    public void register(AdWorker worker) {
        this.worker = worker;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public void reportLoadStart() {
        count(LOAD_START);
    }

    /** The position's config came for the request of the session. */
    public void reportConfig(PositionConfigBean config, String sessionId) {
        this.sessionId = sessionId;
        this.positionConfig = config;
        count(CONFIG);
    }

    public void reportCacheHit(PositionConfigBean config) {
        this.positionConfig = config;
        count(CACHE_HIT);
    }

    /** The config the load runs with. */
    public void recordPosition(PositionConfigBean config) {
        this.positionConfig = config;
    }

    public String getSessionId() {
        return sessionId;
    }

    public StatisticsParams getStatsParams() {
        return new StatisticsParams(sessionId);
    }

    /** The duration of the last request. */
    public void recordTake(long take) {
        lastTake = take;
    }

    /** Keeps the chain whose loader is to be cached when its request is done. */
    public void saveLoader(AdChainNode loader) {
        savedLoader = loader;
    }

    public void reportStart(AdWorker worker, String positionId, String sourceKey) {
        count(SHOW_START);
    }

    /** The worker's ad was shown. */
    public void reportShow(AdWorker worker, AdLoader loader) {
        count(SHOW);
    }

    /** The worker's ad could not be shown: reported with the ad's statistics. */
    public void reportError(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        count(SHOW_ERROR);
        if (loader != null && errorInfo != null) {
            AdSourceKeys.reportAdShow(loader.getStatisticsAdBean(), getStatsParams(), errorInfo.getCode(), errorInfo.getMessage());
        }
    }

    public void reportPlace() {
        count(PLACE);
    }

    public void reportHighEcpm() {
        count(HIGH_ECPM);
    }

    public void setStatsListener(LoaderManager.StatsCallback listener) {
        this.statsListener = listener;
    }
}
