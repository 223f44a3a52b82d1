/*
 * Click listener that finishes its ChonglangScreenInfoActivity, whichever view was clicked.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangScreenInfoActivity;

public final class ScreenInfoCloseListener implements View.OnClickListener {
    public final ChonglangScreenInfoActivity activity;

    public ScreenInfoCloseListener(ChonglangScreenInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
