/*
 * Made per loader and worker by of(), which keeps only the worker; apply() then copies that
 * worker's current session id and load-mode flags into the statistics bean of the ad about to be
 * shown.
 */
package com.xm.ark.adcore.ad.loader.manager;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsParams;
import com.xm.ark.adcore.core.AdWorker;

/**
 * Before an ad is shown, puts the showing worker's request into the ad's statistics.
 */
public class AdLoaderStrategyHelper {

    private final AdWorker worker;

    private AdLoaderStrategyHelper(AdWorker worker) {
        this.worker = worker;
    }

    public static AdLoaderStrategyHelper of(AdLoader loader, AdWorker worker, String logTag) {
        return new AdLoaderStrategyHelper(worker);
    }

    public void apply(StatisticsAdBean bean, AdLoader loader) {
        StatisticsParams params = worker.getBidInfo();
        // With no bid info the bean's session id is left as it was; the load mode is set either
        // way.
        if (params != null) {
            bean.setMSessionId(params.getSessionId());
        }
        bean.setLoadMode(worker.getFlagsBinary());
    }
}
