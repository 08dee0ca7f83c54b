/*
 * Holds typed references into the content_home_work layout, whose RelativeLayout root contains a
 * CalendarView from this app, two spinners, two RecyclerViews, a Switch, a CardView and several
 * LinearLayout sections. The inflate overloads create the view tree and delegate to bind, which
 * resolves twelve children by ID in declaration order and fills the parent-layout field by casting
 * the root. The constructor is private, so a binding exists only after every lookup succeeded;
 * otherwise bind throws a NullPointerException carrying the resource name of the first missing
 * view.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * All fields are final and set once in the constructor; the binding does no further lookups, so
 * views removed or replaced later are not reflected here.
 */
public final class ContentHomeWorkBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and also exposed as rlParentHomework.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own CalendarView class, so the view declared with this ID must be an
   * instance of it or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CalendarView calendarViewHomework;

  @NonNull
  public final CardView cardColorhintHomeworkAssign;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llClassGrid;

  @NonNull
  public final LinearLayout llContentHolidayHomeworkAssign;

  @NonNull
  public final LinearLayout llContentSundayHomeworkAssign;

  @NonNull
  public final RelativeLayout rlParentHomework;

  @NonNull
  public final RecyclerView rvClassHomework;

  @NonNull
  public final RecyclerView rvSubjectHomework;

  @NonNull
  public final Spinner spnBoardHomework;

  @NonNull
  public final Spinner spnMediumHomework;

  @NonNull
  public final Switch switchButtonColorhintHomeworkAssign;

  @NonNull
  public final TextView tvHomeWorkDateHomeWorkAssing;

  private ContentHomeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarViewHomework,
      @NonNull CardView cardColorhintHomeworkAssign, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llClassGrid, @NonNull LinearLayout llContentHolidayHomeworkAssign,
      @NonNull LinearLayout llContentSundayHomeworkAssign,
      @NonNull RelativeLayout rlParentHomework, @NonNull RecyclerView rvClassHomework,
      @NonNull RecyclerView rvSubjectHomework, @NonNull Spinner spnBoardHomework,
      @NonNull Spinner spnMediumHomework, @NonNull Switch switchButtonColorhintHomeworkAssign,
      @NonNull TextView tvHomeWorkDateHomeWorkAssing) {
    this.rootView = rootView;
    this.calendarViewHomework = calendarViewHomework;
    this.cardColorhintHomeworkAssign = cardColorhintHomeworkAssign;
    this.llAdsBanner = llAdsBanner;
    this.llClassGrid = llClassGrid;
    this.llContentHolidayHomeworkAssign = llContentHolidayHomeworkAssign;
    this.llContentSundayHomeworkAssign = llContentSundayHomeworkAssign;
    this.rlParentHomework = rlParentHomework;
    this.rvClassHomework = rvClassHomework;
    this.rvSubjectHomework = rvSubjectHomework;
    this.spnBoardHomework = spnBoardHomework;
    this.spnMediumHomework = spnMediumHomework;
    this.switchButtonColorhintHomeworkAssign = switchButtonColorhintHomeworkAssign;
    this.tvHomeWorkDateHomeWorkAssing = tvHomeWorkDateHomeWorkAssing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout parameters while the view stays
    // detached until the check below.
    View root = inflater.inflate(R.layout.content_home_work, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the view is appended as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break out of this labeled block leaves id pointing at the
    // view that was not found; checks stop at the first missing view, so later absences go
    // unreported.
    missingId: {
      id = R.id.calendar_view_homework;
      CalendarView calendarViewHomework = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewHomework == null) {
        break missingId;
      }

      id = R.id.card_colorhint_homework_assign;
      CardView cardColorhintHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (cardColorhintHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_class_grid;
      LinearLayout llClassGrid = ViewBindings.findChildViewById(rootView, id);
      if (llClassGrid == null) {
        break missingId;
      }

      id = R.id.ll_content_holiday_homework_assign;
      LinearLayout llContentHolidayHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (llContentHolidayHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.ll_content_sunday_homework_assign;
      LinearLayout llContentSundayHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (llContentSundayHomeworkAssign == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no missing-ID check and is the same
      // object as rootView.
      RelativeLayout rlParentHomework = (RelativeLayout) rootView;

      id = R.id.rv_class_homework;
      RecyclerView rvClassHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvClassHomework == null) {
        break missingId;
      }

      id = R.id.rv_subject_homework;
      RecyclerView rvSubjectHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectHomework == null) {
        break missingId;
      }

      id = R.id.spn_board_homework;
      Spinner spnBoardHomework = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardHomework == null) {
        break missingId;
      }

      id = R.id.spn_medium_homework;
      Spinner spnMediumHomework = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumHomework == null) {
        break missingId;
      }

      id = R.id.switchButton_colorhint_homework_assign;
      Switch switchButtonColorhintHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonColorhintHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.tv_home_work_date_home_work_assing;
      TextView tvHomeWorkDateHomeWorkAssing = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWorkDateHomeWorkAssing == null) {
        break missingId;
      }

      return new ContentHomeWorkBinding((RelativeLayout) rootView, calendarViewHomework,
          cardColorhintHomeworkAssign, llAdsBanner, llClassGrid, llContentHolidayHomeworkAssign,
          llContentSundayHomeworkAssign, rlParentHomework, rvClassHomework, rvSubjectHomework,
          spnBoardHomework, spnMediumHomework, switchButtonColorhintHomeworkAssign,
          tvHomeWorkDateHomeWorkAssing);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message, so a missing switch, for example, reports the name
    // switchButton_colorhint_homework_assign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
