/*
 * Shows a consent dialog that cannot be cancelled. Its body holds the app name, a company line if
 * one is configured, optional stored text, and two colored links that open the agreement and
 * policy pages through ISupportService. showWithCallbacks stores the agree and refuse Runnables
 * before calling show(), and the button listeners wired in init read those fields later. Agree
 * dismisses the dialog without animation and then runs the agree callback, either at once or one
 * second later on the UI thread. Disagree opens a PrivacyAgreementAgainDialog, whose two choices
 * either join the same agree path or run the refuse callback and dismiss.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import unnamed.LoadingDialogHelper;
import unnamed.ReportService;

/**
 * The loading-helper style value picks both the layout and which text-binding method init uses.
 */
public class PrivacyAgreementDialog extends AnimationDialog {

    /**
     * Set only by showWithCallbacks and read when the user finally agrees, which may be one second
     * after dismissal; when it is null, agreeing only dismisses the dialog.
     */
    private Runnable agreeCallback;
    /**
     * Runs only when the user refuses in the follow-up dialog; a null value is skipped.
     */
    private Runnable refuseCallback;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Appends text in a fixed order: the app-name segment, the company line if a company name is
     * set, the stored MMKV text plus a newline if it is non-empty, and then fixed text around the
     * agreement link and the policy link. linkColor must be a string that Color.parseColor
     * accepts, or drawing a link throws.
     */
    private CharSequence buildSpannableContent(TextView textView, String linkColor) {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        String content = com.xm.ark.adcore.utils.common.MmkvUtils.getMmkv(
                StringDecoder.decode("")
        ).decodeString(StringDecoder.decode(""), null);
        // Decides the company line once; the second getCompanyName call below happens only when
        // this is true.
        boolean show = !TextUtils.isEmpty(CoreSettings.getParams().getCompanyName());
        // Built with a null target, so this first segment is plain text with no click span.
        SpannableStringBuilder builder = SpanUtils.with(null)
                .append(StringDecoder.decode("") + appName + StringDecoder.decode(""))
                .create();
        if (show) {
            // The format string gets two arguments, appName first and the company name second.
            builder.append(
                    String.format(
                            StringDecoder.decode(""),
                            appName,
                            CoreSettings.getParams().getCompanyName()
                    )
            );
        }
        // A missing key returns the null default, which isEmpty treats as empty, so nothing is
        // appended.
        if (!TextUtils.isEmpty(content)) {
            builder.append(content).append("\n");
        }
        builder.append(StringDecoder.decode(""));
        // Each link is its own SpanUtils build on textView and is then appended, so the text
        // around it keeps no link styling.
        builder.append(SpanUtils.with(textView).append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // The first argument matches the 1 passed to trackShow in
                        // showWithCallbacks; the second is 1 here and 2 for the policy link.
                        AdStatTracker.trackLinkClick(1, 1);
                        ModuleService.getService(ISupportService.class)
                                .launchAgreementPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(linkColor));
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                })
                .create())
                .append(StringDecoder.decode(""))
                .append(SpanUtils.with(textView).append(StringDecoder.decode(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                // Same first argument as the agreement link; the 2 tells this link
                                // apart from it.
                                AdStatTracker.trackLinkClick(1, 2);
                                ModuleService.getService(ISupportService.class)
                                        .launchPolicyPage(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(linkColor));
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }
                        })
                        .create())
                .append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {}
        return builder;
    }

    /**
     * Binding for style 0 only; it also fills tv_desc, which bindTitleAndDetail leaves untouched.
     */
    private void initTextViews() {
        TextView tvDesc = findViewById(R.id.tv_desc);
        AppUtils.getAppName(getContext(), getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        TextView tvDetail = findViewById(R.id.tv_detail);
        // tvDetail is both the host for the link spans and the view that receives the built text.
        tvDetail.setText(buildSpannableContent(tvDetail, StringDecoder.decode("")));
        tvDesc.setText(StringDecoder.decode(""));
    }

    /**
     * Runs agreeCallback one second later when PrivacyAgreementManager.shouldDelayCallback() is
     * true or when the current channel matches an entry in the configured delay list, and runs it
     * immediately otherwise. Each delayed branch returns, so the callback runs only once.
     */
    private void handleDelayedCallback() {
        if (PrivacyAgreementManager.shouldDelayCallback()) {
            runAgreeCallbackDelayed();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // A null or empty list never matches, so control falls through to the immediate call. For
        // example, with the list ["a","b"] and channel "b", the second entry matches and the
        // callback is delayed.
        List<String> channels = CoreSettings.getParams().getPrivacyDelayCallbackChannels();
        String channel = CoreSettings.getChannel();
        if (channels != null) {
            for (String ch : channels) {
                // The comparison is called on each list entry, so a null entry would throw, while
                // a null channel simply matches nothing.
                if (ch.equals(channel)) {
                    runAgreeCallbackDelayed();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
            }
        }
        if (agreeCallback != null) {
            agreeCallback.run();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * agreeCallback is read when the posted Runnable runs after 1000 ms, not when it is posted, so
     * the field's value at that later moment is what runs.
     */
    private void runAgreeCallbackDelayed() {
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, 1000L);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void bindTitleAndDetail() {
        AppUtils.getAppName(getContext(), getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        TextView tvDetail = findViewById(R.id.tv_detail);
        tvDetail.setText(buildSpannableContent(tvDetail, StringDecoder.decode("")));
    }

    @Override
    protected int getLayoutResource() {
        // Style 0 selects the default layout and any other value selects the green layout; init
        // checks the same style value to choose its binding, so the two choices must stay in step.
        int layout = LoadingDialogHelper.getInstance().getStyle() == 0
                ? R.layout.dialog_privacy_agreement_layout
                : R.layout.dialog_privacy_agreement_green_layout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layout;
    }

    @SuppressLint("")
    @Override
    protected void init() {
        // Back presses and outside touches do nothing, so the user must pick a button.
        setCancelable(false);
        if (LoadingDialogHelper.getInstance().getStyle() == 0) {
            initTextViews();
        } else {
            bindTitleAndDetail();
        }
        findViewById(R.id.agree).setOnClickListener(v -> {
            AdStatTracker.trackButtonClick(1, 1);
            ReportService.getInstance().report(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    LoadingDialogHelper.getInstance().getReportExtra()
            );
            // The dialog is dismissed before the callback path starts, so a callback that runs at
            // once sees the dialog already gone.
            dismissNoAnimation();
            handleDelayedCallback();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        findViewById(R.id.disagree).setOnClickListener(v -> {
            AdStatTracker.trackButtonClick(1, 2);
            ReportService.getInstance().report(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    LoadingDialogHelper.getInstance().getReportExtra()
            );
            PrivacyAgreementAgainDialog againDialog = new PrivacyAgreementAgainDialog(v.getContext(), 2);
            // The first Runnable handles agreeing after all and repeats the agree button's
            // dismiss-then-callback steps; the second handles refusing.
            againDialog.showWithCallbacks(new Runnable() {
                @Override
                public void run() {
                    ReportService.getInstance().report(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            LoadingDialogHelper.getInstance().getReportExtra()
                    );
                    dismissNoAnimation();
                    handleDelayedCallback();
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    ReportService.getInstance().report(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            LoadingDialogHelper.getInstance().getReportExtra()
                    );
                    // refuseCallback runs before dismiss(), while this dialog is still showing.
                    if (refuseCallback != null) {
                        refuseCallback.run();
                    }
                    dismiss();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
    }

    /**
     * The callbacks are stored before show() so they are in place when a button is tapped; after
     * showing, the method records a show event and sends a report with a null second argument.
     */
    public void showWithCallbacks(Runnable agree, Runnable refuse) {
        this.agreeCallback = agree;
        this.refuseCallback = refuse;
        show();
        AdStatTracker.trackShow(1);
        ReportService.getInstance().report(
                StringDecoder.decode(""),
                null, LoadingDialogHelper.getInstance().getReportExtra()
        );
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
