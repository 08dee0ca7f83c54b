/*
 * Wraps the content_accessories layout, whose root must be a RelativeLayout. It exposes a card,
 * two linear layouts, five text views and a plain view as final public fields, plus the root again
 * as rlParentAccessories. Both inflate overloads end in bind, which looks up the nine child views
 * in field order and either builds the binding or throws naming the first id it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAccessoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAccessoriesCategory;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llDueAmountAccessories;

  /**
   * Not looked up by id: bind stores the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParentAccessories;

  @NonNull
  public final AppCompatTextView tvAccessoriesProvidedStudentsAccessories;

  @NonNull
  public final TextView tvDueAmountFeePayDetails;

  @NonNull
  public final AppCompatTextView tvIssueAccessories;

  @NonNull
  public final AppCompatTextView tvManageStockAccessories;

  @NonNull
  public final TextView tvTotalCategoryAccessories;

  /**
   * Typed only as View, so a view of any class carrying R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ContentAccessoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAccessoriesCategory, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llDueAmountAccessories, @NonNull RelativeLayout rlParentAccessories,
      @NonNull AppCompatTextView tvAccessoriesProvidedStudentsAccessories,
      @NonNull TextView tvDueAmountFeePayDetails, @NonNull AppCompatTextView tvIssueAccessories,
      @NonNull AppCompatTextView tvManageStockAccessories,
      @NonNull TextView tvTotalCategoryAccessories, @NonNull View view) {
    this.rootView = rootView;
    this.cardAccessoriesCategory = cardAccessoriesCategory;
    this.llAdsBanner = llAdsBanner;
    this.llDueAmountAccessories = llDueAmountAccessories;
    this.rlParentAccessories = rlParentAccessories;
    this.tvAccessoriesProvidedStudentsAccessories = tvAccessoriesProvidedStudentsAccessories;
    this.tvDueAmountFeePayDetails = tvDueAmountFeePayDetails;
    this.tvIssueAccessories = tvIssueAccessories;
    this.tvManageStockAccessories = tvManageStockAccessories;
    this.tvTotalCategoryAccessories = tvTotalCategoryAccessories;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which
    // bind relies on for its cast. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccessoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The first miss ends the lookups: if only tv_issue_accessories is absent, the five views
    // before it are found, id is left at that text view's id and the throw below names it.
    missingId: {
      id = R.id.card_accessories_category;
      CardView cardAccessoriesCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardAccessoriesCategory == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_due_amount_accessories;
      LinearLayout llDueAmountAccessories = ViewBindings.findChildViewById(rootView, id);
      if (llDueAmountAccessories == null) {
        break missingId;
      }

      // The cast comes after three lookups have passed, so a root that is not a RelativeLayout
      // throws ClassCastException here before the text views are checked.
      RelativeLayout rlParentAccessories = (RelativeLayout) rootView;

      id = R.id.tv_accessories_provided_students_accessories;
      // The AppCompatTextView type is applied to whatever view has this id; a view whose class is
      // not an AppCompatTextView would throw ClassCastException rather than the missing-view
      // error.
      AppCompatTextView tvAccessoriesProvidedStudentsAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesProvidedStudentsAccessories == null) {
        break missingId;
      }

      id = R.id.tv_due_amount_fee_pay_details;
      TextView tvDueAmountFeePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmountFeePayDetails == null) {
        break missingId;
      }

      id = R.id.tv_issue_accessories;
      AppCompatTextView tvIssueAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueAccessories == null) {
        break missingId;
      }

      id = R.id.tv_manage_stock_accessories;
      AppCompatTextView tvManageStockAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvManageStockAccessories == null) {
        break missingId;
      }

      id = R.id.tv_total_category_accessories;
      TextView tvTotalCategoryAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCategoryAccessories == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is passed twice, as rootView and as
      // rlParentAccessories.
      return new ContentAccessoriesBinding((RelativeLayout) rootView, cardAccessoriesCategory,
          llAdsBanner, llDueAmountAccessories, rlParentAccessories,
          tvAccessoriesProvidedStudentsAccessories, tvDueAmountFeePayDetails, tvIssueAccessories,
          tvManageStockAccessories, tvTotalCategoryAccessories, view);
    }
    // getResourceName turns the id saved before the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
