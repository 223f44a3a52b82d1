package com.xm.ark.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text looks the SDK's screens share.
 */
public class TextViewUtils {

    /** Draws the text a little heavier than normal and lighter than bold (a thin stroke). */
    public static void setTextMedium(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.7f);
        textView.invalidate();
    }
}
