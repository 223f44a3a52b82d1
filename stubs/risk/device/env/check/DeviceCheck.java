// Stand-in for the risk module's device checks (not served).
package risk.device.env.check;

import java.io.File;

public class DeviceCheck {

    /** Root: an su binary in one of the usual places. */
    public static class RootCheck {

        private static final String[] PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

        public static boolean check() {
            for (String path : PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            return false;
        }
    }
}
