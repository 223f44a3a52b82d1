/*
 * Displays a full-width banner pinned to the top of the screen, with text taken from the
 * EXTRA_MESSAGE Intent extra. Its window flags let touches pass through to the app underneath
 * instead of blocking it. The activity closes itself when an outside touch is reported, or when a
 * PermissionEvent is posted on the event bus. It registers with EventBusUtil in onCreate and
 * unregisters in onDestroy, so the bus holds it only while it is alive.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.common.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示授权获取信息
 */
public class PermissionStatementActivity extends Activity {
    /**
     * Carries no data; posting any instance while this activity is registered makes
     * onPermissionEvent finish it.
     */
    public static class PermissionEvent extends BaseEvent {
    }
    /**
     * Intent extra key under which the caller puts the statement text that onCreate shows.
     */
    public static final String EXTRA_MESSAGE = StringDecoder.decode("");
    private static final String FALLBACK_KEY = StringDecoder.decode("");


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Outside touches are reported because onCreate sets FLAG_WATCH_OUTSIDE_TOUCH. The
        // activity finishes, but the event is still passed on to super so normal dispatch happens.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }

        boolean isTouchHandled = super.dispatchTouchEvent(ev);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isTouchHandled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NOT_TOUCHABLE and NOT_TOUCH_MODAL let touches reach the windows behind, so the banner
        // never blocks the screen below. WATCH_OUTSIDE_TOUCH requests the ACTION_OUTSIDE reports
        // that dispatchTouchEvent reacts to.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        // Places the window at the top, centred horizontally, as wide as the screen and only as
        // tall as its content.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);

        setContentView(R.layout.sceneadsdk_permission_statement);
        String text = getIntent().getStringExtra(EXTRA_MESSAGE);
        // A missing or empty extra leaves the layout's own text in place.
        if(!TextUtils.isEmpty(text)) {
            TextView textView = findViewById(R.id.text);
            textView.setText(text);
        }
        // Must stay paired with the unregister in onDestroy; otherwise the bus would keep
        // delivering events to a destroyed activity.
        EventBusUtil.register(this);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Delivered on the main thread, where finish is expected to be called, whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only passes the new intent to the push tracker. The banner text is not refreshed from
        // it, so a second message arriving this way is not shown.
        PushAutoTrackHelper.onNewIntent(this, intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
