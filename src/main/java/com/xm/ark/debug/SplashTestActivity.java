/*
 * Debug screen that loads and shows one ad for an ad position supplied by the caller, and displays
 * the ad worker's log text. start puts the position into the launching intent, and onCreate reads
 * it back. onCreate then builds an AdWorker that renders into the banner container and starts
 * loading. The listener shows the ad once it loads, writes the log on load or failure, and closes
 * the screen when the ad is closed. onDestroy destroys the worker and clears the field.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.app.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 用于测试配置连接申请广告的调试页
 */
public class SplashTestActivity extends AppCompatActivity {

    /**
     * Created in onCreate and cleared in onDestroy; the listener callbacks check it for null
     * before using it.
     */
    private AdWorker adWorker;
    private TextView messageView;

    public static void start(Context context, String adPosition) {
        Intent intent = new Intent(context, SplashTestActivity.class);
        // This extra key must match the one read in onCreate, or the screen receives a null ad
        // position.
        intent.putExtra(StringDecoder.decode(""), adPosition);
        context.startActivity(intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        messageView = findViewById(R.id.debug_message);
        TextView textView = findViewById(R.id.test_ad_num);
        String adPosition = getIntent().getStringExtra(StringDecoder.decode(""));
        textView.setText(StringDecoder.decode("") + adPosition);
        FrameLayout container = findViewById(R.id.fl_ad_container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        SceneAdRequest adRequest = new SceneAdRequest(adPosition);
        // The field is assigned only after this constructor returns. The null checks in the
        // callbacks therefore cover a callback that arrives before assignment, or after onDestroy
        // has cleared the field.
        adWorker = new AdWorker(this, adRequest, params, new AdListener() {

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                if (adWorker != null) {
                    messageView.setText(adWorker.getLogText());
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad ends the test screen, which leads to onDestroy and the release of
                // the worker.
                finish();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    // The ad is shown as soon as loading finishes, and the log is then refreshed
                    // so it includes the load result.
                    adWorker.showAdDefault(SplashTestActivity.this);
                    messageView.setText(adWorker.getLogText());
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // Starts loading; results arrive only through the listener above.
        adWorker.reloadAll();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            // With the field cleared, any later listener callback skips the worker.
            adWorker = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
