/*
 * Binds the learning-screen layout and exposes its study-materials card and its ads banner as
 * typed fields. Both inflate methods route through bind, which looks up the two children in order
 * and fails on the first one that is absent.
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

public final class ContentParentsLearningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardStudyMaterialsParentsLearning;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * This constructor is reachable only from bind, after both lookups have returned non-null views.
   */
  private ContentParentsLearningBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardStudyMaterialsParentsLearning, @NonNull LinearLayout llAdsBanner) {
    this.rootView = rootView;
    this.cardStudyMaterialsParentsLearning = cardStudyMaterialsParentsLearning;
    this.llAdsBanner = llAdsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentParentsLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentParentsLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is the view that bind
    // searches. Attaching happens separately, and only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_parents_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentParentsLearningBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The card is checked first, so if both views are missing, the error names
      // card_study_materials_parents_learning.
      id = R.id.card_study_materials_parents_learning;
      CardView cardStudyMaterialsParentsLearning = ViewBindings.findChildViewById(rootView, id);
      if (cardStudyMaterialsParentsLearning == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ContentParentsLearningBinding((RelativeLayout) rootView,
          cardStudyMaterialsParentsLearning, llAdsBanner);
    }
    // id still holds the value from the lookup that failed. That id is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
