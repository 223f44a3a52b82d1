package app.click;

import com.velsalio.arable.activity.ChonglangIpQueryActivity;

/**
 * Only clears the cooldown flag that the click sets; any request still in flight is left alone.
 */
public final class IpQueryEnableRunnable implements Runnable {
    public final ChonglangIpQueryActivity activity;

    public IpQueryEnableRunnable(ChonglangIpQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Allows the next query to start.
        activity.cooldown = false;
    }
}
