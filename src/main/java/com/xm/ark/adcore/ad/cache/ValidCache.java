/*
 * Records one cached ad's ECPM, session id, position id, cache pool code and position type, read
 * either from a live ad loader or from stored ad info data. Every field except cacheType is final
 * and set once in a constructor. cacheType stays writable after construction.
 */
package com.xm.ark.adcore.ad.cache;

import com.xm.ark.adcore.ad.data.AdInfoData;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ValidCache {

    /**
     * 缓存类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheType {

    }

    /**
     * 该缓存的 ECPM
     */
    public final double ecpm;
    public final String sessionId;
    /**
     * 这个缓存在哪个广告位
     */
    public final String positionId;

    /**
     * 该广告是缓存到了哪个缓存池中：0 无，1 广告串缓存池，2 高价缓存池，3 常驻缓存池
     */
    @CacheType
    public int cacheType;

    /**
     * Position type of the ad slot, copied as given by the loader or passed in by the caller.
     */
    public final int positionType;


    public ValidCache(AdLoader adLoader) {
        ecpm = adLoader.getEcpmByProperty();
        sessionId = adLoader.getSourceSessionId();
        positionId = adLoader.getPositionId();
        // The pool checks run in this order, so a loader that reports several pools gets the first
        // match: share pool beats high-ECPM pool, which beats bottom pool, and reporting none
        // gives 0.
        if (adLoader.isAdCodeSharePoolCache()) {
            cacheType = 1;
        } else if (adLoader.isHighEcpmPoolCache()) {
            cacheType = 2;
        } else if (adLoader.isBottomAdPoolCache()) {
            cacheType = 3;
        } else {
            cacheType = 0;
        }
        positionType = adLoader.getPositionType();
    }

    /**
     * Pool code and position type come from the caller, not from the data, so pass the same 0 to 3
     * codes the loader constructor assigns.
     */
    public ValidCache(AdInfoData adInfoData, int cacheType, int cachePosType) {
        ecpm = adInfoData.getEcpm();
        sessionId = adInfoData.getSessionId();
        positionId = adInfoData.getPositionId();
        this.cacheType = cacheType;
        this.positionType = cachePosType;
    }
}
