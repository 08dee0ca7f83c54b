/*
 * Binds the views of the content_accessories_manage_stock layout to typed final fields, so callers
 * use them without repeated id lookups. Both inflate methods inflate the layout and pass its root
 * to bind, and bind can also be called on a view that was inflated elsewhere. bind looks up each
 * required child by id in a fixed order and builds the instance only when every one is found.
 * Otherwise it throws, naming the first id that was not found. getRoot returns the RelativeLayout
 * root, which the caller displays or adds to a container.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Every field is set once by the private constructor, and the only caller is bind after all
 * lookups succeed, so a live instance never holds a null view.
 */
public final class ContentAccessoriesManageStockBinding implements ViewBinding {
  /**
   * Same object as rlParentAccessories, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddProductAccessories;

  @NonNull
  public final CardView cardAccessoriesCategory;

  @NonNull
  public final CardView cardProductAccessories;

  @NonNull
  public final CardView cardPublicationAccessories;

  @NonNull
  public final CardView cardVendorAccessories;

  @NonNull
  public final LinearLayout llIssueAccessories;

  @NonNull
  public final RelativeLayout rlParentAccessories;

  @NonNull
  public final TextView tvOutOfStockAccessories;

  @NonNull
  public final TextView tvTotalCategoryAccessories;

  @NonNull
  public final TextView tvTotalProductAccessories;

  @NonNull
  public final TextView tvTotalPublicationAccessories;

  @NonNull
  public final TextView tvTotalStockAccessories;

  @NonNull
  public final TextView tvTotalVendorAccessories;

  /**
   * Bound from R.id.view and typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only with non-null
   * arguments.
   */
  private ContentAccessoriesManageStockBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddProductAccessories, @NonNull CardView cardAccessoriesCategory,
      @NonNull CardView cardProductAccessories, @NonNull CardView cardPublicationAccessories,
      @NonNull CardView cardVendorAccessories, @NonNull LinearLayout llIssueAccessories,
      @NonNull RelativeLayout rlParentAccessories, @NonNull TextView tvOutOfStockAccessories,
      @NonNull TextView tvTotalCategoryAccessories, @NonNull TextView tvTotalProductAccessories,
      @NonNull TextView tvTotalPublicationAccessories, @NonNull TextView tvTotalStockAccessories,
      @NonNull TextView tvTotalVendorAccessories, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddProductAccessories = btnAddProductAccessories;
    this.cardAccessoriesCategory = cardAccessoriesCategory;
    this.cardProductAccessories = cardProductAccessories;
    this.cardPublicationAccessories = cardPublicationAccessories;
    this.cardVendorAccessories = cardVendorAccessories;
    this.llIssueAccessories = llIssueAccessories;
    this.rlParentAccessories = rlParentAccessories;
    this.tvOutOfStockAccessories = tvOutOfStockAccessories;
    this.tvTotalCategoryAccessories = tvTotalCategoryAccessories;
    this.tvTotalProductAccessories = tvTotalProductAccessories;
    this.tvTotalPublicationAccessories = tvTotalPublicationAccessories;
    this.tvTotalStockAccessories = tvTotalStockAccessories;
    this.tvTotalVendorAccessories = tvTotalVendorAccessories;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccessoriesManageStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the XML root have no container to turn
    // them into LayoutParams until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccessoriesManageStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams for that container type. attachToRoot
    // stays false so that inflate returns the layout root rather than parent, which lets bind
    // search the right tree. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_accessories_manage_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccessoriesManageStockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and that is what the error message reports.
    int id;
    // Labeled block: a missing view breaks out to the throw below. A full pass returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_add_product_accessories;
      // findChildViewById searches the children of rootView. Its generic result is cast to Button
      // by this assignment, so a view with this id but another type throws ClassCastException
      // instead of yielding null.
      Button btnAddProductAccessories = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProductAccessories == null) {
        break missingId;
      }

      id = R.id.card_accessories_category;
      CardView cardAccessoriesCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardAccessoriesCategory == null) {
        break missingId;
      }

      id = R.id.card_product_accessories;
      CardView cardProductAccessories = ViewBindings.findChildViewById(rootView, id);
      if (cardProductAccessories == null) {
        break missingId;
      }

      id = R.id.card_publication_accessories;
      CardView cardPublicationAccessories = ViewBindings.findChildViewById(rootView, id);
      if (cardPublicationAccessories == null) {
        break missingId;
      }

      id = R.id.card_vendor_accessories;
      CardView cardVendorAccessories = ViewBindings.findChildViewById(rootView, id);
      if (cardVendorAccessories == null) {
        break missingId;
      }

      id = R.id.ll_issue_accessories;
      LinearLayout llIssueAccessories = ViewBindings.findChildViewById(rootView, id);
      if (llIssueAccessories == null) {
        break missingId;
      }

      // The root itself stands for rl_parent_accessories rather than a child lookup. The cast
      // throws ClassCastException if the layout root is not a RelativeLayout; id is left unchanged
      // because nothing here can break.
      RelativeLayout rlParentAccessories = (RelativeLayout) rootView;

      id = R.id.tv_out_of_stock_accessories;
      TextView tvOutOfStockAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockAccessories == null) {
        break missingId;
      }

      id = R.id.tv_total_category_accessories;
      TextView tvTotalCategoryAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCategoryAccessories == null) {
        break missingId;
      }

      id = R.id.tv_total_product_accessories;
      TextView tvTotalProductAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductAccessories == null) {
        break missingId;
      }

      id = R.id.tv_total_publication_accessories;
      TextView tvTotalPublicationAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPublicationAccessories == null) {
        break missingId;
      }

      id = R.id.tv_total_stock_accessories;
      TextView tvTotalStockAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStockAccessories == null) {
        break missingId;
      }

      id = R.id.tv_total_vendor_accessories;
      TextView tvTotalVendorAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVendorAccessories == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root appears twice, once as the
      // binding root and once as rlParentAccessories.
      return new ContentAccessoriesManageStockBinding((RelativeLayout) rootView,
          btnAddProductAccessories, cardAccessoriesCategory, cardProductAccessories,
          cardPublicationAccessories, cardVendorAccessories, llIssueAccessories,
          rlParentAccessories, tvOutOfStockAccessories, tvTotalCategoryAccessories,
          tvTotalProductAccessories, tvTotalPublicationAccessories, tvTotalStockAccessories,
          tvTotalVendorAccessories, view);
    }
    // Example: if only card_accessories_category is absent, id still holds its value, and
    // getResourceName turns it into the package:id/card_accessories_category form for the message.
    // Only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
