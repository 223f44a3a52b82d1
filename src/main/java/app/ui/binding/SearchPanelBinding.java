/*
 * View binding whose nine stored fields match SearchFormBinding's by name and type: the input
 * field, container, group, search icon, four texts and the root. It is still a separate type, so
 * neither can stand in for the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class SearchPanelBinding implements ViewBinding {
    public final TextView actionText;
    public final FrameLayout container;
    public final Group group;
    public final TextView hintText;
    public final EditText inputField;
    public final ConstraintLayout root;
    public final ImageView searchIcon;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Here iconLeft, icon and icon2 are LinearLayouts. These three, dividerView, iconRight and
     * actionTextSecond are received but not stored.
     */
    public SearchPanelBinding(ConstraintLayout root, View dividerView, EditText inputField, FrameLayout container, Group group, ImageView searchIcon, ImageView iconRight, LinearLayout iconLeft, LinearLayout icon, LinearLayout icon2, TextView titleText, TextView subtitleText, TextView hintText, TextView actionText, TextView actionTextSecond) {
        this.root = root;
        this.inputField = inputField;
        this.container = container;
        this.group = group;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
