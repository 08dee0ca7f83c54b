/*
 * Binds a calendar day cell whose whole layout is a single TextView, exposing that view both as
 * the root and as tvDateCell. bind performs no child lookups; it only guards against null and
 * casts.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ControlCalendarDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, so changing one changes what getRoot returns.
   */
  @NonNull
  public final TextView tvDateCell;

  private ControlCalendarDayBinding(@NonNull TextView rootView, @NonNull TextView tvDateCell) {
    this.rootView = rootView;
    this.tvDateCell = tvDateCell;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCalendarDayBinding bind(@NonNull View rootView) {
    // An explicit null guard, since with no lookups nothing else would fail with a clear message
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cell has no children to search, and a root that is not a TextView throws
    // ClassCastException here.
    TextView tvDateCell = (TextView) rootView;

    return new ControlCalendarDayBinding((TextView) rootView, tvDateCell);
  }
}
