/*
 * Time helpers built on millisecond constants. addZeroSymbol pads single values, distanceTime
 * turns a past timestamp into elapsed-time text, and getRemainTimeText splits a countdown into
 * padded hours, minutes and seconds. The format patterns come from StringDecoder at call time.
 */
package com.xm.ark.support.functions.utils;

import android.os.Build;

import com.calvevan.app.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    /**
     * ONE_HOUR is 3,600,000 ms and ONE_DAY is 86,400,000 ms; all values fit in long arithmetic.
     */
    public static final long ONE_MIN = 60 * 1000;
    public static final long ONE_HOUR = 60 * ONE_MIN;
    public static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * 格式化时间
     */
    public static String addZeroSymbol(int time) {
        String timeFormat;
        // Every value under 10, negatives included, goes through the format pattern; 10 and above
        // are plain decimal text.
        if (time < 10) {
            timeFormat = String.format(StringDecoder.decode(""), time);
        } else {
            timeFormat = Integer.toString(time);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return timeFormat;
    }

    /**
     * 获取时间差的文案描述
     */
    public static String distanceTime(long timestamp) {
        // A timestamp in the future gives a negative dif, which falls into the first branch.
        long dif = System.currentTimeMillis() - timestamp;

        if (dif < ONE_MIN) {
            String s = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return s;
        } else if (dif < ONE_HOUR) {
            // Integer division truncates: a dif of 150,000 ms gives 2 minutes.
            String s = String.format(StringDecoder.decode(""), (int) (dif / ONE_MIN));
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return s;
        } else if (dif < ONE_DAY) {
            String s = String.format(StringDecoder.decode(""), (int) (dif / ONE_HOUR));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return s;
        } else {
            // Gaps of one day or more show the timestamp formatted as a date in the default
            // locale; the long value is boxed and read as epoch milliseconds.
            String s = new SimpleDateFormat(StringDecoder.decode("")).format(timestamp);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return s;
        }
    }

    /**
     * 获取剩余时间
     */
    public static String getRemainTimeText(long distanceTime) {
        // Zero or negative remaining time returns a fixed text at once, so the split below only
        // sees positive values.
        if (distanceTime <= 0) {
            String s = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return s;
        }
        // A distanceTime of 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes with
        // 5,000 ms left, then 5 seconds. Hours are not capped at 24, so 90,000,000 ms gives 25.
        int hours = (int) (distanceTime / ONE_HOUR);
        long leftHourUnixTime = distanceTime % ONE_HOUR;
        int minutes = (int) (leftHourUnixTime / ONE_MIN);
        long leftMinuteUnixTime = leftHourUnixTime % ONE_MIN;
        int seconds = (int) (leftMinuteUnixTime / 1000);
        // The format takes three string arguments, each already padded by addZeroSymbol.
        String s = String.format(Locale.CHINA, StringDecoder.decode(""), addZeroSymbol(hours), addZeroSymbol(minutes), addZeroSymbol(seconds));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }
}
