/*
 * Turns the layout_speed_test_init layout into a typed holder for the speed page. inflate builds
 * the view tree and hands it to bind. bind finds each child by ID in a fixed order and passes them
 * to the private constructor, and getRoot returns the root for display. Three fields are
 * SpeedGaugeView and one is SpeedProgressBar, so the layout must declare those classes under their
 * IDs. Only the three-argument inflate exists here, so callers always state a parent and whether
 * to attach.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.speedtest.speedinit.SpeedGaugeView;
import com.xm.wifi.speedtest.speedinit.SpeedProgressBar;

/**
 * Holds the views of the layout_speed_test_init layout so callers reach them through fields.
 * Only bind creates instances, and it throws before construction if any view is absent, so every
 * field is non-null.
 */
public final class LayoutSpeedTestInitBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot as the page's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SpeedGaugeView downloadGauge;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final FrameLayout hintView;

  @NonNull
  public final TextView offlineView;

  @NonNull
  public final FrameLayout onlineView;

  @NonNull
  public final SpeedProgressBar progressBar;

  @NonNull
  public final SpeedGaugeView speedGauge;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final SpeedGaugeView uploadGauge;

  /**
   * Reached only from bind once every lookup has found its view. It stores them and checks nothing
   * itself.
   */
  private LayoutSpeedTestInitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionButton, @NonNull FrameLayout adContainer,
      @NonNull SpeedGaugeView downloadGauge, @NonNull TextView finishText,
      @NonNull FrameLayout hintView, @NonNull TextView offlineView,
      @NonNull FrameLayout onlineView, @NonNull SpeedProgressBar progressBar,
      @NonNull SpeedGaugeView speedGauge, @NonNull TextView summaryText,
      @NonNull SpeedGaugeView uploadGauge) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.downloadGauge = downloadGauge;
    this.finishText = finishText;
    this.hintView = hintView;
    this.offlineView = offlineView;
    this.onlineView = onlineView;
    this.progressBar = progressBar;
    this.speedGauge = speedGauge;
    this.summaryText = summaryText;
    this.uploadGauge = uploadGauge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is added below when asked. With
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_speed_test_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the missing view.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor. The return inside
    // runs only when all eleven views are found.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = (TextView) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.download_gauge;
      // The view under download_gauge must be a SpeedGaugeView or a subclass. A plain TextView
      // there throws ClassCastException, not the missing-view error.
      SpeedGaugeView downloadGauge = (SpeedGaugeView) rootView.findViewById(id);
      if (downloadGauge == null) {
        break missingId;
      }

      id = R.id.finish_text;
      TextView finishText = (TextView) rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.hint_view;
      FrameLayout hintView = (FrameLayout) rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.offline_view;
      TextView offlineView = (TextView) rootView.findViewById(id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.online_view;
      FrameLayout onlineView = (FrameLayout) rootView.findViewById(id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar must likewise hold a SpeedProgressBar, whose constructor has already set its
      // maximum to 100 by the time it is found here.
      SpeedProgressBar progressBar = (SpeedProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_gauge;
      SpeedGaugeView speedGauge = (SpeedGaugeView) rootView.findViewById(id);
      if (speedGauge == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.upload_gauge;
      SpeedGaugeView uploadGauge = (SpeedGaugeView) rootView.findViewById(id);
      if (uploadGauge == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws even though every child was
      // found.
      return new LayoutSpeedTestInitBinding((LinearLayout) rootView, actionButton, adContainer,
          downloadGauge, finishText, hintView, offlineView, onlineView, progressBar, speedGauge,
          summaryText, uploadGauge);
    }
    // For example, a missing upload_gauge leaves id at R.id.upload_gauge, and the message ends
    // with its resource name in the package:id/upload_gauge form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
