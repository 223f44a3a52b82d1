/*
 * View binding that holds a single WebView under a ConstraintLayout root; both constructor
 * arguments are stored, and getRoot returns the layout, not the WebView.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public WebPageBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
