/*
 * Holds direct references to the views of the content_pay_roll_add_staff_details layout, so
 * callers can reach its inputs, radio buttons, lists and labels without repeated lookups. Callers
 * get an instance in one of two ways: either inflate overload builds the view tree and hands it to
 * bind, or they call bind on a tree they already have. bind resolves each view by id in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, so an instance
 * exists only when all of those views were found. Every field is final and set once in the private
 * constructor, so a binding stays tied to one view tree.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPayRollAddStaffDetailsBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, cast to RelativeLayout; the same object is also exposed as
   * rlParentPayrollAddStaffDetails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitPayrollAddStaffDetails;

  @NonNull
  public final EditText edtOpeningAmountPayrollAddStaffDetails;

  @NonNull
  public final EditText edtStaffSalaryPayrollAddStaffDetails;

  @NonNull
  public final EditText edtWorkingHourPayrollAddStaffDetails;

  @NonNull
  public final LinearLayout llSubmitPayrollAddStaffDetails;

  @NonNull
  public final RadioButton rbAdvancePayrollAddStaffDetails;

  @NonNull
  public final RadioButton rbDuePayrollAddStaffDetails;

  @NonNull
  public final RadioButton rbNonePayrollAddStaffDetails;

  @NonNull
  public final RadioGroup rgOpeningBalancePayrollAddStaffDetails;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlParentPayrollAddStaffDetails;

  @NonNull
  public final RecyclerView rvSalaryPaymentTypePayrollAddStaffDetails;

  @NonNull
  public final RecyclerView rvWeekoffPayrollAddStaffDetails;

  /**
   * DOJ
   */
  @NonNull
  public final TextView tvJoinngDatePayrollAddStaffDetails;

  @NonNull
  public final TextView tvStaffNamePayRollAddStaffDetails;

  /**
   * Private so instances come only from bind, after every looked-up reference has been checked
   * non-null.
   */
  private ContentPayRollAddStaffDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSubmitPayrollAddStaffDetails,
      @NonNull EditText edtOpeningAmountPayrollAddStaffDetails,
      @NonNull EditText edtStaffSalaryPayrollAddStaffDetails,
      @NonNull EditText edtWorkingHourPayrollAddStaffDetails,
      @NonNull LinearLayout llSubmitPayrollAddStaffDetails,
      @NonNull RadioButton rbAdvancePayrollAddStaffDetails,
      @NonNull RadioButton rbDuePayrollAddStaffDetails,
      @NonNull RadioButton rbNonePayrollAddStaffDetails,
      @NonNull RadioGroup rgOpeningBalancePayrollAddStaffDetails,
      @NonNull RelativeLayout rlParentPayrollAddStaffDetails,
      @NonNull RecyclerView rvSalaryPaymentTypePayrollAddStaffDetails,
      @NonNull RecyclerView rvWeekoffPayrollAddStaffDetails,
      @NonNull TextView tvJoinngDatePayrollAddStaffDetails,
      @NonNull TextView tvStaffNamePayRollAddStaffDetails) {
    this.rootView = rootView;
    this.btnSubmitPayrollAddStaffDetails = btnSubmitPayrollAddStaffDetails;
    this.edtOpeningAmountPayrollAddStaffDetails = edtOpeningAmountPayrollAddStaffDetails;
    this.edtStaffSalaryPayrollAddStaffDetails = edtStaffSalaryPayrollAddStaffDetails;
    this.edtWorkingHourPayrollAddStaffDetails = edtWorkingHourPayrollAddStaffDetails;
    this.llSubmitPayrollAddStaffDetails = llSubmitPayrollAddStaffDetails;
    this.rbAdvancePayrollAddStaffDetails = rbAdvancePayrollAddStaffDetails;
    this.rbDuePayrollAddStaffDetails = rbDuePayrollAddStaffDetails;
    this.rbNonePayrollAddStaffDetails = rbNonePayrollAddStaffDetails;
    this.rgOpeningBalancePayrollAddStaffDetails = rgOpeningBalancePayrollAddStaffDetails;
    this.rlParentPayrollAddStaffDetails = rlParentPayrollAddStaffDetails;
    this.rvSalaryPaymentTypePayrollAddStaffDetails = rvSalaryPaymentTypePayrollAddStaffDetails;
    this.rvWeekoffPayrollAddStaffDetails = rvWeekoffPayrollAddStaffDetails;
    this.tvJoinngDatePayrollAddStaffDetails = tvJoinngDatePayrollAddStaffDetails;
    this.tvStaffNamePayRollAddStaffDetails = tvStaffNamePayRollAddStaffDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout attributes are not turned
   * into layout parameters and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ContentPayRollAddStaffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayRollAddStaffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent; parent is
    // still used to build the root's layout parameters. Attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.content_pay_roll_add_staff_details, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayRollAddStaffDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. The block ends in a return, so control
    // reaches the code after it only when some view was missing.
    missingId: {
      id = R.id.btn_submit_payroll_add_staff_details;
      // findChildViewById searches the views under rootView, not rootView itself. Checks run in
      // this order, so when several ids are missing the message names the first; for example, with
      // both the salary input and the week-off list absent, the salary input's id is reported.
      MaterialButton btnSubmitPayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.edt_opening_amount_payroll_add_staff_details;
      EditText edtOpeningAmountPayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtOpeningAmountPayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.edt_staff_salary_payroll_add_staff_details;
      EditText edtStaffSalaryPayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffSalaryPayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.edt_working_hour_payroll_add_staff_details;
      EditText edtWorkingHourPayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkingHourPayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.ll_submit_payroll_add_staff_details;
      LinearLayout llSubmitPayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitPayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.rb_advance_payroll_add_staff_details;
      RadioButton rbAdvancePayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvancePayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.rb_due_payroll_add_staff_details;
      RadioButton rbDuePayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbDuePayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.rb_none_payroll_add_staff_details;
      RadioButton rbNonePayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbNonePayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.rg_opening_balance_payroll_add_staff_details;
      RadioGroup rgOpeningBalancePayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (rgOpeningBalancePayrollAddStaffDetails == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so there is no null check; a root that is not
      // a RelativeLayout fails this cast with a ClassCastException.
      RelativeLayout rlParentPayrollAddStaffDetails = (RelativeLayout) rootView;

      id = R.id.rv_salary_payment_type_payroll_add_staff_details;
      RecyclerView rvSalaryPaymentTypePayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvSalaryPaymentTypePayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.rv_weekoff_payroll_add_staff_details;
      RecyclerView rvWeekoffPayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekoffPayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.tv_joinng_date_payroll_add_staff_details;
      TextView tvJoinngDatePayrollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinngDatePayrollAddStaffDetails == null) {
        break missingId;
      }

      id = R.id.tv_staff_name_pay_roll_add_staff_details;
      TextView tvStaffNamePayRollAddStaffDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffNamePayRollAddStaffDetails == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ContentPayRollAddStaffDetailsBinding((RelativeLayout) rootView,
          btnSubmitPayrollAddStaffDetails, edtOpeningAmountPayrollAddStaffDetails,
          edtStaffSalaryPayrollAddStaffDetails, edtWorkingHourPayrollAddStaffDetails,
          llSubmitPayrollAddStaffDetails, rbAdvancePayrollAddStaffDetails,
          rbDuePayrollAddStaffDetails, rbNonePayrollAddStaffDetails,
          rgOpeningBalancePayrollAddStaffDetails, rlParentPayrollAddStaffDetails,
          rvSalaryPaymentTypePayrollAddStaffDetails, rvWeekoffPayrollAddStaffDetails,
          tvJoinngDatePayrollAddStaffDetails, tvStaffNamePayRollAddStaffDetails);
    }
    // Turns the numeric id left in id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
