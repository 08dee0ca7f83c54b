/*
 * Binds the content_attendance_details_by_days layout. bind resolves three spinners, two recycler
 * views and the ad banner container by id. The inflate methods only inflate the layout and
 * delegate to bind, so the missing-view check runs on every inflation. The root, which must be a
 * RelativeLayout, is stored both as rootView and as rlParentChooseClass.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAttendanceDetailsByDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Found by no id: bind stores the root view here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlParentChooseClass;

  @NonNull
  public final RecyclerView rvClassAttendenceStatus;

  @NonNull
  public final RecyclerView rvClassListAttendenceStatus;

  @NonNull
  public final Spinner spnBoardChooseClassAtd;

  @NonNull
  public final Spinner spnDaysChooseClass;

  @NonNull
  public final Spinner spnMediumChooseClassAtd;

  private ContentAttendanceDetailsByDaysBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentChooseClass,
      @NonNull RecyclerView rvClassAttendenceStatus,
      @NonNull RecyclerView rvClassListAttendenceStatus,
      @NonNull Spinner spnBoardChooseClassAtd, @NonNull Spinner spnDaysChooseClass,
      @NonNull Spinner spnMediumChooseClassAtd) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rlParentChooseClass = rlParentChooseClass;
    this.rvClassAttendenceStatus = rvClassAttendenceStatus;
    this.rvClassListAttendenceStatus = rvClassListAttendenceStatus;
    this.spnBoardChooseClassAtd = spnBoardChooseClassAtd;
    this.spnDaysChooseClass = spnDaysChooseClass;
    this.spnMediumChooseClassAtd = spnMediumChooseClassAtd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is left unattached and gets no parent-derived layout params; the
   * caller adds it to a container.
   */
  @NonNull
  public static ContentAttendanceDetailsByDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAttendanceDetailsByDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that root is the inflated layout, not parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.content_attendance_details_by_days, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAttendanceDetailsByDaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // By this point the ll_ads_banner lookup has already passed, so a root of the wrong type
      // fails here with ClassCastException rather than with the missing-view exception.
      RelativeLayout rlParentChooseClass = (RelativeLayout) rootView;

      id = R.id.rv_class_attendence_status;
      RecyclerView rvClassAttendenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvClassAttendenceStatus == null) {
        break missingId;
      }

      id = R.id.rv_class_list_attendence_status;
      RecyclerView rvClassListAttendenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvClassListAttendenceStatus == null) {
        break missingId;
      }

      id = R.id.spn_board_choose_class_atd;
      Spinner spnBoardChooseClassAtd = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardChooseClassAtd == null) {
        break missingId;
      }

      // Lookups run in fixed order: if both this spinner and the medium spinner are missing, only
      // spn_days_choose_class is reported.
      id = R.id.spn_days_choose_class;
      Spinner spnDaysChooseClass = ViewBindings.findChildViewById(rootView, id);
      if (spnDaysChooseClass == null) {
        break missingId;
      }

      id = R.id.spn_medium_choose_class_atd;
      Spinner spnMediumChooseClassAtd = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumChooseClassAtd == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ContentAttendanceDetailsByDaysBinding((RelativeLayout) rootView, llAdsBanner,
          rlParentChooseClass, rvClassAttendenceStatus, rvClassListAttendenceStatus,
          spnBoardChooseClassAtd, spnDaysChooseClass, spnMediumChooseClassAtd);
    }
    // Reached only through a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
