/*
 * Click listener that finishes its ChonglangPingActivity and so closes that screen, whichever view
 * was clicked.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangPingActivity;

public final class PingBackListener implements View.OnClickListener {
    public final ChonglangPingActivity activity;

    public PingBackListener(ChonglangPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
