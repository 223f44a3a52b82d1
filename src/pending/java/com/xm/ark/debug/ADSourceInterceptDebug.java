/*
 * Shows a debug page with one on/off switch per ad source name registered in AdSourceManager. Each
 * switch's state is kept as a boolean under the source name in a preferences file. A source with
 * no stored value reads as enabled. Changing a switch only saves the new value; this class does
 * not block or reload any source itself.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.debugtools.DebugTools;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

public class ADSourceInterceptDebug {
    /**
     * The activity argument is not kept; the page is built with the application context.
     */
    public ADSourceInterceptDebug(Activity activity) {

    }

    /**
     * 广告源开关状态的本地存储
     */
    private static final class AdSourcePrefs {
        /**
         * File name for the per-source booleans, keyed by the raw source name.
         */
        private static final String prefsName = StringDecoder.decode("");
        
        /**
         * 检查广告源是否启用
         * @param adSource 广告源名称
         * @return true=启用, false=阻止
         */
        private static boolean isSourceEnabled(String adSource) {
            // Defaulting to true makes a source that has never been toggled appear switched on.
            boolean enabled = com.xm.ark.adcore.utils.common.SharedPrefsHelper.getPrefs(prefsName)
                .getBoolean(adSource, true); // 默认启用
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return enabled;
        }
        
        /**
         * 保存广告源启用状态
         * @param adSource 广告源名称
         * @param enabled true=启用, false=阻止
         */
        private static void saveSourceEnabled(String adSource, boolean enabled) {
            com.xm.ark.adcore.utils.common.SharedPrefsHelper.getPrefs(prefsName)
                .putBoolean(adSource, enabled);
            if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Package-level entry that only delegates to saveSourceEnabled, which stays private.
         */
        static void updateSourceEnabled(String adSource, boolean enabled) {
            AdSourcePrefs.saveSourceEnabled(adSource, enabled);
            if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * 为每个广告源创建独立的调试开关项
     * @param adSource 广告源名称
     * @return DebugModelItem 调试项
     */
    private DebugModelItem createSourceSwitchItem(String adSource) {
        DebugModelItem item = new DebugModelItemSwitchFac()
            .createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                @Override
                public String showTitle() {
                    // The registered name is shown unchanged as the title.
                    String adSource1 = adSource;
                    for (int i = 0; i < 10; i++) {

                    }
                    return adSource1;
                }

                @Override
                public boolean defaultValue() {
                    // Reads the stored flag each time the item asks, so the switch starts from the
                    // last saved state.
                    boolean adSource1 = AdSourcePrefs.isSourceEnabled(adSource);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return adSource1;
                }

                @Override
                public boolean canClick() {
                    if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                }

                // 当开关状态改变时，保存配置
                @Override
                public void onChangeValue(Context context, boolean isEnabled) {
                    // Saves under the same name used as the title, so the key and the visible
                    // label always match.
                    AdSourcePrefs.updateSourceEnabled(adSource, isEnabled);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return item;
    }

    /**
     * 显示广告源拦截调试面板
     */
    void showSourceDebugModel() {
        // Each call builds a new model from the current list of registered sources.
        DebugModel debugModel = DebugModel.<DebugModel>newDebugModel(Utils.getApp(), StringDecoder.decode("")
        );
        // 遍历所有已注册的广告源，并创建对应的开关项
        for (String key : AdSourceManager.getInstance().getAdSourceNames()) {
            // A source whose name equals the decoded constant, ignoring case, gets no switch.
            if (StringDecoder.decode("").equalsIgnoreCase(key)) {
                continue;
            }
            debugModel.appendItem(createSourceSwitchItem(key));
        }

        // The page is shown even if no sources remain, in which case it has no switches.
        DebugTools.with(Utils.getApp())
            .appendDebugModel(debugModel)
            .show();
        if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
