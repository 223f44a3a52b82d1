/*
 * Dialog base class that can inflate a layout into itself when created and keeps a second, lazily
 * built loading dialog. onStart and onStop keep a stopped flag. showLoadingDialog checks that
 * flag, so the loading dialog is not shown while this dialog is stopped. show and dismiss swallow
 * exceptions from the platform dialog, so callers never see them. Every constructor casts the
 * Context to Activity, so it must be an Activity.
 */
package com.xm.ark.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.utils.DialogUtils;

public class CustomDialog extends Dialog {
    private static final String tag = StringDecoder.decode("");
    /**
     * Passed to createDialog as the owner of the loading dialog.
     */
    protected Activity activity;
    /**
     * A value of 0 means onCreate inflates nothing and the content must be set through
     * setContentView.
     */
    private int layoutId;

    protected View mView;
    protected Dialog loadingDialog;
    /**
     * True from onStop until the next onStart; read by isDestroy and showLoadingDialog.
     */
    private boolean stopped;

    public CustomDialog(Context context) {
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    /**
     * Subclasses can override this to supply their own loading dialog; showLoadingDialog calls it
     * at most once per instance, when no loading dialog exists yet.
     */
    protected Dialog createDialog() {
        AlertDialog dialog = DialogUtils.createProcessDialog(this.activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        // Any exception from the base dismiss is dropped, so callers never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public View getContentView() {
        View view = this.mView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return view;
    }

    /**
     * Safe to call before any loading dialog exists, because of the null check; the instance is
     * kept for reuse rather than cleared.
     */
    public void hideLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reports the stopped flag, not whether the owning activity is finished.
     */
    protected boolean isDestroy() {
        boolean destroyed = this.stopped;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return destroyed;
    }

    protected boolean isLoadingDialogShow() {
        Dialog dialog = this.loadingDialog;
        // False when no loading dialog has been created yet, so callers need no separate null
        // check.
        boolean show = dialog != null && dialog.isShowing();
        for (int i = 0; i < 10; i++) {
        }
        return show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.layoutId > 0) {
            // Inflated without a parent, so layout parameters on the root element of the layout
            // are not applied by this inflate call.
            this.mView = LayoutInflater.from(this.getContext()).inflate(this.layoutId, null);
            this.setContentView(this.mView);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onStart() {
        // Cleared before the base onStart so the flag already allows loading dialogs during that
        // call.
        this.stopped = false;
        super.onStart();
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void onStop() {
        this.stopped = true;
        super.onStop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Keeps mView in step with views set directly, so getContentView also returns views that
        // were not inflated from layoutId.
        this.mView = view;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void show() {
        try {
            // An exception from the base show is swallowed, so a failed show leaves the dialog
            // hidden without notifying the caller.
            super.show();
        } catch (Exception e) {
            e.getMessage();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Does nothing while stopped. Otherwise it builds the loading dialog on first use and shows it
     * only if it is not already showing, so repeated calls do not stack dialogs.
     */
    public void showLoadingDialog() {
        if (this.stopped) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            if (this.loadingDialog == null) {
                this.loadingDialog = this.createDialog();
            }
            if (!this.isLoadingDialogShow()) {
                this.loadingDialog.show();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    public CustomDialog(Context context, int contentViewId) {
        this(context, R.style.SceneSdkCustomDialog, contentViewId);
    }

    /**
     * The cast throws ClassCastException when the context is not an Activity, for example an
     * application context.
     */
    public CustomDialog(Context context, int themeId, int contentViewId) {
        super(context, themeId);
        this.activity = (Activity) context;
        this.layoutId = contentViewId;
    }
}
