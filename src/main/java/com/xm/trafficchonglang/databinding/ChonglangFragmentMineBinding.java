/*
 * Binds the chonglang_fragment_mine layout to three TextView fields and its LinearLayout root.
 * inflate expands the layout and bind finds the three views by id, throwing with the name of the
 * first missing one. When all three are found, the private constructor stores them.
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
 * Holds the views of the chonglang_fragment_mine layout so callers reach them
 * through fields.
 */
public final class ChonglangFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementButton;

  @NonNull
  public final TextView cacheButton;

  @NonNull
  public final TextView policyButton;

  private ChonglangFragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementButton, @NonNull TextView cacheButton,
      @NonNull TextView policyButton) {
    this.rootView = rootView;
    this.agreementButton = agreementButton;
    this.cacheButton = cacheButton;
    this.policyButton = policyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a null parent
    // with true throws NullPointerException.
    View root = inflater.inflate(R.layout.chonglang_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return, with id naming the absent view.
    missingId: {
      id = R.id.agreement_button;
      TextView agreementButton = (TextView) rootView.findViewById(id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.cache_button;
      TextView cacheButton = (TextView) rootView.findViewById(id);
      if (cacheButton == null) {
        break missingId;
      }

      id = R.id.policy_button;
      TextView policyButton = (TextView) rootView.findViewById(id);
      if (policyButton == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ChonglangFragmentMineBinding((LinearLayout) rootView, agreementButton,
          cacheButton, policyButton);
    }
    // Example: if cache_button is absent, agreement_button is found, the second lookup returns
    // null, and the message names the resource for R.id.cache_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
