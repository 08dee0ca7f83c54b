/*
 * Binds the content_add_accessories_category layout, a form with a submit Button, an EditText and
 * a LinearLayout inside a RelativeLayout root that is also exposed as rlParent. Both inflate
 * methods inflate the layout and hand its root to bind. bind checks the three children in order
 * and either builds the binding or throws naming the first missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddAccessoriesCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitProductCategory;

  @NonNull
  public final EditText etProductCategory;

  @NonNull
  public final LinearLayout llAddProductCategory;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Private, so only bind creates instances, and only after every child is found.
   */
  private ContentAddAccessoriesCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitProductCategory, @NonNull EditText etProductCategory,
      @NonNull LinearLayout llAddProductCategory, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.btnSubmitProductCategory = btnSubmitProductCategory;
    this.etProductCategory = etProductCategory;
    this.llAddProductCategory = llAddProductCategory;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddAccessoriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddAccessoriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than parent. With
    // attachToParent true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.content_add_accessories_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddAccessoriesCategoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the error names the view that failed.
    int id;
    missingId: {
      id = R.id.btn_submit_product_category;
      Button btnSubmitProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitProductCategory == null) {
        break missingId;
      }

      // The id resource name is et_product_category_ with a trailing underscore, while the field
      // name has none; the layout must use that exact id or bind throws here.
      id = R.id.et_product_category_;
      EditText etProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (etProductCategory == null) {
        break missingId;
      }

      id = R.id.ll_add_product_category;
      LinearLayout llAddProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (llAddProductCategory == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root itself must be a RelativeLayout; otherwise this
      // throws ClassCastException after all three children were found.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ContentAddAccessoriesCategoryBinding((RelativeLayout) rootView,
          btnSubmitProductCategory, etProductCategory, llAddProductCategory, rlParent);
    }
    // Example: if the submit button is missing, the first check breaks, and the message names
    // btn_submit_product_category even when the other two views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
