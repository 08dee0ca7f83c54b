/*
 * Binds the class teacher layout, whose only required child is one RecyclerView under a
 * RelativeLayout root. inflate builds the layout and calls bind, which checks for that
 * RecyclerView and otherwise throws with its resource name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentClassTeacherSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same view as rootView; bind gets it by casting the root, not by id lookup.
   */
  @NonNull
  public final RelativeLayout rlParentClaasTeacherSetting;

  @NonNull
  public final RecyclerView rvClassClassTeacher;

  private ContentClassTeacherSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentClaasTeacherSetting,
      @NonNull RecyclerView rvClassClassTeacher) {
    this.rootView = rootView;
    this.rlParentClaasTeacherSetting = rlParentClaasTeacherSetting;
    this.rvClassClassTeacher = rvClassClassTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClassTeacherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClassTeacherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.content_class_teacher_setting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClassTeacherSettingBinding bind(@NonNull View rootView) {
    // Only one id is ever assigned, so the exception can only name rv_class_class_teacher.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout, before any lookup runs.
      RelativeLayout rlParentClaasTeacherSetting = (RelativeLayout) rootView;

      id = R.id.rv_class_class_teacher;
      RecyclerView rvClassClassTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvClassClassTeacher == null) {
        break missingId;
      }

      return new ContentClassTeacherSettingBinding((RelativeLayout) rootView,
          rlParentClaasTeacherSetting, rvClassClassTeacher);
    }
    // Resolves the RecyclerView id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
