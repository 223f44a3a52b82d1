/*
 * View binding with a ConstraintLayout root that keeps the left and right panels and the message
 * text. The icon, content panel and title text passed to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    public final TextView messageText;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ConstraintLayout root;

    /**
     * After construction, the panels and messageText are the only child views this binding
     * exposes.
     */
    public ProgressBinding(ConstraintLayout root, ImageView iconLeft, LinearLayout contentPanel, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, TextView messageText) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
