/*
 * Gives typed access to the chonglang_fragment_speed_test layout, whose root is a
 * ConstraintLayout. inflate expands it, bind locates ten views by id, and the private constructor
 * stores them. One of them is a ConstraintLayout Group, a helper whose visibility setting is
 * applied to the views it references, so groupFinish can show or hide several views at once.
 * Callers create the binding through inflate or bind and then work through the fields; the lookups
 * stop and throw at the first id that is absent.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficchonglang.R;

/**
 * Holds the views of the chonglang_fragment_speed_test layout so callers reach them
 * through fields.
 */
public final class ChonglangFragmentSpeedTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final Group groupFinish;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final TextView tvUploadUnit;

  private ChonglangFragmentSpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnStart, @NonNull Group groupFinish,
      @NonNull ImageView ivStatus, @NonNull TextView tvDelay, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvDownloadUnit, @NonNull TextView tvStatus, @NonNull TextView tvUploadSpeed,
      @NonNull TextView tvUploadUnit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.groupFinish = groupFinish;
    this.ivStatus = ivStatus;
    this.tvDelay = tvDelay;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvStatus = tvStatus;
    this.tvUploadSpeed = tvUploadSpeed;
    this.tvUploadUnit = tvUploadUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangFragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangFragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The explicit addView below handles it and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.chonglang_fragment_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangFragmentSpeedTestBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A null result breaks out with id still set, so the
    // exception names exactly that view.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = (TextView) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.group_finish;
      // Group is a View subclass, so findViewById finds it like any widget. If a view with this id
      // exists but has another type, the cast throws ClassCastException.
      Group groupFinish = (Group) rootView.findViewById(id);
      if (groupFinish == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = (TextView) rootView.findViewById(id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      TextView tvDownloadSpeed = (TextView) rootView.findViewById(id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_download_unit;
      TextView tvDownloadUnit = (TextView) rootView.findViewById(id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_upload_speed;
      TextView tvUploadSpeed = (TextView) rootView.findViewById(id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_upload_unit;
      TextView tvUploadUnit = (TextView) rootView.findViewById(id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ChonglangFragmentSpeedTestBinding((ConstraintLayout) rootView, btnBack, btnStart,
          groupFinish, ivStatus, tvDelay, tvDownloadSpeed, tvDownloadUnit, tvStatus, tvUploadSpeed,
          tvUploadUnit);
    }
    // Example: a root that lacks tv_upload_unit, the last id checked, passes nine lookups and then
    // reports the resource name of R.id.tv_upload_unit after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
