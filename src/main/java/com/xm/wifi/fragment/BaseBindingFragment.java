package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * The base of the wifi pages: it makes the page's binding, and once the view exists sets the page
 * up (initView, initData, initListeners) and plays its enter animation.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    protected abstract VB createBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListeners();
        playEnterAnimation();
    }

    /** The page's animation as it comes in; none by default. */
    public void playEnterAnimation() {
    }

    /** Whether the page took the back press itself; by default it leaves it to its activity. */
    public boolean onBackPressed() {
        return false;
    }

    protected <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> type) {
        return new ViewModelProvider(owner).get(type);
    }
}
