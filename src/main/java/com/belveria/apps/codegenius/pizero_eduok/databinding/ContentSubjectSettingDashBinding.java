/*
 * Binds the content_subject_setting_dash layout: two cards and an ads banner container under a
 * RelativeLayout root. inflate creates the tree and bind requires each of the three children,
 * returning a fully populated binding or throwing. Unlike the sibling bindings, no field aliases
 * the root, so the root is reachable only through getRoot().
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSubjectSettingDashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardClassSubjectSubjectsettingdash;

  @NonNull
  public final CardView cardSubjectmasterlistSubjectsettingdash;

  @NonNull
  public final LinearLayout llAdsBanner;

  private ContentSubjectSettingDashBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardClassSubjectSubjectsettingdash,
      @NonNull CardView cardSubjectmasterlistSubjectsettingdash, @NonNull LinearLayout llAdsBanner) {
    this.rootView = rootView;
    this.cardClassSubjectSubjectsettingdash = cardClassSubjectSubjectsettingdash;
    this.cardSubjectmasterlistSubjectsettingdash = cardSubjectmasterlistSubjectsettingdash;
    this.llAdsBanner = llAdsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubjectSettingDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubjectSettingDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters during inflation. Attaching
    // happens through addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_subject_setting_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubjectSettingDashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run cardClassSubject, then cardSubjectmasterlist, then llAdsBanner, and the
    // first null breaks out with id naming that view.
    missingId: {
      id = R.id.card_class_subject_subjectsettingdash;
      CardView cardClassSubjectSubjectsettingdash = ViewBindings.findChildViewById(rootView, id);
      if (cardClassSubjectSubjectsettingdash == null) {
        break missingId;
      }

      id = R.id.card_subjectmasterlist_subjectsettingdash;
      CardView cardSubjectmasterlistSubjectsettingdash = ViewBindings.findChildViewById(rootView, id);
      if (cardSubjectmasterlistSubjectsettingdash == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      // The same ll_ads_banner ID is bound in other layouts too, and each binding searches only
      // within its own root, so the IDs do not clash.
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The cast is unchecked by any ID lookup. A root of any other type throws ClassCastException
      // at this point rather than the missing-view error.
      return new ContentSubjectSettingDashBinding((RelativeLayout) rootView,
          cardClassSubjectSubjectsettingdash, cardSubjectmasterlistSubjectsettingdash, llAdsBanner);
    }
    // Runs only after a break. For example, if the second card is absent, the message names
    // card_subjectmasterlist_subjectsettingdash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
