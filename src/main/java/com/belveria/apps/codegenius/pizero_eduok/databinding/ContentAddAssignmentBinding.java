/*
 * Binds four required child views of the content_add_assignment layout to final fields under a
 * RelativeLayout root. Both inflate methods inflate the layout and hand its root to bind. bind
 * looks up each child by id, builds the binding only when all are present, and otherwise throws
 * naming the first id it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddAssignmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gv;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final Spinner spnClassAddAssignment;

  @NonNull
  public final Spinner spnSubjectAddAssignment;

  /**
   * Private, and called only from bind once all four lookups have succeeded.
   */
  private ContentAddAssignmentBinding(@NonNull RelativeLayout rootView, @NonNull GridView gv,
      @NonNull LinearLayout llAttachment, @NonNull Spinner spnClassAddAssignment,
      @NonNull Spinner spnSubjectAddAssignment) {
    this.rootView = rootView;
    this.gv = gv;
    this.llAttachment = llAttachment;
    this.spnClassAddAssignment = spnClassAddAssignment;
    this.spnSubjectAddAssignment = spnSubjectAddAssignment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so the parent's layout params apply, then
   * attaches only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ContentAddAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in declaration order, writing each id into id before its lookup so that
   * a break leaves the missing one there. For example, with spn_class_add_assignment absent, the
   * first two lookups pass and the exception names spn_class_add_assignment. The subject spinner
   * is then never checked.
   */
  @NonNull
  public static ContentAddAssignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.spn_class_add_assignment;
      Spinner spnClassAddAssignment = ViewBindings.findChildViewById(rootView, id);
      if (spnClassAddAssignment == null) {
        break missingId;
      }

      id = R.id.spn_subject_add_assignment;
      Spinner spnSubjectAddAssignment = ViewBindings.findChildViewById(rootView, id);
      if (spnSubjectAddAssignment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast throws otherwise, after all four lookups have
      // passed.
      return new ContentAddAssignmentBinding((RelativeLayout) rootView, gv, llAttachment,
          spnClassAddAssignment, spnSubjectAddAssignment);
    }
    // Only a break reaches this line, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
