/*
 * View binding with a ConstraintLayout root that keeps the title, body and footer texts. The
 * ScrollView and scrollText passed to the constructor are not kept, so they cannot be reached
 * through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    public final TextView bodyText;
    public final TextView footerText;
    public final ConstraintLayout root;
    public final TextView titleText;

    public ScrollTextBinding(ConstraintLayout root, ScrollView scrollPanel, TextView titleText, TextView bodyText, TextView footerText, TextView scrollText) {
        this.root = root;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
