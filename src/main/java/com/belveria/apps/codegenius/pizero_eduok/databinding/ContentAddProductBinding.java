/*
 * Binds the add-product form to typed fields: six text inputs, two spinners, a RecyclerView, a
 * submit button and its container, with the root RelativeLayout. The inflate overloads create the
 * tree and hand it to bind, which finds the eleven required children in a fixed order and passes
 * them with the root to the private constructor. If any child is missing, no binding is created
 * and a NullPointerException names the first absent ID. The class only holds references; filling
 * spinners, validating input and wiring clicks happen outside it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddProductBinding implements ViewBinding {
  /**
   * Holds the same object as rlParentsAddProduct, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAddProduct;

  @NonNull
  public final EditText edtCpAddProduct;

  @NonNull
  public final EditText edtMrpAddProduct;

  @NonNull
  public final EditText edtProductnameAddProduct;

  @NonNull
  public final EditText edtQuantityAddProduct;

  @NonNull
  public final EditText edtRemarkAddProduct;

  @NonNull
  public final EditText edtSpAddProduct;

  @NonNull
  public final LinearLayout llSubmitAddProduct;

  @NonNull
  public final RelativeLayout rlParentsAddProduct;

  /**
   * Found by ID only; adapter and layout manager must be set by the caller before it shows rows.
   */
  @NonNull
  public final RecyclerView rvBoardMediamAddProduct;

  /**
   * Spinners come back empty from binding; entries have to be supplied through an adapter by the
   * caller.
   */
  @NonNull
  public final Spinner spnCategoryAddProduct;

  @NonNull
  public final Spinner spnVendorAddProduct;

  /**
   * Private, so bind is the only way to build an instance, and that keeps every field non-null.
   */
  private ContentAddProductBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAddProduct, @NonNull EditText edtCpAddProduct,
      @NonNull EditText edtMrpAddProduct, @NonNull EditText edtProductnameAddProduct,
      @NonNull EditText edtQuantityAddProduct, @NonNull EditText edtRemarkAddProduct,
      @NonNull EditText edtSpAddProduct, @NonNull LinearLayout llSubmitAddProduct,
      @NonNull RelativeLayout rlParentsAddProduct, @NonNull RecyclerView rvBoardMediamAddProduct,
      @NonNull Spinner spnCategoryAddProduct, @NonNull Spinner spnVendorAddProduct) {
    this.rootView = rootView;
    this.btnSubmitAddProduct = btnSubmitAddProduct;
    this.edtCpAddProduct = edtCpAddProduct;
    this.edtMrpAddProduct = edtMrpAddProduct;
    this.edtProductnameAddProduct = edtProductnameAddProduct;
    this.edtQuantityAddProduct = edtQuantityAddProduct;
    this.edtRemarkAddProduct = edtRemarkAddProduct;
    this.edtSpAddProduct = edtSpAddProduct;
    this.llSubmitAddProduct = llSubmitAddProduct;
    this.rlParentsAddProduct = rlParentsAddProduct;
    this.rvBoardMediamAddProduct = rvBoardMediamAddProduct;
    this.spnCategoryAddProduct = spnCategoryAddProduct;
    this.spnVendorAddProduct = spnVendorAddProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used: the root gets no parent-derived LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build LayoutParams; false defers attachment to the explicit addView
    // so the view is added once, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddProductBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the return, landing on the error
    // code with id still naming the view that failed. If the MRP field and the vendor spinner are
    // both missing, only edt_mrp_add_product is reported, because it is checked first.
    missingId: {
      id = R.id.btn_submit_add_product;
      // The result is cast to Button at this assignment, so a view of another type under this ID
      // throws ClassCastException rather than the missing-view error.
      Button btnSubmitAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddProduct == null) {
        break missingId;
      }

      id = R.id.edt_cp_add_product;
      EditText edtCpAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtCpAddProduct == null) {
        break missingId;
      }

      id = R.id.edt_mrp_add_product;
      EditText edtMrpAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtMrpAddProduct == null) {
        break missingId;
      }

      id = R.id.edt_productname_add_product;
      EditText edtProductnameAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtProductnameAddProduct == null) {
        break missingId;
      }

      id = R.id.edt_quantity_add_product;
      EditText edtQuantityAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantityAddProduct == null) {
        break missingId;
      }

      id = R.id.edt_remark_add_product;
      EditText edtRemarkAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarkAddProduct == null) {
        break missingId;
      }

      id = R.id.edt_sp_add_product;
      EditText edtSpAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtSpAddProduct == null) {
        break missingId;
      }

      id = R.id.ll_submit_add_product;
      LinearLayout llSubmitAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAddProduct == null) {
        break missingId;
      }

      // The root serves as this field directly, with no ID lookup and no effect on id.
      RelativeLayout rlParentsAddProduct = (RelativeLayout) rootView;

      id = R.id.rv_board_mediam_add_product;
      RecyclerView rvBoardMediamAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvBoardMediamAddProduct == null) {
        break missingId;
      }

      id = R.id.spn_category_add_product;
      Spinner spnCategoryAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (spnCategoryAddProduct == null) {
        break missingId;
      }

      id = R.id.spn_vendor_add_product;
      Spinner spnVendorAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (spnVendorAddProduct == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root is cast again for
      // the rootView argument.
      return new ContentAddProductBinding((RelativeLayout) rootView, btnSubmitAddProduct,
          edtCpAddProduct, edtMrpAddProduct, edtProductnameAddProduct, edtQuantityAddProduct,
          edtRemarkAddProduct, edtSpAddProduct, llSubmitAddProduct, rlParentsAddProduct,
          rvBoardMediamAddProduct, spnCategoryAddProduct, spnVendorAddProduct);
    }
    // Maps the failing numeric ID back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between the layout and this class to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
