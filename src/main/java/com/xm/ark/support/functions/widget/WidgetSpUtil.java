/*
 * Stores the widget guide's state in one shared-preferences file, as boolean flags and day stamps.
 * Each stamp method writes Calendar's DAY_OF_YEAR for the current moment. The matching "today"
 * check reads the stored int back and compares it with the current day number. One lazily created
 * instance wraps the SharePrefenceUtils built from the first context it was given.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.util.Calendar;

class WidgetSpUtil {

    private static WidgetSpUtil instance;

    private SharePrefenceUtils prefUtils;

    private WidgetSpUtil(Context context) {
        prefUtils = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    public static WidgetSpUtil getInstance(Context context) {
        // After the first call, any later context argument is ignored and the existing instance is
        // returned.
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        return instance;
    }

    boolean isGuideFlagSet() {
        return prefUtils.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * 判断存的时间和当前时间 是否同一天
     */
    boolean isShownToday() {
        // 今天是几号
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // getInt is called without a default, so what a missing entry returns depends on
        // SharePrefenceUtils.
        int spDay = prefUtils.getInt(StringDecoder.decode(""));
        return spDay == today;
    }

    boolean isCheckedToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return prefUtils.getInt(StringDecoder.decode("")) == today;
    }

    void saveShownDay() {
        // 记录今天是几号
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefUtils.putInt(StringDecoder.decode(""), day);
    }

    void markGuideShown() {
        prefUtils.putBoolean(StringDecoder.decode(""), true);
    }

    void saveFlag(boolean isAdd) {
        prefUtils.putBoolean(StringDecoder.decode(""), isAdd);
    }

    void markAdded() {
        prefUtils.putBoolean(StringDecoder.decode(""), true);
    }

    boolean isFeatureEnabled() {
        // Unlike the other boolean readers, this one returns true when nothing has been stored
        // yet.
        return prefUtils.getBoolean(StringDecoder.decode(""), true);
    }

    boolean isCancelled() {
        return prefUtils.getBoolean(StringDecoder.decode(""), false);
    }

    void clearFlag() {
        prefUtils.putBoolean(StringDecoder.decode(""), false);
    }

    boolean isAllowed() {
        return prefUtils.getBoolean(StringDecoder.decode(""), false);
    }

    void setChecked(boolean granted) {
        prefUtils.putBoolean(StringDecoder.decode(""), granted);
    }

    void saveCheckedDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefUtils.putInt(StringDecoder.decode(""), day);
    }
}
