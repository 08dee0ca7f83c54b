/*
 * Binds the subject part selection bottom sheet, exposing a close button, a done button, a list
 * for subject part names and a text view for the no-subject case, under a RelativeLayout root.
 * Both inflate overloads build the tree from the layout resource and hand it to bind. Bind finds
 * each child by id in a fixed order and reaches the private constructor only when all four lookups
 * succeed. A missing id stops it at once with a NullPointerException naming that id, so a caller
 * never receives a binding with a null field.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetSelectSubjectPartBinding implements ViewBinding {
  /**
   * Root stored after bind casts it to RelativeLayout; a layout with a different top element fails
   * that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two buttons in this sheet; bind finds it before the done button.
   */
  @NonNull
  public final Button btnCloseBottomSheetSelectSubjectPart;

  @NonNull
  public final Button btnDoneBottomSheetSelectSubjectPart;

  @NonNull
  public final RecyclerView rvSubjectPartNameBottomSheetSelectSubjectPart;

  @NonNull
  public final TextView tvNoSubjectBottomSheetSelectSubjectPart;

  /**
   * Private constructor that only stores references; bind performs every lookup and null check
   * before calling it.
   */
  private BottomsheetSelectSubjectPartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseBottomSheetSelectSubjectPart,
      @NonNull Button btnDoneBottomSheetSelectSubjectPart,
      @NonNull RecyclerView rvSubjectPartNameBottomSheetSelectSubjectPart,
      @NonNull TextView tvNoSubjectBottomSheetSelectSubjectPart) {
    this.rootView = rootView;
    this.btnCloseBottomSheetSelectSubjectPart = btnCloseBottomSheetSelectSubjectPart;
    this.btnDoneBottomSheetSelectSubjectPart = btnDoneBottomSheetSelectSubjectPart;
    this.rvSubjectPartNameBottomSheetSelectSubjectPart = rvSubjectPartNameBottomSheetSelectSubjectPart;
    this.tvNoSubjectBottomSheetSelectSubjectPart = tvNoSubjectBottomSheetSelectSubjectPart;
  }

  /**
   * Returns the RelativeLayout root, the view to show as the sheet's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so no parent layout params apply and nothing is
   * attached.
   */
  @NonNull
  public static BottomsheetSelectSubjectPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false when inflating so the result is the layout's root, as bind expects,
   * and performs any attaching afterwards with addView.
   */
  @NonNull
  public static BottomsheetSelectSubjectPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_select_subject_part, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from the close button to the empty-state text. For example, if the done button and
   * the list are both absent, the error names the done button's id, and the list is never
   * searched.
   */
  @NonNull
  public static BottomsheetSelectSubjectPartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_close_bottom_sheet_select_subject_part;
      Button btnCloseBottomSheetSelectSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottomSheetSelectSubjectPart == null) {
        break missingId;
      }

      id = R.id.btn_done_bottom_sheet_select_subject_part;
      Button btnDoneBottomSheetSelectSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomSheetSelectSubjectPart == null) {
        break missingId;
      }

      id = R.id.rv_subject_part_name_bottom_sheet_select_subject_part;
      RecyclerView rvSubjectPartNameBottomSheetSelectSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectPartNameBottomSheetSelectSubjectPart == null) {
        break missingId;
      }

      id = R.id.tv_no_subject_bottom_sheet_select_subject_part;
      TextView tvNoSubjectBottomSheetSelectSubjectPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubjectBottomSheetSelectSubjectPart == null) {
        break missingId;
      }

      // Reached only when all four lookups above have returned views.
      return new BottomsheetSelectSubjectPartBinding((RelativeLayout) rootView,
          btnCloseBottomSheetSelectSubjectPart, btnDoneBottomSheetSelectSubjectPart,
          rvSubjectPartNameBottomSheetSelectSubjectPart, tvNoSubjectBottomSheetSelectSubjectPart);
    }
    // Turns the id of the failed lookup into its resource name so the error points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
