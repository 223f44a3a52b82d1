/*
 * A base for full-screen dialogs that animate their content root in when they start and out before
 * they close. Subclasses supply a layout and an init hook, and may override the two animation
 * factories. dismiss() only starts the out animation, and the real dismissal happens in
 * callDismiss once that animation ends. Cancellation is routed through dismiss() as well. A tap on
 * the empty area of the content root cancels the dialog when both cancel flags allow it.
 */
package com.xm.ark.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.R;
import com.xm.ark.base.animation.AnimationUtil;

public abstract class AnimationDialog extends AppCompatDialog {

    /**
     * These mirror the framework's cancel settings so the content-root click handler can check
     * them; setCancelable(false) also clears mCanceledOnTouchOutside.
     */
    protected boolean mOnCancelable = true;
    protected boolean mCanceledOnTouchOutside = true;
    /**
     * The window's android.R.id.content view, set in onCreate; it is null before then, so an
     * earlier dismiss() skips the animation.
     */
    protected ViewGroup mDialogView;
    @Nullable
    private AnimationSet mAnimIn;
    @Nullable
    private AnimationSet mAnimOut;

    public AnimationDialog(@NonNull Context context) {
        this(context, R.style.common_animation_dialog);
    }

    /**
     * The animations are created here in the constructor, so a subclass override of getInAnimation
     * or getOutAnimation runs before that subclass's own fields are initialised.
     */
    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAnimIn = getInAnimation();
        mAnimOut = getOutAnimation();
        initAnimListener();
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    /**
     * 进入动画
     */
    @Nullable
    protected AnimationSet getInAnimation() {
        return AnimationUtil.getCenterScaleInAnimation(getContext());
    }


    /**
     * 退出动画
     */
    @Nullable
    protected AnimationSet getOutAnimation() {
        return AnimationUtil.getCenterScaleOutAnimation(getContext());
    }

    /**
     * Only the end of the out animation matters; it triggers the real dismissal.
     */
    private void initAnimListener() {
        if (mAnimOut != null) {
            mAnimOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Queues callDismiss on the view's message queue instead of calling it inside
                    // the animation callback; mDialogView is non-null here because the out
                    // animation only starts when it is set.
                    mDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            callDismiss();

                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    });

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        }
    }

    /**
     * 弹窗最终消失方法
     */
    protected void callDismiss() {
        // Calls the superclass directly to bypass the overridden dismiss(), which would otherwise
        // start the out animation again.
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Every dismissal, including one that comes from cancel, goes through the animation path.
        dismissWithAnimation();
    }

    /**
     * 消失动画
     */
    private void dismissWithAnimation() {
        // With no content view yet, or no out animation, the dialog closes at once.
        if (mDialogView != null && mAnimOut != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            callDismiss();
        }
    }

    /**
     * 开始动画
     */
    private void startWithAnimation() {
        if (mDialogView != null && mAnimIn != null) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * 没有动画,直接关闭弹窗
     */
    public void dismissNoAnimation() {
        callDismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content and window are set up before super.onCreate, and init() runs last, once the
        // views and listeners exist.
        setContentView(getLayoutResource());

        if (getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // The window fills the screen and resizes when the soft keyboard appears; the status
            // bar is made translucent from KitKat on.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            mDialogView.setPadding(0, 0, 0, 0);
            // Making the direct children clickable lets them consume their own taps, so only taps
            // on the bare content root reach the cancel listener below.
            for (int i = 0; i < mDialogView.getChildCount(); i++) {
                View childAt = mDialogView.getChildAt(i);
                childAt.setClickable(true);
            }
            mDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Cancels only when the dialog is cancelable, touch-outside cancelling is
                    // enabled, and the dialog is still showing.
                    if (mOnCancelable && mCanceledOnTouchOutside && isShowing()) {
                        cancel();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        super.onCreate(savedInstanceState);
        // Passes the current flag to the framework; the override below keeps the field in sync.
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // Routes cancellation, such as a back press, through dismiss() so it plays the out
        // animation.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The in animation plays on each start, after onCreate has found mDialogView.
        startWithAnimation();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // When cancelable is false, touch-outside cancelling is also turned off in the field; the
        // framework setting is left unchanged.
        super.setCancelable(cancelable);
        mOnCancelable = cancelable;
        if (!mOnCancelable) {
            mCanceledOnTouchOutside = false;
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCanceledOnTouchOutside = cancel;
    }
}
