/*
 * Wraps the chonglang_activity_signal_opt layout in typed references. inflate creates the view
 * tree and forwards its root to bind, which finds thirteen views by id: four LinearLayout rows,
 * six ImageViews and three TextViews. The checks run in a fixed order and stop at the first view
 * that is absent, so one call reports a single missing id even when several are absent. When every
 * lookup succeeds, the private constructor stores the views and the root, and callers read the
 * fields after inflate or bind returns.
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
 * Holds the views of the chonglang_activity_signal_opt layout so callers reach them
 * through fields.
 */
public final class ChonglangActivitySignalOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivDelay;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMemory;

  @NonNull
  public final ImageView ivWifi1;

  @NonNull
  public final ImageView ivWifi2;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final LinearLayout llMemory;

  @NonNull
  public final LinearLayout llWifi1;

  @NonNull
  public final LinearLayout llWifi2;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the thirteen views plus the root, in the same order bind finds them; only bind calls
   * this constructor.
   */
  private ChonglangActivitySignalOptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose, @NonNull ImageView ivDelay, @NonNull ImageView ivFinish,
      @NonNull ImageView ivLoading, @NonNull ImageView ivMemory, @NonNull ImageView ivWifi1,
      @NonNull ImageView ivWifi2, @NonNull LinearLayout llDelay, @NonNull LinearLayout llMemory,
      @NonNull LinearLayout llWifi1, @NonNull LinearLayout llWifi2, @NonNull TextView tvRestart,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivDelay = ivDelay;
    this.ivFinish = ivFinish;
    this.ivLoading = ivLoading;
    this.ivMemory = ivMemory;
    this.ivWifi1 = ivWifi1;
    this.ivWifi2 = ivWifi2;
    this.llDelay = llDelay;
    this.llMemory = llMemory;
    this.llWifi1 = llWifi1;
    this.llWifi2 = llWifi2;
    this.tvRestart = tvRestart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangActivitySignalOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangActivitySignalOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent is honoured by the addView call instead,
    // after layout params for parent have been created; with a null parent that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chonglang_activity_signal_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangActivitySignalOptBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so when a lookup returns null and breaks out, id
    // identifies that view for the error below.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_delay;
      ImageView ivDelay = (ImageView) rootView.findViewById(id);
      if (ivDelay == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = (ImageView) rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_memory;
      ImageView ivMemory = (ImageView) rootView.findViewById(id);
      if (ivMemory == null) {
        break missingId;
      }

      id = R.id.iv_wifi1;
      ImageView ivWifi1 = (ImageView) rootView.findViewById(id);
      if (ivWifi1 == null) {
        break missingId;
      }

      id = R.id.iv_wifi2;
      ImageView ivWifi2 = (ImageView) rootView.findViewById(id);
      if (ivWifi2 == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      // The LinearLayout lookups work the same way. If a view with this id exists but has another
      // type, the cast throws ClassCastException instead of taking the missing-id path.
      LinearLayout llDelay = (LinearLayout) rootView.findViewById(id);
      if (llDelay == null) {
        break missingId;
      }

      id = R.id.ll_memory;
      LinearLayout llMemory = (LinearLayout) rootView.findViewById(id);
      if (llMemory == null) {
        break missingId;
      }

      id = R.id.ll_wifi1;
      LinearLayout llWifi1 = (LinearLayout) rootView.findViewById(id);
      if (llWifi1 == null) {
        break missingId;
      }

      id = R.id.ll_wifi2;
      LinearLayout llWifi2 = (LinearLayout) rootView.findViewById(id);
      if (llWifi2 == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = (TextView) rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. Casting rootView throws
      // ClassCastException if the layout root is another type.
      return new ChonglangActivitySignalOptBinding((LinearLayout) rootView, btnClose, ivDelay,
          ivFinish, ivLoading, ivMemory, ivWifi1, ivWifi2, llDelay, llMemory, llWifi1, llWifi2,
          tvRestart, tvStatus);
    }
    // Example: a root that lacks iv_memory but holds the four ids checked before it breaks out
    // with id equal to R.id.iv_memory, so the NullPointerException message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
