package com.xm.ark.base.utils;

/**
 * The clock that request headers are stamped with.
 */
public class TimeCompat {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
