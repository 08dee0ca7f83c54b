/*
 * Binds the content_all_siblings layout to five views: a submit button, two linear layouts, a
 * recycler view and the root RelativeLayout. The inflate overloads build the view tree and hand
 * its root to bind, and bind looks up each child id in turn and stops at the first one missing.
 * Only a complete set of views reaches the private constructor, so every public field of an
 * existing binding is non-null.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAllSiblingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAllSiblings;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSiblistNotFoundAllSinling;

  /**
   * Holds the root itself, the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlParentAllSiglings;

  @NonNull
  public final RecyclerView rvSiblingsAllSibling;

  private ContentAllSiblingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAllSiblings, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSiblistNotFoundAllSinling,
      @NonNull RelativeLayout rlParentAllSiglings,
      @NonNull RecyclerView rvSiblingsAllSibling) {
    this.rootView = rootView;
    this.btnSubmitAllSiblings = btnSubmitAllSiblings;
    this.llAdsBanner = llAdsBanner;
    this.llSiblistNotFoundAllSinling = llSiblistNotFoundAllSinling;
    this.rlParentAllSiglings = rlParentAllSiglings;
    this.rvSiblingsAllSibling = rvSiblingsAllSibling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAllSiblingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAllSiblingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching; when attachToParent
    // is true the manual add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_all_siblings, parent, false);
    // Attaching happens before bind, so a bind failure can leave the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAllSiblingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit_all_siblings;
      Button btnSubmitAllSiblings = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAllSiblings == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_siblist_not_found_all_sinling;
      LinearLayout llSiblistNotFoundAllSinling = ViewBindings.findChildViewById(rootView, id);
      if (llSiblistNotFoundAllSinling == null) {
        break missingId;
      }

      // No lookup is needed for the root, and id keeps the last id tried,
      // R.id.ll_siblist_not_found_all_sinling.
      RelativeLayout rlParentAllSiglings = (RelativeLayout) rootView;

      id = R.id.rv_siblings_all_sibling;
      RecyclerView rvSiblingsAllSibling = ViewBindings.findChildViewById(rootView, id);
      if (rvSiblingsAllSibling == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both casts require the inflated root to
      // be a RelativeLayout.
      return new ContentAllSiblingsBinding((RelativeLayout) rootView, btnSubmitAllSiblings,
          llAdsBanner, llSiblistNotFoundAllSinling, rlParentAllSiglings, rvSiblingsAllSibling);
    }
    // If, say, rv_siblings_all_sibling is absent, id still holds its id here, so the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
