/*
 * Binds the content_subject_setting layout, which has three spinners, a list, an add button, two
 * linear containers and the root layout. The two inflate overloads create the view tree, and bind
 * collects the required children into one immutable instance. bind looks up the children one at a
 * time in a fixed order and stops at the first one that is absent. It then turns that ID into its
 * resource name and throws a NullPointerException, so a partially bound object is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSubjectSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewSubjectSubjectSetting;

  @NonNull
  public final LinearLayout llAddNewSubjectSubjectSetting;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentSubjectSetting;

  @NonNull
  public final RecyclerView rvSubjectListSubjectSetting;

  @NonNull
  public final Spinner spnBoardSubjectSetting;

  @NonNull
  public final Spinner spnClassSubjectSetting;

  @NonNull
  public final Spinner spnMediumSubjectSetting;

  /**
   * Only bind calls this, so every argument is a view already found under the same root.
   * rlParentSubjectSetting is the same object as rootView.
   */
  private ContentSubjectSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewSubjectSubjectSetting,
      @NonNull LinearLayout llAddNewSubjectSubjectSetting, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParentSubjectSetting,
      @NonNull RecyclerView rvSubjectListSubjectSetting,
      @NonNull Spinner spnBoardSubjectSetting, @NonNull Spinner spnClassSubjectSetting,
      @NonNull Spinner spnMediumSubjectSetting) {
    this.rootView = rootView;
    this.btnAddNewSubjectSubjectSetting = btnAddNewSubjectSubjectSetting;
    this.llAddNewSubjectSubjectSetting = llAddNewSubjectSubjectSetting;
    this.llAdsBanner = llAdsBanner;
    this.rlParentSubjectSetting = rlParentSubjectSetting;
    this.rvSubjectListSubjectSetting = rvSubjectListSubjectSetting;
    this.spnBoardSubjectSetting = spnBoardSubjectSetting;
    this.spnClassSubjectSetting = spnClassSubjectSetting;
    this.spnMediumSubjectSetting = spnMediumSubjectSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubjectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The returned root is therefore
    // detached, and the caller places it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubjectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the root is added explicitly below,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_subject_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the inflate path and a caller holding an existing view go through the same bind checks.
    return bind(root);
  }

  @NonNull
  public static ContentSubjectSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that failed. Only
    // the return at the end leaves the block normally, so the throw after it runs only when a view
    // is missing.
    missingId: {
      id = R.id.btn_add_new_subject_subject_setting;
      Button btnAddNewSubjectSubjectSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewSubjectSubjectSetting == null) {
        break missingId;
      }

      id = R.id.ll_add_new_subject_subject_setting;
      // llAddNewSubjectSubjectSetting is checked before the ads banner. If both are missing, the
      // error names ll_add_new_subject_subject_setting, because only the first gap in this order
      // is reported.
      LinearLayout llAddNewSubjectSubjectSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewSubjectSubjectSetting == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so no ID check guards it. A root that is
      // not a RelativeLayout fails here with ClassCastException, not with the missing-view error.
      RelativeLayout rlParentSubjectSetting = (RelativeLayout) rootView;

      id = R.id.rv_subject_list_subject_setting;
      RecyclerView rvSubjectListSubjectSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectListSubjectSetting == null) {
        break missingId;
      }

      // The three spinners are checked board, then class, then medium. A layout missing both the
      // class and medium spinners reports only the class one.
      id = R.id.spn_board_subject_setting;
      Spinner spnBoardSubjectSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardSubjectSetting == null) {
        break missingId;
      }

      id = R.id.spn_class_subject_setting;
      Spinner spnClassSubjectSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnClassSubjectSetting == null) {
        break missingId;
      }

      id = R.id.spn_medium_subject_setting;
      Spinner spnMediumSubjectSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumSubjectSetting == null) {
        break missingId;
      }

      return new ContentSubjectSettingBinding((RelativeLayout) rootView,
          btnAddNewSubjectSubjectSetting, llAddNewSubjectSubjectSetting, llAdsBanner,
          rlParentSubjectSetting, rvSubjectListSubjectSetting, spnBoardSubjectSetting,
          spnClassSubjectSetting, spnMediumSubjectSetting);
    }
    // getResourceName gives the full package:type/entry form, so the message pinpoints the layout
    // ID. An id that is not a known resource would instead throw Resources.NotFoundException from
    // this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
