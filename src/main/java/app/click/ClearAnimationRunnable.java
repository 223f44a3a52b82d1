/*
 * Puts the clearing screen into its finished state. It stops any animation on the cleaning icon,
 * hides that icon and the progress view, and sets fixed title and description texts.
 */
package app.click;

import android.view.View;
import android.view.animation.Animation;

import com.velsalio.arable.activity.ChonglangClearActivity;

public final class ClearAnimationRunnable implements Runnable {
    public final ChonglangClearActivity activity;

    public ClearAnimationRunnable(ChonglangClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // getAnimation() returns null when no animation is attached, so the cancel is guarded.
        Animation animation = activity.getBinding().ivClean.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        activity.getBinding().ivClean.setVisibility(View.GONE);
        activity.getBinding().progressView.setVisibility(View.GONE);
        activity.getBinding().tvTitle.setText("除尘完毕");
        activity.getBinding().tvDesc.setText("定期清理，电话语音更清晰");
    }
}
