/*
 * Wraps an ISettingCopy in a DebugModelItemCopy whose row is a TextView of the title over the
 * value; create and createCopyItem make the same item. The row's text is set through an
 * UpdateListener that createView installs, so a caller can later redraw the current value through
 * that listener.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;

/**
 * Makes the debug panel's copy entries: a title over a value, which a tap on the row copies.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public DebugModelItem createCopyItem(DebugModelItemCopy.ISettingCopy setting) {
        return create(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {

        private final ISettingCopy setting;
        /**
         * getUpdateListener must be called after createView, since a listener fetched earlier
         * stays this no-op.
         */
        private UpdateListener updateListener = () -> {
        };

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        /** Shows the value anew; does nothing until the panel shows the row. */
        public UpdateListener getUpdateListener() {
            return updateListener;
        }

        @Override
        public View createView(Context context) {
            TextView view = new TextView(context);
            view.setPadding(32, 16, 32, 16);
            updateListener = () -> view.setText(setting.showTitle() + "\n" + setting.defaultValue());
            updateListener.update();
            // The copy reads defaultValue at tap time, so it copies the setting's current value,
            // not the text shown.
            view.setOnClickListener(v -> ClipboardUtils.copyText(setting.defaultValue()));
            return view;
        }

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }

        public interface UpdateListener {
            void update();
        }
    }
}
