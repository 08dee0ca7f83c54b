/*
 * Wraps the view tree of the fragment_logout_student layout: a RelativeLayout root, a RecyclerView
 * and a TextView. Callers either inflate the layout, which hands the new root straight to bind, or
 * call bind on a view they already have. bind looks up each child by id and returns a binding only
 * if every lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class FragmentLogoutStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout rlParentsFragmentStudent;

  @NonNull
  public final RecyclerView rvStudentFragmentStudent;

  @NonNull
  public final TextView tvStudentCountFragmentStudent;

  private FragmentLogoutStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentsFragmentStudent,
      @NonNull RecyclerView rvStudentFragmentStudent,
      @NonNull TextView tvStudentCountFragmentStudent) {
    this.rootView = rootView;
    this.rlParentsFragmentStudent = rlParentsFragmentStudent;
    this.rvStudentFragmentStudent = rvStudentFragmentStudent;
    this.tvStudentCountFragmentStudent = tvStudentCountFragmentStudent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false so that it returns the new layout root rather
    // than the parent, which is the view bind needs. The parent still supplies layout params. If
    // attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_logout_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutStudentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlParentsFragmentStudent = (RelativeLayout) rootView;

      id = R.id.rv_student_fragment_student;
      RecyclerView rvStudentFragmentStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentFragmentStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_count_fragment_student;
      TextView tvStudentCountFragmentStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCountFragmentStudent == null) {
        break missingId;
      }

      return new FragmentLogoutStudentBinding((RelativeLayout) rootView, rlParentsFragmentStudent,
          rvStudentFragmentStudent, tvStudentCountFragmentStudent);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
