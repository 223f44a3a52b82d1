/*
 * Turns the chonglang_activity_ping layout into a typed holder: inflate builds the view tree and
 * passes its root to bind, which looks up nine child views by id and hands them with the root to
 * the private constructor. The instance keeps only those references and exposes the root through
 * getRoot, so callers use one of the inflate overloads, or bind on a view already inflated, and
 * then read the public fields. A layout whose root is not a LinearLayout, or that lacks any of the
 * ids, fails inside bind rather than later when a field is used.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficchonglang.R;

/**
 * Holds the views of the chonglang_activity_ping layout so callers reach them
 * through fields.
 */
public final class ChonglangActivityPingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLatency;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only place that builds an instance, and every argument has already
   * been checked for null there.
   */
  private ChonglangActivityPingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView ivLoading, @NonNull TextView tvAverage, @NonNull TextView tvBack,
      @NonNull TextView tvLatency, @NonNull TextView tvLoss, @NonNull TextView tvStatus,
      @NonNull TextView tvSummary, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivLoading = ivLoading;
    this.tvAverage = tvAverage;
    this.tvBack = tvBack;
    this.tvLatency = tvLatency;
    this.tvLoss = tvLoss;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangActivityPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangActivityPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that match that container, while false
    // keeps the root detached. Attaching happens in the next step and only when asked. With a null
    // parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chonglang_activity_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangActivityPingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first view, in the order below, that findViewById did not find in rootView or its
    // descendants.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = (TextView) rootView.findViewById(id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_latency;
      TextView tvLatency = (TextView) rootView.findViewById(id);
      if (tvLatency == null) {
        break missingId;
      }

      id = R.id.tv_loss;
      TextView tvLoss = (TextView) rootView.findViewById(id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ChonglangActivityPingBinding((LinearLayout) rootView, btnCancel, ivLoading,
          tvAverage, tvBack, tvLatency, tvLoss, tvStatus, tvSummary, tvTip);
    }
    // Example: if every view is present except tv_loss, id still holds R.id.tv_loss here, and the
    // message ends with the resource name getResourceName returns for it, in package:id/tv_loss
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
