/*
 * View binding for the chonglang_activity_ip_query layout, which has a ConstraintLayout root.
 * inflate builds the layout and passes it to bind. bind looks up eight views by id in a fixed
 * order and returns a binding that holds them as fields. If any view is missing, it throws a
 * NullPointerException that names the first absent id.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficchonglang.R;

/**
 * Holds the views of the chonglang_activity_ip_query layout so callers reach them
 * through fields.
 */
public final class ChonglangActivityIpQueryBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, which getRoot returns for use as the screen's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnQuery;

  /**
   * The field where the user enters the IP address to look up.
   */
  @NonNull
  public final EditText editIp;

  /**
   * The loading layer that goes with a running lookup.
   */
  @NonNull
  public final FrameLayout flLoading;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides every view it references at
   * once, such as the result texts.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIsp;

  @NonNull
  public final TextView tvProvince;

  private ChonglangActivityIpQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnQuery, @NonNull EditText editIp,
      @NonNull FrameLayout flLoading, @NonNull Group groupResult, @NonNull TextView tvCity,
      @NonNull TextView tvIsp, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnQuery = btnQuery;
    this.editIp = editIp;
    this.flLoading = flLoading;
    this.groupResult = groupResult;
    this.tvCity = tvCity;
    this.tvIsp = tvIsp;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangActivityIpQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangActivityIpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.chonglang_activity_ip_query, parent, false);
    if (attachToParent) {
      // A caller who passes true must also pass a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangActivityIpQueryBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its value is still there after a break.
    int id;
    // Every lookup that finds nothing breaks out with id set to the id it asked for, and the code
    // after the block reports it.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_query;
      TextView btnQuery = (TextView) rootView.findViewById(id);
      if (btnQuery == null) {
        break missingId;
      }

      // If edit_ip is missing, the loop has already found btn_close and btn_query, and id now
      // holds the edit_ip id that is reported.
      id = R.id.edit_ip;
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
      // The cast only holds if the layout declares this id on a Group, and a view of another type
      // throws ClassCastException.
      Group groupResult = (Group) rootView.findViewById(id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_isp;
      TextView tvIsp = (TextView) rootView.findViewById(id);
      if (tvIsp == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = (TextView) rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ChonglangActivityIpQueryBinding((ConstraintLayout) rootView, btnClose, btnQuery,
          editIp, flLoading, groupResult, tvCity, tvIsp, tvProvince);
    }
    // Turns the failed id into its package:type/entry name so the message shows which view the
    // layout lacks, for example one ending in id/tv_isp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
