/*
 * Wraps the content_student_list layout, holding its root RelativeLayout, a LinearLayout and a
 * RecyclerView. inflate inflates the layout, optionally attaches it and calls bind. bind looks up
 * both children in order and returns a binding or throws, naming the first missing ID. The root
 * field and rlParentStudentlist refer to the same object.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentStudentlist;

  @NonNull
  public final RecyclerView rvStudentStudentlist;

  private ContentStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentStudentlist,
      @NonNull RecyclerView rvStudentStudentlist) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rlParentStudentlist = rlParentStudentlist;
    this.rvStudentStudentlist = rvStudentStudentlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStudentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The parent field is the root itself, taken by cast because child lookup never matches the
      // root; it runs after the ads banner lookup, so a missing ll_ads_banner is reported before a
      // wrong root type.
      RelativeLayout rlParentStudentlist = (RelativeLayout) rootView;

      id = R.id.rv_student_studentlist;
      RecyclerView rvStudentStudentlist = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentStudentlist == null) {
        break missingId;
      }

      return new ContentStudentListBinding((RelativeLayout) rootView, llAdsBanner,
          rlParentStudentlist, rvStudentStudentlist);
    }
    // id holds whichever lookup failed, ll_ads_banner or rv_student_studentlist, and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
