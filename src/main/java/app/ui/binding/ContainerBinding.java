/*
 * View binding whose root is a FrameLayout; the constructor also receives a container FrameLayout
 * but keeps only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final FrameLayout root;

    public ContainerBinding(FrameLayout root, FrameLayout container) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
