/*
 * Wraps the content_student_gardian_card layout, whose root RelativeLayout holds one WebView.
 * inflate inflates the layout, optionally attaches it and calls bind. bind checks that the WebView
 * exists and returns a binding or throws, naming the missing ID.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentStudentGardianCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentStudentGardianCard;

  @NonNull
  public final WebView webViewStudentGardianCard;

  private ContentStudentGardianCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentStudentGardianCard,
      @NonNull WebView webViewStudentGardianCard) {
    this.rootView = rootView;
    this.rlParentStudentGardianCard = rlParentStudentGardianCard;
    this.webViewStudentGardianCard = webViewStudentGardianCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStudentGardianCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStudentGardianCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_student_gardian_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStudentGardianCardBinding bind(@NonNull View rootView) {
    // The root is taken by cast, not by lookup, because findChildViewById searches only below the
    // root; this cast runs first, so a non-RelativeLayout root fails before the WebView is
    // checked.
    RelativeLayout rlParentStudentGardianCard = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.webView_student_gardian_card;
      WebView webViewStudentGardianCard = ViewBindings.findChildViewById(rootView, id);
      if (webViewStudentGardianCard == null) {
        break missingId;
      }

      return new ContentStudentGardianCardBinding((RelativeLayout) rootView,
          rlParentStudentGardianCard, webViewStudentGardianCard);
    }
    // Reached only when the WebView lookup fails; reports that ID by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
