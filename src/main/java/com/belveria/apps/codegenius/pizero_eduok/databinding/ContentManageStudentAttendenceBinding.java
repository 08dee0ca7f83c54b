/*
 * Binds the content_manage_student_attendence layout to typed fields. Its RelativeLayout root
 * holds a button, a CalendarView from the app's own package, two LinearLayouts, two RecyclerViews,
 * two Spinners and two TextViews. Both inflate overloads end in bind. bind looks up the ten child
 * views by id in a fixed order and throws on the first one absent, so a binding that is returned
 * holds no null field. The root fills both rootView and rlParentAttendence without any lookup, so
 * those two fields refer to the same object.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentManageStudentAttendenceBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed into the constructor from the same cast as rlParentAttendence.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteAttendence;

  /**
   * This is the app's CalendarView class, not the platform widget. If the view with this id is of
   * another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout llSubmitAttendence;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlParentAttendence;

  @NonNull
  public final RecyclerView rvClassClassFeeSetting;

  @NonNull
  public final RecyclerView rvStudentAttendence;

  @NonNull
  public final Spinner spnBoardClassFeeSetting;

  @NonNull
  public final Spinner spnMediumClassFeeSetting;

  @NonNull
  public final TextView tvAttendenceDate;

  @NonNull
  public final TextView tvNoRecordFound;

  private ContentManageStudentAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteAttendence, @NonNull CalendarView calendarView,
      @NonNull LinearLayout llSubmitAttendence, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlParentAttendence, @NonNull RecyclerView rvClassClassFeeSetting,
      @NonNull RecyclerView rvStudentAttendence, @NonNull Spinner spnBoardClassFeeSetting,
      @NonNull Spinner spnMediumClassFeeSetting, @NonNull TextView tvAttendenceDate,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.btnDeleteAttendence = btnDeleteAttendence;
    this.calendarView = calendarView;
    this.llSubmitAttendence = llSubmitAttendence;
    this.llTop = llTop;
    this.rlParentAttendence = rlParentAttendence;
    this.rvClassClassFeeSetting = rvClassClassFeeSetting;
    this.rvStudentAttendence = rvStudentAttendence;
    this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
    this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
    this.tvAttendenceDate = tvAttendenceDate;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentManageStudentAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentManageStudentAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A non-null parent only provides layout params here, and the root passed
    // to bind is this layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.content_manage_student_attendence, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentManageStudentAttendenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return and lands on the throw, with id holding the last id tried. For
    // example, if btn_delete_attendence and calendar_view are found but ll_submit_attendence is
    // not, id is R.id.ll_submit_attendence and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.btn_delete_attendence;
      Button btnDeleteAttendence = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAttendence == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ll_submit_attendence;
      LinearLayout llSubmitAttendence = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAttendence == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot break out. Only a root that is not a
      // RelativeLayout fails, with ClassCastException before any later child is searched.
      RelativeLayout rlParentAttendence = (RelativeLayout) rootView;

      id = R.id.rv_class_class_fee_setting;
      RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvClassClassFeeSetting == null) {
        break missingId;
      }

      // The resource id is rvStudent_Attendence exactly as written, so this reference has to
      // change together with the layout id.
      id = R.id.rvStudent_Attendence;
      RecyclerView rvStudentAttendence = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentAttendence == null) {
        break missingId;
      }

      id = R.id.spn_board_class_fee_setting;
      Spinner spnBoardClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.spn_medium_class_fee_setting;
      Spinner spnMediumClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.tv_attendence_date;
      TextView tvAttendenceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendenceDate == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in rlParentAttendence.
      return new ContentManageStudentAttendenceBinding((RelativeLayout) rootView,
          btnDeleteAttendence, calendarView, llSubmitAttendence, llTop, rlParentAttendence,
          rvClassClassFeeSetting, rvStudentAttendence, spnBoardClassFeeSetting,
          spnMediumClassFeeSetting, tvAttendenceDate, tvNoRecordFound);
    }
    // Turns the int id into its full resource name for the message, so the failure names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
