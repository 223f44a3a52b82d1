package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The reading task of the SDK's web screen: a bar that fills while the user is active on the page.
 * Each setTimeout keeps it filling for that many more milliseconds; reset empties it, release
 * stops it.
 */
public class WebTaskView extends FrameLayout {

    private static final long TICK_MILLIS = 100;

    private final ProgressBar progressBar;
    private long activeUntil;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (SystemClock.uptimeMillis() < activeUntil && progressBar.getProgress() < progressBar.getMax()) {
                progressBar.incrementProgressBy(1);
                postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public WebTaskView(Context context) {
        this(context, null);
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTimeout(long millis) {
        boolean idle = SystemClock.uptimeMillis() >= activeUntil;
        activeUntil = Math.max(activeUntil, SystemClock.uptimeMillis() + millis);
        if (idle) {
            removeCallbacks(tick);
            postDelayed(tick, TICK_MILLIS);
        }
    }

    public void reset() {
        progressBar.setProgress(0);
        removeCallbacks(tick);
        if (SystemClock.uptimeMillis() < activeUntil) {
            postDelayed(tick, TICK_MILLIS);
        }
    }

    public void release() {
        removeCallbacks(tick);
        activeUntil = 0;
    }
}
