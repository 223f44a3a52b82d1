/*
 * Shows a notice that cannot be cancelled, with a title, HTML detail text taken from htmlContent,
 * and a description ending in a colored link that opens the policy page through ISupportService.
 * Only the close icon dismisses it, and show() records a tracking event each time.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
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
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

public class PrivacyAgreementVChangeDialog extends AnimationDialog {

    /**
     * Rendered by init only when non-empty; no code shown here assigns it.
     */
    private String htmlContent;

    /**
     * Protected, so only this package or subclasses can create instances; a null Context is passed
     * to AnimationDialog.
     */
    protected PrivacyAgreementVChangeDialog() {
        super(null);
    }

    @Override
    protected int getLayoutResource() {
        int layout = R.layout.dialog_privacy_agreement_v_change_layout;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return layout;
    }

    @Override
    protected void init() {
        setCancelable(false);
        TextView tvDesc = findViewById(R.id.tv_desc);
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        // When htmlContent is null or empty, tv_detail keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(htmlContent)) {
            ((TextView) findViewById(R.id.tv_detail)).setText(Html.fromHtml(htmlContent));
        }

        // The description is a plain prefix followed by a single link span hosted by tvDesc.
        SpannableStringBuilder builder = SpanUtils.with(null)
                .append(StringDecoder.decode(""))
                .create();
        builder.append(SpanUtils.with(tvDesc).append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // The first argument matches the 3 in show(); the second is the same 2
                        // that the main dialog's policy link uses.
                        AdStatTracker.trackLinkClick(3, 2);
                        ModuleService.getService(ISupportService.class)
                                .launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The color string is decoded and parsed again on every redraw of the
                        // link.
                        ds.setColor(Color.parseColor(StringDecoder.decode("")));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }).create());
        tvDesc.setText(builder);
        // Because the dialog is not cancelable, this close listener is the only way it is
        // dismissed.
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // Tracking happens after super.show() returns, so it records only shows that did not
        // throw.
        super.show();
        AdStatTracker.trackShow(3);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
