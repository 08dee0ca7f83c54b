/*
 * Binds the views of the content_student_pass_list layout to typed final fields, built either from
 * a fresh inflation or from an existing root handed to bind. bind finds eight views by id in field
 * order, takes the root itself as the ninth, and throws naming the first absent id, so every field
 * of a constructed object is non-null. The object holds only these references and never reassigns
 * them.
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

/**
 * Nine public fields: three LinearLayouts, two RecyclerViews, two Spinners, one TextView, and the
 * root as rlParentClassSelectionAdmin.
 */
public final class ContentStudentPassListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llTopStudentPassList;

  /**
   * The root view itself, shared with rootView and getRoot; bind sets it by a cast rather than by
   * a lookup.
   */
  @NonNull
  public final RelativeLayout rlParentClassSelectionAdmin;

  @NonNull
  public final RecyclerView rvClassStudentPassList;

  @NonNull
  public final RecyclerView rvStudentStudentPassList;

  @NonNull
  public final Spinner spnBoardClassSelectionAdmin;

  @NonNull
  public final Spinner spnMediumClassSelectionAdmin;

  @NonNull
  public final TextView tvSessionName;

  /**
   * Private; bind calls it only after every lookup has produced a view.
   */
  private ContentStudentPassListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llChangeSession,
      @NonNull LinearLayout llTopStudentPassList,
      @NonNull RelativeLayout rlParentClassSelectionAdmin,
      @NonNull RecyclerView rvClassStudentPassList,
      @NonNull RecyclerView rvStudentStudentPassList,
      @NonNull Spinner spnBoardClassSelectionAdmin, @NonNull Spinner spnMediumClassSelectionAdmin,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.llChangeSession = llChangeSession;
    this.llTopStudentPassList = llTopStudentPassList;
    this.rlParentClassSelectionAdmin = rlParentClassSelectionAdmin;
    this.rvClassStudentPassList = rvClassStudentPassList;
    this.rvStudentStudentPassList = rvStudentStudentPassList;
    this.spnBoardClassSelectionAdmin = spnBoardClassSelectionAdmin;
    this.spnMediumClassSelectionAdmin = spnMediumClassSelectionAdmin;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStudentPassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStudentPassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent; a non-null
    // parent only lends layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.content_student_pass_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so if both spinners were missing, the error would name
   * spn_board_class_selection_admin, whose lookup comes first. A view that is found but is of the
   * wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ContentStudentPassListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.ll_top_student_pass_list;
      LinearLayout llTopStudentPassList = ViewBindings.findChildViewById(rootView, id);
      if (llTopStudentPassList == null) {
        break missingId;
      }

      // Cannot break out: the root is used directly, and the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlParentClassSelectionAdmin = (RelativeLayout) rootView;

      id = R.id.rv_class_student_pass_list;
      RecyclerView rvClassStudentPassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassStudentPassList == null) {
        break missingId;
      }

      id = R.id.rv_student_student_pass_list;
      RecyclerView rvStudentStudentPassList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentStudentPassList == null) {
        break missingId;
      }

      id = R.id.spn_board_class_selection_admin;
      Spinner spnBoardClassSelectionAdmin = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardClassSelectionAdmin == null) {
        break missingId;
      }

      id = R.id.spn_medium_class_selection_admin;
      Spinner spnMediumClassSelectionAdmin = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumClassSelectionAdmin == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded.
      return new ContentStudentPassListBinding((RelativeLayout) rootView, llAdsBanner,
          llChangeSession, llTopStudentPassList, rlParentClassSelectionAdmin, rvClassStudentPassList,
          rvStudentStudentPassList, spnBoardClassSelectionAdmin, spnMediumClassSelectionAdmin,
          tvSessionName);
    }
    // getResourceName yields the package:type/entry form; for example, the message ends in
    // :id/tv_session_name when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
