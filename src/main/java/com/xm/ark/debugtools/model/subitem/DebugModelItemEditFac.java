/*
 * Wraps an ISettingEdit in a DebugModelItemEdit whose row shows the title and value beside a
 * button label. A tap anywhere on the row opens an EditItemDialog titled by editDialogTitleShow.
 * On save the new text goes to onChangeValue, and only a true return makes the row re-read
 * showTitle and defaultValue. createItem, createEditItem and the static createJumpItem make the
 * same item type and differ only in the setting types they take.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.debugtools.dialog.EditItemDialog;

/**
 * Makes the debug panel's edit entries: a title over the current value and a button that opens the
 * edit dialog; the saved text goes to the setting, and when it takes it the row shows the value anew.
 */
public class DebugModelItemEditFac {

    public DebugModelItem createItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public DebugModelItem createEditItem(DebugModelItemEdit.ISettingEditAdapter setting) {
        return createItem(setting);
    }

    public static DebugModelItem createJumpItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {

        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setPadding(32, 16, 32, 16);
            TextView valueView = new TextView(context);
            valueView.setText(setting.showTitle() + "\n" + setting.defaultValue());
            // A width of 0 with weight 1 gives the text all the space the button leaves, so a long
            // value wraps rather than pushing the button off the row.
            row.addView(valueView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView button = new TextView(context);
            button.setText(setting.rightButtonShow());
            row.addView(button);
            // The click is set on the whole row, not just the button view, so tapping the text
            // also opens the dialog.
            row.setOnClickListener(v -> {
                // Each tap makes a new dialog with the row's context.
                EditItemDialog dialog = new EditItemDialog(context, setting.editDialogTitleShow());
                dialog.setSaveListener(newText -> {
                    // After false the row keeps its old text. After true the shown value comes
                    // from defaultValue, so the setting must return the new value there for the
                    // row to change.
                    if (setting.onChangeValue(context, newText)) {
                        valueView.setText(setting.showTitle() + "\n" + setting.defaultValue());
                    }
                });
                dialog.show();
            });
            return row;
        }

        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            String editDialogTitleShow();

            String rightButtonShow();

            boolean onChangeValue(Context context, String value);
        }

        /** An edit setting whose dialog takes the row's title and whose button has no text of its own. */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String editDialogTitleShow() {
                return showTitle();
            }

            @Override
            public String rightButtonShow() {
                return "";
            }
        }

        /** An edit setting given its value, title, dialog title and button text when made. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String showTitle;
            private final String editDialogTitle;
            private final String rightButton;

            /**
             * The values are fixed here, so defaultValue keeps returning the given string even
             * after onChangeValue returns true, unless a subclass overrides it.
             */
            public JumpTestISettingEdit(String defaultValue, String showTitle, String editDialogTitle, String rightButton) {
                this.defaultValue = defaultValue;
                this.showTitle = showTitle;
                this.editDialogTitle = editDialogTitle;
                this.rightButton = rightButton;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }
        }
    }
}
