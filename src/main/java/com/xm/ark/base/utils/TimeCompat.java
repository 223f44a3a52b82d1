package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * The clock that request headers are stamped with: the device's clock, set right by the server's
 * time once a login answer brings it.
 */
public class TimeCompat {

    private static volatile long serverOffset;

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** Takes the server's time (ms) as now; 0 (no time given) changes nothing. */
    public static void updateCurrentTime(long serverTime) {
        if (serverTime > 0) {
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }

    /** Whether the two times (ms) fall on the same calendar day here. */
    public static boolean isSameDay(long time1, long time2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
