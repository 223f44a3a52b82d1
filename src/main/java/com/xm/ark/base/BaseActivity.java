package com.xm.ark.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's screens; isDestory tells an answer that comes late that the screen is gone;
 * showDialog and hideDialog put up and take down a loading dialog while a request runs.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    public boolean isDestory() {
        return isDestroyed();
    }

    public void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
