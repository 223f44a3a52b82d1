/*
 * Click listener that closes the phone-number query activity it holds; every click calls finish()
 * on that activity.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity;

public final class MobileQueryFinishListener implements View.OnClickListener {
    public final ChonglangMobileLocationQueryActivity activity;

    public MobileQueryFinishListener(ChonglangMobileLocationQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
