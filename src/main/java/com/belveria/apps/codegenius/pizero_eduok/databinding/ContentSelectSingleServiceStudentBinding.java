/*
 * Wraps the layout content_select_single_service_student in an object whose final fields hold its
 * ad banner container, section container, student list and four spinners. A caller obtains an
 * instance either by inflating the layout through one of the two inflate methods or by handing an
 * already inflated view to bind. Both inflate paths end in bind, which looks up every required
 * child by id and fails fast on the first one absent. After construction the fields never change,
 * so the same view references can be reused for the lifetime of the binding.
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

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSelectSingleServiceStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlParentsSelectSingleTransportStudent;

  @NonNull
  public final RelativeLayout rlSectionSelectSingleRecipient;

  @NonNull
  public final RecyclerView rvStudentSelectSingleRecipient;

  @NonNull
  public final Spinner spnBoardSelectSingleRecipient;

  @NonNull
  public final Spinner spnClassSelectSingleRecipient;

  @NonNull
  public final Spinner spnMediumSelectSingleRecipient;

  @NonNull
  public final Spinner spnSectionSelectSingleRecipient;

  /**
   * Private, so bind is the only way to create an instance, which guarantees every field was found
   * before construction.
   */
  private ContentSelectSingleServiceStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentsSelectSingleTransportStudent,
      @NonNull RelativeLayout rlSectionSelectSingleRecipient,
      @NonNull RecyclerView rvStudentSelectSingleRecipient,
      @NonNull Spinner spnBoardSelectSingleRecipient,
      @NonNull Spinner spnClassSelectSingleRecipient,
      @NonNull Spinner spnMediumSelectSingleRecipient,
      @NonNull Spinner spnSectionSelectSingleRecipient) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rlParentsSelectSingleTransportStudent = rlParentsSelectSingleTransportStudent;
    this.rlSectionSelectSingleRecipient = rlSectionSelectSingleRecipient;
    this.rvStudentSelectSingleRecipient = rvStudentSelectSingleRecipient;
    this.spnBoardSelectSingleRecipient = spnBoardSelectSingleRecipient;
    this.spnClassSelectSingleRecipient = spnClassSelectSingleRecipient;
    this.spnMediumSelectSingleRecipient = spnMediumSelectSingleRecipient;
    this.spnSectionSelectSingleRecipient = spnSectionSelectSingleRecipient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSelectSingleServiceStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSelectSingleServiceStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is always false here and is
    // done separately below.
    View root = inflater.inflate(R.layout.content_select_single_service_student, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSelectSingleServiceStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, before
      // any remaining child is checked.
      RelativeLayout rlParentsSelectSingleTransportStudent = (RelativeLayout) rootView;

      id = R.id.rl_section_select_single_recipient;
      RelativeLayout rlSectionSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (rlSectionSelectSingleRecipient == null) {
        break missingId;
      }

      id = R.id.rv_student_select_single_recipient;
      RecyclerView rvStudentSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentSelectSingleRecipient == null) {
        break missingId;
      }

      id = R.id.spn_board_select_single_recipient;
      Spinner spnBoardSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardSelectSingleRecipient == null) {
        break missingId;
      }

      id = R.id.spn_class_select_single_recipient;
      Spinner spnClassSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (spnClassSelectSingleRecipient == null) {
        break missingId;
      }

      id = R.id.spn_medium_select_single_recipient;
      Spinner spnMediumSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumSelectSingleRecipient == null) {
        break missingId;
      }

      id = R.id.spn_section_select_single_recipient;
      Spinner spnSectionSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (spnSectionSelectSingleRecipient == null) {
        break missingId;
      }

      // Reached only when all six id lookups succeeded.
      return new ContentSelectSingleServiceStudentBinding((RelativeLayout) rootView, llAdsBanner,
          rlParentsSelectSingleTransportStudent, rlSectionSelectSingleRecipient,
          rvStudentSelectSingleRecipient, spnBoardSelectSingleRecipient,
          spnClassSelectSingleRecipient, spnMediumSelectSingleRecipient,
          spnSectionSelectSingleRecipient);
    }
    // id still holds the last id tried, the one that failed; for example, if the banner exists but
    // the section container does not, the message names rl_section_select_single_recipient in the
    // resources' package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
