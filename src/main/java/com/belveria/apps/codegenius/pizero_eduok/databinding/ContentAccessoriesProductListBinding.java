/*
 * Binds the content_accessories_product_list layout's add button, a LinearLayout and two
 * RecyclerViews to typed fields, and exposes the RelativeLayout root both as getRoot and as
 * rlParentAccessoriesProductList. Both inflate overloads end in bind, which checks the four
 * children in a fixed order and throws on the first one not found.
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

public final class ContentAccessoriesProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddProductAccessoriesProductList;

  @NonNull
  public final LinearLayout llAddProductAccessoriesProductList;

  @NonNull
  public final RelativeLayout rlParentAccessoriesProductList;

  @NonNull
  public final RecyclerView rvCategoryAccessoriesProductlist;

  @NonNull
  public final RecyclerView rvProductAccessoriesProductlist;

  /**
   * Called only from bind after every lookup has succeeded, so callers never see a null field.
   */
  private ContentAccessoriesProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddProductAccessoriesProductList,
      @NonNull LinearLayout llAddProductAccessoriesProductList,
      @NonNull RelativeLayout rlParentAccessoriesProductList,
      @NonNull RecyclerView rvCategoryAccessoriesProductlist,
      @NonNull RecyclerView rvProductAccessoriesProductlist) {
    this.rootView = rootView;
    this.btnAddProductAccessoriesProductList = btnAddProductAccessoriesProductList;
    this.llAddProductAccessoriesProductList = llAddProductAccessoriesProductList;
    this.rlParentAccessoriesProductList = rlParentAccessoriesProductList;
    this.rvCategoryAccessoriesProductlist = rvCategoryAccessoriesProductlist;
    this.rvProductAccessoriesProductlist = rvProductAccessoriesProductlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccessoriesProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the XML root's layout attributes are not applied until a
    // container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccessoriesProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than parent, and bind searches the inflated tree. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.content_accessories_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccessoriesProductListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.btn_add_product_accessories_product_list;
      Button btnAddProductAccessoriesProductList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProductAccessoriesProductList == null) {
        break missingId;
      }

      id = R.id.ll_add_product_accessories_product_list;
      LinearLayout llAddProductAccessoriesProductList = ViewBindings.findChildViewById(rootView, id);
      if (llAddProductAccessoriesProductList == null) {
        break missingId;
      }

      // Not looked up: the root must be a RelativeLayout, or this cast throws ClassCastException
      // before either RecyclerView is checked.
      RelativeLayout rlParentAccessoriesProductList = (RelativeLayout) rootView;

      id = R.id.rv_category_accessories_productlist;
      RecyclerView rvCategoryAccessoriesProductlist = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryAccessoriesProductlist == null) {
        break missingId;
      }

      id = R.id.rv_product_accessories_productlist;
      RecyclerView rvProductAccessoriesProductlist = ViewBindings.findChildViewById(rootView, id);
      if (rvProductAccessoriesProductlist == null) {
        break missingId;
      }

      return new ContentAccessoriesProductListBinding((RelativeLayout) rootView,
          btnAddProductAccessoriesProductList, llAddProductAccessoriesProductList,
          rlParentAccessoriesProductList, rvCategoryAccessoriesProductlist,
          rvProductAccessoriesProductlist);
    }
    // Example: with both RecyclerViews missing, the checks stop at
    // rv_category_accessories_productlist, so the message names only that id, in the
    // package:id/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
