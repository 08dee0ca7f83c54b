/*
 * Binds the content_time_table layout to an object holding its RelativeLayout root, one Button and
 * one LinearLayout. Both inflate methods end in bind, and bind can also be called on a tree that
 * already exists. bind resolves every child id up front, so a returned object has no null fields;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentTimeTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTimeslotTimetable;

  @NonNull
  public final LinearLayout llTimeslotTimetable;

  private ContentTimeTableBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTimeslotTimetable, @NonNull LinearLayout llTimeslotTimetable) {
    this.rootView = rootView;
    this.btnTimeslotTimetable = btnTimeslotTimetable;
    this.llTimeslotTimetable = llTimeslotTimetable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets a non-null parent supply layout params
    // without adding the view. The view is added by hand just below, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.content_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimeTableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that was missing. For example, a
    // tree lacking ll_timeslot_timetable reaches the throw with id equal to
    // R.id.ll_timeslot_timetable.
    missingId: {
      id = R.id.btn_timeslot_timetable;
      Button btnTimeslotTimetable = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeslotTimetable == null) {
        break missingId;
      }

      id = R.id.ll_timeslot_timetable;
      LinearLayout llTimeslotTimetable = ViewBindings.findChildViewById(rootView, id);
      if (llTimeslotTimetable == null) {
        break missingId;
      }

      return new ContentTimeTableBinding((RelativeLayout) rootView, btnTimeslotTimetable,
          llTimeslotTimetable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
