/*
 * Shared click listener that ignores clicks; attaching it gives a view a handler that does
 * nothing.
 */
package app.click;

import android.view.View;

public final class IpQueryNoopListener implements View.OnClickListener {
    public static final IpQueryNoopListener INSTANCE = new IpQueryNoopListener();

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
