/*
 * Binds the section and shift selection bottom sheet, exposing a done button, a list for section
 * names and a text view for the no-section case, under a RelativeLayout root. Each inflate
 * overload builds the tree and passes it to bind, which may also wrap a tree inflated elsewhere.
 * Bind resolves the three children by id in order and creates the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class BottomsheetSelectSectionShiftBinding implements ViewBinding {
  /**
   * Holds the root that bind casts to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomSheetSectionShift;

  @NonNull
  public final RecyclerView rvSectionNameBottomSheetSectionShift;

  @NonNull
  public final TextView tvNoSectionBottomSheetSectionShift;

  /**
   * Private, so the only way to get an instance is through bind, which checks each view first.
   */
  private BottomsheetSelectSectionShiftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomSheetSectionShift,
      @NonNull RecyclerView rvSectionNameBottomSheetSectionShift,
      @NonNull TextView tvNoSectionBottomSheetSectionShift) {
    this.rootView = rootView;
    this.btnDoneBottomSheetSectionShift = btnDoneBottomSheetSectionShift;
    this.rvSectionNameBottomSheetSectionShift = rvSectionNameBottomSheetSectionShift;
    this.tvNoSectionBottomSheetSectionShift = tvNoSectionBottomSheetSectionShift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the caller to place getRoot.
   */
  @NonNull
  public static BottomsheetSelectSectionShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root, then attaches
   * it manually. Passing true for attachToParent requires a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static BottomsheetSelectSectionShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_select_section_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: the done button, then the list, then the empty-state text. With the list and
   * the text both absent, the error names the list's id.
   */
  @NonNull
  public static BottomsheetSelectSectionShiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_done_bottom_sheet_section_shift;
      Button btnDoneBottomSheetSectionShift = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomSheetSectionShift == null) {
        break missingId;
      }

      id = R.id.rv_section_name_bottom_sheet_section_shift;
      RecyclerView rvSectionNameBottomSheetSectionShift = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionNameBottomSheetSectionShift == null) {
        break missingId;
      }

      id = R.id.tv_no_section_bottom_sheet_section_shift;
      TextView tvNoSectionBottomSheetSectionShift = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSectionBottomSheetSectionShift == null) {
        break missingId;
      }

      return new BottomsheetSelectSectionShiftBinding((RelativeLayout) rootView,
          btnDoneBottomSheetSectionShift, rvSectionNameBottomSheetSectionShift,
          tvNoSectionBottomSheetSectionShift);
    }
    // Looks up the name of the id set before the failed lookup, so the message identifies that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
