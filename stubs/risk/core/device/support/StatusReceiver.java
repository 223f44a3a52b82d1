// Stand-in for the risk module's status receiver (not served): registered by the SDK's start, it
// reports each status broadcast it gets through {@link EventReporter}.
package risk.core.device.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StatusReceiver extends BroadcastReceiver {

    public final Context context;

    public StatusReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new EventReporter(context).report(true, intent.getAction(), false, null, false, false, null, null);
    }
}
