package app.click;

import com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity;

/**
 * Only clears the cooldown flag that the click sets; a lookup still in flight is neither checked
 * nor cancelled.
 */
public final class MobileQueryResetRunnable implements Runnable {
    public final ChonglangMobileLocationQueryActivity activity;

    public MobileQueryResetRunnable(ChonglangMobileLocationQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Allows the next query to start.
        activity.cooldown = false;
    }
}
