// Stand-in for the risk module's event reporter (not served). The module's server is not had here:
// each report is written to the device log with what it carries.
package risk.core.device.support;

import android.content.Context;
import android.util.Log;

public class EventReporter {

    private static final String TAG = "EventReporter";

    private final Context context;

    public EventReporter(Context context) {
        this.context = context;
    }

    public void report(boolean networkEvent, String detail, boolean networkChanged, String extra,
                       boolean virtualApp, boolean emulator, String cdid, String channel) {
        Log.i(TAG, context.getPackageName() + " network=" + networkEvent + " changed=" + networkChanged
                + " virtual=" + virtualApp + " emulator=" + emulator + " detail=" + detail);
    }
}
