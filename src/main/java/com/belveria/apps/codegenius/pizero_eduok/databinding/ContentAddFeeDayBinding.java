/*
 * Wraps the content_add_fee_day layout and exposes a submit button, its surrounding container,
 * three spinners and the root container as final fields. Both inflate overloads end in bind. bind
 * looks up each child once, in order, and either builds the instance or throws an exception naming
 * the first id not found. getRoot and rlParentAddFeeDay return the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddFeeDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAddFeeDay;

  @NonNull
  public final LinearLayout llSubmitAddFeeDay;

  /**
   * Not searched for: bind assigns the root view itself, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlParentAddFeeDay;

  @NonNull
  public final Spinner spnCloseDayAddFeeDay;

  @NonNull
  public final Spinner spnFineDayAddFeeDay;

  @NonNull
  public final Spinner spnOpenDayAddFeeDay;

  private ContentAddFeeDayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAddFeeDay, @NonNull LinearLayout llSubmitAddFeeDay,
      @NonNull RelativeLayout rlParentAddFeeDay, @NonNull Spinner spnCloseDayAddFeeDay,
      @NonNull Spinner spnFineDayAddFeeDay, @NonNull Spinner spnOpenDayAddFeeDay) {
    this.rootView = rootView;
    this.btnSubmitAddFeeDay = btnSubmitAddFeeDay;
    this.llSubmitAddFeeDay = llSubmitAddFeeDay;
    this.rlParentAddFeeDay = rlParentAddFeeDay;
    this.spnCloseDayAddFeeDay = spnCloseDayAddFeeDay;
    this.spnFineDayAddFeeDay = spnFineDayAddFeeDay;
    this.spnOpenDayAddFeeDay = spnOpenDayAddFeeDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddFeeDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddFeeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.content_add_fee_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddFeeDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the id that returned null.
    // Example: if only spn_fine_day_add_fee_day is missing, the button, its container and the
    // close-day spinner resolve, and the message names the fine-day spinner. The open-day spinner
    // is never looked up.
    missingId: {
      id = R.id.btn_submit_add_fee_day;
      Button btnSubmitAddFeeDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddFeeDay == null) {
        break missingId;
      }

      id = R.id.ll_submit_add_fee_day;
      LinearLayout llSubmitAddFeeDay = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAddFeeDay == null) {
        break missingId;
      }

      // The root doubles as this container, so it must be a RelativeLayout or the cast throws.
      RelativeLayout rlParentAddFeeDay = (RelativeLayout) rootView;

      id = R.id.spn_close_day_add_fee_day;
      Spinner spnCloseDayAddFeeDay = ViewBindings.findChildViewById(rootView, id);
      if (spnCloseDayAddFeeDay == null) {
        break missingId;
      }

      id = R.id.spn_fine_day_add_fee_day;
      Spinner spnFineDayAddFeeDay = ViewBindings.findChildViewById(rootView, id);
      if (spnFineDayAddFeeDay == null) {
        break missingId;
      }

      id = R.id.spn_open_day_add_fee_day;
      Spinner spnOpenDayAddFeeDay = ViewBindings.findChildViewById(rootView, id);
      if (spnOpenDayAddFeeDay == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ContentAddFeeDayBinding((RelativeLayout) rootView, btnSubmitAddFeeDay,
          llSubmitAddFeeDay, rlParentAddFeeDay, spnCloseDayAddFeeDay, spnFineDayAddFeeDay,
          spnOpenDayAddFeeDay);
    }
    // Converts the id left by the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
