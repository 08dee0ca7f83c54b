/*
 * Binds a custom action bar layout, rooted in a LinearLayout, to its one RecyclerView. Inflation
 * and bind follow the same path: the tree is built, then bind looks up rv_class_student_pass
 * beneath the root. bind either wraps both views or throws a NullPointerException naming the
 * missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class CustomActionbarClassNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; this binding sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView rvClassStudentPass;

  private CustomActionbarClassNameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvClassStudentPass) {
    this.rootView = rootView;
    this.rvClassStudentPass = rvClassStudentPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarClassNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false plus the manual addView lets a caller supply parent for LayoutParams without
    // attaching; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_actionbar_class_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarClassNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_class_student_pass;
      RecyclerView rvClassStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (rvClassStudentPass == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CustomActionbarClassNameBinding((LinearLayout) rootView, rvClassStudentPass);
    }
    // getResourceName turns the int id into a readable name, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
