/*
 * Runnable that copies the static value and title in ChonglangScreenInfoActivity.ScreenInfo into
 * the activity's valueText and titleText; it needs the binding set by onCreate.
 */
package app.click;

import com.velsalio.arable.activity.ChonglangScreenInfoActivity;

public final class ScreenInfoBindRunnable implements Runnable {
    public final ChonglangScreenInfoActivity activity;

    public ScreenInfoBindRunnable(ChonglangScreenInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getBinding().valueText.setText(ChonglangScreenInfoActivity.ScreenInfo.value);
        activity.getBinding().titleText.setText(ChonglangScreenInfoActivity.ScreenInfo.title);
    }
}
