// Stand-in for the risk module's reward recorder (not served): the mark is written to the device log.
package risk.control.reward.internal;

import android.content.Context;
import android.util.Log;

public class RewardRecorder {

    private static final String TAG = "RewardRecorder";

    private final Context context;

    public RewardRecorder(Context context) {
        this.context = context;
    }

    public void markRewarded(boolean rewarded) {
        Log.i(TAG, context.getPackageName() + " rewarded=" + rewarded);
    }
}
