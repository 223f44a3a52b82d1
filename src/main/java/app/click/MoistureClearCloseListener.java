/*
 * Click listener that closes its ChonglangMoistureClearActivity by calling finish, whichever view
 * was clicked.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangMoistureClearActivity;

public final class MoistureClearCloseListener implements View.OnClickListener {
    public final ChonglangMoistureClearActivity activity;

    public MoistureClearCloseListener(ChonglangMoistureClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
