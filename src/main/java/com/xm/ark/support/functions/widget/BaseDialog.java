/*
 * A frameless, full-window DialogFragment base whose subclass layouts must contain a root view
 * with id fl_dialog_root. A click on that root dismisses the dialog only when the fragment is
 * cancelable and cancel-on-touch-outside is on. That flag is on by default and subclasses can turn
 * it off. The lifecycle overrides pass pause, resume, hidden and visibility changes to the Sensors
 * analytics FragmentTrackHelper.
 */
package com.xm.ark.support.functions.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.support.R;

public abstract class BaseDialog extends DialogFragment {
    /**
     * The second condition for dismissal on a root click, alongside isCancelable().
     */
    private boolean cancelOnTouchOutside;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no frame the subclass layout fills the window, so the root view stands in for the
        // area outside the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar);
        // This resets the flag to true, so a setCancelOnTouchOutside call made before onCreate is
        // lost; call it afterwards.
        cancelOnTouchOutside = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 点击外层根布局时按需关闭对话框
        ViewGroup flDialogRoot = view.findViewById(R.id.fl_dialog_root);
        // Taps on child views that do not consume them also reach this root, so content that
        // should not dismiss the dialog must be clickable.
        flDialogRoot.setOnClickListener(v -> onRootViewClicked(v));
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    private void onRootViewClicked(View v) {
        if (isCancelable() && cancelOnTouchOutside) {
            dismiss();
        }
        // The click is reported whether or not the dialog was dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected void setCancelOnTouchOutside(boolean cancelable){
        cancelOnTouchOutside = cancelable;
    }

    /**
     * getDialog() is null until the dialog has been created, so calling this earlier, such as in
     * onCreate, throws.
     */
    protected void setCornerBkgEnable() {
        //圆角效果需要设置背景色为完全透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /*
     * 以下代码是神策SDK集成
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracked callback calls super first, then reports the new state to the analytics
        // helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
