// Stand-in for the risk module's accessibility check (not served): true when the device's settings
// name an enabled accessibility service.
package risk.device.env.check;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class AccessibilityChecker {

    public static boolean check(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return !TextUtils.isEmpty(services);
    }
}
