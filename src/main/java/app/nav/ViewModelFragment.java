/*
 * Base class for fragments that share a SpeedViewModel. The constructor builds a delegate from
 * three things: the view-model class, a store producer that reaches this fragment through
 * FragmentOwnerProducer, and a factory producer. getViewModel reads its value from that delegate.
 * In e0 the fragment registers itself as the view-model's speedListener, then calls setupListeners
 * and after that observeViewModel.
 */
package app.nav;

import android.os.Bundle;
import android.view.View;

import app.speed.test.TaskCallback;
import app.speedtest.SpeedViewModel;
import c.k.b.x0;

public abstract class ViewModelFragment<VB extends c.u.a> extends BindingFragment<VB> implements TaskCallback {
    public final e.a viewModelDelegate;

    public ViewModelFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        e.p.a viewModelClass = e.m.b.j.a(SpeedViewModel.class);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(ownerProducer);
        e.m.b.g_2.d(this, "$this$createViewModelLazy");
        e.m.b.g_2.d(viewModelClass, "viewModelClass");
        e.m.b.g_2.d(storeProducer, "storeProducer");
        x0 factoryProducer = new x0(this);
        viewModelDelegate = new c.m.x<>(viewModelClass, storeProducer, factoryProducer);
    }

    public final SpeedViewModel getViewModel() {
        return (SpeedViewModel) this.viewModelDelegate.getValue();
    }

    @Override // c.k.b.m
    public void e0(View view, Bundle bundle) {
        e.m.b.g_2.d(view, "view");
        getViewModel().speedListener = this;
        e.m.b.g_2.d(view, "view");
        setupListeners();
        observeViewModel();
    }
}
