/*
 * Runnable that marks step one of ChonglangMoistureClearActivity as complete: it hides the step's
 * progress view, shows its check mark, and recolors its line and dot.
 */
package app.click;

import android.graphics.Color;

import com.velsalio.arable.R;
import com.velsalio.arable.activity.ChonglangMoistureClearActivity;

public final class MoistureClearPulseRunnable implements Runnable {
    public final ChonglangMoistureClearActivity activity;

    public MoistureClearPulseRunnable(ChonglangMoistureClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE.
        activity.getBinding().stepOneProgress.setVisibility(8);
        activity.getBinding().stepOneCheck.setVisibility(0);
        activity.getBinding().stepOneLine.setBackgroundColor(Color.parseColor("#3D47E9"));
        activity.getBinding().stepOneDot.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9);
    }
}
