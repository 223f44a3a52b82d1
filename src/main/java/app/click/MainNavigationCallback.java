/*
 * Stores the MainActivity given to its constructor and adds no methods of its own.
 */
package app.click;

import com.velsalio.arable.activity.MainActivity;

public final class MainNavigationCallback implements d.c.a.a.a0.c_2.a {
    public final MainActivity activity;

    public MainNavigationCallback(MainActivity activity) {
        this.activity = activity;
    }
}
