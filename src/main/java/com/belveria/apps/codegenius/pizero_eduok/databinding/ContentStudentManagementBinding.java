/*
 * Wraps the views of the content_student_management layout in one object, so callers reach each
 * view through a typed field instead of repeated lookups. Both inflate overloads create the layout
 * and then pass the new root to bind, which is also the entry point when the view tree already
 * exists. bind finds every required view by id in a fixed order and builds the object only when
 * all of them are found, so each public field is non-null for the binding's whole life. Apart from
 * these references the object keeps no state, and its fields never change after construction.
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
 * Holds thirteen views from the layout as final fields; twelve are found by id inside the root,
 * and one, rlParentStudentManagement, is the root itself.
 */
public final class ContentStudentManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the one root view for both this field and
   * rlParentStudentManagement, so they are the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewStudentStudentManagemnet;

  @NonNull
  public final CardView cardProductAccessories;

  @NonNull
  public final LinearLayout llAddNewStudentStudentManagemnet;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llDelistedStudent;

  @NonNull
  public final LinearLayout llTotalStudentStudentManagement;

  @NonNull
  public final RelativeLayout rlParentStudentManagement;

  @NonNull
  public final TextView tvActiveStudentStudentManagement;

  @NonNull
  public final TextView tvDelistedStudentStudentManagement;

  @NonNull
  public final TextView tvInactiveStudentStudentManagement;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTotalStudentStudentMamangement;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a view.
   */
  private ContentStudentManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewStudentStudentManagemnet, @NonNull CardView cardProductAccessories,
      @NonNull LinearLayout llAddNewStudentStudentManagemnet, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llChangeSession, @NonNull LinearLayout llDelistedStudent,
      @NonNull LinearLayout llTotalStudentStudentManagement,
      @NonNull RelativeLayout rlParentStudentManagement,
      @NonNull TextView tvActiveStudentStudentManagement,
      @NonNull TextView tvDelistedStudentStudentManagement,
      @NonNull TextView tvInactiveStudentStudentManagement, @NonNull TextView tvSessionName,
      @NonNull TextView tvTotalStudentStudentMamangement) {
    this.rootView = rootView;
    this.btnAddNewStudentStudentManagemnet = btnAddNewStudentStudentManagemnet;
    this.cardProductAccessories = cardProductAccessories;
    this.llAddNewStudentStudentManagemnet = llAddNewStudentStudentManagemnet;
    this.llAdsBanner = llAdsBanner;
    this.llChangeSession = llChangeSession;
    this.llDelistedStudent = llDelistedStudent;
    this.llTotalStudentStudentManagement = llTotalStudentStudentManagement;
    this.rlParentStudentManagement = rlParentStudentManagement;
    this.tvActiveStudentStudentManagement = tvActiveStudentStudentManagement;
    this.tvDelistedStudentStudentManagement = tvDelistedStudentStudentManagement;
    this.tvInactiveStudentStudentManagement = tvInactiveStudentStudentManagement;
    this.tvSessionName = tvSessionName;
    this.tvTotalStudentStudentMamangement = tvTotalStudentStudentMamangement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStudentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout size attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStudentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent; a non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.content_student_management, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach; the lookups search only under this root, so attaching does
    // not change what they find.
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields. findChildViewById returns a generic type, so a view
   * whose id is found but whose class differs from the field's type fails with ClassCastException
   * at the assignment. A root that is not a RelativeLayout fails the same way at the cast.
   */
  @NonNull
  public static ContentStudentManagementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break jumps over the return at the end of this block straight to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.btn_add_new_student_student_managemnet;
      Button btnAddNewStudentStudentManagemnet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewStudentStudentManagemnet == null) {
        break missingId;
      }

      id = R.id.card_product_accessories;
      CardView cardProductAccessories = ViewBindings.findChildViewById(rootView, id);
      if (cardProductAccessories == null) {
        break missingId;
      }

      id = R.id.ll_add_new_student_student_managemnet;
      LinearLayout llAddNewStudentStudentManagemnet = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewStudentStudentManagemnet == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      id = R.id.ll_delisted_student;
      LinearLayout llDelistedStudent = ViewBindings.findChildViewById(rootView, id);
      if (llDelistedStudent == null) {
        break missingId;
      }

      id = R.id.ll_total_student_student_management;
      LinearLayout llTotalStudentStudentManagement = ViewBindings.findChildViewById(rootView, id);
      if (llTotalStudentStudentManagement == null) {
        break missingId;
      }

      // Not looked up: the root itself is the parent layout, so this step cannot break out and
      // leaves id unchanged.
      RelativeLayout rlParentStudentManagement = (RelativeLayout) rootView;

      id = R.id.tv_active_student_student_management;
      TextView tvActiveStudentStudentManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStudentStudentManagement == null) {
        break missingId;
      }

      id = R.id.tv_delisted_student_student_management;
      TextView tvDelistedStudentStudentManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvDelistedStudentStudentManagement == null) {
        break missingId;
      }

      id = R.id.tv_inactive_student_student_management;
      TextView tvInactiveStudentStudentManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveStudentStudentManagement == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_total_student_student_mamangement;
      TextView tvTotalStudentStudentMamangement = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudentStudentMamangement == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned views, so every constructor argument
      // is non-null.
      return new ContentStudentManagementBinding((RelativeLayout) rootView,
          btnAddNewStudentStudentManagemnet, cardProductAccessories,
          llAddNewStudentStudentManagemnet, llAdsBanner, llChangeSession, llDelistedStudent,
          llTotalStudentStudentManagement, rlParentStudentManagement,
          tvActiveStudentStudentManagement, tvDelistedStudentStudentManagement,
          tvInactiveStudentStudentManagement, tvSessionName, tvTotalStudentStudentMamangement);
    }
    // getResourceName gives the full package:type/entry form; for example, if llAdsBanner were
    // absent, id would be R.id.ll_ads_banner and the message would end in :id/ll_ads_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
