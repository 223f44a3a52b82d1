package com.xm.ark.adcore.utils.common;

import android.graphics.Typeface;
import android.widget.TextView;

import com.xm.ark.adcore.core.CoreSettings;

/**
 * Text helpers of the SDK's dialogs: the emphasised style of reward figures and units, and whether the
 * user has agreed to the agreement (the SDK's full start comes only after it), which decides if the
 * agreement link is shown.
 */
public class FontUtils {

    /** Sets the text in the emphasised (bold) style of the reward figures. */
    public static void applyTypeface(TextView textView) {
        if (textView != null) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }

    /** True once the SDK has started in full, which it does after the user's agreement. */
    public static boolean isAgreed() {
        return !CoreSettings.isOnlyPreInit();
    }
}
