/*
 * Binds the views of the bottomsheet_study_materials_selection layout, rooted at a RelativeLayout,
 * to final fields, so callers reach the close icon, the loader and data containers, three lists,
 * two spinners and the title and empty-state texts without lookups. inflate creates the layout and
 * passes its root to bind, and bind may also be called on a root inflated elsewhere. bind looks up
 * twelve child ids in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it, so a constructed instance has every field set. The root itself
 * is stored twice, as rootView and as rlParentsBottomsheetStudyMaterialsSelection.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
 * Every field is final and set only by the private constructor, so a binding never changes which
 * views it refers to.
 */
public final class BottomsheetStudyMaterialsSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetStudyMaterialsSelection;

  @NonNull
  public final LinearLayout llClassGrid;

  @NonNull
  public final LinearLayout llDataBottomsheetStudyMaterialsSelection;

  @NonNull
  public final LinearLayout llLoaderBottomsheetStudyMaterialsSelection;

  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  /**
   * Refers to the same object as rootView rather than to a child, since bind assigns the root to
   * it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlParentsBottomsheetStudyMaterialsSelection;

  @NonNull
  public final RecyclerView rvClassStudyMaterialsSelection;

  @NonNull
  public final RecyclerView rvDocumentTypeStudyMaterialsSelection;

  @NonNull
  public final RecyclerView rvStudyMaterialsBottomsheetStudyMaterialsSelection;

  @NonNull
  public final Spinner spnBoardStudyMaterialsSelection;

  @NonNull
  public final Spinner spnMediumStudyMaterialsSelection;

  @NonNull
  public final TextView tvNoDataBottomsheetStudyMaterialsSelection;

  @NonNull
  public final TextView tvTitleBottomsheetStudyMaterialsSelection;

  /**
   * Reached only from bind, after all twelve lookups succeed; the root argument and
   * rlParentsBottomsheetStudyMaterialsSelection are the same view.
   */
  private BottomsheetStudyMaterialsSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCloseBottomsheetStudyMaterialsSelection,
      @NonNull LinearLayout llClassGrid,
      @NonNull LinearLayout llDataBottomsheetStudyMaterialsSelection,
      @NonNull LinearLayout llLoaderBottomsheetStudyMaterialsSelection,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RelativeLayout rlParentsBottomsheetStudyMaterialsSelection,
      @NonNull RecyclerView rvClassStudyMaterialsSelection,
      @NonNull RecyclerView rvDocumentTypeStudyMaterialsSelection,
      @NonNull RecyclerView rvStudyMaterialsBottomsheetStudyMaterialsSelection,
      @NonNull Spinner spnBoardStudyMaterialsSelection,
      @NonNull Spinner spnMediumStudyMaterialsSelection,
      @NonNull TextView tvNoDataBottomsheetStudyMaterialsSelection,
      @NonNull TextView tvTitleBottomsheetStudyMaterialsSelection) {
    this.rootView = rootView;
    this.ivCloseBottomsheetStudyMaterialsSelection = ivCloseBottomsheetStudyMaterialsSelection;
    this.llClassGrid = llClassGrid;
    this.llDataBottomsheetStudyMaterialsSelection = llDataBottomsheetStudyMaterialsSelection;
    this.llLoaderBottomsheetStudyMaterialsSelection = llLoaderBottomsheetStudyMaterialsSelection;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rlParentsBottomsheetStudyMaterialsSelection = rlParentsBottomsheetStudyMaterialsSelection;
    this.rvClassStudyMaterialsSelection = rvClassStudyMaterialsSelection;
    this.rvDocumentTypeStudyMaterialsSelection = rvDocumentTypeStudyMaterialsSelection;
    this.rvStudyMaterialsBottomsheetStudyMaterialsSelection = rvStudyMaterialsBottomsheetStudyMaterialsSelection;
    this.spnBoardStudyMaterialsSelection = spnBoardStudyMaterialsSelection;
    this.spnMediumStudyMaterialsSelection = spnMediumStudyMaterialsSelection;
    this.tvNoDataBottomsheetStudyMaterialsSelection = tvNoDataBottomsheetStudyMaterialsSelection;
    this.tvTitleBottomsheetStudyMaterialsSelection = tvTitleBottomsheetStudyMaterialsSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetStudyMaterialsSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into layout params; use
    // the three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetStudyMaterialsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the layout's root instead of parent, which
    // is what bind must receive; parent is passed only for its layout params.
    View root = inflater.inflate(R.layout.bottomsheet_study_materials_selection, parent, false);
    // A true flag needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetStudyMaterialsSelectionBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the value reaching the exception is the id of the view
    // that was not found.
    int id;
    // Any break exits to the name lookup and the throw after the block; success returns from
    // within it, so the throw only runs on a miss.
    missingId: {
      id = R.id.iv_close_bottomsheet_study_materials_selection;
      AppCompatImageView ivCloseBottomsheetStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetStudyMaterialsSelection == null) {
        break missingId;
      }

      // Checks follow field order: if, say, the close icon exists but ll_class_grid does not, bind
      // stops here and the later ids are never checked.
      id = R.id.ll_class_grid;
      LinearLayout llClassGrid = ViewBindings.findChildViewById(rootView, id);
      if (llClassGrid == null) {
        break missingId;
      }

      id = R.id.ll_data_bottomsheet_study_materials_selection;
      LinearLayout llDataBottomsheetStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDataBottomsheetStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.ll_loader_bottomsheet_study_materials_selection;
      LinearLayout llLoaderBottomsheetStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLoaderBottomsheetStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      // Unlike the others this is not looked up; it is the root itself, and the cast fails with a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlParentsBottomsheetStudyMaterialsSelection = (RelativeLayout) rootView;

      id = R.id.rv_class_study_materials_selection;
      RecyclerView rvClassStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvClassStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.rv_document_type_study_materials_selection;
      RecyclerView rvDocumentTypeStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentTypeStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.rv_study_materials_bottomsheet_study_materials_selection;
      RecyclerView rvStudyMaterialsBottomsheetStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyMaterialsBottomsheetStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.spn_board_study_materials_selection;
      Spinner spnBoardStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.spn_medium_study_materials_selection;
      Spinner spnMediumStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.tv_no_data_bottomsheet_study_materials_selection;
      TextView tvNoDataBottomsheetStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBottomsheetStudyMaterialsSelection == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_study_materials_selection;
      TextView tvTitleBottomsheetStudyMaterialsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetStudyMaterialsSelection == null) {
        break missingId;
      }

      // All twelve children are now known to be non-null, matching the @NonNull fields.
      return new BottomsheetStudyMaterialsSelectionBinding((RelativeLayout) rootView,
          ivCloseBottomsheetStudyMaterialsSelection, llClassGrid,
          llDataBottomsheetStudyMaterialsSelection, llLoaderBottomsheetStudyMaterialsSelection,
          materialDesignLinearSpinFadeLoader, rlParentsBottomsheetStudyMaterialsSelection,
          rvClassStudyMaterialsSelection, rvDocumentTypeStudyMaterialsSelection,
          rvStudyMaterialsBottomsheetStudyMaterialsSelection, spnBoardStudyMaterialsSelection,
          spnMediumStudyMaterialsSelection, tvNoDataBottomsheetStudyMaterialsSelection,
          tvTitleBottomsheetStudyMaterialsSelection);
    }
    // getResourceName gives the package-qualified name, such as
    // package:id/spn_board_study_materials_selection when the board spinner is missing, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
