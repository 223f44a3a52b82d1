/*
 * Shows a full-screen screen about account logout and lets the user leave the app or go on to a
 * server logout request. start moves to the UI thread, sets the global logging-out flag, runs the
 * configured before-logout hook and then opens this activity in a new task. onCreate inflates the
 * layout, and initViews makes either the logging-out panel or the logged-out panel visible based
 * on a stored boolean and fills it with a formatted stored time. The exit buttons clear the
 * AccountManager flags and finish every activity. The cancel button swaps to a confirmation panel
 * whose OK button sends the request through LogoutRequester, with a loading dialog shown until the
 * response arrives.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.controller.LogoutRequester;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.operation.AccountManager;

import org.json.JSONObject;

import unnamed.LoadingDialogHelper;
import unnamed.TimeFormatter;

public class LogoutHintActivity extends BaseActivity {
    /**
     * Three panels switched only by visibility: the one shown when the stored flag is true, the
     * one shown when it is false, and the confirmation panel reached from the first.
     */
    private View loggingOutView;
    private View loggedOutView;
    private View cancelConfirmView;

    /**
     * Sets the global flag in CoreSettings; start calls this before the hook and before launching
     * the screen, so both already see the flag set.
     */
    public static void markLoggingOut(Context context) {
        CoreSettings.setLoggingOut(true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void start(Context context) {
        // Posts all steps to the UI thread, so start may be called from any thread; the hook, flag
        // and activity launch all run there in that order.
        ThreadUtils.runInUIThread(new Runnable() {
            public void run() {
                markLoggingOut(context);
                // The hook class comes from CoreSettings config and is created by reflection; if
                // lookup, instantiation, the cast or run throws, the trace is printed and the
                // activity is still launched.
                try {
                    ((IBeforeLogoutHint) CoreSettings.getConfig().getBeforeLogoutHint().newInstance())
                            .run();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                Intent intent = new Intent(context, LogoutHintActivity.class);
                // Needed because the caller may pass a non-Activity context such as the
                // application, and Android requires NEW_TASK for startActivity from such a
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, since every findViewById there relies on
        // it.
        setContentView(R.layout.activity_logout_hint_sceneadsdk);
        initViews();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void initViews() {
        loggingOutView = findViewById(R.id.view_logouting);
        loggedOutView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);
        TextView logoutingTitleTv = findViewById(R.id.tv_logouting_title);
        TextView loggedoutTitleTv = findViewById(R.id.tv_logouted_title);
        // The InfoClear style swaps in alternate wording for the titles and cancel description;
        // the other style keeps the layout's own text.
        boolean isInfoClear = CoreSettings.getLogoutUiStyle() == LogoutUiStyle.InfoClear;
        if (isInfoClear) {
            logoutingTitleTv.setText(StringDecoder.decode(""));
            loggedoutTitleTv.setText(StringDecoder.decode(""));
            TextView tvCancelDesc = findViewById(R.id.tv_cancel_desc);
            tvCancelDesc.setText(StringDecoder.decode(""));
            TextViewUtils.setTextMedium(tvCancelDesc);
        }
        TextViewUtils.setTextMedium(logoutingTitleTv);
        TextViewUtils.setTextMedium(loggedoutTitleTv);
        TextView cancelConfirmTitleTv = findViewById(R.id.tv_cancel_confirm_title);
        TextViewUtils.setTextMedium(cancelConfirmTitleTv);
        findViewById(R.id.btn_logouting_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoggingOutExitClick(v);
            }
        });
        TextView exitTv = findViewById(R.id.btn_logouting_cancel);
        if (CoreSettings.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            exitTv.setText(StringDecoder.decode(""));
        }
        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelLogoutClick(v);
            }
        });
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelCancelClick(v);
            }
        });
        findViewById(R.id.btn_cancel_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelOkClick(v);
            }
        });
        findViewById(R.id.btn_logouted_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoggedOutExitClick(v);
            }
        });
        // Reads a stored boolean (default false when absent) and a stored time from one preference
        // file; the boolean picks which panel shows and the time is formatted into its
        // description.
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(CoreSettings.getContext(), StringDecoder.decode(""));
        boolean loggedIn = prefenceUtils.getBoolean(StringDecoder.decode(""), false);
        long logoutTime = prefenceUtils.getLong(StringDecoder.decode(""));
        // Only one of the two panels is made visible here; the confirmation panel is shown later
        // by the cancel button.
        if (loggedIn) {
            loggingOutView.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode(""));
            // The stored time is formatted with a decoded pattern and placed between fixed decoded
            // texts, with the wording again depending on the InfoClear style.
            buffer.append(TimeFormatter.format(logoutTime, StringDecoder.decode("")));
            if (CoreSettings.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                buffer.append(StringDecoder.decode("")).append("\n").append(StringDecoder.decode(""));
            } else {
                buffer.append(StringDecoder.decode("")).append("\n").append(StringDecoder.decode(""));
            }
            TextView tvLoggingDesc = findViewById(R.id.tv_logouting_desc);
            tvLoggingDesc.setText(buffer);
        } else {
            loggedOutView.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode(""));
            buffer.append(TimeFormatter.format(logoutTime, StringDecoder.decode("")));
            if (CoreSettings.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                buffer.append(StringDecoder.decode(""));
            } else {
                buffer.append(StringDecoder.decode(""));
            }
            TextView tvLoggedOutDesc = findViewById(R.id.tv_logouted_desc);
            tvLoggedOutDesc.setText(buffer);
        }
    }

    /**
     * Each click handler does its action first and then reports the click to Sensors Data
     * analytics.
     */
    @SensorsDataInstrumented
    private void onLoggingOutExitClick(View view) {
        exitApp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLoggedOutExitClick(View view) {
        exitApp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelLogoutClick(View view) {
        // INVISIBLE rather than GONE keeps the hidden panel's layout space, so swapping between
        // these two panels does not shift surrounding views.
        loggingOutView.setVisibility(View.INVISIBLE);
        cancelConfirmView.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelCancelClick(View view) {
        loggingOutView.setVisibility(View.VISIBLE);
        cancelConfirmView.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelOkClick(View view) {
        requestLogout();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void exitApp() {
        // Both flags are reset to false before every activity in the app is finished, so the app
        // leaves no screens open after exit.
        AccountManager.getInstance().setLoggedIn(false);
        AccountManager.getInstance().setLoggedOut(false);
        ActivityUtils.finishAllActivities();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void requestLogout() {
        // Shows the loading dialog before the request; both response callbacks hide it, so it
        // stays up until the server answers or fails.
        LoadingDialogHelper.getInstance().show(false, false);
        LogoutRequester.getInstance(this).logout(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LoadingDialogHelper.getInstance().hide();
                AccountManager.getInstance().logout(false, false, 0L);
                finish();
                AccountManager.getInstance().setLoggedIn(false);
                AccountManager.getInstance().setLoggedOut(true);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is hidden and a long toast is shown; the screen stays open
                // on the confirmation panel so the user can try again or cancel.
                LoadingDialogHelper.getInstance().hide();
                Toast.makeText(LogoutHintActivity.this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
