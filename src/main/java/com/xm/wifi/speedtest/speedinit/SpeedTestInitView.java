/*
 * Drives a speed test screen built from an inflated view binding: after bind() it fetches a view
 * model from the owner's store, loads ads into the online view, registers itself as the finish
 * listener and routes each LiveData value into a gauge, the summary text or the progress bar. The
 * action button's current text records whether a test is running, so clicks start or stop the test
 * from that text and then restyle the button. A true error state clears the gauges, and onFinish
 * hides the controls and shows the online or offline view depending on connectivity.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.ext.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.LayoutSpeedTestInitBinding;

import java.util.Locale;

import unnamed.SpeedTestHost;
import unnamed.StatHelper;

public class SpeedTestInitView extends FrameLayout implements View.OnClickListener, SpeedTestHost {

    /**
     * Inflated once in the constructor and attached to this view, so every child view exists
     * before bind() is called.
     */
    private final LayoutSpeedTestInitBinding binding;
    /**
     * Stays null until bind(); onClick calls into it, so bind must run before the button can be
     * clicked.
     */
    private SpeedInitViewModel viewModel;

    public SpeedTestInitView(@NonNull Context context) {
        this(context, null);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LayoutSpeedTestInitBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void observeViewModel(LifecycleOwner owner) {
        // Each LiveData feeds exactly one widget and is observed against the owner's lifecycle, so
        // updates arrive only while the owner is active.
        viewModel.getSpeedText().observe(owner, s -> binding.speedGauge.setNumericalValue(s));
        viewModel.getDownloadValue().observe(owner, s -> binding.downloadGauge.setNumericalValue(s));
        viewModel.getUploadValue().observe(owner, s -> binding.uploadGauge.setNumericalValue(s));
        viewModel.getSpeedSummary().observe(owner, s -> binding.summaryText.setText(s));
        viewModel.getProgress().observe(owner, aFloat -> binding.progressBar.setPercent(aFloat));
        // The error flag clears the views only when true, while any loading-state value restyles
        // the button as started.
        viewModel.getErrorState().observe(owner, aBoolean -> onResetRequested(aBoolean));
        viewModel.getLoadingState().observe(owner, aBoolean -> onConnectResult(aBoolean));
    }

    // Stores the shell key and switches the button to its started state
    private void onConnectResult(Boolean aBoolean) {
        ARouterShellActivity.shellKey = StringDecoder.decode("");
        StatHelper.setKey(StringDecoder.decode(""));
        updateConnectButton(true);
    }

    private void resetViews() {
        // Blanks the three gauges and the summary and resets the progress bar; used before every
        // new start and on a true error state.
        binding.speedGauge.setNumericalValue(StringDecoder.decode(""));
        binding.downloadGauge.setNumericalValue(StringDecoder.decode(""));
        binding.uploadGauge.setNumericalValue(StringDecoder.decode(""));
        binding.summaryText.setText(" ");
        binding.progressBar.reset();
    }

    private void updateConnectButton(boolean isStarted) {
        // Text color, label and background change together, so the label doubles as the running
        // flag that onClick and isButtonConnected read.
        binding.actionButton.setTextColor(isStarted ? 0xff01a8ff : 0xffffffff);
        binding.actionButton.setText(StringDecoder.decode(isStarted ? "" : ""));
        binding.actionButton.setBackgroundResource(isStarted ? R.drawable.bg_33000_crn20 : R.drawable.bg_fff_crn20_stroke2);
    }

    private void onResetRequested(Boolean aBoolean) {
        if (aBoolean) resetViews();
    }

    private void showFinishState() {
        // Connectivity is read twice: connected shows onlineView, not connected shows offlineView,
        // and the other view keeps its visibility.
        if (NetworkUtils.isConnected()) binding.onlineView.setVisibility(VISIBLE);
        binding.finishText.setVisibility(VISIBLE);
        // The decoded pattern is filled with the number 75 under Locale.CHINA and parsed as HTML,
        // so any markup in it renders as styled text.
        binding.finishText.setText(Html.fromHtml(String.format(Locale.CHINA, StringDecoder.decode(""), 75)));

        binding.progressBar.setVisibility(GONE);
        binding.hintView.setVisibility(GONE);
        binding.actionButton.setVisibility(GONE);
        binding.adContainer.setVisibility(GONE);
        if (!NetworkUtils.isConnected()) binding.offlineView.setVisibility(VISIBLE);
    }

    private void bindClickListener() {
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.actionButton) {

            // The label is the only record of state: a match with the decoded label takes the stop
            // path, anything else takes the start path.
            String txt = binding.actionButton.getText().toString();
            boolean isConnected = StringDecoder.decode("").equals(txt);
            if (isConnected) {
                StatHelper.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                binding.progressBar.reset();
                viewModel.stopSpeedTest();
            } else {
                StatHelper.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                resetViews();
                viewModel.startSpeedTest();
            }
            // The flag from before the click is passed on, so the stop path applies the started
            // styling and the start path applies the other styling.
            updateConnectButton(isConnected);
        }
        // Reached for every click, not only clicks on the action button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinish() {
        showFinishState();
    }

    public void bind(@NonNull LifecycleOwner owner) {
        // The owner must also be a ViewModelStoreOwner or the cast throws; the provider returns
        // the same instance for the same store, so a repeated bind reuses its state.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) owner).get(SpeedInitViewModel.class);
        viewModel.loadAds(binding.onlineView);
        viewModel.setFinishListener(this);
        observeViewModel(owner);
        bindClickListener();
    }

    public boolean isButtonConnected() {
        String s = binding.actionButton.getText().toString();
        // Uses the same comparison as onClick, so it is true exactly when the next click would
        // stop the test.
        return StringDecoder.decode("").equals(s);
    }
}
