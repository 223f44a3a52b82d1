/*
 * Fragment that shows a single web page. inflateBinding resolves the one WebView and throws with
 * its resource name if it is absent. setupListeners prepares that WebView and loads a fixed
 * address into it.
 */
package app.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.WebPageBinding;
import com.velsalio.arable.R;

public final class WebFragment extends BindingFragment<WebPageBinding> {
    @Override // app.nav.BindingFragment
    public c.u.a inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        e.m.b.g_2.d(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.activity_web, null, false);
        WebView webView = (WebView) view.findViewById(R.id.web);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.web);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        WebPageBinding inflate = new WebPageBinding((ConstraintLayout) view, webView);
        e.m.b.g_2.c(inflate, "inflate(inflater)");
        return inflate;
    }

    /**
     * No view-model here, so there is nothing to observe.
     */
    @Override // app.nav.BindingFragment
    public void observeViewModel() {
    }

    @Override // app.nav.BindingFragment
    public void setupListeners() {
        // c.p.a.i is called with the WebView before loadUrl, so whatever it applies to the view is
        // already in place for the first load.
        c.p.a.i(l0(), getBinding().webView, false);
        getBinding().webView.loadUrl("https://updates.example/update_frontend_service/index?infoId=YOUR_INFO_ID");
    }
}
