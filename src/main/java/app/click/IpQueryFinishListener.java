/*
 * Click listener that finishes the IP query activity it holds, on every click it receives.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangIpQueryActivity;

public final class IpQueryFinishListener implements View.OnClickListener {
    public final ChonglangIpQueryActivity activity;

    public IpQueryFinishListener(ChonglangIpQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
