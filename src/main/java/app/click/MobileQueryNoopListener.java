/*
 * Shared click listener that ignores clicks; attaching it gives a view a handler that does
 * nothing.
 */
package app.click;

import android.view.View;

public final class MobileQueryNoopListener implements View.OnClickListener {
    public static final MobileQueryNoopListener INSTANCE = new MobileQueryNoopListener();

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
