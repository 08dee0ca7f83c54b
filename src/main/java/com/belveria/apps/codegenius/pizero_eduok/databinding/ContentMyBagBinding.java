/*
 * Binds the content_my_bag layout to typed fields. Its RelativeLayout root holds two buttons, an
 * amount EditText, two LinearLayouts, a NestedScrollView, a RecyclerView and a TextView for the
 * payable amount. Both inflate overloads end in bind, which looks up these eight children by id in
 * a fixed order and throws on the first one absent. The root is also stored as rlParentMybag
 * without any lookup, so that field and getRoot return the same object.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentMyBagBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCollectNowMybag;

  @NonNull
  public final Button btnStartAddNowMybag;

  @NonNull
  public final EditText edtOtherAmountMybag;

  @NonNull
  public final LinearLayout llCollectNowMybag;

  @NonNull
  public final LinearLayout llEmptybagMybag;

  @NonNull
  public final NestedScrollView nsvCart;

  /**
   * Same object as rootView; bind takes it by casting the root, not by searching.
   */
  @NonNull
  public final RelativeLayout rlParentMybag;

  @NonNull
  public final RecyclerView rvProductMybag;

  @NonNull
  public final TextView tvNetPayableAmountMybag;

  private ContentMyBagBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCollectNowMybag,
      @NonNull Button btnStartAddNowMybag, @NonNull EditText edtOtherAmountMybag,
      @NonNull LinearLayout llCollectNowMybag, @NonNull LinearLayout llEmptybagMybag,
      @NonNull NestedScrollView nsvCart, @NonNull RelativeLayout rlParentMybag,
      @NonNull RecyclerView rvProductMybag, @NonNull TextView tvNetPayableAmountMybag) {
    this.rootView = rootView;
    this.btnCollectNowMybag = btnCollectNowMybag;
    this.btnStartAddNowMybag = btnStartAddNowMybag;
    this.edtOtherAmountMybag = edtOtherAmountMybag;
    this.llCollectNowMybag = llCollectNowMybag;
    this.llEmptybagMybag = llEmptybagMybag;
    this.nsvCart = nsvCart;
    this.rlParentMybag = rlParentMybag;
    this.rvProductMybag = rvProductMybag;
    this.tvNetPayableAmountMybag = tvNetPayableAmountMybag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root passed to bind is this layout's RelativeLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.content_my_bag, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyBagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps straight to the throw with id holding the id being searched. For example, if
    // both buttons and edt_other_amount_mybag are found but ll_collect_now_mybag is not, id is
    // R.id.ll_collect_now_mybag and no later view is searched.
    missingId: {
      id = R.id.btn_collect_now_mybag;
      Button btnCollectNowMybag = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectNowMybag == null) {
        break missingId;
      }

      id = R.id.btn_start_add_now_mybag;
      Button btnStartAddNowMybag = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAddNowMybag == null) {
        break missingId;
      }

      id = R.id.edt_other_amount_mybag;
      EditText edtOtherAmountMybag = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherAmountMybag == null) {
        break missingId;
      }

      id = R.id.ll_collect_now_mybag;
      LinearLayout llCollectNowMybag = ViewBindings.findChildViewById(rootView, id);
      if (llCollectNowMybag == null) {
        break missingId;
      }

      id = R.id.ll_emptybag_mybag;
      LinearLayout llEmptybagMybag = ViewBindings.findChildViewById(rootView, id);
      if (llEmptybagMybag == null) {
        break missingId;
      }

      id = R.id.nsv_cart;
      // The assignment throws ClassCastException if the view with this id is not a
      // NestedScrollView, since the lookup's return type follows the variable.
      NestedScrollView nsvCart = ViewBindings.findChildViewById(rootView, id);
      if (nsvCart == null) {
        break missingId;
      }

      // No lookup, so this step cannot break out. A root that is not a RelativeLayout throws
      // ClassCastException here, after the six earlier children were found.
      RelativeLayout rlParentMybag = (RelativeLayout) rootView;

      id = R.id.rv_product_mybag;
      RecyclerView rvProductMybag = ViewBindings.findChildViewById(rootView, id);
      if (rvProductMybag == null) {
        break missingId;
      }

      id = R.id.tv_net_payable_amount_mybag;
      TextView tvNetPayableAmountMybag = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPayableAmountMybag == null) {
        break missingId;
      }

      // The repeated cast of rootView gives the same object as rlParentMybag.
      return new ContentMyBagBinding((RelativeLayout) rootView, btnCollectNowMybag,
          btnStartAddNowMybag, edtOtherAmountMybag, llCollectNowMybag, llEmptybagMybag, nsvCart,
          rlParentMybag, rvProductMybag, tvNetPayableAmountMybag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
