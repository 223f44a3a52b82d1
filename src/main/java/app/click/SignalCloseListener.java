/*
 * Click listener that finishes its ChonglangSignalActivity, whichever view was clicked.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangSignalActivity;

public final class SignalCloseListener implements View.OnClickListener {
    public final ChonglangSignalActivity activity;

    public SignalCloseListener(ChonglangSignalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
