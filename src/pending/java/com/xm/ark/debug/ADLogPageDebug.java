/*
 * Shows a debug page of on/off switches, one per log category, and keeps the enabled categories as
 * a set of enum names in a preferences file. Each switch starts from LogManagement's live state,
 * not from the stored set. Toggling a switch rewrites the stored set and then passes the whole
 * enabled list back to LogManagement through getEnabledLogConfigs. That method is static, so it
 * can run without a page. The first time it finds no stored set, it saves four default categories.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.DebugTools;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ADLogPageDebug {
    /**
     * The activity argument is not kept; the page uses the application context.
     */
    public ADLogPageDebug(Activity activity) {

    }

    /**
     * Preferences file and key shared by the switches and getEnabledLogConfigs, so both read and
     * write the same string set.
     */
    private static final String prefsName = StringDecoder.decode("");
    private static final String enabledLogsKey = StringDecoder.decode("");

    private DebugModelItem createLogSwitchItem(LogConfigE logConfigE) {
        DebugModelItem item = new DebugModelItemSwitchFac()
            .createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                @Override
                public String showTitle() {
                    // Title is the enum name, with the category description on a second line.
                    String show = logConfigE.name() + "\n" + logConfigE.getDesc();
                    if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return show;
                }

                @Override
                public boolean defaultValue() {
                    // The switch shows the inverse of LogManagement's disabled flag for this
                    // category's value, so it reflects the state in force now, even if the stored
                    // set differs.
                    boolean isDisEnable = LogManagement.getInstance().isDisEnable(logConfigE.getValue());
                    for (int i = 0; i < 10; i++) {

                    }
                    return !isDisEnable;
                }

                @Override
                public boolean canClick() {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return true;
                }

                // 当值改变时，存储在本地
                @Override
                public void onChangeValue(Context context, boolean isChecked) {
                    // A missing set is treated as empty here, unlike getEnabledLogConfigs, which
                    // seeds defaults; so a first toggle on a fresh install stores only this one
                    // category.
                    Set<String> enabledLogs = SPUtils.getInstance(prefsName).getStringSet(enabledLogsKey, null);
                    if (enabledLogs == null) {
                        enabledLogs = new HashSet<>();
                    }
                    // Copied before editing so the set instance returned by preferences is never
                    // modified in place.
                    Set<String> newEnabledLogs = new HashSet<>(enabledLogs);
                    if (isChecked) {
                        newEnabledLogs.add(logConfigE.name());
                    } else {
                        newEnabledLogs.remove(logConfigE.name());
                    }
                    // The final true makes SPUtils commit synchronously, so the read-back on the
                    // next line sees the new set.
                    SPUtils.getInstance(prefsName).put(enabledLogsKey, newEnabledLogs, true);
                    // 调用一次设置一次
                    LogManagement.getInstance().initEnableLog(getEnabledLogConfigs());
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return item;
    }
    public static LogConfigE[] getEnabledLogConfigs() {
        // Null means the key has never been written.
        Set<String> enabledLogs = SPUtils.getInstance(prefsName).getStringSet(enabledLogsKey, null);
        if (enabledLogs == null) {
            enabledLogs = new HashSet<>();
            enabledLogs.add(LogConfigE.USER_TAG.name());
            enabledLogs.add(LogConfigE.AD_LOAD.name());
            enabledLogs.add(LogConfigE.AD_SOURCE.name());
            enabledLogs.add(LogConfigE.NET_REQUEST.name());
            // Saving the defaults means later calls and toggles start from these four names rather
            // than seeding again.
            SPUtils.getInstance(prefsName).put(enabledLogsKey, enabledLogs, true);
        }

        List<LogConfigE> logEs = new ArrayList<>();
        for (String enabledLog : enabledLogs) {
            LogConfigE logConfigE = null;
            try {
                // valueOf throws for a stored name that matches no constant; such names are
                // skipped instead of failing the whole list.
                logConfigE = LogConfigE.valueOf(enabledLog);
            } catch (IllegalArgumentException e) {
            }
            if (logConfigE != null) {
                logEs.add(logConfigE);
            }
        }
        // Order follows HashSet iteration, not enum declaration order, and an empty set gives an
        // empty array.
        LogConfigE[] logConfigEs = logEs.toArray(new LogConfigE[0]);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return logConfigEs;

    }



    /**
     * Only the sixteen categories listed here get a switch; any other LogConfigE constant cannot
     * be toggled from this page.
     */
    void showLogDebugModel() {
        DebugTools.with(Utils.getApp())
            .appendDebugModel(DebugModel.<DebugModel>newDebugModel(Utils.getApp(), StringDecoder.decode(""))

                .appendItem(createLogSwitchItem(LogConfigE.USER_TAG))
                .appendItem(createLogSwitchItem(LogConfigE.AD_LOAD))
                .appendItem(createLogSwitchItem(LogConfigE.AUTO_AD_LOAD))
                .appendItem(createLogSwitchItem(LogConfigE.HIGH_ECPM))
                .appendItem(createLogSwitchItem(LogConfigE.AD_SOURCE))
                .appendItem(createLogSwitchItem(LogConfigE.NET_REQUEST))
                .appendItem(createLogSwitchItem(LogConfigE.AD_STATIST_LOG))
                .appendItem(createLogSwitchItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                .appendItem(createLogSwitchItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                .appendItem(createLogSwitchItem(LogConfigE.INNER_SENSORS_DATA))
                .appendItem(createLogSwitchItem(LogConfigE.WIND_CONTROL))
                .appendItem(createLogSwitchItem(LogConfigE.PUSH))
                .appendItem(createLogSwitchItem(LogConfigE.BEHAVIOR))
                .appendItem(createLogSwitchItem(LogConfigE.AD_LOADER_INTERCEPT))
                .appendItem(createLogSwitchItem(LogConfigE.AD_CACHE_NOTIFY))
                .appendItem(createLogSwitchItem(LogConfigE.AD_CACHE_POOL))
            ).show();
        for (int i = 0; i < 10; i++) {

        }

    }
}
