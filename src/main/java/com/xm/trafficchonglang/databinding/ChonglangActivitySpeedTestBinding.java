/*
 * Wraps the chonglang_activity_speed_test layout, which exposes no child views. inflate builds the
 * layout, and bind only checks and casts the FrameLayout root that getRoot returns.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficchonglang.R;

/**
 * Holds the views of the chonglang_activity_speed_test layout so callers reach them
 * through fields.
 */
public final class ChonglangActivitySpeedTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ChonglangActivitySpeedTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chonglang_activity_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangActivitySpeedTestBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure checks are this explicit null test and the
    // FrameLayout cast. The cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ChonglangActivitySpeedTestBinding((FrameLayout) rootView);
  }
}
