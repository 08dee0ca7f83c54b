/*
 * Wraps the content_academic_syllabus layout, whose root must be a RelativeLayout. It exposes a
 * button, three linear layouts, two recycler views, two spinners and a text view as final public
 * fields. The root is exposed twice, as getRoot's return value and as rlParentAcademicSyllabus.
 * Both inflate overloads end in bind, which looks the nine child views up in field order and
 * either builds the binding or throws naming the first one it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAcademicSyllabusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddSyllabusAcademicSyllabus;

  @NonNull
  public final LinearLayout llAddNewVideoVideoAttachment;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llClassGrid;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParentAcademicSyllabus;

  @NonNull
  public final RecyclerView rvAttachmentAcademicSyllabus;

  @NonNull
  public final RecyclerView rvClassAcademicSyllabus;

  @NonNull
  public final Spinner spnBoardAcademicSyllabus;

  @NonNull
  public final Spinner spnMediumAcademicSyllabus;

  @NonNull
  public final TextView tvNoRecordAcademicSyllabus;

  private ContentAcademicSyllabusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddSyllabusAcademicSyllabus,
      @NonNull LinearLayout llAddNewVideoVideoAttachment, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llClassGrid, @NonNull RelativeLayout rlParentAcademicSyllabus,
      @NonNull RecyclerView rvAttachmentAcademicSyllabus,
      @NonNull RecyclerView rvClassAcademicSyllabus, @NonNull Spinner spnBoardAcademicSyllabus,
      @NonNull Spinner spnMediumAcademicSyllabus, @NonNull TextView tvNoRecordAcademicSyllabus) {
    this.rootView = rootView;
    this.btnAddSyllabusAcademicSyllabus = btnAddSyllabusAcademicSyllabus;
    this.llAddNewVideoVideoAttachment = llAddNewVideoVideoAttachment;
    this.llAdsBanner = llAdsBanner;
    this.llClassGrid = llClassGrid;
    this.rlParentAcademicSyllabus = rlParentAcademicSyllabus;
    this.rvAttachmentAcademicSyllabus = rvAttachmentAcademicSyllabus;
    this.rvClassAcademicSyllabus = rvClassAcademicSyllabus;
    this.spnBoardAcademicSyllabus = spnBoardAcademicSyllabus;
    this.spnMediumAcademicSyllabus = spnMediumAcademicSyllabus;
    this.tvNoRecordAcademicSyllabus = tvNoRecordAcademicSyllabus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAcademicSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAcademicSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind casts, instead of
    // the parent; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_academic_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAcademicSyllabusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If spn_board_academic_syllabus is
    // absent, the six views before it are found, id stays at the spinner's id and control jumps to
    // the throw below, so later views are never checked.
    missingId: {
      id = R.id.btn_add_syllabus_academic_syllabus;
      Button btnAddSyllabusAcademicSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSyllabusAcademicSyllabus == null) {
        break missingId;
      }

      id = R.id.ll_add_new_video_video_attachment;
      LinearLayout llAddNewVideoVideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewVideoVideoAttachment == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_class_grid;
      LinearLayout llClassGrid = ViewBindings.findChildViewById(rootView, id);
      if (llClassGrid == null) {
        break missingId;
      }

      // The cast happens midway, after four lookups have passed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than reporting a missing view later
      // in the list.
      RelativeLayout rlParentAcademicSyllabus = (RelativeLayout) rootView;

      id = R.id.rv_attachment_academic_syllabus;
      RecyclerView rvAttachmentAcademicSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentAcademicSyllabus == null) {
        break missingId;
      }

      id = R.id.rv_class_academic_syllabus;
      RecyclerView rvClassAcademicSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (rvClassAcademicSyllabus == null) {
        break missingId;
      }

      id = R.id.spn_board_academic_syllabus;
      // The declared Spinner type is applied to whatever view carries this id, so a view of
      // another class here throws ClassCastException instead of the missing-view error.
      Spinner spnBoardAcademicSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardAcademicSyllabus == null) {
        break missingId;
      }

      id = R.id.spn_medium_academic_syllabus;
      Spinner spnMediumAcademicSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumAcademicSyllabus == null) {
        break missingId;
      }

      id = R.id.tv_no_record_academic_syllabus;
      TextView tvNoRecordAcademicSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordAcademicSyllabus == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is passed both as rootView and,
      // through rlParentAcademicSyllabus, as a field.
      return new ContentAcademicSyllabusBinding((RelativeLayout) rootView,
          btnAddSyllabusAcademicSyllabus, llAddNewVideoVideoAttachment, llAdsBanner, llClassGrid,
          rlParentAcademicSyllabus, rvAttachmentAcademicSyllabus, rvClassAcademicSyllabus,
          spnBoardAcademicSyllabus, spnMediumAcademicSyllabus, tvNoRecordAcademicSyllabus);
    }
    // getResourceName maps the id saved before the break back to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
