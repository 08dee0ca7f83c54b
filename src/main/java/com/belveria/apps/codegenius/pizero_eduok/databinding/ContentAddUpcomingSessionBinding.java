package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddUpcomingSessionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same RelativeLayout object as rlParentSessionSetting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAddUpcomingSession;

  @NonNull
  public final ImageView ivEndSessionCalSessionSetting;

  @NonNull
  public final ImageView ivStartSessionCalSessionSetting;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RelativeLayout rlParentSessionSetting;

  @NonNull
  public final TextView tvEndSessionSessionSetting;

  @NonNull
  public final TextView tvSessionnameSessionSetting;

  @NonNull
  public final TextView tvStartSessionSessionSetting;

  /**
   * Private so that bind, having checked every view, is the only way to create an instance. No
   * field can therefore be null.
   */
  private ContentAddUpcomingSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAddUpcomingSession,
      @NonNull ImageView ivEndSessionCalSessionSetting,
      @NonNull ImageView ivStartSessionCalSessionSetting, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmit, @NonNull RelativeLayout rlParentSessionSetting,
      @NonNull TextView tvEndSessionSessionSetting, @NonNull TextView tvSessionnameSessionSetting,
      @NonNull TextView tvStartSessionSessionSetting) {
    this.rootView = rootView;
    this.btnSubmitAddUpcomingSession = btnSubmitAddUpcomingSession;
    this.ivEndSessionCalSessionSetting = ivEndSessionCalSessionSetting;
    this.ivStartSessionCalSessionSetting = ivStartSessionCalSessionSetting;
    this.llAdsBanner = llAdsBanner;
    this.llSubmit = llSubmit;
    this.rlParentSessionSetting = rlParentSessionSetting;
    this.tvEndSessionSessionSetting = tvEndSessionSessionSetting;
    this.tvSessionnameSessionSetting = tvSessionnameSessionSetting;
    this.tvStartSessionSessionSetting = tvStartSessionSessionSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form applies no container layout params and attaches nothing.
   */
  @NonNull
  public static ContentAddUpcomingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddUpcomingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is always this
    // layout's root, as bind expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_add_upcoming_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_submit_add_upcoming_session down to tv_start_session_session_setting. For
   * example, if ll_submit is missing, the first four succeed, id stays R.id.ll_submit, and the
   * exception names ll_submit without searching the three TextViews.
   */
  @NonNull
  public static ContentAddUpcomingSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit_add_upcoming_session;
      Button btnSubmitAddUpcomingSession = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddUpcomingSession == null) {
        break missingId;
      }

      id = R.id.iv_end_session_cal_session_setting;
      ImageView ivEndSessionCalSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivEndSessionCalSessionSetting == null) {
        break missingId;
      }

      id = R.id.iv_start_session_cal_session_setting;
      ImageView ivStartSessionCalSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSessionCalSessionSetting == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // The root is used directly rather than looked up. A non-RelativeLayout root throws a
      // ClassCastException here once the five lookups above it have passed.
      RelativeLayout rlParentSessionSetting = (RelativeLayout) rootView;

      id = R.id.tv_end_session_session_setting;
      TextView tvEndSessionSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSessionSessionSetting == null) {
        break missingId;
      }

      id = R.id.tv_sessionname_session_setting;
      TextView tvSessionnameSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionnameSessionSetting == null) {
        break missingId;
      }

      id = R.id.tv_start_session_session_setting;
      TextView tvStartSessionSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSessionSessionSetting == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ContentAddUpcomingSessionBinding((RelativeLayout) rootView,
          btnSubmitAddUpcomingSession, ivEndSessionCalSessionSetting, ivStartSessionCalSessionSetting,
          llAdsBanner, llSubmit, rlParentSessionSetting, tvEndSessionSessionSetting,
          tvSessionnameSessionSetting, tvStartSessionSessionSetting);
    }
    // Converts the last id tried into its resource name, so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
