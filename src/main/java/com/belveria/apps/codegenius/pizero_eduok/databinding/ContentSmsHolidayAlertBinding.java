/*
 * Gives typed access to the views of the content_sms_holiday_alert layout through final public
 * fields. Callers either inflate the layout through one of the two inflate methods, which both
 * delegate to bind, or pass an inflated root to bind themselves. bind resolves sixteen children by
 * id, one after another, treats the root itself as the RelativeLayout, and builds the object
 * through the private constructor. A missing child ends the sequence and raises a
 * NullPointerException that names the child's resource id. Nothing here reads or changes what the
 * views display.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Construction goes only through bind, which guarantees that every public field is non-null.
 */
public final class ContentSmsHolidayAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final CardView cardSendSms;

  @NonNull
  public final CheckBox cbSendToAllStudent;

  @NonNull
  public final EditText edtOccasionSmsHolidayAlert;

  @NonNull
  public final EditText edtRegardsSmsHolidayAlert;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvStudentContactListSmsHolidayAlert;

  @NonNull
  public final SwitchCompat switchSingleContactOnly;

  @NonNull
  public final TextView tvContactsSmsHolidayAlert;

  @NonNull
  public final TextView tvEndDateAddHolidays;

  @NonNull
  public final TextView tvSmsCharSmsHolidayAlert;

  @NonNull
  public final TextView tvSmsCountSmsHolidayAlert;

  @NonNull
  public final TextView tvSmsCountStudentListSmsHolidayAlert;

  @NonNull
  public final TextView tvSmsPreview;

  @NonNull
  public final TextView tvStartDateAddHolidays;

  /**
   * Stores the references bind has already found and checked; it performs no checks of its own.
   */
  private ContentSmsHolidayAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendSms, @NonNull CardView cardSendSms, @NonNull CheckBox cbSendToAllStudent,
      @NonNull EditText edtOccasionSmsHolidayAlert, @NonNull EditText edtRegardsSmsHolidayAlert,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvStudentContactListSmsHolidayAlert,
      @NonNull SwitchCompat switchSingleContactOnly, @NonNull TextView tvContactsSmsHolidayAlert,
      @NonNull TextView tvEndDateAddHolidays, @NonNull TextView tvSmsCharSmsHolidayAlert,
      @NonNull TextView tvSmsCountSmsHolidayAlert,
      @NonNull TextView tvSmsCountStudentListSmsHolidayAlert, @NonNull TextView tvSmsPreview,
      @NonNull TextView tvStartDateAddHolidays) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.cardSendSms = cardSendSms;
    this.cbSendToAllStudent = cbSendToAllStudent;
    this.edtOccasionSmsHolidayAlert = edtOccasionSmsHolidayAlert;
    this.edtRegardsSmsHolidayAlert = edtRegardsSmsHolidayAlert;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvStudentContactListSmsHolidayAlert = rvStudentContactListSmsHolidayAlert;
    this.switchSingleContactOnly = switchSingleContactOnly;
    this.tvContactsSmsHolidayAlert = tvContactsSmsHolidayAlert;
    this.tvEndDateAddHolidays = tvEndDateAddHolidays;
    this.tvSmsCharSmsHolidayAlert = tvSmsCharSmsHolidayAlert;
    this.tvSmsCountSmsHolidayAlert = tvSmsCountSmsHolidayAlert;
    this.tvSmsCountStudentListSmsHolidayAlert = tvSmsCountStudentListSmsHolidayAlert;
    this.tvSmsPreview = tvSmsPreview;
    this.tvStartDateAddHolidays = tvStartDateAddHolidays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSmsHolidayAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params set on the XML root are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSmsHolidayAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this call returns the layout's root view rather than the
    // parent; bind must receive the root.
    View root = inflater.inflate(R.layout.content_sms_holiday_alert, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSmsHolidayAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this sequence, so only the first missing view in it is ever reported, even
      // if later ones are also absent.
      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.card_send_sms;
      // findChildViewById searches below rootView and its result is cast to the declared type,
      // here CardView, so a view of another class under this id throws ClassCastException.
      CardView cardSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cardSendSms == null) {
        break missingId;
      }

      id = R.id.cb_send_to_all_student;
      CheckBox cbSendToAllStudent = ViewBindings.findChildViewById(rootView, id);
      if (cbSendToAllStudent == null) {
        break missingId;
      }

      id = R.id.edt_occasion_sms_holiday_alert;
      EditText edtOccasionSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
      if (edtOccasionSmsHolidayAlert == null) {
        break missingId;
      }

      id = R.id.edt_regards_sms_holiday_alert;
      EditText edtRegardsSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
      if (edtRegardsSmsHolidayAlert == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, since the child search does not examine the root
      // view; a root of any other class makes this cast throw.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_student_contact_list_sms_holiday_alert;
      RecyclerView rvStudentContactListSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentContactListSmsHolidayAlert == null) {
        break missingId;
      }

      id = R.id.switch_single_contact_only;
      // The result is cast to SwitchCompat on assignment, so a view of another class with this id
      // causes a ClassCastException instead of a null result.
      SwitchCompat switchSingleContactOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchSingleContactOnly == null) {
        break missingId;
      }

      id = R.id.tv_contacts_sms_holiday_alert;
      TextView tvContactsSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsSmsHolidayAlert == null) {
        break missingId;
      }

      id = R.id.tv_end_date_add_holidays;
      TextView tvEndDateAddHolidays = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateAddHolidays == null) {
        break missingId;
      }

      id = R.id.tv_sms_char_sms_holiday_alert;
      TextView tvSmsCharSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCharSmsHolidayAlert == null) {
        break missingId;
      }

      id = R.id.tv_sms_count_sms_holiday_alert;
      TextView tvSmsCountSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCountSmsHolidayAlert == null) {
        break missingId;
      }

      id = R.id.tv_sms_count_student_list_sms_holiday_alert;
      TextView tvSmsCountStudentListSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCountStudentListSmsHolidayAlert == null) {
        break missingId;
      }

      id = R.id.tv_sms_preview;
      TextView tvSmsPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsPreview == null) {
        break missingId;
      }

      id = R.id.tv_start_date_add_holidays;
      TextView tvStartDateAddHolidays = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateAddHolidays == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups returned a view; rootView is cast once more for the
      // root field.
      return new ContentSmsHolidayAlertBinding((RelativeLayout) rootView, btnSendSms, cardSendSms,
          cbSendToAllStudent, edtOccasionSmsHolidayAlert, edtRegardsSmsHolidayAlert, llAdsBanner,
          rlParent, rvStudentContactListSmsHolidayAlert, switchSingleContactOnly,
          tvContactsSmsHolidayAlert, tvEndDateAddHolidays, tvSmsCharSmsHolidayAlert,
          tvSmsCountSmsHolidayAlert, tvSmsCountStudentListSmsHolidayAlert, tvSmsPreview,
          tvStartDateAddHolidays);
    }
    // Only a break reaches this line, so id names the view that was not found; getResourceName
    // converts the int to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
