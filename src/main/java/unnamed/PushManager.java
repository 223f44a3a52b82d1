package unnamed;

import android.content.Context;

import com.xm.push.bean.PushBehaviorCache;

/**
 * The push module's state that closing the resident notification reads and clears: the config of the
 * push on show and the overlay it put on screen. Nothing in the app delivers a push or shows an
 * overlay, so there is no config here and no overlay to take off the screen.
 */
public class PushManager {

    public static PushBehaviorCache getConfig() {
        return null;
    }

    public static void dismissOverlay(Context context) {
    }
}
