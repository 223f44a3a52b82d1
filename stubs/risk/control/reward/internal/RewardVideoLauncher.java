// Stand-in for the risk module's check after a reward video (not served). The module's server is
// not had here: the check is written to the device log with what it carries.
package risk.control.reward.internal;

import android.content.Context;
import android.util.Log;

public class RewardVideoLauncher {

    private static final String TAG = "RewardVideoLauncher";

    private final Context context;

    public RewardVideoLauncher(Context context) {
        this.context = context;
    }

    public void launch(boolean rewarded, String adId, boolean skipped, boolean countingMode, boolean tilted,
                       boolean closed, String extra, String cdid) {
        Log.i(TAG, context.getPackageName() + " rewarded=" + rewarded + " skipped=" + skipped
                + " countingMode=" + countingMode + " tilted=" + tilted + " closed=" + closed);
    }
}
