/*
 * Shows a non-cancelable privacy consent dialog and routes the user's choice to two callbacks.
 * showWithCallbacks stores the callbacks, shows the dialog and records a view event, and init
 * wires the agree and disagree buttons. Agree opens a second confirmation dialog, and only that
 * dialog's agree dismisses this one and runs the stored agree callback. Disagree dismisses this
 * dialog at once and runs the disagree callback. The callbacks are fields read at click time, so
 * they must be set before the user can click.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {

    /**
     * Either callback may be null; every use checks for null before running it.
     */
    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Convenience entry point that builds a dialog on the activity and shows it in one call.
     */
    public static void showDialog(Activity activity, Runnable agreeCallback, Runnable disagreeCallback) {
        new BackPrivacyAgreementAuthorizeDialog(activity)
                .showWithCallbacks(agreeCallback, disagreeCallback);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected int getLayoutResource() {
        int layoutId = R.layout.dialog_back_privacy_agreement_authorize_layout;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return layoutId;
    }

    @Override
    protected void init() {
        // Back presses and outside taps cannot close it, so the user has to pick one of the
        // buttons.
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Records the agree click under the same id 5 used when the dialog is shown, with
                // 1 for agree here and 2 for disagree below.
                AdStatTracker.track(5, 1);
                // The second dialog is created with 6 and shown on top, while this dialog stays
                // open behind it until the user agrees there.
                new PrivacyAgreementAgainDialog(v.getContext(), 6)
                        .showWithCallbacks(new Runnable() {
                            @Override
                            public void run() {
                                dismissNoAnimation();
                                if (agreeCallback != null) {
                                    agreeCallback.run();
                                }
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }
                        }, new Runnable() {
                            // Declining in the second dialog runs the disagree callback, but this
                            // dialog is not dismissed here.
                            @Override
                            public void run() {
                                if (disagreeCallback != null) {
                                    disagreeCallback.run();
                                }
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AdStatTracker.track(5, 2);
                // The dialog is dismissed without animation before the callback runs, so the
                // callback sees it already dismissed.
                dismissNoAnimation();
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    /**
     * 显示弹窗
     *
     * @param agreeCallback    同意回调
     * @param disagreeCallback 拒绝回调
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        // The callbacks are stored before show() so the click listeners wired in init can read
        // them; calling this again replaces the earlier ones.
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        // The show is tracked with id 5 alone, after show() has been called.
        AdStatTracker.track(5);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
