/*
 * Base activity for screens built on a view binding. onCreate inflates the binding through the
 * subclass, sets its root as the content view, then calls initViews and then bindData, so both
 * hooks can already use getBinding.
 */
package app.click;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public abstract void bindData();

    public abstract VB inflateBinding(LayoutInflater layoutInflater);

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        this.binding = inflateBinding(layoutInflater);
        setContentView(getBinding().getRoot());
        initViews();
        bindData();
    }

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        // Runs only when binding is read before onCreate assigns it; this Kotlin helper throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
