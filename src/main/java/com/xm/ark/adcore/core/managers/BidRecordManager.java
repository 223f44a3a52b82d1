/*
 * Keeps at most one bid record per ad position type, persists them as JSON in an MMKV store, and
 * turns a stored record into extra request parameters. notifyLoaded writes or replaces a record,
 * notifyShowed flags one as shown, and getBaiduParams reads one back. Records older than a day are
 * treated as absent and dropped on read. Every change rewrites the whole map on a global worker
 * thread. The singleton loads the stored map once, when getInstance is first called.
 */
package com.xm.ark.adcore.core.managers;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordManager {

    private static final String logTag = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    private static final String prefixLabel = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    private static final String storageKey = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    /**
     * Public fields and a no-argument constructor let fastjson rebuild records from the stored
     * JSON without custom mapping.
     */
    @Keep
    private static class BidRecordBean {
        public String sessionId;
        public String sourceSessionId;
        public String adPosId;
        public String adPositionId;
        public int adPosType;
        public double ecpm;
        public String sourceType;
        public boolean isShowed;
        public long requestTime;

        public BidRecordBean() {

        }

        public BidRecordBean(String sessionId, String sourceSessionId, String adPosId, String adPositionId, int adPosType, double ecpm, String sourceType, boolean isShowed, long requestTime) {
            this.sessionId = sessionId;
            this.sourceSessionId = sourceSessionId;
            this.adPosId = adPosId;
            this.adPositionId = adPositionId;
            this.adPosType = adPosType;
            this.ecpm = ecpm;
            this.sourceType = sourceType;
            this.isShowed = isShowed;
            this.requestTime = requestTime;
        }
    }

    /**
     * Runs when InstanceHolder is first touched, so the stored records are read exactly once, at
     * the first getInstance call.
     */
    private BidRecordManager() {
        loadRecords();
    }

    private static final class InstanceHolder {
        private static final BidRecordManager instance = new BidRecordManager();
    }

    public static BidRecordManager getInstance() {
        return BidRecordManager.InstanceHolder.instance;
    }

    // 记录超过一天即视为过期
    private boolean isExpired(BidRecordBean bidRecordBean) {
        // 86400000 ms is 24 × 60 × 60 × 1000. The test is strict, so a record aged exactly 24
        // hours is still valid and one aged 24 hours and 1 ms is not.
        return System.currentTimeMillis() - bidRecordBean.requestTime > 86400000L;
    }

    /**
     * Keyed by adPosType. The concurrent map lets callers read and write while the worker thread
     * serializes it.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    private final MMKV storage = MMKVUtils.mmkvWithID(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));

    /**
     * The empty default means nothing has been stored yet. Expired entries are not filtered out
     * here; getBaiduParams or notifyLoaded drops or replaces them later.
     */
    private void loadRecords() {
        String json = storage.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(json)) {
            String message = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + json;
            Map<Integer, BidRecordBean> records = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (records != null && !records.isEmpty()) {
                bidRecords.putAll(records);
            }
        }
    }

    private void scheduleSave() {
        // Each change queues its own full save, so with several quick changes the last save to
        // finish decides what is stored.
        ThreadUtils.runInGlobalWorkThread(() -> saveRecords());
    }

    private void saveRecords() {
        // Int keys become JSON object keys, and loadRecords reads them back as Integer through its
        // TypeReference.
        String json = JSON.toJSONString(bidRecords);
        String message = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + json;
        storage.encode(storageKey, json);
    }

    /**
     * Returns null when no record exists for adPosType or the record has expired; an expired
     * record is also removed and the removal saved. Otherwise it returns four entries: a source
     * entry picked by matching sourceType against four fixed values (with a fallback entry when
     * none match), a price, a rank flag taken from setRank, and a shown flag.
     */
    public ArrayMap<String, String> getBaiduParams(int adPosType, boolean setRank) {
        BidRecordBean bidRecordBean = bidRecords.get(adPosType);
        if (bidRecordBean != null) {
            if (isExpired(bidRecordBean)) {
                bidRecords.remove(adPosType);
                scheduleSave();
                return null;
            }
            ArrayMap<String, String> extraParam = new ArrayMap<>();
            if (com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("").equals(bidRecordBean.sourceType)) {
                extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""), com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));
            } else if (com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("").equals(bidRecordBean.sourceType)) {
                extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""), com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));
            } else if (com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("").equals(bidRecordBean.sourceType)) {
                extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""), com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));
            } else if (com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("").equals(bidRecordBean.sourceType)) {
                extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""), com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));
            } else {
                extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""), com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));
            }
            // Price is (ecpm + configured increment) × 100, truncated to an int. For example, ecpm
            // 12.345 with an increment of 0.5 gives 1284.5, which is sent as 1284.
            extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""),
                    String.valueOf((int) ((bidRecordBean.ecpm + AdConfigManager.getInstance().getEcpmIncrement().doubleValue()) * 100)));
            extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""), setRank ? com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") : com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));
            extraParam.put(com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""), bidRecordBean.isShowed ? com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") : com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉(""));
            return extraParam;
        }
        return null;
    }

    public void notifyLoaded(boolean isRequestSuccess, String sessionId, String sourceSessionId,
                             String adPosId, String adPositionId, int adPosType, double ecpm, String sourceType, boolean isShowed, long requestTime) {
        String message = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + sourceSessionId
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + ecpm
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + adPosType
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + adPosId
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + adPositionId
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + sourceType
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + isRequestSuccess
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + sessionId
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + isShowed
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + requestTime;
        // A record without these two ids is never stored, so notifyShowed can always compare
        // sourceSessionId later.
        if (sourceSessionId == null || adPositionId == null) {
            return;
        }
        BidRecordBean bidRecordBean = bidRecords.get(adPosType);
        if (bidRecordBean != null && LogUtils.isLogEnable()) {
            String recordMessage = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + JSON.toJSONString(bidRecordBean);
        }
        // Replaces the record when none exists, it has expired, the session differs, or the new
        // ecpm is higher. Example: with 3.0 stored for the same session, a new 2.5 or 3.0 leaves
        // it alone, 4.0 replaces it, and a different session replaces it at any price.
        if (bidRecordBean == null || isExpired(bidRecordBean)
                || !sessionId.equals(bidRecordBean.sessionId)
                || bidRecordBean.ecpm < ecpm) {
            bidRecords.put(adPosType, new BidRecordBean(sessionId, sourceSessionId, adPosId, adPositionId, adPosType, ecpm, sourceType, isShowed, requestTime));
            scheduleSave();
        }
    }

    /**
     * Only sourceSessionId is compared with the stored record; the sessionId argument plays no
     * part in the match.
     */
    public void notifyShowed(String sessionId, String sourceSessionId, int adPosType) {
        String message = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + sourceSessionId
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + adPosType
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + sessionId;
        BidRecordBean bidRecordBean = bidRecords.get(adPosType);
        if (bidRecordBean != null && sourceSessionId != null
                && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
            // Changes the object held in the map, so later getBaiduParams calls and the queued
            // save both see the shown flag.
            bidRecordBean.isShowed = true;
            scheduleSave();
        }
    }
}
