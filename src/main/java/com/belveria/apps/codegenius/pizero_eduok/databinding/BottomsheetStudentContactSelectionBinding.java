/*
 * Holds direct references to the views of the bottomsheet_student_contact_selection layout, whose
 * root is a LinearLayout, so callers read them as fields instead of repeating findViewById
 * lookups. Callers get an instance through inflate, which builds the layout and delegates to bind,
 * or they call bind directly on a root that was inflated elsewhere. bind resolves all eight child
 * views by id and only then invokes the private constructor, so every public field is non-null
 * once an instance exists. A missing view stops construction with a NullPointerException that
 * names the absent id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Instances do not change: every field is final and is assigned once by the constructor, which
 * only bind calls.
 */
public final class BottomsheetStudentContactSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetStudentContactSelection;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetStudentContactSelection;

  @NonNull
  public final LinearLayout llDataBottomsheetStudentContactSelection;

  @NonNull
  public final LinearLayout llLoaderBottomsheetStudentContactSelection;

  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  @NonNull
  public final RecyclerView rvContactListBottomsheetStudentContactSelection;

  @NonNull
  public final TextView tvNoDataBottomsheetStudentContactSelection;

  @NonNull
  public final TextView tvTitleBottomsheetStudentContactSelection;

  /**
   * Private so that every instance passes through bind's id checks; it stores the arguments
   * without further validation.
   */
  private BottomsheetStudentContactSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDoneBottomsheetStudentContactSelection,
      @NonNull AppCompatImageView ivCloseBottomsheetStudentContactSelection,
      @NonNull LinearLayout llDataBottomsheetStudentContactSelection,
      @NonNull LinearLayout llLoaderBottomsheetStudentContactSelection,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RecyclerView rvContactListBottomsheetStudentContactSelection,
      @NonNull TextView tvNoDataBottomsheetStudentContactSelection,
      @NonNull TextView tvTitleBottomsheetStudentContactSelection) {
    this.rootView = rootView;
    this.btnDoneBottomsheetStudentContactSelection = btnDoneBottomsheetStudentContactSelection;
    this.ivCloseBottomsheetStudentContactSelection = ivCloseBottomsheetStudentContactSelection;
    this.llDataBottomsheetStudentContactSelection = llDataBottomsheetStudentContactSelection;
    this.llLoaderBottomsheetStudentContactSelection = llLoaderBottomsheetStudentContactSelection;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rvContactListBottomsheetStudentContactSelection = rvContactListBottomsheetStudentContactSelection;
    this.tvNoDataBottomsheetStudentContactSelection = tvNoDataBottomsheetStudentContactSelection;
    this.tvTitleBottomsheetStudentContactSelection = tvTitleBottomsheetStudentContactSelection;
  }

  /**
   * Returns the LinearLayout the layout was inflated into, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container at inflation time, and
   * nothing is attached.
   */
  @NonNull
  public static BottomsheetStudentContactSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetStudentContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, when given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.bottomsheet_student_contact_selection, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetStudentContactSelectionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the id that failed.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception below;
    // a normal pass returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only that id is reported even
      // when several are absent.
      id = R.id.btn_done_bottomsheet_student_contact_selection;
      Button btnDoneBottomsheetStudentContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetStudentContactSelection == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_student_contact_selection;
      AppCompatImageView ivCloseBottomsheetStudentContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetStudentContactSelection == null) {
        break missingId;
      }

      id = R.id.ll_data_bottomsheet_student_contact_selection;
      LinearLayout llDataBottomsheetStudentContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDataBottomsheetStudentContactSelection == null) {
        break missingId;
      }

      id = R.id.ll_loader_bottomsheet_student_contact_selection;
      LinearLayout llLoaderBottomsheetStudentContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLoaderBottomsheetStudentContactSelection == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      id = R.id.rv_contact_list_bottomsheet_student_contact_selection;
      RecyclerView rvContactListBottomsheetStudentContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvContactListBottomsheetStudentContactSelection == null) {
        break missingId;
      }

      id = R.id.tv_no_data_bottomsheet_student_contact_selection;
      TextView tvNoDataBottomsheetStudentContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBottomsheetStudentContactSelection == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_student_contact_selection;
      TextView tvTitleBottomsheetStudentContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetStudentContactSelection == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type fails here with
      // a ClassCastException rather than the missing-id error.
      return new BottomsheetStudentContactSelectionBinding((LinearLayout) rootView,
          btnDoneBottomsheetStudentContactSelection, ivCloseBottomsheetStudentContactSelection,
          llDataBottomsheetStudentContactSelection, llLoaderBottomsheetStudentContactSelection,
          materialDesignLinearSpinFadeLoader, rvContactListBottomsheetStudentContactSelection,
          tvNoDataBottomsheetStudentContactSelection, tvTitleBottomsheetStudentContactSelection);
    }
    // Turns the numeric id into its full resource name, for example
    // package:id/tv_title_bottomsheet_student_contact_selection when the title view is the first
    // one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
