/*
 * Builds an interstitial view for a native ad. render lays out a close label above the ad's title
 * and description, then hands that column to wrapRender so a subclass can wrap it, and starts the
 * close countdown. The countdown runs on a main-looper handler, one step per second. Only when it
 * reaches zero does the label turn into a close button. Detaching the view drops any step still
 * pending.
 */
package com.xm.ark.adcore.ad.view;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;

/**
 * A native ad drawn as an interstitial: its title and text, and a close button that counts down
 * before it closes the ad. The listener hears the show, the end of the countdown and the close.
 */
public class NativeInteractionView2 extends FrameLayout {

    private final NativeAd<?> nativeAd;
    private final AdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int errorClickRate;
    private int totalCountdownTime;

    public NativeInteractionView2(Application application, int adStyle, AdWorkerParams params,
                                  NativeAd<?> nativeAd, AdListener listener) {
        // adStyle and params are not kept; only the ad and the listener are stored.
        super(application);
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    /** The seconds the close button counts down. */
    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    protected IInteractionAdRender wrapRender(IInteractionAdRender render) {
        return render;
    }

    public void render() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        TextView description = new TextView(getContext());
        TextView close = new TextView(getContext());
        // With no ad the title and description stay empty, but the view is still built and shown.
        if (nativeAd != null) {
            title.setText(nativeAd.getTitle());
            description.setText(nativeAd.getDescription());
        }
        content.addView(close);
        content.addView(title);
        content.addView(description);
        IInteractionAdRender render = wrapRender(() -> content);
        addView(render.getView());
        // A negative time is clamped to zero, so the button works at once. With zero,
        // onVideoFinish fires here, before onAdShowed below.
        countDown(close, Math.max(totalCountdownTime, 0));
        listener.onAdShowed();
    }

    /**
     * Shows the remaining seconds and posts itself again one second later with one less. With 3
     * the label reads 3, 2, 1, then after three seconds it turns into ×.
     */
    private void countDown(TextView close, int seconds) {
        if (seconds > 0) {
            close.setText(String.valueOf(seconds));
            handler.postDelayed(() -> countDown(close, seconds - 1), 1000L);
            return;
        }
        close.setText("×");
        listener.onVideoFinish();
        // The click listener is attached only here, so the ad can be closed only after the
        // countdown ends.
        close.setOnClickListener(v -> listener.onAdClosed());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every pending post stops the countdown from calling the listener after the view
        // has left the window.
        handler.removeCallbacksAndMessages(null);
    }
}
