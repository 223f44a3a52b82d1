/*
 * Builds a debug panel entry from an ISettingSwitch. The factory wraps the setting, and createView
 * later reads its title, starting value and clickability once to set up a Switch. It then forwards
 * each toggle to onChangeValue with the button's context.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

/**
 * Makes the debug panel's switch entries: a titled switch that starts at the setting's value and
 * hands each change to the setting.
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem createSwitchItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {

        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context) {
            Switch view = new Switch(context);
            view.setPadding(32, 16, 32, 16);
            view.setText(setting.showTitle());
            view.setChecked(setting.defaultValue());
            view.setEnabled(setting.canClick());
            // The listener is attached after setChecked, so applying the starting value does not
            // call onChangeValue; only later toggles do.
            view.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(button.getContext(), checked));
            return view;
        }

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean value);
        }
    }
}
