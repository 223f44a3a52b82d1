package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.R;

/**
 * The SDK's page-failed view: a message and a refresh button, whose click the page hands in.
 */
public class CommonErrorView extends FrameLayout {

    private final View refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.scenesdk_common_error_view, this);
        refreshButton = findViewById(R.id.scenesdk_error_refresh);
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
