package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * What an ad worker records about one load request (one session): when it started, the position's
 * config, the statistics bean of its start, its counts, and whether it is done.
 */
public class AdStatisticsBean {

    private PositionConfigBean positionConfig;
    private StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    private long startTime;
    private long requestTime;
    private String result;
    private boolean cacheRequest;
    private boolean done;
    private boolean retained;
    private int fillCount;
    private int autoConfigWtfCount;
    private int unitRequestNum;
    private String unitRequestType;
    private int strategyIndex;
    private int strategyVersion;
    private int adKey;

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /** The statistics bean of the request's start (set when the position's config came). */
    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void setStartBean(StatisticsAdBean startBean) {
        this.statisticsAdBean = startBean;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /** The uptime at which the ad request itself started. */
    public long getElapsedTime() {
        return requestTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isCacheRequest() {
        return cacheRequest;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /** Whether the request is done (its result reported). */
    public boolean isLoaded() {
        return done;
    }

    public boolean isRetained() {
        return retained;
    }

    public void setRetained(boolean retained) {
        this.retained = retained;
    }

    public int getFillCount() {
        return fillCount;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public void setStrategyIndex(int strategyIndex) {
        this.strategyIndex = strategyIndex;
    }

    public int getStrategyVersion() {
        return strategyVersion;
    }

    public void setStrategyVersion(int strategyVersion) {
        this.strategyVersion = strategyVersion;
    }

    /** How many ads this request has loaded. */
    public int adKey() {
        return adKey;
    }

    public void setAdKey(int adKey) {
        this.adKey = adKey;
    }

    /** The request's statistics as JSON. */
    public String getStatisticsParams() {
        return JSON.toJSONString(statisticsAdBean);
    }
}
