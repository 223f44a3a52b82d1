/*
 * Hosts the sign-in screen: it sets the status bar and layout, builds a SceneAdPath from the
 * launching intent, then adds a SceneSdkSignFragment to the container with that ad path and a
 * start-from string read from the intent. The action bar's back button closes the activity and
 * reports the click to Sensors Data tracking.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

public class SceneSdkSignFuliActivity extends BaseActivity {

    private static final String title = StringDecoder.decode("");
    private SceneAdPath adPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second color is parsed from a decoded string, and Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        StatusBarUtil.setStatusBar(this, true, Color.WHITE, Color.parseColor(StringDecoder.decode("")));
        setContentView(R.layout.activity_scene_sdk_sign_fuli);
        // initAdPath must run before initViews, because initViews hands adPath to the fragment; in
        // the other order the fragment would get null.
        initAdPath();
        initViews();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * After this method adPath is never null: a missing bundle, a missing extra or a parcelable of
     * another type all fall back to a new SceneAdPath, and the activity source is then set on
     * whichever object was kept.
     */
    private void initAdPath() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(StringDecoder.decode(""));
            if (parcelable instanceof SceneAdPath) {
                adPath = (SceneAdPath) parcelable;
            }
        }
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        adPath.setActivitySource(StringDecoder.decode(""));
    }

    private void initViews() {
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), findViewById(R.id.sign_fuli_fade_status));
        CommonActionBar bar = findViewById(R.id.sign_fuli_actionbar);
        bar.setTitle(title);
        bar.setBackButtonOnClickListener(this::onBackButtonClick);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SceneSdkSignFragment fragment = SceneSdkSignFragment.newInstance();
        fragment.setIsHideStatusBar(false);
        // getStringExtra returns null when the extra is absent, so startFrom falls back to "" only
        // when the intent itself is null.
        String startFrom = getIntent() != null
                ? getIntent().getStringExtra(StringDecoder.decode("")) : "";
        fragment.setStartFrom(startFrom);
        fragment.setAdPath(adPath);
        transaction.add(R.id.sign_fuli_container, fragment);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the cost of the fragment possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        finish();
        // The click is reported to Sensors Data after finish() has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
