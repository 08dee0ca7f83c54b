/*
 * Binds the content_manage_records layout to typed fields, so callers can reach its views without
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * four CardView children and one LinearLayout banner by id, and the private constructor stores
 * them with the RelativeLayout root. Because every path ends in bind, a layout missing any of the
 * five ids fails as soon as the binding is created, not when a field is first used. The root must
 * be a RelativeLayout, or the cast in bind throws ClassCastException.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentManageRecordsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDeleteStaffManageRecords;

  @NonNull
  public final CardView cardDeleteStudentManageSchool;

  @NonNull
  public final CardView cardDeleteTransactionManageRecord;

  @NonNull
  public final CardView cardStudentAttendanceManageSchool;

  @NonNull
  public final LinearLayout llAdsBanner;

  private ContentManageRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDeleteStaffManageRecords,
      @NonNull CardView cardDeleteStudentManageSchool,
      @NonNull CardView cardDeleteTransactionManageRecord,
      @NonNull CardView cardStudentAttendanceManageSchool, @NonNull LinearLayout llAdsBanner) {
    this.rootView = rootView;
    this.cardDeleteStaffManageRecords = cardDeleteStaffManageRecords;
    this.cardDeleteStudentManageSchool = cardDeleteStudentManageSchool;
    this.cardDeleteTransactionManageRecord = cardDeleteTransactionManageRecord;
    this.cardStudentAttendanceManageSchool = cardStudentAttendanceManageSchool;
    this.llAdsBanner = llAdsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentManageRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated tree gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentManageRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false. When a parent is given, it only supplies layout params.
    // Attaching is done by hand below, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.content_manage_records, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentManageRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break id names the first view not found. For
    // example, if both delete cards for staff and students exist but the transaction card does
    // not, id holds R.id.card_delete_transaction_manage_record and the two later lookups never
    // run.
    missingId: {
      id = R.id.card_delete_staff_manage_records;
      CardView cardDeleteStaffManageRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardDeleteStaffManageRecords == null) {
        break missingId;
      }

      id = R.id.card_delete_student_manage_school;
      CardView cardDeleteStudentManageSchool = ViewBindings.findChildViewById(rootView, id);
      if (cardDeleteStudentManageSchool == null) {
        break missingId;
      }

      id = R.id.card_delete_transaction_manage_record;
      CardView cardDeleteTransactionManageRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardDeleteTransactionManageRecord == null) {
        break missingId;
      }

      id = R.id.card_student_attendance_manage_school;
      CardView cardStudentAttendanceManageSchool = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentAttendanceManageSchool == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      return new ContentManageRecordsBinding((RelativeLayout) rootView,
          cardDeleteStaffManageRecords, cardDeleteStudentManageSchool,
          cardDeleteTransactionManageRecord, cardStudentAttendanceManageSchool, llAdsBanner);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
