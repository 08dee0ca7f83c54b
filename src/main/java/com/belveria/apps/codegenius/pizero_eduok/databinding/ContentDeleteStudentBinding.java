/*
 * Binds the content_delete_student layout to thirteen typed fields: four spinners, a student
 * recycler view, a done button inside a card, session and selection text views, and supporting
 * layouts. Callers either inflate, which ends in bind, or call bind on a view they already have.
 * bind resolves twelve child ids in a fixed order, takes the root itself as the parent
 * RelativeLayout and builds the binding through the private constructor. The first missing child
 * ends the bind with an exception naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDeleteStudentBinding implements ViewBinding {
  /**
   * This is the same view as rlParentSelectMultipleStudent; getRoot returns it for setting as
   * content or adding to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneSelectMultipleStudent;

  @NonNull
  public final CardView cardDoneSelectMultipleStudent;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final RelativeLayout rlParentSelectMultipleStudent;

  @NonNull
  public final RelativeLayout rlSectionSelectMultipleStudent;

  @NonNull
  public final RecyclerView rvStudentSelectMultipleStudent;

  @NonNull
  public final Spinner spnBoardSelectMultipleStudent;

  @NonNull
  public final Spinner spnClassSelectMultipleStudent;

  @NonNull
  public final Spinner spnMediumSelectMultipleStudent;

  @NonNull
  public final Spinner spnSectionSelectMultipleStudent;

  @NonNull
  public final TextView tvSelectedStudent;

  @NonNull
  public final TextView tvSessionName;

  /**
   * The constructor is private, so instances come only from bind, after each argument has passed
   * its check.
   */
  private ContentDeleteStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneSelectMultipleStudent,
      @NonNull CardView cardDoneSelectMultipleStudent, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llChangeSession, @NonNull RelativeLayout rlParentSelectMultipleStudent,
      @NonNull RelativeLayout rlSectionSelectMultipleStudent,
      @NonNull RecyclerView rvStudentSelectMultipleStudent,
      @NonNull Spinner spnBoardSelectMultipleStudent,
      @NonNull Spinner spnClassSelectMultipleStudent,
      @NonNull Spinner spnMediumSelectMultipleStudent,
      @NonNull Spinner spnSectionSelectMultipleStudent, @NonNull TextView tvSelectedStudent,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.btnDoneSelectMultipleStudent = btnDoneSelectMultipleStudent;
    this.cardDoneSelectMultipleStudent = cardDoneSelectMultipleStudent;
    this.llAdsBanner = llAdsBanner;
    this.llChangeSession = llChangeSession;
    this.rlParentSelectMultipleStudent = rlParentSelectMultipleStudent;
    this.rlSectionSelectMultipleStudent = rlSectionSelectMultipleStudent;
    this.rvStudentSelectMultipleStudent = rvStudentSelectMultipleStudent;
    this.spnBoardSelectMultipleStudent = spnBoardSelectMultipleStudent;
    this.spnClassSelectMultipleStudent = spnClassSelectMultipleStudent;
    this.spnMediumSelectMultipleStudent = spnMediumSelectMultipleStudent;
    this.spnSectionSelectMultipleStudent = spnSectionSelectMultipleStudent;
    this.tvSelectedStudent = tvSelectedStudent;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeleteStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeleteStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root and not the parent,
    // which bind needs in order to search the right tree.
    View root = inflater.inflate(R.layout.content_delete_student, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeleteStudentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups are checked in this sequence, so the earliest absent view in the sequence is the
      // one reported.
      id = R.id.btn_done_select_multiple_student;
      Button btnDoneSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneSelectMultipleStudent == null) {
        break missingId;
      }

      id = R.id.card_done_select_multiple_student;
      CardView cardDoneSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (cardDoneSelectMultipleStudent == null) {
        break missingId;
      }

      // The ll_ads_banner id is also looked up in the class-fee layout binding. Each bind searches
      // only under its own root, so the shared id picks this layout's banner.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // The parent layout is the root and needs no lookup; a root of another type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlParentSelectMultipleStudent = (RelativeLayout) rootView;

      // This is a child RelativeLayout found by id, distinct from the root parent above.
      id = R.id.rl_section_select_multiple_student;
      RelativeLayout rlSectionSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (rlSectionSelectMultipleStudent == null) {
        break missingId;
      }

      id = R.id.rv_student_select_multiple_student;
      RecyclerView rvStudentSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentSelectMultipleStudent == null) {
        break missingId;
      }

      id = R.id.spn_board_select_multiple_student;
      Spinner spnBoardSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardSelectMultipleStudent == null) {
        break missingId;
      }

      id = R.id.spn_class_select_multiple_student;
      Spinner spnClassSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (spnClassSelectMultipleStudent == null) {
        break missingId;
      }

      id = R.id.spn_medium_select_multiple_student;
      Spinner spnMediumSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumSelectMultipleStudent == null) {
        break missingId;
      }

      id = R.id.spn_section_select_multiple_student;
      Spinner spnSectionSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
      if (spnSectionSelectMultipleStudent == null) {
        break missingId;
      }

      id = R.id.tv_selected_student;
      TextView tvSelectedStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStudent == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, so it and rlParentSelectMultipleStudent
      // are one object.
      return new ContentDeleteStudentBinding((RelativeLayout) rootView,
          btnDoneSelectMultipleStudent, cardDoneSelectMultipleStudent, llAdsBanner, llChangeSession,
          rlParentSelectMultipleStudent, rlSectionSelectMultipleStudent,
          rvStudentSelectMultipleStudent, spnBoardSelectMultipleStudent,
          spnClassSelectMultipleStudent, spnMediumSelectMultipleStudent,
          spnSectionSelectMultipleStudent, tvSelectedStudent, tvSessionName);
    }
    // This line runs only after a break, with id left at the failed lookup. For example, a missing
    // tv_session_name is turned by getResourceName into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
