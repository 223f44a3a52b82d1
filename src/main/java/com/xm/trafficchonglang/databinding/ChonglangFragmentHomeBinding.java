/*
 * Maps the chonglang_fragment_home layout onto ten TextView fields plus its LinearLayout root. The
 * three-argument inflate expands the layout and passes the root to bind, and the one-argument form
 * calls it with no parent. bind resolves each id under the root and stops at the first missing
 * one, reporting it by resource name; otherwise it builds the instance through the private
 * constructor. The resulting object only holds references and never reads or writes any text
 * itself.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficchonglang.R;

/**
 * Holds the views of the chonglang_fragment_home layout so callers reach them
 * through fields.
 */
public final class ChonglangFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView delayValue;

  @NonNull
  public final TextView downloadUnitText;

  @NonNull
  public final TextView downloadValue;

  @NonNull
  public final TextView historyValue;

  @NonNull
  public final TextView signalButton;

  @NonNull
  public final TextView speedTestButton;

  @NonNull
  public final TextView uploadUnitText;

  @NonNull
  public final TextView uploadValue;

  @NonNull
  public final TextView wifiStatus;

  /**
   * Stores the root and the ten views unchanged; the argument order follows bind's lookup order.
   */
  private ChonglangFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView delayValue, @NonNull TextView downloadUnitText,
      @NonNull TextView downloadValue, @NonNull TextView historyValue,
      @NonNull TextView signalButton, @NonNull TextView speedTestButton,
      @NonNull TextView uploadUnitText, @NonNull TextView uploadValue,
      @NonNull TextView wifiStatus) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.delayValue = delayValue;
    this.downloadUnitText = downloadUnitText;
    this.downloadValue = downloadValue;
    this.historyValue = historyValue;
    this.signalButton = signalButton;
    this.speedTestButton = speedTestButton;
    this.uploadUnitText = uploadUnitText;
    this.uploadValue = uploadValue;
    this.wifiStatus = wifiStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here gives the root layout params for that container even when it stays
    // detached. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.chonglang_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The block label and the String below share the name missingId, which Java allows because
    // labels and variables are kept apart. Only id carries state out of the block: it holds the
    // last id tried.
    missingId: {
      id = R.id.date_text;
      // findViewById searches rootView and its descendants. A null result means no view with
      // date_text exists there, which sends control past the return to the exception.
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delay_value;
      TextView delayValue = (TextView) rootView.findViewById(id);
      if (delayValue == null) {
        break missingId;
      }

      id = R.id.download_unit_text;
      TextView downloadUnitText = (TextView) rootView.findViewById(id);
      if (downloadUnitText == null) {
        break missingId;
      }

      id = R.id.download_value;
      TextView downloadValue = (TextView) rootView.findViewById(id);
      if (downloadValue == null) {
        break missingId;
      }

      id = R.id.history_value;
      TextView historyValue = (TextView) rootView.findViewById(id);
      if (historyValue == null) {
        break missingId;
      }

      id = R.id.signal_button;
      TextView signalButton = (TextView) rootView.findViewById(id);
      if (signalButton == null) {
        break missingId;
      }

      id = R.id.speed_test_button;
      TextView speedTestButton = (TextView) rootView.findViewById(id);
      if (speedTestButton == null) {
        break missingId;
      }

      id = R.id.upload_unit_text;
      TextView uploadUnitText = (TextView) rootView.findViewById(id);
      if (uploadUnitText == null) {
        break missingId;
      }

      id = R.id.upload_value;
      TextView uploadValue = (TextView) rootView.findViewById(id);
      if (uploadValue == null) {
        break missingId;
      }

      id = R.id.wifi_status;
      TextView wifiStatus = (TextView) rootView.findViewById(id);
      if (wifiStatus == null) {
        break missingId;
      }

      // Ten non-null views and the root are handed over. If the root is not a LinearLayout, the
      // cast throws ClassCastException here, even though every lookup succeeded.
      return new ChonglangFragmentHomeBinding((LinearLayout) rootView, dateText, delayValue,
          downloadUnitText, downloadValue, historyValue, signalButton, speedTestButton,
          uploadUnitText, uploadValue, wifiStatus);
    }
    // Example: if wifi_status is the only absent id, nine lookups succeed and id equals
    // R.id.wifi_status. The thrown message is the fixed prefix followed by that id's name in
    // package:id/wifi_status form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
