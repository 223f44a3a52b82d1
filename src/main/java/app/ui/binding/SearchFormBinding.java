/*
 * View binding for a form with an EditText input, a FrameLayout container, a constraint Group, a
 * search icon and four text views under a ConstraintLayout root. The constructor receives fifteen
 * views and stores nine. The divider, secondIcon, the three rows and extraText are dropped.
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

public final class SearchFormBinding implements ViewBinding {
    public final TextView actionText;
    public final FrameLayout container;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call can
     * show or hide several form views together.
     */
    public final Group group;
    public final TextView hintText;
    public final EditText inputField;
    public final ConstraintLayout root;
    public final ImageView searchIcon;
    public final TextView subtitleText;
    public final TextView titleText;

    public SearchFormBinding(ConstraintLayout root, View divider, EditText inputField, FrameLayout container, Group group, ImageView searchIcon, ImageView secondIcon, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, TextView titleText, TextView subtitleText, TextView hintText, TextView actionText, TextView extraText) {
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
