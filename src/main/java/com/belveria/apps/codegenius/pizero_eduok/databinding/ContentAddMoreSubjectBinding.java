/*
 * Holds typed references to the views of the content_add_more_subject layout: a form with a
 * subject spinner, two text inputs and a submit button. The inflate overloads create the tree and
 * pass its root to bind. bind finds seven child views by id, takes the root itself as
 * rlParentAddMoreSubject, and passes all of them to the private constructor. The result is a fixed
 * set of references, with getRoot giving the RelativeLayout to attach.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddMoreSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitSubjectAddMoreSubject;

  @NonNull
  public final EditText edtBookNameAddMoreSubject;

  @NonNull
  public final EditText edtSubjectCodeAddMoreSubject;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmitSubjectAddMoreSubjects;

  /**
   * Same object as the root returned by getRoot, since bind assigns the cast root view rather than
   * looking it up.
   */
  @NonNull
  public final RelativeLayout rlParentAddMoreSubject;

  @NonNull
  public final Spinner spnSubjectAddMoreSubject;

  @NonNull
  public final TextView tvLabelAddMoreSubject;

  private ContentAddMoreSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitSubjectAddMoreSubject,
      @NonNull EditText edtBookNameAddMoreSubject,
      @NonNull EditText edtSubjectCodeAddMoreSubject, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmitSubjectAddMoreSubjects,
      @NonNull RelativeLayout rlParentAddMoreSubject,
      @NonNull Spinner spnSubjectAddMoreSubject, @NonNull TextView tvLabelAddMoreSubject) {
    this.rootView = rootView;
    this.btnSubmitSubjectAddMoreSubject = btnSubmitSubjectAddMoreSubject;
    this.edtBookNameAddMoreSubject = edtBookNameAddMoreSubject;
    this.edtSubjectCodeAddMoreSubject = edtSubjectCodeAddMoreSubject;
    this.llAdsBanner = llAdsBanner;
    this.llSubmitSubjectAddMoreSubjects = llSubmitSubjectAddMoreSubjects;
    this.rlParentAddMoreSubject = rlParentAddMoreSubject;
    this.spnSubjectAddMoreSubject = spnSubjectAddMoreSubject;
    this.tvLabelAddMoreSubject = tvLabelAddMoreSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddMoreSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddMoreSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_add_more_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all seven ids beneath it. The first absent id in the
   * order below stops the lookup and is named in the thrown exception.
   */
  @NonNull
  public static ContentAddMoreSubjectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btn_submit_subject_add_more_subject;
      Button btnSubmitSubjectAddMoreSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSubjectAddMoreSubject == null) {
        break missingId;
      }

      id = R.id.edt_book_name_add_more_subject;
      EditText edtBookNameAddMoreSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtBookNameAddMoreSubject == null) {
        break missingId;
      }

      id = R.id.edt_subject_code_add_more_subject;
      EditText edtSubjectCodeAddMoreSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubjectCodeAddMoreSubject == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit_subject_add_more_subjects;
      LinearLayout llSubmitSubjectAddMoreSubjects = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitSubjectAddMoreSubjects == null) {
        break missingId;
      }

      // No lookup is made for the root, so this step cannot fail on a missing id, only with
      // ClassCastException if the root has another type.
      RelativeLayout rlParentAddMoreSubject = (RelativeLayout) rootView;

      id = R.id.spn_subject_add_more_subject;
      Spinner spnSubjectAddMoreSubject = ViewBindings.findChildViewById(rootView, id);
      if (spnSubjectAddMoreSubject == null) {
        break missingId;
      }

      id = R.id.tv_label_add_more_subject;
      TextView tvLabelAddMoreSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAddMoreSubject == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so each argument is non-null.
      return new ContentAddMoreSubjectBinding((RelativeLayout) rootView,
          btnSubmitSubjectAddMoreSubject, edtBookNameAddMoreSubject, edtSubjectCodeAddMoreSubject,
          llAdsBanner, llSubmitSubjectAddMoreSubjects, rlParentAddMoreSubject,
          spnSubjectAddMoreSubject, tvLabelAddMoreSubject);
    }
    // Converts the id left from the failed lookup into its resource name; a missing spinner, for
    // example, puts the spn_subject_add_more_subject entry into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
