package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One gauge of the speed page: shows the number it is given (speed, download or upload).
 */
public class SpeedGaugeView extends AppCompatTextView {

    public SpeedGaugeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumericalValue(String value) {
        setText(value);
    }
}
