/*
 * Click listener that calls finish on its ChonglangPingActivity, ignoring which view was clicked.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangPingActivity;

public final class PingCloseListener implements View.OnClickListener {
    public final ChonglangPingActivity activity;

    public PingCloseListener(ChonglangPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
