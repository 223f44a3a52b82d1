/*
 * Binds the chonglang_activity_screen_info layout. inflate expands it, and bind collects ten views
 * by id, one GLSurfaceView and nine TextViews, before the private constructor stores them next to
 * the LinearLayout root. Every field is final and only bind creates instances, either directly or
 * through the two inflate methods, so the references are fixed once an object exists. Callers get
 * the tree back from getRoot and reach the surface and labels through the fields.
 */
package com.xm.trafficchonglang.databinding;

import android.opengl.GLSurfaceView;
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
 * Holds the views of the chonglang_activity_screen_info layout so callers reach them
 * through fields.
 */
public final class ChonglangActivityScreenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  /**
   * This field holds the same GLSurfaceView object found in the tree. The binding itself does
   * nothing with its renderer or its lifecycle.
   */
  @NonNull
  public final GLSurfaceView glSurface;

  @NonNull
  public final TextView tvDensity;

  @NonNull
  public final TextView tvDensityDpi;

  @NonNull
  public final TextView tvInches;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvRealSize;

  @NonNull
  public final TextView tvRenderer;

  @NonNull
  public final TextView tvScreenSize;

  @NonNull
  public final TextView tvVendor;

  private ChonglangActivityScreenInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull GLSurfaceView glSurface, @NonNull TextView tvDensity,
      @NonNull TextView tvDensityDpi, @NonNull TextView tvInches, @NonNull TextView tvOrientation,
      @NonNull TextView tvRealSize, @NonNull TextView tvRenderer, @NonNull TextView tvScreenSize,
      @NonNull TextView tvVendor) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.glSurface = glSurface;
    this.tvDensity = tvDensity;
    this.tvDensityDpi = tvDensityDpi;
    this.tvInches = tvInches;
    this.tvOrientation = tvOrientation;
    this.tvRealSize = tvRealSize;
    this.tvRenderer = tvRenderer;
    this.tvScreenSize = tvScreenSize;
    this.tvVendor = tvVendor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangActivityScreenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangActivityScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params. The third argument is false, so any attaching is
    // done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chonglang_activity_screen_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangActivityScreenInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out with id still set to that lookup's id, which
    // skips the return. Only a root that holds all ten ids reaches the constructor.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gl_surface;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // GLSurfaceView. A view that is absent instead gives null and the named exception below.
      GLSurfaceView glSurface = (GLSurfaceView) rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.tv_density;
      TextView tvDensity = (TextView) rootView.findViewById(id);
      if (tvDensity == null) {
        break missingId;
      }

      id = R.id.tv_density_dpi;
      TextView tvDensityDpi = (TextView) rootView.findViewById(id);
      if (tvDensityDpi == null) {
        break missingId;
      }

      id = R.id.tv_inches;
      TextView tvInches = (TextView) rootView.findViewById(id);
      if (tvInches == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = (TextView) rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_real_size;
      TextView tvRealSize = (TextView) rootView.findViewById(id);
      if (tvRealSize == null) {
        break missingId;
      }

      id = R.id.tv_renderer;
      TextView tvRenderer = (TextView) rootView.findViewById(id);
      if (tvRenderer == null) {
        break missingId;
      }

      id = R.id.tv_screen_size;
      TextView tvScreenSize = (TextView) rootView.findViewById(id);
      if (tvScreenSize == null) {
        break missingId;
      }

      id = R.id.tv_vendor;
      TextView tvVendor = (TextView) rootView.findViewById(id);
      if (tvVendor == null) {
        break missingId;
      }

      return new ChonglangActivityScreenInfoBinding((LinearLayout) rootView, btnBack, glSurface,
          tvDensity, tvDensityDpi, tvInches, tvOrientation, tvRealSize, tvRenderer, tvScreenSize,
          tvVendor);
    }
    // Turns the failing id back into its resource name so the message names the view. For example,
    // a layout without tv_vendor gets past the nine earlier lookups and fails here with id equal
    // to R.id.tv_vendor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
