/*
 * Gives typed access to a subject row in the rvitem_view_subject_paper_mark layout: two inner
 * LinearLayouts, a mark text view and a subject-name text view. inflate creates the LinearLayout
 * root and hands it to bind. bind finds the four children in a fixed order. It returns a binding
 * only when every child is present, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemViewSubjectPaperMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This inner container is separate from rootView. It is looked up by its own id below the root,
   * so changing the layout so that the root carries this id would make bind throw.
   */
  @NonNull
  public final LinearLayout llSubjectNameRvitemViewSubjectPaperMark;

  @NonNull
  public final LinearLayout llTopRvitemViewSubjectPaperMark;

  /**
   * Declared as AppCompatTextView, unlike the subject-name field, which is a plain TextView. The
   * layout must supply a matching class for each id.
   */
  @NonNull
  public final AppCompatTextView tvPaperMarkRvitemViewSubjectPaperMark;

  @NonNull
  public final TextView tvSubjectNameRvitemViewSubjectPaperMark;

  private RvitemViewSubjectPaperMarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubjectNameRvitemViewSubjectPaperMark,
      @NonNull LinearLayout llTopRvitemViewSubjectPaperMark,
      @NonNull AppCompatTextView tvPaperMarkRvitemViewSubjectPaperMark,
      @NonNull TextView tvSubjectNameRvitemViewSubjectPaperMark) {
    this.rootView = rootView;
    this.llSubjectNameRvitemViewSubjectPaperMark = llSubjectNameRvitemViewSubjectPaperMark;
    this.llTopRvitemViewSubjectPaperMark = llTopRvitemViewSubjectPaperMark;
    this.tvPaperMarkRvitemViewSubjectPaperMark = tvPaperMarkRvitemViewSubjectPaperMark;
    this.tvSubjectNameRvitemViewSubjectPaperMark = tvSubjectNameRvitemViewSubjectPaperMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvitemViewSubjectPaperMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemViewSubjectPaperMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params, and false keeps the root
    // unattached. Attachment is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.rvitem_view_subject_paper_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvitemViewSubjectPaperMarkBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order. If both inner LinearLayouts are missing, the error names
    // ll_subject_name_rvitem_view_subject_paper_mark, because the block exits at the first
    // failure.
    missingId: {
      LinearLayout llSubjectNameRvitemViewSubjectPaperMark = ViewBindings.findChildViewById(rootView, R.id.ll_subject_name_rvitem_view_subject_paper_mark);
      if (llSubjectNameRvitemViewSubjectPaperMark == null) {
        id = R.id.ll_subject_name_rvitem_view_subject_paper_mark;
        break missingId;
      }
      LinearLayout llTopRvitemViewSubjectPaperMark = ViewBindings.findChildViewById(rootView, R.id.ll_top_rvitem_view_subject_paper_mark);
      if (llTopRvitemViewSubjectPaperMark == null) {
        id = R.id.ll_top_rvitem_view_subject_paper_mark;
        break missingId;
      }
      // The lookup result is cast to AppCompatTextView on assignment. A view of another class with
      // this id throws a ClassCastException here instead of being reported as missing.
      AppCompatTextView tvPaperMarkRvitemViewSubjectPaperMark = ViewBindings.findChildViewById(rootView, R.id.tv_paper_mark_rvitem_view_subject_paper_mark);
      if (tvPaperMarkRvitemViewSubjectPaperMark == null) {
        id = R.id.tv_paper_mark_rvitem_view_subject_paper_mark;
        break missingId;
      }
      TextView tvSubjectNameRvitemViewSubjectPaperMark = ViewBindings.findChildViewById(rootView, R.id.tv_subject_name_rvitem_view_subject_paper_mark);
      if (tvSubjectNameRvitemViewSubjectPaperMark == null) {
        id = R.id.tv_subject_name_rvitem_view_subject_paper_mark;
        break missingId;
      }
      // The root is cast to LinearLayout only after all four children are found. A different root
      // type fails at this point.
      return new RvitemViewSubjectPaperMarkBinding((LinearLayout) rootView,
          llSubjectNameRvitemViewSubjectPaperMark, llTopRvitemViewSubjectPaperMark,
          tvPaperMarkRvitemViewSubjectPaperMark, tvSubjectNameRvitemViewSubjectPaperMark);
    }
    // Reached only through a break, so id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
