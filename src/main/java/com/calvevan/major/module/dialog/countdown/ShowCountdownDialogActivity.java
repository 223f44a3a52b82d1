/*
 * Opened through the router, this screen shows a countdown dialog and, when the countdown ends,
 * loads and shows an ad. The activity finishes when the dialog is dismissed in any other way, or
 * when the ad fails to load, fails to show or is closed. The finishOnDismiss flag ties these
 * together: onCountdownEnd clears it before dismissing, so the dismissal that makes way for the ad
 * does not finish the activity. Back presses are swallowed while this screen is up.
 */
package com.calvevan.major.module.dialog.countdown;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;

import unnamed.AdHelper;

@Route(path = "/main/Dialog/ShowCountdownDialogActivity")
public class ShowCountdownDialogActivity extends AppCompatActivity {

    /**
     * Built in onCreate; onDestroy dismisses it if it is still showing, so its window does not
     * outlive the activity.
     */
    private CountdownDialog countdownDialog;

    /**
     * Same object as this, kept so the anonymous ad listener can pass the activity to show.
     */
    private Activity activity;
    /**
     * Created on the first loadAd call; later calls reuse it and its listener and only load again.
     */
    private AdWorkerExt adWorker = null;

    /**
     * Set by ARouter injection in onCreate before the dialog is built; stays 0 when the intent
     * lacks the extra.
     */
    @Autowired
    long countdownTime;

    private void loadAd() {
        if (adWorker == null) {
            adWorker = AdHelper.createAdWorker(this, StringDecoder.decode("AwQ="), null);

            // Show the ad once loaded; close this screen when it fails or is closed
            adWorker.setAdListener(new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    adWorker.show(activity);
                }

                @Override
                public void onAdFailed(String message) {
                    finish();
                }

                @Override
                public void onAdShowFailed() {
                    finish();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }

        // Runs on every call, whether the worker was just created or reused.
        AdHelper.load(adWorker);
    }

    /**
     * True means a dialog dismissal finishes the activity; only the countdown-end path clears it,
     * and onDismiss restores it.
     */
    private boolean finishOnDismiss = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Must run before CountdownDialog is constructed, or the dialog gets countdownTime at its
        // default.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_show_countdown_dialog);
        countdownDialog = new CountdownDialog(this, countdownTime, new CountdownDialog.Listener() {
            @Override
            public void onCountdownEnd() {
                // The ad load starts before the dialog closes; from here the ad callbacks decide
                // when finish runs.
                loadAd();
                // Keep the activity alive while the ad is shown
                finishOnDismiss = false;
                countdownDialog.dismiss();
            }

            @Override
            public void onDismiss() {
                if (finishOnDismiss) {
                    finish();
                }
                // Restored so any later dismissal finishes the activity again.
                finishOnDismiss = true;
            }
        });
        countdownDialog.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDialog != null) {
            if (countdownDialog.isShowing()) {
                countdownDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key, together with the empty onBackPressed, keeps back from closing
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }
}
