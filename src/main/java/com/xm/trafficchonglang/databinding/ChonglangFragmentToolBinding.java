/*
 * Binds the chonglang_fragment_tool layout to eight TextView fields, one EditText and the
 * LinearLayout root. The inflate overloads expand the layout and hand the root to bind, which
 * finds the nine views by id in a fixed order and throws at the first one that is absent.
 * Otherwise the private constructor stores them. The EditText field is the live input view, so
 * reading its text gives whatever is typed at that moment.
 */
package com.xm.trafficchonglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficchonglang.R;

/**
 * Holds the views of the chonglang_fragment_tool layout so callers reach them
 * through fields.
 */
public final class ChonglangFragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBaidu;

  @NonNull
  public final TextView btnDingtalk;

  @NonNull
  public final TextView btnFeishu;

  @NonNull
  public final TextView btnIpQuery;

  @NonNull
  public final TextView btnMobileLocation;

  @NonNull
  public final TextView btnPing;

  @NonNull
  public final TextView btnScreenInfo;

  @NonNull
  public final TextView btnTaobao;

  /**
   * Typed as EditText, so callers get its Editable text without a cast.
   */
  @NonNull
  public final EditText etTarget;

  private ChonglangFragmentToolBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBaidu,
      @NonNull TextView btnDingtalk, @NonNull TextView btnFeishu, @NonNull TextView btnIpQuery,
      @NonNull TextView btnMobileLocation, @NonNull TextView btnPing,
      @NonNull TextView btnScreenInfo, @NonNull TextView btnTaobao, @NonNull EditText etTarget) {
    this.rootView = rootView;
    this.btnBaidu = btnBaidu;
    this.btnDingtalk = btnDingtalk;
    this.btnFeishu = btnFeishu;
    this.btnIpQuery = btnIpQuery;
    this.btnMobileLocation = btnMobileLocation;
    this.btnPing = btnPing;
    this.btnScreenInfo = btnScreenInfo;
    this.btnTaobao = btnTaobao;
    this.etTarget = etTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChonglangFragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChonglangFragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching here leaves the choice to the addView below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chonglang_fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChonglangFragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // Every id is written to id before its lookup, so breaking out on a null result leaves the
    // missing view's id for the message.
    missingId: {
      id = R.id.btn_baidu;
      TextView btnBaidu = (TextView) rootView.findViewById(id);
      if (btnBaidu == null) {
        break missingId;
      }

      id = R.id.btn_dingtalk;
      TextView btnDingtalk = (TextView) rootView.findViewById(id);
      if (btnDingtalk == null) {
        break missingId;
      }

      id = R.id.btn_feishu;
      TextView btnFeishu = (TextView) rootView.findViewById(id);
      if (btnFeishu == null) {
        break missingId;
      }

      id = R.id.btn_ip_query;
      TextView btnIpQuery = (TextView) rootView.findViewById(id);
      if (btnIpQuery == null) {
        break missingId;
      }

      id = R.id.btn_mobile_location;
      TextView btnMobileLocation = (TextView) rootView.findViewById(id);
      if (btnMobileLocation == null) {
        break missingId;
      }

      id = R.id.btn_ping;
      TextView btnPing = (TextView) rootView.findViewById(id);
      if (btnPing == null) {
        break missingId;
      }

      id = R.id.btn_screen_info;
      TextView btnScreenInfo = (TextView) rootView.findViewById(id);
      if (btnScreenInfo == null) {
        break missingId;
      }

      id = R.id.btn_taobao;
      TextView btnTaobao = (TextView) rootView.findViewById(id);
      if (btnTaobao == null) {
        break missingId;
      }

      id = R.id.et_target;
      // The cast throws ClassCastException if et_target exists but is not an EditText. That is a
      // different failure from the null path, which produces the named message.
      EditText etTarget = (EditText) rootView.findViewById(id);
      if (etTarget == null) {
        break missingId;
      }

      return new ChonglangFragmentToolBinding((LinearLayout) rootView, btnBaidu, btnDingtalk,
          btnFeishu, btnIpQuery, btnMobileLocation, btnPing, btnScreenInfo, btnTaobao, etTarget);
    }
    // Example: if the root lacks btn_ping but has the five ids checked before it, id is
    // R.id.btn_ping and the thrown text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
