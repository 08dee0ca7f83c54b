/*
 * Binds the content_edit_staff_education_details layout and exposes its root and a single recycler
 * view. Unlike the other bindings, bind casts the root before any lookup, then searches for the
 * one child by id. A root that is not a RelativeLayout therefore fails at once, while a missing
 * recycler view raises the named-id exception.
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

public final class ContentEditStaffEducationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast from the root at the start of bind, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvStfEducation;

  /**
   * Private, so the only way in is bind, after both the cast and the lookup have succeeded.
   */
  private ContentEditStaffEducationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvStfEducation) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.rvStfEducation = rvStfEducation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditStaffEducationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditStaffEducationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the root is added
    // below, and parent must then not be null.
    View root = inflater.inflate(R.layout.content_edit_staff_education_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditStaffEducationDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout rlParent = (RelativeLayout) rootView;

    // The cast above has already run, so a ClassCastException comes before any lookup and before
    // the missing-id exception can be raised.
    int id;
    missingId: {
      id = R.id.rv_stfEducation;
      RecyclerView rvStfEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvStfEducation == null) {
        break missingId;
      }

      return new ContentEditStaffEducationDetailsBinding((RelativeLayout) rootView, rlParent,
          rvStfEducation);
    }
    // Only reached when rv_stfEducation is not found, so id always names that view when the
    // exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
