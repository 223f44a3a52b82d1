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
 * Holds the views of the tanfeng_dialog_privacy layout so callers reach them through fields. Only bind
 * creates instances, and it throws before construction if any view is absent, so every field
 * is non-null.
 */
public final class TanfengDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreeButton;

  private TanfengDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton,
      @NonNull TextView contentText, @NonNull TextView disagreeButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.disagreeButton = disagreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TanfengDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TanfengDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tanfeng_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TanfengDialogPrivacyBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.agree_button;
      TextView agreeButton = (TextView) rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      TextView disagreeButton = (TextView) rootView.findViewById(id);
      if (disagreeButton == null) {
        break missingId;
      }

      return new TanfengDialogPrivacyBinding((LinearLayout) rootView, agreeButton, contentText,
          disagreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
