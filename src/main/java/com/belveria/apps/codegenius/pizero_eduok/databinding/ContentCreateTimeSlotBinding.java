/*
 * Holds typed references to the views of the content_create_time_slot layout. These are a button,
 * an EditText, three LinearLayouts, four Spinners and three TextViews, with the RelativeLayout
 * root also exposed as rlParent. inflate turns the layout into views and passes its root to bind,
 * which can also be called on any view already inflated from that layout. bind resolves the twelve
 * child ids in declaration order, throwing at the first one it cannot find. Otherwise it stores
 * them all in final fields through the private constructor. Nothing is looked up again afterwards.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Implementing ViewBinding lets generic callers reach the root through getRoot.
 */
public final class ContentCreateTimeSlotBinding implements ViewBinding {
  /**
   * The same RelativeLayout as rlParent; bind passes the root to both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateTimeSlot;

  @NonNull
  public final EditText etTimeSlotName;

  @NonNull
  public final LinearLayout llPeriodStartTime;

  @NonNull
  public final LinearLayout llPrayerTime;

  @NonNull
  public final LinearLayout llSchStartTime;

  /**
   * Filled from the root view itself, so unlike the other fields it has no id lookup and cannot
   * trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final Spinner spnNoOfPerionds;

  @NonNull
  public final Spinner spnPeriodDuration;

  @NonNull
  public final Spinner spnPeriodsAfterLunch;

  @NonNull
  public final Spinner spnPeriodsBeforeLunch;

  @NonNull
  public final TextView tvPeriodStart;

  @NonNull
  public final TextView tvPrayerTime;

  @NonNull
  public final TextView tvSchStartTime;

  private ContentCreateTimeSlotBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateTimeSlot, @NonNull EditText etTimeSlotName,
      @NonNull LinearLayout llPeriodStartTime, @NonNull LinearLayout llPrayerTime,
      @NonNull LinearLayout llSchStartTime, @NonNull RelativeLayout rlParent,
      @NonNull Spinner spnNoOfPerionds, @NonNull Spinner spnPeriodDuration,
      @NonNull Spinner spnPeriodsAfterLunch, @NonNull Spinner spnPeriodsBeforeLunch,
      @NonNull TextView tvPeriodStart, @NonNull TextView tvPrayerTime,
      @NonNull TextView tvSchStartTime) {
    this.rootView = rootView;
    this.btnCreateTimeSlot = btnCreateTimeSlot;
    this.etTimeSlotName = etTimeSlotName;
    this.llPeriodStartTime = llPeriodStartTime;
    this.llPrayerTime = llPrayerTime;
    this.llSchStartTime = llSchStartTime;
    this.rlParent = rlParent;
    this.spnNoOfPerionds = spnNoOfPerionds;
    this.spnPeriodDuration = spnPeriodDuration;
    this.spnPeriodsAfterLunch = spnPeriodsAfterLunch;
    this.spnPeriodsBeforeLunch = spnPeriodsBeforeLunch;
    this.tvPeriodStart = tvPeriodStart;
    this.tvPrayerTime = tvPrayerTime;
    this.tvSchStartTime = tvSchStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be turned into parameters for it; attach
    // stays false so the single addView below decides whether the view is added.
    View root = inflater.inflate(R.layout.content_create_time_slot, parent, false);
    if (attachToParent) {
      // Callers who ask to attach must pass a non-null parent, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateTimeSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each search, so after a break it holds the first absent view in field
    // order. For example, if only the two lunch spinners are missing, spn_periods_after_lunch is
    // reported, because it is checked before spn_periods_before_lunch.
    missingId: {
      id = R.id.btn_create_time_slot;
      Button btnCreateTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTimeSlot == null) {
        break missingId;
      }

      id = R.id.et_time_slot_name;
      EditText etTimeSlotName = ViewBindings.findChildViewById(rootView, id);
      if (etTimeSlotName == null) {
        break missingId;
      }

      id = R.id.ll_period_start_time;
      LinearLayout llPeriodStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodStartTime == null) {
        break missingId;
      }

      id = R.id.ll_prayer_time;
      LinearLayout llPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (llPrayerTime == null) {
        break missingId;
      }

      id = R.id.ll_sch_start_time;
      LinearLayout llSchStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llSchStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout,
      // before any of the spinner lookups run.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.spn_no_of_perionds;
      // The generic lookup result is cast to Spinner on assignment, so a different view class
      // under this id throws ClassCastException rather than the missing-view error.
      Spinner spnNoOfPerionds = ViewBindings.findChildViewById(rootView, id);
      if (spnNoOfPerionds == null) {
        break missingId;
      }

      id = R.id.spn_period_duration;
      Spinner spnPeriodDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnPeriodDuration == null) {
        break missingId;
      }

      id = R.id.spn_periods_after_lunch;
      Spinner spnPeriodsAfterLunch = ViewBindings.findChildViewById(rootView, id);
      if (spnPeriodsAfterLunch == null) {
        break missingId;
      }

      id = R.id.spn_periods_before_lunch;
      Spinner spnPeriodsBeforeLunch = ViewBindings.findChildViewById(rootView, id);
      if (spnPeriodsBeforeLunch == null) {
        break missingId;
      }

      id = R.id.tv_period_start;
      TextView tvPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodStart == null) {
        break missingId;
      }

      id = R.id.tv_prayer_time;
      TextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      id = R.id.tv_sch_start_time;
      TextView tvSchStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchStartTime == null) {
        break missingId;
      }

      // Reached only once all twelve child lookups have returned views.
      return new ContentCreateTimeSlotBinding((RelativeLayout) rootView, btnCreateTimeSlot,
          etTimeSlotName, llPeriodStartTime, llPrayerTime, llSchStartTime, rlParent,
          spnNoOfPerionds, spnPeriodDuration, spnPeriodsAfterLunch, spnPeriodsBeforeLunch,
          tvPeriodStart, tvPrayerTime, tvSchStartTime);
    }
    // Converts the stored id into its package:type/entry name, so the thrown message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
