/*
 * Click listener that closes the activity it was given; each click calls finish() on it again.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangClearActivity;

public final class ClearActivityFinishListener implements View.OnClickListener {
    public final ChonglangClearActivity activity;

    public ClearActivityFinishListener(ChonglangClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
