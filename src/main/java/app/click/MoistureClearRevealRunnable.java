/*
 * Runnable that marks step three of ChonglangMoistureClearActivity as complete: it hides the
 * step's progress view, shows its check mark, and recolors its line and dot.
 */
package app.click;

import android.graphics.Color;

import com.velsalio.arable.R;
import com.velsalio.arable.activity.ChonglangMoistureClearActivity;

public final class MoistureClearRevealRunnable implements Runnable {
    public final ChonglangMoistureClearActivity activity;

    public MoistureClearRevealRunnable(ChonglangMoistureClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE.
        activity.getBinding().stepThreeProgress.setVisibility(8);
        activity.getBinding().stepThreeCheck.setVisibility(0);
        activity.getBinding().stepThreeLine.setBackgroundColor(Color.parseColor("#3D47E9"));
        activity.getBinding().stepThreeDot.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9);
    }
}
