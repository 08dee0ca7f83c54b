/*
 * Gives typed access to the fragment_installed_student layout: a RecyclerView and a count text
 * view under a RelativeLayout root that is also exposed as rlParentsFragmentStudent. inflate
 * builds the layout and hands the root to bind, or bind is called on a root already inflated. bind
 * takes the root by cast, then looks up the two children by id, throwing with the resource name of
 * the first absent one.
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

public final class FragmentInstalledStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same view as rootView; bind assigns it by cast, since the root is not its own child
   * and a child lookup would not return it.
   */
  @NonNull
  public final RelativeLayout rlParentsFragmentStudent;

  @NonNull
  public final RecyclerView rvStudentFragmentStudent;

  @NonNull
  public final TextView tvStudentCountFragmentStudent;

  private FragmentInstalledStudentBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentInstalledStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalledStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; attaching, when requested, happens via the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_installed_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalledStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if both children exist; id is still unassigned here, but every
      // break happens after it is set.
      RelativeLayout rlParentsFragmentStudent = (RelativeLayout) rootView;

      // The RecyclerView is checked first; if it is absent the error names it even when the count
      // text is absent too.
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

      return new FragmentInstalledStudentBinding((RelativeLayout) rootView,
          rlParentsFragmentStudent, rvStudentFragmentStudent, tvStudentCountFragmentStudent);
    }
    // Example: with the RecyclerView present but tv_student_count_fragment_student missing, id
    // holds the count view's id and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
