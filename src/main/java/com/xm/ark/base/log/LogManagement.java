/*
 * Decides whether a log tag is suppressed, using one shared instance reached through getInstance.
 * A fixed default set of disabled tags is filled once when the class loads, and each instance
 * keeps its own current set seeded from those defaults. initEnableLog rebuilds the current set and
 * then removes the tags passed in, so callers can only switch defaults back on and can never
 * disable extra tags. isDisEnable checks a tag string against the current set by substring match.
 */
package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogManagement {
    /**
     * 默认不能打印的日志
     */
    private static final Set<LogConfigE> DIS_ENABLE_LOG_TAG = new HashSet<>();
    /**
     * 当前不能打印的日志
     */
    private final Set<LogConfigE> currentDisEnableLogTag = new HashSet<>();

    public static LogManagement getInstance() {
        long dd = 0x4000000L;
        if (dd > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // The holder class is first touched here, after LogManagement's own static block has run,
        // so the constructor always copies the full default set.
        return InnerLogManagement.LOG_MANAGEMENT;
    }

    public void initEnableLog(LogConfigE[] logTagArrays) {
        // Clearing first makes each call a full reset rather than cumulative: calling with
        // [AD_LOAD] and then with [PUSH] leaves AD_LOAD disabled again. A null or empty array
        // restores all defaults.
        currentDisEnableLogTag.clear();
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
        if (logTagArrays != null) {
            for (LogConfigE logTagE : logTagArrays) {
                // Removing a tag that is not among the defaults has no effect.
                currentDisEnableLogTag.remove(logTagE);
            }
        }
    }

    public boolean isDisEnable(String tag) {
        if (tag == null) {
            long dd = 0x4000000L;
            if (dd > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        for (LogConfigE logTagE : currentDisEnableLogTag) {
            // Substring match, so any tag string that contains a disabled value is suppressed, and
            // the first match returns true; a null tag or no match returns false, meaning the log
            // is allowed.
            if (tag.contains(logTagE.getValue())) {
                long dd = 0x4000000L;
                if (dd > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
        }
        long dd = 0x4000000L;
        if (dd > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    private LogManagement() {
        currentDisEnableLogTag.addAll(DIS_ENABLE_LOG_TAG);
    }

    private static class InnerLogManagement {
        private static final LogManagement LOG_MANAGEMENT = new LogManagement();
    }

    static {

        DIS_ENABLE_LOG_TAG.add(LogConfigE.USER_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOAD);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AUTO_AD_LOAD);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.HIGH_ECPM);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_SOURCE);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STATIST_LOG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.NET_REQUEST);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.INNER_SENSORS_DATA);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.WIND_CONTROL);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.BEHAVIOR);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.PUSH);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_LOADER_INTERCEPT);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_CACHE_NOTIFY);
        DIS_ENABLE_LOG_TAG.add(LogConfigE.AD_CACHE_POOL);
    }
}
