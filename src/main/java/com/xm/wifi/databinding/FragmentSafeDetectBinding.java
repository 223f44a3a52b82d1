/*
 * Turns the fragment_safe_detect layout into a typed holder. inflate builds the view tree and
 * hands it to bind. bind looks up each child by ID in a fixed order and passes them all to the
 * private constructor, and getRoot gives the tree's root back to the page for display. The
 * one-argument inflate is the three-argument one with no parent and no attaching. An instance
 * keeps nothing beyond the views found when it was bound.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/**
 * Holds the views of the fragment_safe_detect layout so callers reach them through fields.
 * Only bind creates instances, and it throws before construction if any view is absent, so every
 * field is non-null.
 */
public final class FragmentSafeDetectBinding implements ViewBinding {
  /**
   * The view bind was given. getRoot returns it, so it is the view a page hands to the system as
   * its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout enterView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final ImageView reverseRotateView;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Reached only from bind, after every lookup has succeeded. It stores the views as given and
   * checks nothing itself.
   */
  private FragmentSafeDetectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bannerContainer,
      @NonNull LinearLayout enterView, @NonNull TextView hintView,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout resultLayout, @NonNull ImageView reverseRotateView,
      @NonNull ImageView rotateView, @NonNull LinearLayout scanLayout,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.enterView = enterView;
    this.hintView = hintView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.reverseRotateView = reverseRotateView;
    this.rotateView = rotateView;
    this.scanLayout = scanLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params,
    // and the view is added below instead. When attachToParent is true the parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_safe_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeDetectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on null and so skips the constructor. Only
    // when all eleven lookups pass does the return inside the block run.
    missingId: {
      id = R.id.ad_container;
      // findViewById searches the whole subtree of rootView, so the view may sit at any depth. A
      // view of another type under this ID throws ClassCastException here rather than the
      // missing-view error.
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.enter_view;
      LinearLayout enterView = (LinearLayout) rootView.findViewById(id);
      if (enterView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = (TextView) rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = (FrameLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = (LinearLayout) rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.reverse_rotate_view;
      ImageView reverseRotateView = (ImageView) rootView.findViewById(id);
      if (reverseRotateView == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      ImageView rotateView = (ImageView) rootView.findViewById(id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = (LinearLayout) rootView.findViewById(id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws after all eleven lookups have
      // passed.
      return new FragmentSafeDetectBinding((LinearLayout) rootView, adContainer, bannerContainer,
          enterView, hintView, loadingView, recyclerView, resultLayout, reverseRotateView,
          rotateView, scanLayout, statusText);
    }
    // For example, if rotate_view is absent, id still holds R.id.rotate_view and the message ends
    // with its full resource name in the package:id/rotate_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
