/*
 * View binding for a result layout under a ConstraintLayout root, with left, right and center
 * icons, two labels, a value text and a status text. The constructor stores every argument it
 * receives, unlike most bindings in this package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultBinding implements ViewBinding {
    public final ImageView iconCenter;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ConstraintLayout root;
    public final TextView statusText;
    public final TextView valueText;

    /**
     * The three ImageViews and the four TextViews share types, so only argument order decides
     * which field gets which view.
     */
    public ResultBinding(ConstraintLayout root, ImageView iconLeft, ImageView iconRight, ImageView iconCenter, TextView labelOne, TextView labelTwo, TextView valueText, TextView statusText) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
