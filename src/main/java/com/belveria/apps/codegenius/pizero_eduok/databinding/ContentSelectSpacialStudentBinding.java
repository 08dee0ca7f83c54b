/*
 * Wraps the layout content_select_spacial_student in an object whose final fields hold its bottom
 * navigation, bottom bar, ad banner, several grouping containers, sibling and student lists and
 * four spinners. Instances come from inflate, which inflates the layout and optionally attaches
 * it, or from bind on an existing view. bind resolves each required child by id in a fixed order
 * and builds the binding only when all of them exist; otherwise it throws naming the first missing
 * id. Callers reach the views through the public fields and the root through getRoot.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSelectSpacialStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bnvSiblingsOrStudents;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llBoardMediumSelectSpacialStudent;

  @NonNull
  public final LinearLayout llClassSectionSelectSpacialStudent;

  @NonNull
  public final LinearLayout llSiblistNotFoundSpacialCase;

  /**
   * Holds the root view itself, assigned in bind without an id lookup, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlSectionSelectSingleRecipient;

  @NonNull
  public final RecyclerView rvSiblings;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final Spinner spnBoard;

  @NonNull
  public final Spinner spnClass;

  @NonNull
  public final Spinner spnMedium;

  @NonNull
  public final Spinner spnSection;

  /**
   * Private; bind is the single entry point, so no instance exists with an unresolved view.
   */
  private ContentSelectSpacialStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bnvSiblingsOrStudents, @NonNull LinearLayout bottom,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llBoardMediumSelectSpacialStudent,
      @NonNull LinearLayout llClassSectionSelectSpacialStudent,
      @NonNull LinearLayout llSiblistNotFoundSpacialCase, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlSectionSelectSingleRecipient, @NonNull RecyclerView rvSiblings,
      @NonNull RecyclerView rvStudents, @NonNull Spinner spnBoard, @NonNull Spinner spnClass,
      @NonNull Spinner spnMedium, @NonNull Spinner spnSection) {
    this.rootView = rootView;
    this.bnvSiblingsOrStudents = bnvSiblingsOrStudents;
    this.bottom = bottom;
    this.llAdsBanner = llAdsBanner;
    this.llBoardMediumSelectSpacialStudent = llBoardMediumSelectSpacialStudent;
    this.llClassSectionSelectSpacialStudent = llClassSectionSelectSpacialStudent;
    this.llSiblistNotFoundSpacialCase = llSiblistNotFoundSpacialCase;
    this.rlParent = rlParent;
    this.rlSectionSelectSingleRecipient = rlSectionSelectSingleRecipient;
    this.rvSiblings = rvSiblings;
    this.rvStudents = rvStudents;
    this.spnBoard = spnBoard;
    this.spnClass = spnClass;
    this.spnMedium = spnMedium;
    this.spnSection = spnSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSelectSpacialStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSelectSpacialStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the inflater returns the layout's own root rather than the
    // parent; attachment happens in the next step.
    View root = inflater.inflate(R.layout.content_select_spacial_student, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails with a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSelectSpacialStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.bnv_siblings_or_students;
      BottomNavigationView bnvSiblingsOrStudents = ViewBindings.findChildViewById(rootView, id);
      if (bnvSiblingsOrStudents == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_board_medium_select_spacial_student;
      LinearLayout llBoardMediumSelectSpacialStudent = ViewBindings.findChildViewById(rootView, id);
      if (llBoardMediumSelectSpacialStudent == null) {
        break missingId;
      }

      id = R.id.ll_class_section_select_spacial_student;
      LinearLayout llClassSectionSelectSpacialStudent = ViewBindings.findChildViewById(rootView, id);
      if (llClassSectionSelectSpacialStudent == null) {
        break missingId;
      }

      // The id keeps the mixed-case entry name from the layout, so a rename there must be matched
      // here.
      id = R.id.ll_siblist_not_found_SpacialCase;
      LinearLayout llSiblistNotFoundSpacialCase = ViewBindings.findChildViewById(rootView, id);
      if (llSiblistNotFoundSpacialCase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout; the
      // earlier lookups would already have run by then.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_section_select_single_recipient;
      RelativeLayout rlSectionSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (rlSectionSelectSingleRecipient == null) {
        break missingId;
      }

      id = R.id.rv_siblings;
      RecyclerView rvSiblings = ViewBindings.findChildViewById(rootView, id);
      if (rvSiblings == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      // The spinner ids use camelCase entry names, unlike the underscore ids above.
      id = R.id.spnBoard;
      Spinner spnBoard = ViewBindings.findChildViewById(rootView, id);
      if (spnBoard == null) {
        break missingId;
      }

      id = R.id.spnClass;
      Spinner spnClass = ViewBindings.findChildViewById(rootView, id);
      if (spnClass == null) {
        break missingId;
      }

      id = R.id.spnMedium;
      Spinner spnMedium = ViewBindings.findChildViewById(rootView, id);
      if (spnMedium == null) {
        break missingId;
      }

      id = R.id.spnSection;
      Spinner spnSection = ViewBindings.findChildViewById(rootView, id);
      if (spnSection == null) {
        break missingId;
      }

      // Reached only after all thirteen id lookups returned non-null views; the root is passed
      // both as rootView and as rlParent.
      return new ContentSelectSpacialStudentBinding((RelativeLayout) rootView,
          bnvSiblingsOrStudents, bottom, llAdsBanner, llBoardMediumSelectSpacialStudent,
          llClassSectionSelectSpacialStudent, llSiblistNotFoundSpacialCase, rlParent,
          rlSectionSelectSingleRecipient, rvSiblings, rvStudents, spnBoard, spnClass, spnMedium,
          spnSection);
    }
    // id still holds the failed id; for example, if every view before rv_students is found but
    // rv_students is absent, the exception message names rv_students in the resources'
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
