/*
 * Wraps one inflated question-entry layout, giving typed access to a question-type list and the
 * class and subject labels. inflate creates the view tree and passes it to bind, which finds the
 * three children and calls the private constructor. The root must be a LinearLayout containing all
 * three.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddNewQuestionBinding implements ViewBinding {
  /**
   * Only the root is held here; unlike the other layouts, no second field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestionTypeAddNewQuestion;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvSubject;

  private ContentAddNewQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuestionTypeAddNewQuestion, @NonNull TextView tvClass,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.rvQuestionTypeAddNewQuestion = rvQuestionTypeAddNewQuestion;
    this.tvClass = tvClass;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddNewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddNewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_add_new_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddNewQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run as list, class label, subject label; a break keeps the failing id for the throw,
    // so only the first missing view in that order is reported.
    missingId: {
      id = R.id.rv_question_type_add_new_question;
      RecyclerView rvQuestionTypeAddNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionTypeAddNewQuestion == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a root of another type throws
      // ClassCastException only after all three children were found.
      return new ContentAddNewQuestionBinding((LinearLayout) rootView,
          rvQuestionTypeAddNewQuestion, tvClass, tvSubject);
    }
    // Replaces the numeric id with its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
