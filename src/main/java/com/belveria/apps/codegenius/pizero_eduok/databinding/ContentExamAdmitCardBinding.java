/*
 * Binds the admit-card screen: a RelativeLayout root, two text views and a WebView. inflate builds
 * R.layout.content_exam_admit_card and passes the root to bind. bind takes the root as
 * rlParentExamAdmitCard, finds the other three views by id, and either throws naming the first one
 * missing or returns an instance holding them all. The WebView gets no settings and loads no
 * content here, so callers configure and load it after binding.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentExamAdmitCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentExamAdmitCard;

  @NonNull
  public final TextView tvSearchStudentExamAdmitCard;

  @NonNull
  public final TextView tvSelectStudentExamAdmitCard;

  @NonNull
  public final WebView webViewExamAdmitCard;

  /**
   * Private, so instances come only from bind, and rootView and rlParentExamAdmitCard receive the
   * same object.
   */
  private ContentExamAdmitCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentExamAdmitCard, @NonNull TextView tvSearchStudentExamAdmitCard,
      @NonNull TextView tvSelectStudentExamAdmitCard, @NonNull WebView webViewExamAdmitCard) {
    this.rootView = rootView;
    this.rlParentExamAdmitCard = rlParentExamAdmitCard;
    this.tvSearchStudentExamAdmitCard = tvSearchStudentExamAdmitCard;
    this.tvSelectStudentExamAdmitCard = tvSelectStudentExamAdmitCard;
    this.webViewExamAdmitCard = webViewExamAdmitCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamAdmitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamAdmitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_exam_admit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamAdmitCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists. No break can happen before id is first
      // assigned.
      RelativeLayout rlParentExamAdmitCard = (RelativeLayout) rootView;

      // Example: if tv_search_student_exam_admit_card is missing, the break reports it, and
      // neither the select text view nor the WebView is searched.
      id = R.id.tv_search_student_exam_admit_card;
      TextView tvSearchStudentExamAdmitCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStudentExamAdmitCard == null) {
        break missingId;
      }

      id = R.id.tv_select_student_exam_admit_card;
      TextView tvSelectStudentExamAdmitCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentExamAdmitCard == null) {
        break missingId;
      }

      id = R.id.webView_exam_admit_card;
      WebView webViewExamAdmitCard = ViewBindings.findChildViewById(rootView, id);
      if (webViewExamAdmitCard == null) {
        break missingId;
      }

      return new ContentExamAdmitCardBinding((RelativeLayout) rootView, rlParentExamAdmitCard,
          tvSearchStudentExamAdmitCard, tvSelectStudentExamAdmitCard, webViewExamAdmitCard);
    }
    // The NullPointerException names the full resource name of whichever id the lookups stopped
    // at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
