package com.calvevan.major.base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.R;

/**
 * A DialogFragment that shows a view binding: the subclass inflates it, fills it, and chooses
 * where the window sits, its theme, its side margin and whether the back key or a touch outside
 * closes it.
 */
public abstract class BaseFragmentDialog<VB extends ViewBinding> extends DialogFragment {

    protected VB binding;

    protected abstract VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    protected void initData() {
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /** The dialog's theme; 0 takes the activity's dialog theme. */
    protected int getThemeResId() {
        return R.style.BaseFragmentDialog;
    }

    /** False keeps the dialog up on the back key and on a touch outside. */
    protected boolean isDismissible() {
        return true;
    }

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    /** The gap between the dialog and each side of the screen, in pixels. */
    protected int getDialogMargin() {
        return 0;
    }

    /** Drops the views a subclass keeps; the subclass calls it when its view goes. */
    protected void clearViewCache() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getThemeResId());
        setCancelable(isDismissible());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        window.setLayout(getResources().getDisplayMetrics().widthPixels - 2 * getDialogMargin(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setCanceledOnTouchOutside(true) would make a dialog that is not dismissible cancelable again
        requireDialog().setCanceledOnTouchOutside(isDismissible() && isCancelableOnTouchOutside());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
