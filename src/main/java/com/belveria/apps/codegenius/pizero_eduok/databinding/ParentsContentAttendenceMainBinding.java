/*
 * Binds a Button, a CardView, a LinearLayout, a Spinner and a ViewPager from the
 * parents_content_attendence_main layout to typed fields, with the RelativeLayout root also
 * exposed as rlParentAttendenceMain. inflate leads to bind, which looks up the five children by id
 * in declaration order and builds an instance only if all are present. The first absent view
 * aborts with a NullPointerException that names its id, and a root that is not a RelativeLayout
 * fails its cast.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentAttendenceMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnViewAttendenceAttendenceMain;

  @NonNull
  public final CardView cardAttendenceMain;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentAttendenceMain;

  @NonNull
  public final Spinner spnDaysAttendenceMain;

  /**
   * The androidx.viewpager ViewPager, so the element under viewPager_days_attendence_main must be
   * that class or a subclass.
   */
  @NonNull
  public final ViewPager viewPagerDaysAttendenceMain;

  private ParentsContentAttendenceMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnViewAttendenceAttendenceMain, @NonNull CardView cardAttendenceMain,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentAttendenceMain,
      @NonNull Spinner spnDaysAttendenceMain, @NonNull ViewPager viewPagerDaysAttendenceMain) {
    this.rootView = rootView;
    this.btnViewAttendenceAttendenceMain = btnViewAttendenceAttendenceMain;
    this.cardAttendenceMain = cardAttendenceMain;
    this.llAdsBanner = llAdsBanner;
    this.rlParentAttendenceMain = rlParentAttendenceMain;
    this.spnDaysAttendenceMain = spnDaysAttendenceMain;
    this.viewPagerDaysAttendenceMain = viewPagerDaysAttendenceMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentsContentAttendenceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentAttendenceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by hand, so the inflater returns
    // the root rather than parent.
    View root = inflater.inflate(R.layout.parents_content_attendence_main, parent, false);
    // True requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentsContentAttendenceMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_view_attendence_attendence_main;
      Button btnViewAttendenceAttendenceMain = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAttendenceAttendenceMain == null) {
        break missingId;
      }

      id = R.id.card_attendence_main;
      CardView cardAttendenceMain = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendenceMain == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // Taken from the root itself between lookups. It is the same object as getRoot, and the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlParentAttendenceMain = (RelativeLayout) rootView;

      id = R.id.spn_days_attendence_main;
      Spinner spnDaysAttendenceMain = ViewBindings.findChildViewById(rootView, id);
      if (spnDaysAttendenceMain == null) {
        break missingId;
      }

      id = R.id.viewPager_days_attendence_main;
      ViewPager viewPagerDaysAttendenceMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDaysAttendenceMain == null) {
        break missingId;
      }

      return new ParentsContentAttendenceMainBinding((RelativeLayout) rootView,
          btnViewAttendenceAttendenceMain, cardAttendenceMain, llAdsBanner,
          rlParentAttendenceMain, spnDaysAttendenceMain, viewPagerDaysAttendenceMain);
    }
    // Example: if only spn_days_attendence_main is missing, the first three lookups pass, id holds
    // R.id.spn_days_attendence_main here, and the message ends with id/spn_days_attendence_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
