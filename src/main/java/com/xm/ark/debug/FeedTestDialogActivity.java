/*
 * A debug screen that loads one ad position and shows it. showDialog passes the position as an
 * intent extra, and onCreate shows it and builds an AdWorker that uses the container as its banner
 * container. reloadAll starts the load; the listener shows the ad once it is loaded, or prints the
 * worker's log if loading fails. onDestroy destroys the worker and clears the field.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * The debug page's feed-ad test, shown as a dialog: loads the given ad position into its container
 * and shows it when loaded; on a failure it shows the worker's log, as the splash test does.
 */
public class FeedTestDialogActivity extends AppCompatActivity {

    private static final String EXTRA_AD_POSITION = "adPosition";

    private AdWorker adWorker;

    public static void showDialog(Activity activity, String adPosition) {
        Intent intent = new Intent(activity, FeedTestDialogActivity.class);
        intent.putExtra(EXTRA_AD_POSITION, adPosition);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash test's layout is reused, so it must hold the message, ad-number and container
        // views looked up below.
        setContentView(R.layout.scenead_activity_splash_test);
        TextView messageView = findViewById(R.id.debug_message);
        String adPosition = getIntent().getStringExtra(EXTRA_AD_POSITION);
        ((TextView) findViewById(R.id.test_ad_num)).setText(adPosition);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer((FrameLayout) findViewById(R.id.fl_ad_container));
        adWorker = new AdWorker(this, new SceneAdRequest(adPosition), params, new AdListener() {
            @Override
            public void onAdLoaded() {
                // The null check covers a callback that arrives after onDestroy has cleared the
                // field.
                if (adWorker != null) {
                    adWorker.showAdDefault(FeedTestDialogActivity.this);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                if (adWorker != null) {
                    messageView.setText(adWorker.getLogText());
                }
            }
        });
        // reloadAll runs only after adWorker is assigned, so the listener's callbacks find the
        // field set.
        adWorker.reloadAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }
}
