/*
 * Binds the views of the layout inflated from R.layout.chonglang_activity_mobile_location_query to
 * typed final fields, so callers reach them without their own findViewById calls. Both inflate
 * overloads inflate that layout and hand the root to bind. bind looks up every required view by
 * ID, in a fixed order, and builds the instance only if all of them are found. Otherwise it throws
 * a NullPointerException that names the first ID it could not find.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficchonglang.R;

public final class ChonglangActivityMobileLocationQueryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it so the caller can, for
   * example, pass it to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgResult;

  @NonNull
  public final EditText editIp;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * callers can show or hide the result block through this one field.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvResultTitle;

  private ChonglangActivityMobileLocationQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgResult, @NonNull EditText editIp, @NonNull FrameLayout flLoading,
      @NonNull Group groupResult, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llMobile, @NonNull TextView tvCompany, @NonNull TextView tvLocation,
      @NonNull TextView tvMobile, @NonNull TextView tvQuery, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.bgResult = bgResult;
    this.editIp = editIp;
    this.flLoading = flLoading;
    this.groupResult = groupResult;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llCompany = llCompany;
    this.llLocation = llLocation;
    this.llMobile = llMobile;
    this.tvCompany = tvCompany;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvQuery = tvQuery;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then gets no layout params
   * from a parent until someone adds it to one.
   */
  @NonNull
  public static ChonglangActivityMobileLocationQueryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangActivityMobileLocationQueryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it does not attach the view itself, yet a non-null parent
    // still supplies the layout params; attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.chonglang_activity_mobile_location_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangActivityMobileLocationQueryBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it holds the ID of the view
    // that was not found.
    int id;
    // Leaving this labelled block by break skips the return below and falls through to the
    // exception; reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.bg_result;
      View bgResult = rootView.findViewById(id);
      if (bgResult == null) {
        break missingId;
      }

      id = R.id.edit_ip;
      // Besides the null check, a view with this ID that is not an EditText fails the cast with a
      // ClassCastException.
      EditText editIp = (EditText) rootView.findViewById(id);
      if (editIp == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = (FrameLayout) rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = (Group) rootView.findViewById(id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = (LinearLayout) rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = (LinearLayout) rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = (TextView) rootView.findViewById(id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = (TextView) rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ChonglangActivityMobileLocationQueryBinding((ConstraintLayout) rootView, bgResult,
          editIp, flLoading, groupResult, ivBack, ivEdit, llCompany, llLocation, llMobile,
          tvCompany, tvLocation, tvMobile, tvQuery, tvResultTitle);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name so the message is
    // readable; an ID unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
