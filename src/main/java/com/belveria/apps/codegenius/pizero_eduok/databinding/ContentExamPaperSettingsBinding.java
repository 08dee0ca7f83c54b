/*
 * Binds the content_exam_paper_settings layout to typed fields holding two buttons, a container,
 * three lists and two title views. The inflate overloads build the layout and hand the new view to
 * bind. bind searches for each of eight children by ID in a fixed order and builds the binding
 * only when all are present. A missing child ends the search and raises a NullPointerException
 * carrying that child's resource name. The root must be a RelativeLayout and is stored both as the
 * binding root and as rlParentsExamPaperSettings.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentExamPaperSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rlParentsExamPaperSettings.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateNewPaperExamPaperSettings;

  @NonNull
  public final Button btnExamDateSheetExamPaperSettings;

  @NonNull
  public final LinearLayout llExamDateSheetExamPaperSettings;

  /**
   * Filled from the cast root rather than by ID, so it is the binding root itself.
   */
  @NonNull
  public final RelativeLayout rlParentsExamPaperSettings;

  /**
   * The three lists use separate IDs and are found one by one; the layout must declare all three.
   */
  @NonNull
  public final RecyclerView rvClassExamPaperSettings;

  @NonNull
  public final RecyclerView rvExamPaperExamPaperSettings;

  @NonNull
  public final RecyclerView rvSubjectExamPaperSettings;

  /**
   * The two title fields differ in type: this one only needs to be a TextView, while the
   * subject-part view must be an AppCompatTextView.
   */
  @NonNull
  public final TextView tvExamNameExamPaperSetting;

  @NonNull
  public final AppCompatTextView tvSubjectPartExamPaperSetting;

  private ContentExamPaperSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateNewPaperExamPaperSettings,
      @NonNull Button btnExamDateSheetExamPaperSettings,
      @NonNull LinearLayout llExamDateSheetExamPaperSettings,
      @NonNull RelativeLayout rlParentsExamPaperSettings,
      @NonNull RecyclerView rvClassExamPaperSettings,
      @NonNull RecyclerView rvExamPaperExamPaperSettings,
      @NonNull RecyclerView rvSubjectExamPaperSettings,
      @NonNull TextView tvExamNameExamPaperSetting,
      @NonNull AppCompatTextView tvSubjectPartExamPaperSetting) {
    this.rootView = rootView;
    this.btnCreateNewPaperExamPaperSettings = btnCreateNewPaperExamPaperSettings;
    this.btnExamDateSheetExamPaperSettings = btnExamDateSheetExamPaperSettings;
    this.llExamDateSheetExamPaperSettings = llExamDateSheetExamPaperSettings;
    this.rlParentsExamPaperSettings = rlParentsExamPaperSettings;
    this.rvClassExamPaperSettings = rvClassExamPaperSettings;
    this.rvExamPaperExamPaperSettings = rvExamPaperExamPaperSettings;
    this.rvSubjectExamPaperSettings = rvSubjectExamPaperSettings;
    this.tvExamNameExamPaperSetting = tvExamNameExamPaperSetting;
    this.tvSubjectPartExamPaperSetting = tvSubjectPartExamPaperSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamPaperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamPaperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit add below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_exam_paper_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamPaperSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id on the first missing view. If both
    // buttons are found but ll_exam_date_sheet_exam_paper_settings is not, the message names that
    // container.
    missingId: {
      id = R.id.btn_create_new_paper_exam_paper_settings;
      Button btnCreateNewPaperExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewPaperExamPaperSettings == null) {
        break missingId;
      }

      id = R.id.btn_exam_date_sheet_exam_paper_settings;
      Button btnExamDateSheetExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnExamDateSheetExamPaperSettings == null) {
        break missingId;
      }

      id = R.id.ll_exam_date_sheet_exam_paper_settings;
      LinearLayout llExamDateSheetExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (llExamDateSheetExamPaperSettings == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // after the first three children have been checked.
      RelativeLayout rlParentsExamPaperSettings = (RelativeLayout) rootView;

      id = R.id.rv_class_exam_paper_settings;
      RecyclerView rvClassExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvClassExamPaperSettings == null) {
        break missingId;
      }

      id = R.id.rv_exam_paper_exam_paper_settings;
      RecyclerView rvExamPaperExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvExamPaperExamPaperSettings == null) {
        break missingId;
      }

      id = R.id.rv_subject_exam_paper_settings;
      RecyclerView rvSubjectExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectExamPaperSettings == null) {
        break missingId;
      }

      id = R.id.tv_exam_name_exam_paper_setting;
      TextView tvExamNameExamPaperSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNameExamPaperSetting == null) {
        break missingId;
      }

      id = R.id.tv_subject_part_exam_paper_setting;
      AppCompatTextView tvSubjectPartExamPaperSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectPartExamPaperSetting == null) {
        break missingId;
      }

      // The root appears twice in the arguments, filling both rootView and
      // rlParentsExamPaperSettings with one object.
      return new ContentExamPaperSettingsBinding((RelativeLayout) rootView,
          btnCreateNewPaperExamPaperSettings, btnExamDateSheetExamPaperSettings,
          llExamDateSheetExamPaperSettings, rlParentsExamPaperSettings,
          rvClassExamPaperSettings, rvExamPaperExamPaperSettings, rvSubjectExamPaperSettings,
          tvExamNameExamPaperSetting, tvSubjectPartExamPaperSetting);
    }
    // getResourceName gives the package:id/entry form of the ID that stopped the block, so the
    // message matches the XML ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
