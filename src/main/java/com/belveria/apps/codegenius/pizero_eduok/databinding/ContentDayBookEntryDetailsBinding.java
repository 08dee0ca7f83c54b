/*
 * Binds the day book entry details layout, content_day_book_entry_details, to seventeen typed view
 * fields. It reuses the add-expense binding's ids for its amount, entry date, category, party name
 * and remark views. In place of the submit button it has three others:
 * btnDeleteEntryDaybookEntryDetails, btnEditAmountEntryDetails and btnEditEntryDateEntryDetails.
 * inflate builds the tree and passes it to bind, which resolves every id in field order and builds
 * the binding only when all are present. The first absent id ends binding with a
 * NullPointerException that names it, and the root RelativeLayout is reachable from both getRoot
 * and rlParentExamClassResultStatus.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDayBookEntryDetailsBinding implements ViewBinding {
  /**
   * Same instance as rlParentExamClassResultStatus; getRoot hands this back for placing the whole
   * tree in a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvExpenseCategoryDayBookAddExpense;

  @NonNull
  public final AutoCompleteTextView actvPartyNameDayBookAddExpense;

  @NonNull
  public final AutoCompleteTextView actvRemarkDayBookAddExpense;

  @NonNull
  public final Button btnDeleteEntryDaybookEntryDetails;

  @NonNull
  public final Button btnEditAmountEntryDetails;

  @NonNull
  public final Button btnEditEntryDateEntryDetails;

  @NonNull
  public final EditText edtAmountDayBookAddExpense;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llAmountDayBookAddExpense;

  @NonNull
  public final LinearLayout llEntryDateDayBookAddExpense;

  @NonNull
  public final LinearLayout llExpenseCategoryDayBookAddExpense;

  @NonNull
  public final LinearLayout llPartyNameDayBookAddExpense;

  @NonNull
  public final LinearLayout llRemarkDayBookAddExpense;

  /**
   * Filled from the root view by a cast, not by an id lookup, so no missing-view check guards it.
   */
  @NonNull
  public final RelativeLayout rlParentExamClassResultStatus;

  @NonNull
  public final TextView tvCurrencyDayBookAddExpense;

  @NonNull
  public final TextView tvEntryDateDayBookAddExpense;

  @NonNull
  public final TextView tvEntryTypeDayBookAddExpense;

  /**
   * Only bind calls this, after every lookup has returned non-null. Argument order must match this
   * parameter list: several parameters share the type LinearLayout, TextView or Button, so a swap
   * would compile yet wire the wrong view into a field.
   */
  private ContentDayBookEntryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvExpenseCategoryDayBookAddExpense,
      @NonNull AutoCompleteTextView actvPartyNameDayBookAddExpense,
      @NonNull AutoCompleteTextView actvRemarkDayBookAddExpense,
      @NonNull Button btnDeleteEntryDaybookEntryDetails, @NonNull Button btnEditAmountEntryDetails,
      @NonNull Button btnEditEntryDateEntryDetails, @NonNull EditText edtAmountDayBookAddExpense,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llAmountDayBookAddExpense,
      @NonNull LinearLayout llEntryDateDayBookAddExpense,
      @NonNull LinearLayout llExpenseCategoryDayBookAddExpense,
      @NonNull LinearLayout llPartyNameDayBookAddExpense,
      @NonNull LinearLayout llRemarkDayBookAddExpense,
      @NonNull RelativeLayout rlParentExamClassResultStatus,
      @NonNull TextView tvCurrencyDayBookAddExpense, @NonNull TextView tvEntryDateDayBookAddExpense,
      @NonNull TextView tvEntryTypeDayBookAddExpense) {
    this.rootView = rootView;
    this.actvExpenseCategoryDayBookAddExpense = actvExpenseCategoryDayBookAddExpense;
    this.actvPartyNameDayBookAddExpense = actvPartyNameDayBookAddExpense;
    this.actvRemarkDayBookAddExpense = actvRemarkDayBookAddExpense;
    this.btnDeleteEntryDaybookEntryDetails = btnDeleteEntryDaybookEntryDetails;
    this.btnEditAmountEntryDetails = btnEditAmountEntryDetails;
    this.btnEditEntryDateEntryDetails = btnEditEntryDateEntryDetails;
    this.edtAmountDayBookAddExpense = edtAmountDayBookAddExpense;
    this.llAdsBanner = llAdsBanner;
    this.llAmountDayBookAddExpense = llAmountDayBookAddExpense;
    this.llEntryDateDayBookAddExpense = llEntryDateDayBookAddExpense;
    this.llExpenseCategoryDayBookAddExpense = llExpenseCategoryDayBookAddExpense;
    this.llPartyNameDayBookAddExpense = llPartyNameDayBookAddExpense;
    this.llRemarkDayBookAddExpense = llRemarkDayBookAddExpense;
    this.rlParentExamClassResultStatus = rlParentExamClassResultStatus;
    this.tvCurrencyDayBookAddExpense = tvCurrencyDayBookAddExpense;
    this.tvEntryDateDayBookAddExpense = tvEntryDateDayBookAddExpense;
    this.tvEntryTypeDayBookAddExpense = tvEntryTypeDayBookAddExpense;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static ContentDayBookEntryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDayBookEntryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root, which bind needs; with
    // true it would return parent. Passing parent still lets the root's layout params be built.
    View root = inflater.inflate(R.layout.content_day_book_entry_details, parent, false);
    // The view is added to parent only after inflation; attachToParent true requires a non-null
    // parent, which is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout-rooted tree that holds all sixteen looked-up ids. The ids it shares
   * with the add-expense binding are not enough on their own, because the three button ids here
   * must also be present.
   */
  @NonNull
  public static ContentDayBookEntryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled break is the only way to the error path; reaching the return means all sixteen
    // lookups succeeded.
    missingId: {
      id = R.id.actv_expense_category_day_book_add_expense;
      AutoCompleteTextView actvExpenseCategoryDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (actvExpenseCategoryDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.actv_party_name_day_book_add_expense;
      AutoCompleteTextView actvPartyNameDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (actvPartyNameDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.actv_remark_day_book_add_expense;
      AutoCompleteTextView actvRemarkDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (actvRemarkDayBookAddExpense == null) {
        break missingId;
      }

      // The button lookups come between the remark and amount lookups in field order, so a missing
      // button is reported ahead of any view checked after it.
      id = R.id.btn_delete_entry_daybook_entry_details;
      Button btnDeleteEntryDaybookEntryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEntryDaybookEntryDetails == null) {
        break missingId;
      }

      id = R.id.btn_edit_amount_entry_details;
      Button btnEditAmountEntryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAmountEntryDetails == null) {
        break missingId;
      }

      id = R.id.btn_edit_entry_date_entry_details;
      Button btnEditEntryDateEntryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEntryDateEntryDetails == null) {
        break missingId;
      }

      id = R.id.edt_amount_day_book_add_expense;
      EditText edtAmountDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_amount_day_book_add_expense;
      LinearLayout llAmountDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (llAmountDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.ll_entry_date_day_book_add_expense;
      LinearLayout llEntryDateDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (llEntryDateDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.ll_expense_category_day_book_add_expense;
      LinearLayout llExpenseCategoryDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseCategoryDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.ll_party_name_day_book_add_expense;
      LinearLayout llPartyNameDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (llPartyNameDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.ll_remark_day_book_add_expense;
      LinearLayout llRemarkDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkDayBookAddExpense == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id keeps the previous lookup's value at this step; a
      // root of another type throws ClassCastException rather than the NullPointerException below.
      RelativeLayout rlParentExamClassResultStatus = (RelativeLayout) rootView;

      id = R.id.tv_currency_day_book_add_expense;
      TextView tvCurrencyDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.tv_entry_date_day_book_add_expense;
      TextView tvEntryDateDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryDateDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.tv_entry_type_day_book_add_expense;
      TextView tvEntryTypeDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTypeDayBookAddExpense == null) {
        break missingId;
      }

      // Every argument here is non-null by this point; rootView and rlParentExamClassResultStatus
      // are the same object.
      return new ContentDayBookEntryDetailsBinding((RelativeLayout) rootView,
          actvExpenseCategoryDayBookAddExpense, actvPartyNameDayBookAddExpense,
          actvRemarkDayBookAddExpense, btnDeleteEntryDaybookEntryDetails,
          btnEditAmountEntryDetails, btnEditEntryDateEntryDetails, edtAmountDayBookAddExpense,
          llAdsBanner, llAmountDayBookAddExpense, llEntryDateDayBookAddExpense,
          llExpenseCategoryDayBookAddExpense, llPartyNameDayBookAddExpense,
          llRemarkDayBookAddExpense, rlParentExamClassResultStatus, tvCurrencyDayBookAddExpense,
          tvEntryDateDayBookAddExpense, tvEntryTypeDayBookAddExpense);
    }
    // getResourceName turns the numeric id into a package:type/entry name; e.g. if
    // btn_edit_amount_entry_details is absent, id still holds that value and the message ends in
    // id/btn_edit_amount_entry_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
