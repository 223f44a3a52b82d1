/*
 * Shows a blocking notice screen whose title and detail come from shared preferences, and lets the
 * user leave only through the exit control, which finishes every activity of the app. launch()
 * builds the start intent inside a Runnable handed to ThreadUtils.runInUIThread, so callers need
 * not be on the main thread. onCreate reads the stored title and detail, puts the title in a text
 * view and loads the detail into a WebView. onDestroy sets AccountManager's showing flag to false.
 */
package com.xm.ark.deviceActivate.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseActivity;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.view.FakeBoldTextView;

public class AppStopOperationActivity extends BaseActivity {

    private String title;
    private String detail;

    /**
     * The context may be a non-activity context, which is why FLAG_ACTIVITY_NEW_TASK is added:
     * without it, startActivity from outside an activity throws on Android.
     */
    public static void launch(Context context){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, AppStopOperationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }
        };
        ThreadUtils.runInUIThread(runnable);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * super.onBackPressed() is never called, so the back key cannot close this screen; the exit
     * control is the only way out.
     */
    @Override
    public void onBackPressed() {
        // 拦截 返回事件
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_app_stop_operation_layout);
        findViewById(R.id.operation_exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This closes the app's whole activity stack, not just this screen; the click is
                // then reported to SensorsData tracking.
                ActivityUtils.finishAllActivities();
                
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if(67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        // Title and detail both come from the same preferences file, read on each creation, so the
        // screen shows whatever was last stored there.
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(CoreSettings.getContext(), StringDecoder.decode(""));
        title = sharePrefenceUtils.getString(StringDecoder.decode(""));
        detail = sharePrefenceUtils.getString(StringDecoder.decode(""));
        ((FakeBoldTextView) findViewById(R.id.operation_title)).setText(title);
        WebView operation_detail = findViewById(R.id.operation_detail);
        String mimeType = StringDecoder.decode("");
        String encoding = StringDecoder.decode("");
        // Both the base URL and the history URL are null, so the detail string is rendered as
        // inline content with the MIME type and encoding read just above.
        operation_detail.loadDataWithBaseURL(null, detail, mimeType, encoding, null);
        
        // Mirrors the load for SensorsData's WebView tracking, passing exactly the same arguments
        // as the call above.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(operation_detail, null, detail, mimeType, encoding, null);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }


    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy(), so it is already false once this activity
        // is torn down.
        AccountManager.getInstance().setShowing(false);
        super.onDestroy();
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
