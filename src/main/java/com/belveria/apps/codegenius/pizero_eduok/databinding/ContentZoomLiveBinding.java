/*
 * Binds the live class layout, rooted in a RelativeLayout, to its join and start buttons and an
 * ads banner container. The inflate overloads and bind all end in one constructor call, made after
 * bind has found the three children in order. A missing child stops the lookups and produces a
 * NullPointerException that names its id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentZoomLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJoinClass;

  @NonNull
  public final Button btnStartClass;

  /**
   * Held as a plain LinearLayout; nothing in this binding adds content to it.
   */
  @NonNull
  public final LinearLayout llAdsBanner;

  private ContentZoomLiveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJoinClass,
      @NonNull Button btnStartClass, @NonNull LinearLayout llAdsBanner) {
    this.rootView = rootView;
    this.btnJoinClass = btnJoinClass;
    this.btnStartClass = btnStartClass;
    this.llAdsBanner = llAdsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentZoomLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentZoomLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.content_zoom_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentZoomLiveBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id of the first missing
    // view. For example, if btn_start_class is absent, btn_join_class was already found and the
    // message names btn_start_class.
    int id;
    missingId: {
      id = R.id.btn_join_class;
      Button btnJoinClass = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinClass == null) {
        break missingId;
      }

      id = R.id.btn_start_class;
      Button btnStartClass = ViewBindings.findChildViewById(rootView, id);
      if (btnStartClass == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      return new ContentZoomLiveBinding((RelativeLayout) rootView, btnJoinClass, btnStartClass,
          llAdsBanner);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
