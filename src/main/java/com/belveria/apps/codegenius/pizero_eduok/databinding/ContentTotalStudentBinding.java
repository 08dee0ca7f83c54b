/*
 * Binds the content_total_student layout, exposing its RelativeLayout root (also published as
 * rlParentStudentlist), two LinearLayouts, two RecyclerViews, two Spinners and a TextView. The
 * inflate overloads inflate the layout and pass the tree to bind. bind looks up the seven child
 * ids one by one and either returns a fully populated binding or throws a NullPointerException
 * naming the first id that was absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentTotalStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llChangeSession;

  /**
   * Same object as the root view, not a separate child; bind assigns it by casting rootView rather
   * than by searching.
   */
  @NonNull
  public final RelativeLayout rlParentStudentlist;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final Spinner spnBoard;

  @NonNull
  public final Spinner spnMedium;

  @NonNull
  public final TextView tvSessionName;

  private ContentTotalStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llChangeSession,
      @NonNull RelativeLayout rlParentStudentlist, @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvStudent, @NonNull Spinner spnBoard, @NonNull Spinner spnMedium,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.llChangeSession = llChangeSession;
    this.rlParentStudentlist = rlParentStudentlist;
    this.rvClass = rvClass;
    this.rvStudent = rvStudent;
    this.spnBoard = spnBoard;
    this.spnMedium = spnMedium;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTotalStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to the inflater with attachToRoot false lets it build layout params without
   * adding the view. The add only happens when attachToParent is true, so a null parent together
   * with true throws.
   */
  @NonNull
  public static ContentTotalStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_total_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTotalStudentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is ever
    // reported. With spn_board absent, the spn_medium and tv_session_name lookups never run.
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // The root needs no lookup and no null check because it is the view passed in. The cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlParentStudentlist = (RelativeLayout) rootView;

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.spn_board;
      Spinner spnBoard = ViewBindings.findChildViewById(rootView, id);
      if (spnBoard == null) {
        break missingId;
      }

      id = R.id.spn_medium;
      Spinner spnMedium = ViewBindings.findChildViewById(rootView, id);
      if (spnMedium == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      return new ContentTotalStudentBinding((RelativeLayout) rootView, llAdsBanner, llChangeSession,
          rlParentStudentlist, rvClass, rvStudent, spnBoard, spnMedium, tvSessionName);
    }
    // getResourceName turns the remembered int id into a readable name of the form
    // package:id/entry for the message. It throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
