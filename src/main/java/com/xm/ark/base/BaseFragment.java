package com.xm.ark.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's fragments: inflates the layout of getLayoutId, then calls initView and
 * initData (mIsInitData is true from then on). onBackPressed answers whether the fragment took the
 * back press.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean mIsInitData;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        mIsInitData = true;
    }

    public View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public boolean onBackPressed() {
        return false;
    }
}
