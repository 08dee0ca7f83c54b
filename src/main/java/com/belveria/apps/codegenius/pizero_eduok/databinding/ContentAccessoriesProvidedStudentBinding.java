/*
 * Binds the content_accessories_provided_student layout to typed fields. The layout holds a
 * session row with its name label, two Spinners, two RecyclerViews and a no-record label, and its
 * RelativeLayout root is also exposed as rlParentAccessoriesProvidedStudent. Inflating through
 * either inflate method and calling bind directly both end in bind. bind resolves each child id in
 * turn and builds the binding only when all seven are found; a missing id throws a
 * NullPointerException naming that id, so a layout edit that drops or renames a view fails at the
 * first bind.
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

public final class ContentAccessoriesProvidedStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final RelativeLayout rlParentAccessoriesProvidedStudent;

  @NonNull
  public final RecyclerView rvClassClassFeeSetting;

  @NonNull
  public final RecyclerView rvStudentAccessoriesProvided;

  @NonNull
  public final Spinner spnBoardClassFeeSetting;

  @NonNull
  public final Spinner spnMediumClassFeeSetting;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvSessionName;

  /**
   * Private and called only from bind once every child is found, which keeps each public field
   * non-null.
   */
  private ContentAccessoriesProvidedStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeSession,
      @NonNull RelativeLayout rlParentAccessoriesProvidedStudent,
      @NonNull RecyclerView rvClassClassFeeSetting,
      @NonNull RecyclerView rvStudentAccessoriesProvided,
      @NonNull Spinner spnBoardClassFeeSetting, @NonNull Spinner spnMediumClassFeeSetting,
      @NonNull TextView tvNoRecord, @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.llChangeSession = llChangeSession;
    this.rlParentAccessoriesProvidedStudent = rlParentAccessoriesProvidedStudent;
    this.rvClassClassFeeSetting = rvClassClassFeeSetting;
    this.rvStudentAccessoriesProvided = rvStudentAccessoriesProvided;
    this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
    this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
    this.tvNoRecord = tvNoRecord;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccessoriesProvidedStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no LayoutParams from the XML until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccessoriesProvidedStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects.
    // Attaching is done by addView instead, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_accessories_provided_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccessoriesProvidedStudentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that, after a break, the throw below can name the view
    // that was not found.
    int id;
    // Labeled block: a missing child breaks out to the throw. A full pass returns from inside the
    // block.
    missingId: {
      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // The root doubles as this field instead of being looked up, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlParentAccessoriesProvidedStudent = (RelativeLayout) rootView;

      id = R.id.rv_class_class_fee_setting;
      // The assignment casts the generic result, so a view with this id that is not a RecyclerView
      // throws ClassCastException instead of counting as missing.
      RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvClassClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.rv_student_accessories_provided;
      RecyclerView rvStudentAccessoriesProvided = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentAccessoriesProvided == null) {
        break missingId;
      }

      id = R.id.spn_board_class_fee_setting;
      Spinner spnBoardClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.spn_medium_class_fee_setting;
      Spinner spnMediumClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as rlParentAccessoriesProvidedStudent.
      return new ContentAccessoriesProvidedStudentBinding((RelativeLayout) rootView, llChangeSession,
          rlParentAccessoriesProvidedStudent, rvClassClassFeeSetting, rvStudentAccessoriesProvided,
          spnBoardClassFeeSetting, spnMediumClassFeeSetting, tvNoRecord, tvSessionName);
    }
    // Example: if ll_change_session and tv_no_record are both absent, the first check breaks, so
    // the message names only ll_change_session, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
