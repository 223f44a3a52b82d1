/*
 * Builds the debug-page model that lets a tester view and override device and app identity
 * settings. buildModel creates six editable items. Each is an anonymous ISettingEdit or
 * JumpTestISettingEdit whose callbacks supply titles, a default shown value and an onChangeValue
 * handler. That handler checks the input and writes it to DebugValueSetter, KeyValueStore or
 * CoreSettings' user info, or passes it to the strategy-version helper. Returning true accepts the
 * edit and false rejects it. The items are then appended in a fixed order to one DebugModel
 * created for the given activity.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

public class InformationEdit {


    /**
     * 获取调试页面的model
     */
    public static DebugModel buildModel(Activity activity) {
        // Captured once, when the model is built, and shared as the current value of both jump
        // items below.
        final String androidId = Machine.getAndroidId(CoreSettings.getContext());

        DebugModelItem mEditItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) {
            @Override
            public boolean onChangeValue(Context context, String keyValue) {
                // Input equal to the fixed marker string is replaced by the ID from
                // Machine.getDeviceAndroidId before being stored. Any other text, including an
                // empty string, is stored as typed, and the handler always accepts the edit.
                DebugValueSetter.set(StringDecoder.decode("").equals(keyValue) ? Machine.getDeviceAndroidId(context) : keyValue);
                ToastUtils.showShort(StringDecoder.decode(""));
                for (int i = 0; i < 10; i++) {}
                return true;
            }
        });
        DebugModelItem mEditItem1 = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) {
            @Override
            public boolean onChangeValue(Context context, String keyValue) {
                //为空时用时间戳生成新值
                keyValue = StringDecoder.decode("").equals(keyValue) ? Machine.getDeviceAndroidId(context) : TextUtils.isEmpty(keyValue) ? StringDecoder.decode("") + System.currentTimeMillis() : keyValue;
                // The ternary checks the marker first, then emptiness. The marker yields the
                // device Android ID. Null or empty input yields the fixed prefix followed by the
                // current epoch milliseconds; at 1234 ms, for example, the stored value is the
                // prefix plus "1234". Anything else is stored unchanged.
                DebugValueSetter.set(keyValue);
                ToastUtils.showShort(StringDecoder.decode(""));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            }
        });
        // Item whose default shows CoreSettings.getAdConfig() and whose edits must be integer
        // text; accepted values go to KeyValueStore.
        DebugModelItem mEditItem2 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String editDialogTitleShow() {
                String title = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return title;
            }

            @Override
            public String defaultValue() {
                String value = CoreSettings.getAdConfig();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String keyValue) {
                try {
                    // The parse serves only as validation. Null, empty, non-numeric or
                    // out-of-int-range text such as "3000000000" throws NumberFormatException,
                    // which is caught below, so nothing is stored and the method returns false.
                    // The original string, not the parsed int, is what gets saved.
                    Integer.parseInt(keyValue);
                    if (!TextUtils.isEmpty(keyValue)) {
                        // Input equal to the marker string is saved as an empty string rather than
                        // as itself.
                        if (StringDecoder.decode("").equals(keyValue)) {
                            keyValue = "";
                        }
                        KeyValueStore.getInstance().put(StringDecoder.decode(""), keyValue);
                        ToastUtils.showShort(StringDecoder.decode(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        // Every path that does not reach this return falls through to return
                        // false, which rejects the edit.
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }

            @Override
            public String showTitle() {
                String title = StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {}
                return title;
            }

            @Override
            public String rightButtonShow() {
                String text = StringDecoder.decode("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return text;
            }
        });
        // Strategy-version item: both the default value and the change handler pass a version
        // through CoreSettings.incrementStrategyVersion, so the field shows the version after the
        // current one.
        DebugModelItem mEditItem3 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String editDialogTitleShow() {
                String title = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return title;
            }

            @Override
            public String defaultValue() {
                String value = CoreSettings.incrementStrategyVersion(CoreSettings.getStrategyVersion());
                for (int i = 0; i < 10; i++) {}
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String keyValue) {
                try {
                    // The typed value goes to incrementStrategyVersion, and the result appears
                    // only in the toast; this handler stores nothing itself. A
                    // NumberFormatException on this path becomes an error toast and a false
                    // return.
                    final String newVersion = CoreSettings.incrementStrategyVersion(keyValue);
                    ToastUtils.showShort(StringDecoder.decode("") + newVersion);
                    String message = StringDecoder.decode("") + keyValue
                            + StringDecoder.decode("") + newVersion;
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return true;
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(StringDecoder.decode(""));
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return false;
                }
            }

            @Override
            public String showTitle() {
                String title = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return title;
            }

            @Override
            public String rightButtonShow() {
                String text = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return text;
            }
        });
        // User-ID item backed by CoreSettings' user info.
        DebugModelItem mEditItem4 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String editDialogTitleShow() {
                String title = StringDecoder.decode("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return title;
            }

            @Override
            public String defaultValue() {
                final String userId = CoreSettings.getUserInfo().getUserId();
                // When no user ID is set (null or empty), the device Android ID is shown as the
                // default instead.
                if (TextUtils.isEmpty(userId)) {
                    String deviceAndroidId = Machine.getDeviceAndroidId(CoreSettings.getContext());
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return deviceAndroidId;
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return userId;
            }

            @Override
            public boolean onChangeValue(Context context, String keyValue) {
                // Only non-empty input replaces the user ID. Null or empty input is rejected with
                // a toast and false, and the previous ID stays in place.
                if (!TextUtils.isEmpty(keyValue)) {
                    CoreSettings.getUserInfo().setUserId(keyValue);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                }
                ToastUtils.showShort(StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }

            @Override
            public String showTitle() {
                String title = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return title;
            }

            @Override
            public String rightButtonShow() {
                String text = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return text;
            }
        });
        //应用版本号
        DebugModelItem mEditItem5 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String editDialogTitleShow() {
                String title = StringDecoder.decode("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return title;
            }

            @Override
            public String defaultValue() {
                // The default is the host app's version code, fetched through the module-service
                // lookup and turned into text; 105, for example, becomes "105".
                int versionCode = ModuleService.getService(IModuleSceneAdService.class).getAppVersionCode();
                String value = "" + versionCode;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String keyValue) {
                try {
                    // Same integer-only check as the ad-config item: the string is stored under
                    // its key only if it parses as an int, and there is no marker substitution
                    // here.
                    Integer.parseInt(keyValue);
                    if (!TextUtils.isEmpty(keyValue)) {
                        KeyValueStore.getInstance().put(StringDecoder.decode(""), keyValue);
                        ToastUtils.showShort(StringDecoder.decode(""));
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < 10; i++) {}
                return false;
            }

            @Override
            public String showTitle() {
                String title = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return title;
            }

            @Override
            public String rightButtonShow() {
                String text = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return text;
            }
        });

        // The six items are appended in this fixed order to a model created for the given
        // activity, and the model is returned to the caller.
        DebugModel model = DebugModel.newDebugModel(activity, StringDecoder.decode("")).appendItem(mEditItem).appendItem(mEditItem1).appendItem(mEditItem2).appendItem(mEditItem3).appendItem(mEditItem4).appendItem(mEditItem5);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return model;
    }


}
