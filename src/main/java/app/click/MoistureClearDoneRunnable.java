/*
 * Runnable that marks step two of ChonglangMoistureClearActivity as complete: it hides the step's
 * progress view, shows its check mark, and recolors its line and dot.
 */
package app.click;

import android.graphics.Color;

import com.velsalio.arable.R;
import com.velsalio.arable.activity.ChonglangMoistureClearActivity;

public final class MoistureClearDoneRunnable implements Runnable {
    public final ChonglangMoistureClearActivity activity;

    public MoistureClearDoneRunnable(ChonglangMoistureClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE.
        activity.getBinding().stepTwoProgress.setVisibility(8);
        activity.getBinding().stepTwoCheck.setVisibility(0);
        activity.getBinding().stepTwoLine.setBackgroundColor(Color.parseColor("#3D47E9"));
        activity.getBinding().stepTwoDot.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9);
    }
}
