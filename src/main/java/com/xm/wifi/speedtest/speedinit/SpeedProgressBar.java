package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The bar of the speed page: filled by the share of the full scale it is given (1 is full).
 */
public class SpeedProgressBar extends ProgressBar {

    private static final int MAX = 100;

    public SpeedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX);
    }

    public void setPercent(Float percent) {
        setProgress(Math.round(Math.min(1f, percent) * MAX));
    }

    public void reset() {
        setProgress(0);
    }
}
