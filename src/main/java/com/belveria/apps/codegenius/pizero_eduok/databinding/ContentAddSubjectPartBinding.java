/*
 * Gives typed access to the content_add_subject_part layout: a submit button, an EditText, two
 * text views and the RelativeLayout root, also exposed as rlParentAddSubjectPart. The inflate
 * overloads inflate the layout and defer to bind. bind looks up each child by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first absent view.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddSubjectPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAddSubjectPart;

  @NonNull
  public final EditText edtSubjectPartNameAddSubjectPart;

  @NonNull
  public final RelativeLayout rlParentAddSubjectPart;

  @NonNull
  public final TextView tvSubjectNameAddSubjectPart;

  /**
   * Typed as AppCompatTextView, so the view under tv_subject_part_add_subject_part must be one.
   * The lookup's result is cast on assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvSubjectPartAddSubjectPart;

  private ContentAddSubjectPartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAddSubjectPart, @NonNull EditText edtSubjectPartNameAddSubjectPart,
      @NonNull RelativeLayout rlParentAddSubjectPart, @NonNull TextView tvSubjectNameAddSubjectPart,
      @NonNull AppCompatTextView tvSubjectPartAddSubjectPart) {
    this.rootView = rootView;
    this.btnSubmitAddSubjectPart = btnSubmitAddSubjectPart;
    this.edtSubjectPartNameAddSubjectPart = edtSubjectPartNameAddSubjectPart;
    this.rlParentAddSubjectPart = rlParentAddSubjectPart;
    this.tvSubjectNameAddSubjectPart = tvSubjectNameAddSubjectPart;
    this.tvSubjectPartAddSubjectPart = tvSubjectPartAddSubjectPart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddSubjectPartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a parent and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddSubjectPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, and only when requested, so bind always gets the layout's
    // root. Passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.content_add_subject_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddSubjectPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // For example, with the button and EditText present but tv_subject_name_add_subject_part
    // absent, id holds that id at the break, and tv_subject_part_add_subject_part is not checked.
    missingId: {
      id = R.id.btn_submit_add_subject_part;
      Button btnSubmitAddSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddSubjectPart == null) {
        break missingId;
      }

      id = R.id.edt_subject_part_name_add_subject_part;
      EditText edtSubjectPartNameAddSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (edtSubjectPartNameAddSubjectPart == null) {
        break missingId;
      }

      // This is a cast of the root, so id stays on the EditText's id. A root of another type
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout rlParentAddSubjectPart = (RelativeLayout) rootView;

      id = R.id.tv_subject_name_add_subject_part;
      TextView tvSubjectNameAddSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectNameAddSubjectPart == null) {
        break missingId;
      }

      id = R.id.tv_subject_part_add_subject_part;
      AppCompatTextView tvSubjectPartAddSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectPartAddSubjectPart == null) {
        break missingId;
      }

      return new ContentAddSubjectPartBinding((RelativeLayout) rootView, btnSubmitAddSubjectPart,
          edtSubjectPartNameAddSubjectPart, rlParentAddSubjectPart, tvSubjectNameAddSubjectPart,
          tvSubjectPartAddSubjectPart);
    }
    // Reached only through a break. getResourceName gives the readable resource name of the absent
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
