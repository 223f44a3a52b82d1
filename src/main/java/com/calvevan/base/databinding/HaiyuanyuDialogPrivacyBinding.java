/*
 * Wraps the haiyuanyu privacy dialog layout: a LinearLayout root holding four TextViews for agree,
 * policy text, reject and title. Both inflate overloads end in bind. bind looks the views up one
 * at a time inside a labelled block, and the first lookup that returns null breaks out of it. The
 * code after the block turns the remembered id into a resource name and throws. The object keeps
 * no state beyond the views it was built with.
 */
package com.calvevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevan.base.R;

/**
 * Holds the views of the haiyuanyu_dialog_privacy layout so callers reach them through fields. Only bind
 * creates instances, and it throws before construction if any view is absent, so every field
 * is non-null.
 */
public final class HaiyuanyuDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView rejectButton;

  @NonNull
  public final TextView titleView;

  private HaiyuanyuDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView
      agreeButton, @NonNull TextView policyText, @NonNull TextView rejectButton, @NonNull TextView
      titleView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.policyText = policyText;
    this.rejectButton = rejectButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaiyuanyuDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaiyuanyuDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params without
    // adding it, because inflate with attach true would return the parent rather than the root.
    // Adding happens below only when asked, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.haiyuanyu_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaiyuanyuDialogPrivacyBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.agree_button;
      TextView agreeButton = (TextView) rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = (TextView) rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.reject_button;
      TextView rejectButton = (TextView) rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // All four lookups found a view. The root is cast to LinearLayout, so a root of another type
      // fails here with a ClassCastException rather than the missing-view error.
      return new HaiyuanyuDialogPrivacyBinding((LinearLayout) rootView, agreeButton, policyText,
          rejectButton, titleView);
    }
    // This runs only after a break. For example, if the first lookup failed, getResourceName gives
    // a full name ending in id/agree_button, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
