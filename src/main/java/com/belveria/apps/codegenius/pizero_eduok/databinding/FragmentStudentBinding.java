/*
 * Binds the fragment_student layout: a RelativeLayout root holding two LinearLayouts, two
 * RecyclerViews, two Spinners and a TextView. inflate creates the tree, attaches it only when
 * asked, and always hands the root to bind. bind resolves the children by id in declaration order
 * and throws on the first that is absent, so a returned binding holds no null child. Two fields
 * refer to the root: getRoot's value and rlParentsFragmentStudent, which is the root cast to
 * RelativeLayout rather than a separate view.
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

public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llTopStudentPassList;

  /**
   * This is the same object as rootView, taken from the root itself during bind.
   */
  @NonNull
  public final RelativeLayout rlParentsFragmentStudent;

  @NonNull
  public final RecyclerView rvClassFragmentStudent;

  @NonNull
  public final RecyclerView rvStudentFragmentStudent;

  @NonNull
  public final Spinner spnBoardFragmentStudent;

  @NonNull
  public final Spinner spnMediumFragmentStudent;

  @NonNull
  public final TextView tvSessionName;

  private FragmentStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeSession, @NonNull LinearLayout llTopStudentPassList,
      @NonNull RelativeLayout rlParentsFragmentStudent,
      @NonNull RecyclerView rvClassFragmentStudent,
      @NonNull RecyclerView rvStudentFragmentStudent, @NonNull Spinner spnBoardFragmentStudent,
      @NonNull Spinner spnMediumFragmentStudent, @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.llChangeSession = llChangeSession;
    this.llTopStudentPassList = llTopStudentPassList;
    this.rlParentsFragmentStudent = rlParentsFragmentStudent;
    this.rvClassFragmentStudent = rvClassFragmentStudent;
    this.rvStudentFragmentStudent = rvStudentFragmentStudent;
    this.spnBoardFragmentStudent = spnBoardFragmentStudent;
    this.spnMediumFragmentStudent = spnMediumFragmentStudent;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns this layout's root, not the parent;
    // attaching is done separately below. A caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error message: if ll_change_session and tv_session_name are
      // both absent, the exception names ll_change_session, because the block exits at the first
      // miss.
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

      // This step has no lookup and cannot break out of the block. It can only throw
      // ClassCastException, and only after both LinearLayouts have been found.
      RelativeLayout rlParentsFragmentStudent = (RelativeLayout) rootView;

      id = R.id.rv_class_fragment_student;
      RecyclerView rvClassFragmentStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvClassFragmentStudent == null) {
        break missingId;
      }

      id = R.id.rv_student_fragment_student;
      RecyclerView rvStudentFragmentStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentFragmentStudent == null) {
        break missingId;
      }

      id = R.id.spn_board_fragment_student;
      Spinner spnBoardFragmentStudent = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardFragmentStudent == null) {
        break missingId;
      }

      id = R.id.spn_medium_fragment_student;
      Spinner spnMediumFragmentStudent = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumFragmentStudent == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // This is reached only when all seven id lookups have returned views, so no field of the new
      // binding is null.
      return new FragmentStudentBinding((RelativeLayout) rootView, llChangeSession,
          llTopStudentPassList, rlParentsFragmentStudent, rvClassFragmentStudent,
          rvStudentFragmentStudent, spnBoardFragmentStudent, spnMediumFragmentStudent,
          tvSessionName);
    }
    // Control arrives here only by a break, with id still holding the child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
