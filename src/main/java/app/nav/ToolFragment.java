/*
 * Fragment for a tools screen with an IP input field and several tappable rows. inflateBinding
 * inflates the layout and resolves eleven required views into a ToolBinding, throwing on the first
 * one that is missing. setupListeners attaches a click listener, constructed with this fragment,
 * to each of eight views. No view-model is involved, so observeViewModel has nothing to subscribe
 * to.
 */
package app.nav;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.binding.ToolBinding;
import com.velsalio.arable.R;

public final class ToolFragment extends BindingFragment<ToolBinding> {
    public static final int MODE_DEFAULT = 0;

    @Override // app.nav.BindingFragment
    public c.u.a inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        e.m.b.g_2.d(layoutInflater, "inflater");
        // Inflated detached from any parent; the root is cast to ScrollView when the binding is
        // built.
        View view = layoutInflater.inflate(R.layout.chonglang_fragment_tool, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.edit_ip;
        // Same fail-fast chain as in SpeedTestFragment: missingId is updated ahead of each lookup,
        // so if, say, ll_fs resolves to null, control falls out of every enclosing if with
        // missingId equal to R.id.ll_fs, and the exception below names that id.
        EditText editIp = (EditText) view.findViewById(R.id.edit_ip);
        if (editIp != null) {
            missingId = R.id.iv_penguin;
            ImageView ivPenguin = (ImageView) view.findViewById(R.id.iv_penguin);
            if (ivPenguin != null) {
                missingId = R.id.ll_bd;
                LinearLayout llBd = (LinearLayout) view.findViewById(R.id.ll_bd);
                if (llBd != null) {
                    missingId = R.id.ll_dd;
                    LinearLayout llDd = (LinearLayout) view.findViewById(R.id.ll_dd);
                    if (llDd != null) {
                        missingId = R.id.ll_fs;
                        LinearLayout llFs = (LinearLayout) view.findViewById(R.id.ll_fs);
                        if (llFs != null) {
                            missingId = R.id.ll_search_info;
                            LinearLayout llSearchInfo = (LinearLayout) view.findViewById(R.id.ll_search_info);
                            if (llSearchInfo != null) {
                                missingId = R.id.ll_search_ip;
                                LinearLayout llSearchIp = (LinearLayout) view.findViewById(R.id.ll_search_ip);
                                if (llSearchIp != null) {
                                    missingId = R.id.ll_search_location;
                                    LinearLayout llSearchLocation = (LinearLayout) view.findViewById(R.id.ll_search_location);
                                    if (llSearchLocation != null) {
                                        missingId = R.id.ll_tb;
                                        LinearLayout llTb = (LinearLayout) view.findViewById(R.id.ll_tb);
                                        if (llTb != null) {
                                            missingId = R.id.tv_ping_title;
                                            TextView tvPingTitle = (TextView) view.findViewById(R.id.tv_ping_title);
                                            if (tvPingTitle != null) {
                                                missingId = R.id.tv_search;
                                                TextView tvSearch = (TextView) view.findViewById(R.id.tv_search);
                                                if (tvSearch != null) {
                                                    // Reached only when all eleven lookups are non-null;
                                                    // tv_ping_title and tv_search are bound here but get
                                                    // no listener in setupListeners.
                                                    ToolBinding inflate = new ToolBinding((ScrollView) view, editIp, ivPenguin, llBd,
                                                            llDd, llFs, llSearchInfo, llSearchIp, llSearchLocation, llTb, tvPingTitle,
                                                            tvSearch);
                                                    e.m.b.g_2.c(inflate, "inflate(inflater)");
                                                    return inflate;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its package:id/name resource name, so the exception message
        // says which layout view is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty because this class extends BindingFragment directly and holds no SpeedViewModel
     * to observe.
     */
    @Override // app.nav.BindingFragment
    public void observeViewModel() {
    }

    @Override // app.nav.BindingFragment
    public void setupListeners() {
        // Listener class names do not follow the row ids (e.g. ll_dd gets LocationClickListener
        // and ll_search_ip gets TracerouteClickListener), so check the listener class rather than
        // the view id when changing what a row does; ivPenguin is the only non-row view that gets
        // a listener.
        getBinding().llDd.setOnClickListener(new LocationClickListener(this));
        getBinding().llSearchLocation.setOnClickListener(new InfoClickListener(this));
        getBinding().ivPenguin.setOnClickListener(new ClearClickListener(this));
        getBinding().llBd.setOnClickListener(new PingClickListener(this));
        getBinding().llSearchInfo.setOnClickListener(new IpSearchClickListener(this));
        getBinding().llSearchIp.setOnClickListener(new TracerouteClickListener(this));
        getBinding().llFs.setOnClickListener(new SearchClickListener(this));
        getBinding().llTb.setOnClickListener(new ToolbarClickListener(this));
    }
}
