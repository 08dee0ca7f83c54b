/*
 * Wraps the multiple-student selection bottom sheet layout in an object holding typed references
 * to its views, with a RelativeLayout as root. Both inflate overloads build the view tree and then
 * hand it to bind, which may also be called directly on a tree inflated elsewhere. Bind looks up
 * each required child by id in a fixed order and reaches the private constructor only when every
 * lookup succeeded. So a binding never holds a null view: the first absent id aborts with a
 * NullPointerException naming it. The public fields are final and set once, so a binding stays
 * tied to the one tree it was built from.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class BottomsheetMultipleStudentSelectionBinding implements ViewBinding {
  /**
   * Root of the tree this binding was built from and the value getRoot returns; bind casts the
   * view it receives to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetMultipleStudentSelection;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetMultipleStudentSelection;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llDoneBottomsheetMultipleStudentSelection;

  /**
   * Filled without an id lookup: bind passes the root view itself here, so this field and getRoot
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlParentSelectMultipleStudent;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvStudentSelectMultipleStudent;

  @NonNull
  public final Spinner spnBoard;

  @NonNull
  public final Spinner spnMedium;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTitleBottomsheetMultipleStudentSelection;

  /**
   * Private, so instances come only from bind, after each child lookup has returned a non-null
   * view.
   */
  private BottomsheetMultipleStudentSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetMultipleStudentSelection,
      @NonNull AppCompatImageView ivCloseBottomsheetMultipleStudentSelection,
      @NonNull LinearLayout llChangeSession,
      @NonNull LinearLayout llDoneBottomsheetMultipleStudentSelection,
      @NonNull RelativeLayout rlParentSelectMultipleStudent, @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvStudentSelectMultipleStudent, @NonNull Spinner spnBoard,
      @NonNull Spinner spnMedium, @NonNull TextView tvSessionName,
      @NonNull TextView tvTitleBottomsheetMultipleStudentSelection) {
    this.rootView = rootView;
    this.btnDoneBottomsheetMultipleStudentSelection = btnDoneBottomsheetMultipleStudentSelection;
    this.ivCloseBottomsheetMultipleStudentSelection = ivCloseBottomsheetMultipleStudentSelection;
    this.llChangeSession = llChangeSession;
    this.llDoneBottomsheetMultipleStudentSelection = llDoneBottomsheetMultipleStudentSelection;
    this.rlParentSelectMultipleStudent = rlParentSelectMultipleStudent;
    this.rvClass = rvClass;
    this.rvStudentSelectMultipleStudent = rvStudentSelectMultipleStudent;
    this.spnBoard = spnBoard;
    this.spnMedium = spnMedium;
    this.tvSessionName = tvSessionName;
    this.tvTitleBottomsheetMultipleStudentSelection = tvTitleBottomsheetMultipleStudentSelection;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the new tree is attached nowhere
   * until the caller adds getRoot to a container.
   */
  @NonNull
  public static BottomsheetMultipleStudentSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater can build matching layout params, but keeps attachToRoot false
   * and attaches with addView instead. Attaching inside inflate would return the parent rather
   * than the layout's own root, and bind would then search and cast the wrong view.
   */
  @NonNull
  public static BottomsheetMultipleStudentSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_multiple_student_selection, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several views are absent only the first is reported.
   * For example, with both spn_board and spn_medium missing, the message names spn_board.
   */
  @NonNull
  public static BottomsheetMultipleStudentSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_done_bottomsheet_multiple_student_selection;
      Button btnDoneBottomsheetMultipleStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetMultipleStudentSelection == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_multiple_student_selection;
      AppCompatImageView ivCloseBottomsheetMultipleStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetMultipleStudentSelection == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      id = R.id.ll_done_bottomsheet_multiple_student_selection;
      LinearLayout llDoneBottomsheetMultipleStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDoneBottomsheetMultipleStudentSelection == null) {
        break missingId;
      }

      // No lookup or null check for this slot; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rlParentSelectMultipleStudent = (RelativeLayout) rootView;

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_student_select_multiple_student;
      RecyclerView rvStudentSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentSelectMultipleStudent == null) {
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

      id = R.id.tv_title_bottomsheet_multiple_student_selection;
      TextView tvTitleBottomsheetMultipleStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetMultipleStudentSelection == null) {
        break missingId;
      }

      return new BottomsheetMultipleStudentSelectionBinding((RelativeLayout) rootView,
          btnDoneBottomsheetMultipleStudentSelection, ivCloseBottomsheetMultipleStudentSelection,
          llChangeSession, llDoneBottomsheetMultipleStudentSelection, rlParentSelectMultipleStudent,
          rvClass, rvStudentSelectMultipleStudent, spnBoard, spnMedium, tvSessionName,
          tvTitleBottomsheetMultipleStudentSelection);
    }
    // Here id still holds the value set just before the failed lookup, and its resource name makes
    // the error point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
