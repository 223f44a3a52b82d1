/*
 * Binds the views of the layout inflated from R.layout.chonglang_activity_moisture_clear to typed
 * final fields. The inflate overloads inflate that layout, attach it to a parent if asked, and
 * pass the root to bind. bind checks twenty-nine required views one at a time in a fixed order,
 * and only when every lookup succeeds does it call the private constructor, so no field of a built
 * instance is null. If any lookup fails, it stops at that view and throws a NullPointerException
 * that names the missing ID.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ChonglangActivityMoistureClearBinding implements ViewBinding {
  /**
   * The view that bind was given, kept so getRoot can hand it back; bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so one call here can show or hide that whole set.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFourFinish;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOneFinish;

  @NonNull
  public final ImageView ivThreeFinish;

  @NonNull
  public final ImageView ivTwoFinish;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFourTip;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneTip;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoTip;

  @NonNull
  public final FrameLayout viewBgFour;

  @NonNull
  public final FrameLayout viewBgOne;

  @NonNull
  public final FrameLayout viewBgThree;

  @NonNull
  public final FrameLayout viewBgTwo;

  /**
   * The three line fields are typed as plain View, so bind accepts any view type for these IDs
   * without a cast.
   */
  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  /**
   * Private and only called from bind once all lookups are done, so its callers never see a partly
   * filled binding; adding a view means adding a field, a parameter here and a lookup in bind, in
   * step.
   */
  private ChonglangActivityMoistureClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull ImageView ivBack, @NonNull ImageView ivFourFinish,
      @NonNull ImageView ivLoading, @NonNull ImageView ivLogo, @NonNull ImageView ivOneFinish,
      @NonNull ImageView ivThreeFinish, @NonNull ImageView ivTwoFinish,
      @NonNull LinearLayout llState, @NonNull TextView tvFour, @NonNull TextView tvFourTip,
      @NonNull TextView tvOne, @NonNull TextView tvOneTip, @NonNull TextView tvPageTitle,
      @NonNull TextView tvStart, @NonNull TextView tvState, @NonNull TextView tvSubtitle,
      @NonNull TextView tvThree, @NonNull TextView tvThreeTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTwo, @NonNull TextView tvTwoTip, @NonNull FrameLayout viewBgFour,
      @NonNull FrameLayout viewBgOne, @NonNull FrameLayout viewBgThree,
      @NonNull FrameLayout viewBgTwo, @NonNull View viewLineOne, @NonNull View viewLineThree,
      @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.ivBack = ivBack;
    this.ivFourFinish = ivFourFinish;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.ivOneFinish = ivOneFinish;
    this.ivThreeFinish = ivThreeFinish;
    this.ivTwoFinish = ivTwoFinish;
    this.llState = llState;
    this.tvFour = tvFour;
    this.tvFourTip = tvFourTip;
    this.tvOne = tvOne;
    this.tvOneTip = tvOneTip;
    this.tvPageTitle = tvPageTitle;
    this.tvStart = tvStart;
    this.tvState = tvState;
    this.tvSubtitle = tvSubtitle;
    this.tvThree = tvThree;
    this.tvThreeTip = tvThreeTip;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.tvTwoTip = tvTwoTip;
    this.viewBgFour = viewBgFour;
    this.viewBgOne = viewBgOne;
    this.viewBgThree = viewBgThree;
    this.viewBgTwo = viewBgTwo;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Returns the root stored at bind time, not a new lookup, so it is the same object for the whole
   * life of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false; the inflated root
   * gets no parent layout params.
   */
  @NonNull
  public static ChonglangActivityMoistureClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangActivityMoistureClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // the attaching is done by hand below so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.chonglang_activity_moisture_clear, parent, false);
    // With attachToParent true the view is added to the parent before binding, so bind then runs
    // on a view that is already in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the IDs may be nested at any depth, but
   * they must all sit inside this root.
   */
  @NonNull
  public static ChonglangActivityMoistureClearBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup; after an early break it names the first view in this
    // order that was not found.
    int id;
    // Example: if R.id.iv_loading is absent, the lookups for group_loading, iv_back and
    // iv_four_finish succeed, then id is set to iv_loading, the null check breaks out of this
    // block, and the exception names iv_loading; later views are never looked up.
    missingId: {
      id = R.id.group_loading;
      // Each cast checks only the type of the view found under this ID; a view of another class
      // throws ClassCastException here, not the missing-view exception.
      Group groupLoading = (Group) rootView.findViewById(id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_four_finish;
      ImageView ivFourFinish = (ImageView) rootView.findViewById(id);
      if (ivFourFinish == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_one_finish;
      ImageView ivOneFinish = (ImageView) rootView.findViewById(id);
      if (ivOneFinish == null) {
        break missingId;
      }

      id = R.id.iv_three_finish;
      ImageView ivThreeFinish = (ImageView) rootView.findViewById(id);
      if (ivThreeFinish == null) {
        break missingId;
      }

      id = R.id.iv_two_finish;
      ImageView ivTwoFinish = (ImageView) rootView.findViewById(id);
      if (ivTwoFinish == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = (LinearLayout) rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = (TextView) rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_four_tip;
      TextView tvFourTip = (TextView) rootView.findViewById(id);
      if (tvFourTip == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = (TextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_tip;
      TextView tvOneTip = (TextView) rootView.findViewById(id);
      if (tvOneTip == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = (TextView) rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_three_tip;
      TextView tvThreeTip = (TextView) rootView.findViewById(id);
      if (tvThreeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = (TextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_tip;
      TextView tvTwoTip = (TextView) rootView.findViewById(id);
      if (tvTwoTip == null) {
        break missingId;
      }

      id = R.id.view_bg_four;
      FrameLayout viewBgFour = (FrameLayout) rootView.findViewById(id);
      if (viewBgFour == null) {
        break missingId;
      }

      id = R.id.view_bg_one;
      FrameLayout viewBgOne = (FrameLayout) rootView.findViewById(id);
      if (viewBgOne == null) {
        break missingId;
      }

      id = R.id.view_bg_three;
      FrameLayout viewBgThree = (FrameLayout) rootView.findViewById(id);
      if (viewBgThree == null) {
        break missingId;
      }

      id = R.id.view_bg_two;
      FrameLayout viewBgTwo = (FrameLayout) rootView.findViewById(id);
      if (viewBgTwo == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      // No cast here, since the field type is View, so only absence can fail this check.
      View viewLineOne = rootView.findViewById(id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_three;
      View viewLineThree = rootView.findViewById(id);
      if (viewLineThree == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = rootView.findViewById(id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Reaching this return means all twenty-nine lookups found a view; the argument order must
      // match the constructor's parameter list, since many neighbouring parameters share a type
      // and a swap would still compile.
      return new ChonglangActivityMoistureClearBinding((ConstraintLayout) rootView, groupLoading,
          ivBack, ivFourFinish, ivLoading, ivLogo, ivOneFinish, ivThreeFinish, ivTwoFinish, llState,
          tvFour, tvFourTip, tvOne, tvOneTip, tvPageTitle, tvStart, tvState, tvSubtitle, tvThree,
          tvThreeTip, tvTitle, tvTwo, tvTwoTip, viewBgFour, viewBgOne, viewBgThree, viewBgTwo,
          viewLineOne, viewLineThree, viewLineTwo);
    }
    // Any early break lands here; getResourceName turns the stored numeric ID into its
    // "package:type/entry" name for the message, and an ID the resources do not know would throw
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the ID name in the message, so a layout that lacks a
    // view expected here fails on the spot when binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
