/*
 * Wraps the content_accessories_category layout, whose root must be a RelativeLayout, exposing an
 * add button and a recycler view, plus the root again as rlParent. Both inflate overloads end in
 * bind, which looks up the two child views in order and either builds the binding or throws naming
 * the missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAccessoriesCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMoreProductCategory;

  /**
   * Set by bind to the root view itself, not found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvProductCategoryList;

  private ContentAccessoriesCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMoreProductCategory, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvProductCategoryList) {
    this.rootView = rootView;
    this.btnAddMoreProductCategory = btnAddMoreProductCategory;
    this.rlParent = rlParent;
    this.rvProductCategoryList = rvProductCategoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccessoriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccessoriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not the parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_accessories_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccessoriesCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If btn_add_more_product_category is absent, the block exits at once, so the recycler view is
    // never looked up and the message names the button.
    missingId: {
      id = R.id.btn_add_more_product_category;
      Button btnAddMoreProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreProductCategory == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the button was found.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_product_category_list;
      RecyclerView rvProductCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductCategoryList == null) {
        break missingId;
      }

      return new ContentAccessoriesCategoryBinding((RelativeLayout) rootView,
          btnAddMoreProductCategory, rlParent, rvProductCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
