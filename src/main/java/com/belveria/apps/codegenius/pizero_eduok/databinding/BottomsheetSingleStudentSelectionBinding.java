/*
 * Binds the views of the bottomsheet_single_student_selection layout to typed fields: two
 * spinners, two RecyclerViews, two text views, a close image, a clickable row, and the root
 * itself. The inflate methods create the view tree and pass it to bind, which can also take a view
 * that is already inflated. bind looks up seven child IDs in a fixed order. It takes the root
 * itself as the rlParent field and returns an instance only when every lookup succeeds. A missing
 * view makes it throw with that view's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetSingleStudentSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetSingleStudentSelection;

  @NonNull
  public final LinearLayout llChangeSession;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it is always identical
   * to getRoot().
   */
  @NonNull
  public final RelativeLayout rlParentBottomsheetSingleStudentSelection;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvStudentBottomsheetSingleStudentSelection;

  @NonNull
  public final Spinner spnBoard;

  @NonNull
  public final Spinner spnMedium;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTitleBottomsheetSingleStudentSelection;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked against
   * null.
   */
  private BottomsheetSingleStudentSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCloseBottomsheetSingleStudentSelection,
      @NonNull LinearLayout llChangeSession,
      @NonNull RelativeLayout rlParentBottomsheetSingleStudentSelection,
      @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvStudentBottomsheetSingleStudentSelection,
      @NonNull Spinner spnBoard, @NonNull Spinner spnMedium, @NonNull TextView tvSessionName,
      @NonNull TextView tvTitleBottomsheetSingleStudentSelection) {
    this.rootView = rootView;
    this.ivCloseBottomsheetSingleStudentSelection = ivCloseBottomsheetSingleStudentSelection;
    this.llChangeSession = llChangeSession;
    this.rlParentBottomsheetSingleStudentSelection = rlParentBottomsheetSingleStudentSelection;
    this.rvClass = rvClass;
    this.rvStudentBottomsheetSingleStudentSelection = rvStudentBottomsheetSingleStudentSelection;
    this.spnBoard = spnBoard;
    this.spnMedium = spnMedium;
    this.tvSessionName = tvSessionName;
    this.tvTitleBottomsheetSingleStudentSelection = tvTitleBottomsheetSingleStudentSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSingleStudentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSingleStudentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the returned view is the layout root. A requested
    // attachment is done by the addView below.
    View root = inflater.inflate(R.layout.bottomsheet_single_student_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSingleStudentSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each search, so a break leaves it naming the view that was not found.
    // Only the first absent view in this order is reported.
    missingId: {
      id = R.id.iv_close_bottomsheet_single_student_selection;
      AppCompatImageView ivCloseBottomsheetSingleStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetSingleStudentSelection == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // The cast happens after the first two lookups. So if the root is not a RelativeLayout and
      // rv_class is also missing, a ClassCastException is thrown here rather than the missing-view
      // exception. This field needs no null check because rootView is the view passed in.
      RelativeLayout rlParentBottomsheetSingleStudentSelection = (RelativeLayout) rootView;

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_student_bottomsheet_single_student_selection;
      RecyclerView rvStudentBottomsheetSingleStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentBottomsheetSingleStudentSelection == null) {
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

      id = R.id.tv_title_bottomsheet_single_student_selection;
      TextView tvTitleBottomsheetSingleStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetSingleStudentSelection == null) {
        break missingId;
      }

      // The root is cast again here and passed as both the root and the rlParent argument.
      return new BottomsheetSingleStudentSelectionBinding((RelativeLayout) rootView,
          ivCloseBottomsheetSingleStudentSelection, llChangeSession,
          rlParentBottomsheetSingleStudentSelection, rvClass,
          rvStudentBottomsheetSingleStudentSelection, spnBoard, spnMedium, tvSessionName,
          tvTitleBottomsheetSingleStudentSelection);
    }
    // getResourceName gives a package:type/entry string; for example, a missing spn_board yields a
    // name ending in id/spn_board.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
