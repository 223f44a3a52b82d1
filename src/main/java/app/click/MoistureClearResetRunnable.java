/*
 * Runnable that moves ChonglangMoistureClearActivity from its scanning view to its result view: it
 * stops any animation on the scan image, hides the four scan views, then shows the result title
 * and container.
 */
package app.click;

import android.view.animation.Animation;

import com.velsalio.arable.activity.ChonglangMoistureClearActivity;

public final class MoistureClearResetRunnable implements Runnable {
    public final ChonglangMoistureClearActivity activity;

    public MoistureClearResetRunnable(ChonglangMoistureClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Animation animation = activity.getBinding().scanImage.getAnimation();
        // getAnimation returns null when no animation is attached, so cancel is skipped in that
        // case.
        if (animation != null) {
            animation.cancel();
        }
        activity.getBinding().scanImage.setVisibility(8);
        activity.getBinding().scanTitle.setVisibility(8);
        activity.getBinding().scanContainer.setVisibility(8);
        activity.getBinding().scanHint.setVisibility(8);
        activity.getBinding().resultTitle.setVisibility(0);
        activity.getBinding().resultContainer.setVisibility(0);
    }
}
