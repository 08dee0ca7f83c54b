/*
 * Binds the content_transport_student_details layout, holding references to two Buttons, two
 * RoundedImageViews, a LinearLayout, a RecyclerView, twelve text views and the RelativeLayout
 * root. The root is also exposed as rlParentStudentTransportDetails. Callers reach the binding
 * through the two inflate overloads, which inflate the layout and hand the tree to bind, or
 * through bind directly. bind resolves eighteen child ids in a fixed order and either builds a
 * binding with every field set or stops at the first missing id and throws a NullPointerException
 * naming it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentTransportStudentDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddServiceMonthTransportStudentDetails;

  @NonNull
  public final Button btnRemoveFromTransportTransportStudentDetails;

  /**
   * The lookup result is cast to RoundedImageView, imported from the app's package, when it is
   * assigned in bind. A view of an unrelated class under iv_profile_std fails there with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RoundedImageView ivProfileStd;

  @NonNull
  public final RoundedImageView ivTransportStdImage;

  @NonNull
  public final LinearLayout llRemoveFromTransport;

  /**
   * Alias of the root view, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlParentStudentTransportDetails;

  @NonNull
  public final RecyclerView rvTransportServiceMonthTransportStudentDetails;

  @NonNull
  public final TextView tvBoardStudentDetails;

  @NonNull
  public final TextView tvClassSectionStudentDetails;

  @NonNull
  public final TextView tvDistanceTransportStudentDetails;

  /**
   * Typed as AppCompatTextView, unlike the other text fields. The view at
   * tv_enrollment_no_std_details must be that class or a subclass; a plain TextView there fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoStdDetails;

  @NonNull
  public final TextView tvFatherNameStudentDetails;

  @NonNull
  public final TextView tvMediumStudentDetails;

  @NonNull
  public final TextView tvRollnoStudentDetails;

  @NonNull
  public final TextView tvStudentNameStudentDetails;

  @NonNull
  public final TextView tvTransportPickupPointName;

  @NonNull
  public final TextView tvTransportPickupRouteName;

  @NonNull
  public final TextView tvTransportStdName;

  @NonNull
  public final TextView tvTransportVehicleInfo;

  /**
   * Takes the root plus all nineteen public views in declaration order. bind passes rootView
   * twice, once as the root and once as rlParentStudentTransportDetails.
   */
  private ContentTransportStudentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddServiceMonthTransportStudentDetails,
      @NonNull Button btnRemoveFromTransportTransportStudentDetails,
      @NonNull RoundedImageView ivProfileStd, @NonNull RoundedImageView ivTransportStdImage,
      @NonNull LinearLayout llRemoveFromTransport,
      @NonNull RelativeLayout rlParentStudentTransportDetails,
      @NonNull RecyclerView rvTransportServiceMonthTransportStudentDetails,
      @NonNull TextView tvBoardStudentDetails, @NonNull TextView tvClassSectionStudentDetails,
      @NonNull TextView tvDistanceTransportStudentDetails,
      @NonNull AppCompatTextView tvEnrollmentNoStdDetails,
      @NonNull TextView tvFatherNameStudentDetails, @NonNull TextView tvMediumStudentDetails,
      @NonNull TextView tvRollnoStudentDetails, @NonNull TextView tvStudentNameStudentDetails,
      @NonNull TextView tvTransportPickupPointName, @NonNull TextView tvTransportPickupRouteName,
      @NonNull TextView tvTransportStdName, @NonNull TextView tvTransportVehicleInfo) {
    this.rootView = rootView;
    this.btnAddServiceMonthTransportStudentDetails = btnAddServiceMonthTransportStudentDetails;
    this.btnRemoveFromTransportTransportStudentDetails = btnRemoveFromTransportTransportStudentDetails;
    this.ivProfileStd = ivProfileStd;
    this.ivTransportStdImage = ivTransportStdImage;
    this.llRemoveFromTransport = llRemoveFromTransport;
    this.rlParentStudentTransportDetails = rlParentStudentTransportDetails;
    this.rvTransportServiceMonthTransportStudentDetails = rvTransportServiceMonthTransportStudentDetails;
    this.tvBoardStudentDetails = tvBoardStudentDetails;
    this.tvClassSectionStudentDetails = tvClassSectionStudentDetails;
    this.tvDistanceTransportStudentDetails = tvDistanceTransportStudentDetails;
    this.tvEnrollmentNoStdDetails = tvEnrollmentNoStdDetails;
    this.tvFatherNameStudentDetails = tvFatherNameStudentDetails;
    this.tvMediumStudentDetails = tvMediumStudentDetails;
    this.tvRollnoStudentDetails = tvRollnoStudentDetails;
    this.tvStudentNameStudentDetails = tvStudentNameStudentDetails;
    this.tvTransportPickupPointName = tvTransportPickupPointName;
    this.tvTransportPickupRouteName = tvTransportPickupRouteName;
    this.tvTransportStdName = tvTransportStdName;
    this.tvTransportVehicleInfo = tvTransportVehicleInfo;
  }

  /**
   * Returns the same object as rlParentStudentTransportDetails.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTransportStudentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Adding to it is done here when
   * attachToParent is true, which throws if parent is null.
   */
  @NonNull
  public static ContentTransportStudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_transport_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding these eighteen ids, whether it came
   * from inflate here or from an inflater elsewhere.
   */
  @NonNull
  public static ContentTransportStudentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below rootView and breaks on null. For example, with every view
    // present except iv_transport_std_image, the fourth check breaks and the remaining fourteen
    // lookups are skipped.
    missingId: {
      id = R.id.btn_add_service_month_transport_student_details;
      Button btnAddServiceMonthTransportStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddServiceMonthTransportStudentDetails == null) {
        break missingId;
      }

      id = R.id.btn_remove_from_transport_transport_student_details;
      Button btnRemoveFromTransportTransportStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromTransportTransportStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_profile_std;
      RoundedImageView ivProfileStd = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileStd == null) {
        break missingId;
      }

      id = R.id.iv_transport_std_image;
      RoundedImageView ivTransportStdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTransportStdImage == null) {
        break missingId;
      }

      id = R.id.ll_remove_from_transport;
      LinearLayout llRemoveFromTransport = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveFromTransport == null) {
        break missingId;
      }

      // No id is set for this step since nothing is searched. A root that is not a RelativeLayout
      // is caught only here, after the first five lookups have succeeded, and fails with
      // ClassCastException.
      RelativeLayout rlParentStudentTransportDetails = (RelativeLayout) rootView;

      id = R.id.rv_transport_service_month_transport_student_details;
      RecyclerView rvTransportServiceMonthTransportStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTransportServiceMonthTransportStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_board_student_details;
      TextView tvBoardStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_class_section_student_details;
      TextView tvClassSectionStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_distance_transport_student_details;
      TextView tvDistanceTransportStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTransportStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_std_details;
      AppCompatTextView tvEnrollmentNoStdDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoStdDetails == null) {
        break missingId;
      }

      id = R.id.tv_father_name_student_details;
      TextView tvFatherNameStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_medium_student_details;
      TextView tvMediumStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_rollno_student_details;
      TextView tvRollnoStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_student_name_student_details;
      TextView tvStudentNameStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_transport_pickup_point_name;
      TextView tvTransportPickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportPickupPointName == null) {
        break missingId;
      }

      id = R.id.tv_transport_pickup_route_name;
      TextView tvTransportPickupRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportPickupRouteName == null) {
        break missingId;
      }

      id = R.id.tv_transport_std_name;
      TextView tvTransportStdName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportStdName == null) {
        break missingId;
      }

      id = R.id.tv_transport_vehicle_info;
      TextView tvTransportVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportVehicleInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many parameters share the
      // TextView type, so a swap would still compile and bind the wrong views to fields.
      return new ContentTransportStudentDetailsBinding((RelativeLayout) rootView,
          btnAddServiceMonthTransportStudentDetails, btnRemoveFromTransportTransportStudentDetails,
          ivProfileStd, ivTransportStdImage, llRemoveFromTransport,
          rlParentStudentTransportDetails, rvTransportServiceMonthTransportStudentDetails,
          tvBoardStudentDetails, tvClassSectionStudentDetails, tvDistanceTransportStudentDetails,
          tvEnrollmentNoStdDetails, tvFatherNameStudentDetails, tvMediumStudentDetails,
          tvRollnoStudentDetails, tvStudentNameStudentDetails, tvTransportPickupPointName,
          tvTransportPickupRouteName, tvTransportStdName, tvTransportVehicleInfo);
    }
    // The message names the failing id via getResourceName in the form package:id/entry. For
    // example, it ends in id/tv_transport_vehicle_info when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
