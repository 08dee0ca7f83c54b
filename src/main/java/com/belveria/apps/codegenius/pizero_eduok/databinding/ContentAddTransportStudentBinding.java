/*
 * Gives typed access to the views of the content_add_transport_student layout, so callers need no
 * lookups or casts of their own. Either inflate overload leads into bind, which finds each
 * required child by id and stops at the first one that is absent. If all are found, bind passes
 * them to the private constructor. Since bind is the only caller of that constructor, every public
 * field of a built instance holds a real view. The layout root must be a RelativeLayout, and both
 * rlParent and getRoot expose that same root.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddTransportStudentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding contract requires;
   * rlParent points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitDayBookAddExpense;

  @NonNull
  public final CardView cvImageStaff;

  @NonNull
  public final AutoCompleteTextView edtPickopPointAddTransportStudent;

  @NonNull
  public final EditText edtYourTransportFee;

  @NonNull
  public final ImageView ivStudentImageTransport;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSelectStudentAddTransportStudent;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvSelectCollectionMonthAddTransportStudent;

  @NonNull
  public final Spinner spinRouteList;

  @NonNull
  public final Spinner spinVehicleList;

  @NonNull
  public final TextView tvFatherNameTransport;

  @NonNull
  public final TextView tvGenderTransport;

  @NonNull
  public final TextView tvPickupTimeAddTransportStudent;

  @NonNull
  public final TextView tvSelectStudentAddTransportStudent;

  @NonNull
  public final TextView tvStudentNameTransport;

  @NonNull
  public final TextView tvYourVehicleNumber;

  @NonNull
  public final TextView tvYourVehicleType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each final field is set
   * once to a non-null view.
   */
  private ContentAddTransportStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitDayBookAddExpense, @NonNull CardView cvImageStaff,
      @NonNull AutoCompleteTextView edtPickopPointAddTransportStudent,
      @NonNull EditText edtYourTransportFee, @NonNull ImageView ivStudentImageTransport,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llSelectStudentAddTransportStudent,
      @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvSelectCollectionMonthAddTransportStudent,
      @NonNull Spinner spinRouteList, @NonNull Spinner spinVehicleList,
      @NonNull TextView tvFatherNameTransport, @NonNull TextView tvGenderTransport,
      @NonNull TextView tvPickupTimeAddTransportStudent,
      @NonNull TextView tvSelectStudentAddTransportStudent,
      @NonNull TextView tvStudentNameTransport, @NonNull TextView tvYourVehicleNumber,
      @NonNull TextView tvYourVehicleType) {
    this.rootView = rootView;
    this.btnSubmitDayBookAddExpense = btnSubmitDayBookAddExpense;
    this.cvImageStaff = cvImageStaff;
    this.edtPickopPointAddTransportStudent = edtPickopPointAddTransportStudent;
    this.edtYourTransportFee = edtYourTransportFee;
    this.ivStudentImageTransport = ivStudentImageTransport;
    this.llAdsBanner = llAdsBanner;
    this.llSelectStudentAddTransportStudent = llSelectStudentAddTransportStudent;
    this.rlParent = rlParent;
    this.rvSelectCollectionMonthAddTransportStudent = rvSelectCollectionMonthAddTransportStudent;
    this.spinRouteList = spinRouteList;
    this.spinVehicleList = spinVehicleList;
    this.tvFatherNameTransport = tvFatherNameTransport;
    this.tvGenderTransport = tvGenderTransport;
    this.tvPickupTimeAddTransportStudent = tvPickupTimeAddTransportStudent;
    this.tvSelectStudentAddTransportStudent = tvSelectStudentAddTransportStudent;
    this.tvStudentNameTransport = tvStudentNameTransport;
    this.tvYourVehicleNumber = tvYourVehicleNumber;
    this.tvYourVehicleType = tvYourVehicleType;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view to place in a window or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root in XML are not applied and
   * nothing is attached.
   */
  @NonNull
  public static ContentAddTransportStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because parent.addView is called
   * directly on it.
   */
  @NonNull
  public static ContentAddTransportStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which is
    // the view bind needs. The parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.content_add_transport_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the inflated root is already a child
    // of the parent.
    return bind(root);
  }

  /**
   * Views are checked in the order written, and the method stops at the first missing one. For
   * example, if tv_gender_transport is absent, every lookup from btn_submit_day_book_add_expense
   * through tv_father_name_transport succeeds. id is left as R.id.tv_gender_transport, the
   * exception names it, and the views after it are never searched.
   */
  @NonNull
  public static ContentAddTransportStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path below, so no
    // flag or nested ifs are needed.
    missingId: {
      id = R.id.btn_submit_day_book_add_expense;
      Button btnSubmitDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.cv_image_staff;
      CardView cvImageStaff = ViewBindings.findChildViewById(rootView, id);
      if (cvImageStaff == null) {
        break missingId;
      }

      id = R.id.edt_pickop_point_add_transport_student;
      AutoCompleteTextView edtPickopPointAddTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (edtPickopPointAddTransportStudent == null) {
        break missingId;
      }

      id = R.id.edt_your_transport_fee;
      EditText edtYourTransportFee = ViewBindings.findChildViewById(rootView, id);
      if (edtYourTransportFee == null) {
        break missingId;
      }

      id = R.id.iv_student_image_transport;
      ImageView ivStudentImageTransport = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImageTransport == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_select_student_add_transport_student;
      LinearLayout llSelectStudentAddTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStudentAddTransportStudent == null) {
        break missingId;
      }

      // rlParent is the root itself, not a child found by id. A root that is not a RelativeLayout
      // fails here with a ClassCastException, but only if none of the lookups above it has already
      // failed.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_select_collection_month_add_transport_student;
      RecyclerView rvSelectCollectionMonthAddTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCollectionMonthAddTransportStudent == null) {
        break missingId;
      }

      id = R.id.spin_route_list;
      Spinner spinRouteList = ViewBindings.findChildViewById(rootView, id);
      if (spinRouteList == null) {
        break missingId;
      }

      id = R.id.spin_vehicle_list;
      Spinner spinVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (spinVehicleList == null) {
        break missingId;
      }

      id = R.id.tv_father_name_transport;
      TextView tvFatherNameTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameTransport == null) {
        break missingId;
      }

      id = R.id.tv_gender_transport;
      TextView tvGenderTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTransport == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time_add_transport_student;
      TextView tvPickupTimeAddTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTimeAddTransportStudent == null) {
        break missingId;
      }

      id = R.id.tv_select_student_add_transport_student;
      TextView tvSelectStudentAddTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentAddTransportStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_name_transport;
      TextView tvStudentNameTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameTransport == null) {
        break missingId;
      }

      id = R.id.tv_your_vehicle_number;
      TextView tvYourVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvYourVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_your_vehicle_type;
      TextView tvYourVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvYourVehicleType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again, so the private field and
      // rlParent hold the same RelativeLayout.
      return new ContentAddTransportStudentBinding((RelativeLayout) rootView,
          btnSubmitDayBookAddExpense, cvImageStaff, edtPickopPointAddTransportStudent,
          edtYourTransportFee, ivStudentImageTransport, llAdsBanner,
          llSelectStudentAddTransportStudent, rlParent, rvSelectCollectionMonthAddTransportStudent,
          spinRouteList, spinVehicleList, tvFatherNameTransport, tvGenderTransport,
          tvPickupTimeAddTransportStudent, tvSelectStudentAddTransportStudent, tvStudentNameTransport,
          tvYourVehicleNumber, tvYourVehicleType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. id is always set
    // before any break, so it names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
