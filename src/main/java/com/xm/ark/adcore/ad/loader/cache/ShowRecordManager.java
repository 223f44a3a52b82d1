package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the statistics of the ads shown lately, by their source session, so that later events of
 * an ad (its close, its reward) can be reported with them.
 */
public class ShowRecordManager {

    private static final int MAX_RECORDS = 50;
    private static final ShowRecordManager INSTANCE = new ShowRecordManager();

    private final Map<String, StatisticsAdBean> records = new LinkedHashMap<String, StatisticsAdBean>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, StatisticsAdBean> eldest) {
            return size() > MAX_RECORDS;
        }
    };

    public static ShowRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveRecord(String sessionId, StatisticsAdBean bean) {
        records.put(sessionId, bean);
    }
}
