/*
 * Shows a non-cancelable dialog that asks the user a second time to accept the privacy terms. Its
 * body text holds two clickable links, one to the user agreement page and one to the privacy
 * policy page. The caller passes agree and disagree callbacks through showWithCallbacks, which
 * stores them in fields that the button handlers read later. The dialog style from
 * LoadingDialogHelper picks both the inflated layout and which text view gets the linked text.
 * Each button, link and tracked show reports the entry scene type to AdStatTracker.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.LoadingDialogHelper;

/**
 * 隐私政策 二次提示
 */
public class PrivacyAgreementAgainDialog extends AnimationDialog {

    /**
     * Runs after the dialog is dismissed without animation on agree; when null, agree only
     * dismisses.
     */
    private Runnable agreeCallback;
    /**
     * Runs on disagree before the dialog closes or the activities finish; null is skipped.
     */
    private Runnable disagreeCallback;
    /**
     * Also sent with every tracking call. Type 2 together with a non-empty privacy category from
     * CoreSettings makes disagree only dismiss the dialog.
     */
    private int type;// 进入的场景

    public PrivacyAgreementAgainDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getLayoutResource() {
        // Style 0 selects the again layout; any other style value selects the green layout.
        if (LoadingDialogHelper.getInstance().getDialogStyle() == 0) {
            return R.layout.dialog_privacy_agreement_again_layout;
        } else {
            return R.layout.dialog_privacy_agreement_v_change_green_layout;
        }
    }

    @Override
    protected void init() {
        // Back press cannot cancel the dialog, so the user must leave through agree, disagree or
        // the close icon.
        setCancelable(false);

        // Uses the same style test as getLayoutResource, so the linked text goes to tv_desc for
        // style 0 and to tv_detail otherwise.
        if (LoadingDialogHelper.getInstance().getDialogStyle() == 0) {
            setupDescriptionSpans();
        } else {
            setupDetailSpans();
        }

        TextView disagreeButton = findViewById(R.id.disagree);
        // Uses the same scene test as the disagree click handler, so the button label follows
        // whether disagreeing finishes every activity or only closes the dialog.
        if (type != 2 || TextUtils.isEmpty(CoreSettings.getParams().getPrivacyCategory())) {
            disagreeButton.setText(StringDecoder.decode(""));
        } else {
            disagreeButton.setText(StringDecoder.decode(""));
        }

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Button code 1 is agree; disagree reports 2 and the close icon reports 3.
                AdStatTracker.trackButtonClick(type, 1);
                // Dismissing first means the callback runs with the dialog already gone.
                dismissNoAnimation();
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The callback runs before the close step, so it still executes when every
                // activity is about to be finished.
                AdStatTracker.trackButtonClick(type, 2);
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
                // For example, type 2 with a non-empty category only dismisses the dialog. Type 1,
                // or type 2 with an empty category, finishes all activities through ActivityUtils.
                if (type != 2 || TextUtils.isEmpty(CoreSettings.getParams().getPrivacyCategory())) {
                    ActivityUtils.finishAllActivities();
                } else {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The close icon dismisses without running either callback, so the caller gets
                // neither an agree nor a disagree signal.
                AdStatTracker.trackButtonClick(type, 3);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the style-0 text in this order: a leading piece, the agreement link, a joining piece,
     * the policy link and a trailing piece, then sets it on tv_desc. The link builders receive the
     * view so that SpanUtils can make it handle taps.
     */
    private void setupDescriptionSpans() {
        TextView descriptionView = findViewById(R.id.tv_desc);
        // 设置可点击的文字
        SpannableStringBuilder spannableString = SpanUtils.with(null).append(StringDecoder.decode("")).create();
        // 点击打开用户协议页面
        SpannableStringBuilder appAgreementSpan = SpanUtils.with(descriptionView)
                .append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // Link code 1 opens the agreement page through the ISupportService found
                        // by ModuleService; the policy link reports code 2.
                        AdStatTracker.trackLinkClick(type, 1);
                        ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overrides only the color after super applies the default link styling,
                        // so the other default link styling is kept.
                        ds.setColor(Color.parseColor(StringDecoder.decode("")));
                    }
                }).create();
        // 点击打开隐私政策页面
        SpannableStringBuilder privatePolicySpan = SpanUtils.with(descriptionView)
                .append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        AdStatTracker.trackLinkClick(type, 2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(StringDecoder.decode("")));
                    }
                }).create();

        // The link builders are appended into the leading builder, which keeps their click spans
        // inside the final text.
        spannableString.append(appAgreementSpan)
                .append(StringDecoder.decode(""))
                .append(privatePolicySpan)
                .append(StringDecoder.decode(""));
        descriptionView.setText(spannableString);
    }

    /**
     * Uses the same composition, link codes and target pages as setupDescriptionSpans, but fills
     * tv_detail for non-zero dialog styles.
     */
    private void setupDetailSpans() {
        TextView detailView = findViewById(R.id.tv_detail);
        // 设置可点击的文字
        SpannableStringBuilder spannableString = SpanUtils.with(null).append(StringDecoder.decode("")).create();
        // 点击打开用户协议页面
        SpannableStringBuilder appAgreementSpan = SpanUtils.with(detailView)
                .append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        AdStatTracker.trackLinkClick(type, 1);
                        ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colors the agreement link after the default link styling has been
                        // applied.
                        ds.setColor(Color.parseColor(StringDecoder.decode("")));
                    }
                }).create();
        // 点击打开隐私政策页面
        SpannableStringBuilder privatePolicySpan = SpanUtils.with(detailView)
                .append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        AdStatTracker.trackLinkClick(type, 2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(StringDecoder.decode("")));
                    }
                }).create();

        // Keeps the same order of pieces as the style-0 text so both layouts read alike.
        spannableString.append(appAgreementSpan)
                .append(StringDecoder.decode(""))
                .append(privatePolicySpan)
                .append(StringDecoder.decode(""));
        detailView.setText(spannableString);
    }

    /**
     * Stores both callbacks before show(), because the click handlers read the fields only when
     * tapped.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        // Records the show only when the dialog is opened through this method; a plain show() call
        // skips this stat.
        AdStatTracker.trackShow(type);
    }
}
