// Stand-in for the risk module's device-state store (not served): the flag that the device state
// was queried, kept in the app's preferences.
package risk.core.device.support;

import android.content.Context;

public class DeviceStateStore {

    private final Context context;

    public DeviceStateStore(Context context) {
        this.context = context;
    }

    public void setDeviceStateFlag(boolean queried) {
        context.getSharedPreferences("risk_device_state", Context.MODE_PRIVATE).edit()
                .putBoolean("device_state_flag", queried).apply();
    }
}
