/*
 * Binds the add-expense day book layout to typed references, so callers reach its fifteen views
 * through fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * content_day_book_add_expense and passes it to bind. bind resolves every required child by id and
 * calls the private constructor only when all of them are found. A missing child stops binding
 * with a NullPointerException naming that id, so a layout edit that drops or renames a view fails
 * at the first bind rather than later. The root RelativeLayout is returned by getRoot and is also
 * exposed as rlParent.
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

public final class ContentDayBookAddExpenseBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout instance as rlParent; getRoot returns it, so whoever places the
   * root in a window or parent places this whole tree.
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
  public final Button btnSubmitDayBookAddExpense;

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
   * Not found by id: bind casts the root view itself into this field, so it always refers to the
   * same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCurrencyDayBookAddExpense;

  @NonNull
  public final TextView tvEntryDateDayBookAddExpense;

  @NonNull
  public final TextView tvEntryTypeDayBookAddExpense;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup
   * returned non-null; the constructor itself checks nothing and only stores the references.
   */
  private ContentDayBookAddExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvExpenseCategoryDayBookAddExpense,
      @NonNull AutoCompleteTextView actvPartyNameDayBookAddExpense,
      @NonNull AutoCompleteTextView actvRemarkDayBookAddExpense,
      @NonNull Button btnSubmitDayBookAddExpense, @NonNull EditText edtAmountDayBookAddExpense,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llAmountDayBookAddExpense,
      @NonNull LinearLayout llEntryDateDayBookAddExpense,
      @NonNull LinearLayout llExpenseCategoryDayBookAddExpense,
      @NonNull LinearLayout llPartyNameDayBookAddExpense,
      @NonNull LinearLayout llRemarkDayBookAddExpense, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvCurrencyDayBookAddExpense, @NonNull TextView tvEntryDateDayBookAddExpense,
      @NonNull TextView tvEntryTypeDayBookAddExpense) {
    this.rootView = rootView;
    this.actvExpenseCategoryDayBookAddExpense = actvExpenseCategoryDayBookAddExpense;
    this.actvPartyNameDayBookAddExpense = actvPartyNameDayBookAddExpense;
    this.actvRemarkDayBookAddExpense = actvRemarkDayBookAddExpense;
    this.btnSubmitDayBookAddExpense = btnSubmitDayBookAddExpense;
    this.edtAmountDayBookAddExpense = edtAmountDayBookAddExpense;
    this.llAdsBanner = llAdsBanner;
    this.llAmountDayBookAddExpense = llAmountDayBookAddExpense;
    this.llEntryDateDayBookAddExpense = llEntryDateDayBookAddExpense;
    this.llExpenseCategoryDayBookAddExpense = llExpenseCategoryDayBookAddExpense;
    this.llPartyNameDayBookAddExpense = llPartyNameDayBookAddExpense;
    this.llRemarkDayBookAddExpense = llRemarkDayBookAddExpense;
    this.rlParent = rlParent;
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
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ContentDayBookAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDayBookAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while attachToRoot
    // stays false; with true, inflate would return parent instead of the new root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.content_day_book_add_expense, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; attachToParent true requires a non-null parent,
      // since parent is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any RelativeLayout-rooted tree that holds the fourteen looked-up ids, whether it was
   * inflated here or elsewhere. Lookups run in field order, and the first missing one ends the
   * search.
   */
  @NonNull
  public static ContentDayBookAddExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return below and falls through to the error path,
    // with id still holding the value of the lookup that failed.
    missingId: {
      id = R.id.actv_expense_category_day_book_add_expense;
      // ViewBindings.findChildViewById searches below rootView, so the root itself never satisfies
      // one of these lookups.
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

      id = R.id.btn_submit_day_book_add_expense;
      Button btnSubmitDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDayBookAddExpense == null) {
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

      // The root is cast rather than looked up, so this step has no missing-id check and leaves id
      // unchanged; a root that is not a RelativeLayout throws ClassCastException instead of the
      // NullPointerException below.
      RelativeLayout rlParent = (RelativeLayout) rootView;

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

      return new ContentDayBookAddExpenseBinding((RelativeLayout) rootView,
          actvExpenseCategoryDayBookAddExpense, actvPartyNameDayBookAddExpense,
          actvRemarkDayBookAddExpense, btnSubmitDayBookAddExpense, edtAmountDayBookAddExpense,
          llAdsBanner, llAmountDayBookAddExpense, llEntryDateDayBookAddExpense,
          llExpenseCategoryDayBookAddExpense, llPartyNameDayBookAddExpense,
          llRemarkDayBookAddExpense, rlParent, tvCurrencyDayBookAddExpense,
          tvEntryDateDayBookAddExpense, tvEntryTypeDayBookAddExpense);
    }
    // getResourceName turns the numeric id into a package:type/entry name; e.g. if ll_ads_banner
    // is absent, the message ends in id/ll_ads_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
