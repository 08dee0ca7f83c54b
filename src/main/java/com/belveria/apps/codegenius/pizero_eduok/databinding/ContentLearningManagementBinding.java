/*
 * Binds the content_learning_management layout to typed fields for three CardViews and an ads
 * LinearLayout, with a RelativeLayout as the root. Both inflate overloads lead to bind, which
 * looks up the four children by ID and either builds the holder or throws with the name of the
 * first missing ID. rlParentLearningManagement refers to the same object as the private root
 * returned by getRoot.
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

public final class ContentLearningManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDocumentAttachment;

  @NonNull
  public final CardView cardVideoAttachment;

  @NonNull
  public final CardView cardYoutubeVideoAttachment;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentLearningManagement;

  private ContentLearningManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDocumentAttachment, @NonNull CardView cardVideoAttachment,
      @NonNull CardView cardYoutubeVideoAttachment, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParentLearningManagement) {
    this.rootView = rootView;
    this.cardDocumentAttachment = cardDocumentAttachment;
    this.cardVideoAttachment = cardVideoAttachment;
    this.cardYoutubeVideoAttachment = cardYoutubeVideoAttachment;
    this.llAdsBanner = llAdsBanner;
    this.rlParentLearningManagement = rlParentLearningManagement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLearningManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLearningManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind always receives the layout root. When parent
    // is given, it still provides layout parameters.
    View root = inflater.inflate(R.layout.content_learning_management, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLearningManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it identifies the view that was missing.
    // Later lookups are skipped.
    missingId: {
      id = R.id.card_document_attachment;
      CardView cardDocumentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cardDocumentAttachment == null) {
        break missingId;
      }

      id = R.id.card_video_attachment;
      CardView cardVideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoAttachment == null) {
        break missingId;
      }

      id = R.id.card_youtube_video_attachment;
      CardView cardYoutubeVideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cardYoutubeVideoAttachment == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The parent view is the root itself, not a child. ViewBindings.findChildViewById searches
      // only below the root, so this field comes from a cast and can never be reported as missing.
      RelativeLayout rlParentLearningManagement = (RelativeLayout) rootView;

      return new ContentLearningManagementBinding((RelativeLayout) rootView,
          cardDocumentAttachment, cardVideoAttachment, cardYoutubeVideoAttachment, llAdsBanner,
          rlParentLearningManagement);
    }
    // The numeric ID is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
