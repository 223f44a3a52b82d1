package unnamed;

import android.content.Context;

/**
 * One way of opening what an SDK launch string names; doLaunch answers whether it opened it.
 */
public interface LaunchHandle {

    boolean doLaunch(Context context, String launchParams);
}
