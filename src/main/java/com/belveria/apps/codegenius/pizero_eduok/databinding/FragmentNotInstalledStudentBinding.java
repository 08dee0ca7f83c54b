/*
 * Holds the views of the fragment_not_installed_student layout: a RelativeLayout root plus a
 * RecyclerView and a TextView found beneath it by id. inflate builds the tree detached from any
 * parent, optionally adds it, then passes the root to bind. bind checks the RecyclerView first and
 * the TextView second, and throws on the first one it cannot find, so a binding never holds a null
 * child.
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

public final class FragmentNotInstalledStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the root itself, not to a separate child, so it and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout rlParentsFragmentStudent;

  @NonNull
  public final RecyclerView rvStudentFragmentStudent;

  @NonNull
  public final TextView tvStudentCountFragmentStudent;

  private FragmentNotInstalledStudentBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentNotInstalledStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotInstalledStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root instead of the parent.
    // Attaching by hand afterwards keeps that root for bind. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.fragment_not_installed_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotInstalledStudentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast fails with ClassCastException when the root is some other view type. It runs
      // before any lookup.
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

      return new FragmentNotInstalledStudentBinding((RelativeLayout) rootView,
          rlParentsFragmentStudent, rvStudentFragmentStudent, tvStudentCountFragmentStudent);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
