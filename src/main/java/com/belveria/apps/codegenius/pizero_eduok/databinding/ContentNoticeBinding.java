/*
 * Binds the content_notice layout to typed fields. The inflate methods build the view tree, and
 * bind looks up each required child by id and hands them all to the private constructor. A binding
 * exists only when every lookup succeeds and the root is a RelativeLayout; otherwise bind throws
 * before any instance is made. All fields are final, so a binding stays tied to the one tree it
 * was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentNoticeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Bind passes the same cast root for this field and for
   * rlParentNotice, so both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNoticeNotice;

  @NonNull
  public final Button btnManageStaffNoticeNotice;

  @NonNull
  public final Button btnManageStudentNoticeNotice;

  @NonNull
  public final LinearLayout llAddNoticeNotice;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llStudentNoticeBoardNotice;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParentNotice;

  @NonNull
  public final RecyclerView rvStaffNoticeBoardNotice;

  @NonNull
  public final RecyclerView rvStudentNoticeBoardNotice;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvStaffEmptyNoticeNotice;

  @NonNull
  public final TextView tvStudentEmptyNoticeNotice;

  @NonNull
  public final TextView tvStudentNoticeBoardNotice;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private ContentNoticeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddNoticeNotice,
      @NonNull Button btnManageStaffNoticeNotice, @NonNull Button btnManageStudentNoticeNotice,
      @NonNull LinearLayout llAddNoticeNotice, @NonNull LinearLayout llChangeSession,
      @NonNull LinearLayout llStudentNoticeBoardNotice, @NonNull RelativeLayout rlParentNotice,
      @NonNull RecyclerView rvStaffNoticeBoardNotice,
      @NonNull RecyclerView rvStudentNoticeBoardNotice, @NonNull TextView tvSessionName,
      @NonNull TextView tvStaffEmptyNoticeNotice, @NonNull TextView tvStudentEmptyNoticeNotice,
      @NonNull TextView tvStudentNoticeBoardNotice) {
    this.rootView = rootView;
    this.btnAddNoticeNotice = btnAddNoticeNotice;
    this.btnManageStaffNoticeNotice = btnManageStaffNoticeNotice;
    this.btnManageStudentNoticeNotice = btnManageStudentNoticeNotice;
    this.llAddNoticeNotice = llAddNoticeNotice;
    this.llChangeSession = llChangeSession;
    this.llStudentNoticeBoardNotice = llStudentNoticeBoardNotice;
    this.rlParentNotice = rlParentNotice;
    this.rvStaffNoticeBoardNotice = rvStaffNoticeBoardNotice;
    this.rvStudentNoticeBoardNotice = rvStudentNoticeBoardNotice;
    this.tvSessionName = tvSessionName;
    this.tvStaffEmptyNoticeNotice = tvStaffEmptyNoticeNotice;
    this.tvStudentEmptyNoticeNotice = tvStudentEmptyNoticeNotice;
    this.tvStudentNoticeBoardNotice = tvStudentNoticeBoardNotice;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching happens next, and only on request. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one inflated elsewhere and passed to
    // bind directly.
    return bind(root);
  }

  @NonNull
  public static ContentNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block, so id holds only that view's
      // id and later views are never checked.
      id = R.id.btn_add_notice_notice;
      Button btnAddNoticeNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNoticeNotice == null) {
        break missingId;
      }

      id = R.id.btn_manage_staff_notice_notice;
      Button btnManageStaffNoticeNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnManageStaffNoticeNotice == null) {
        break missingId;
      }

      id = R.id.btn_manage_student_notice_notice;
      Button btnManageStudentNoticeNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnManageStudentNoticeNotice == null) {
        break missingId;
      }

      id = R.id.ll_add_notice_notice;
      LinearLayout llAddNoticeNotice = ViewBindings.findChildViewById(rootView, id);
      if (llAddNoticeNotice == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      id = R.id.ll_student_notice_board_notice;
      LinearLayout llStudentNoticeBoardNotice = ViewBindings.findChildViewById(rootView, id);
      if (llStudentNoticeBoardNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, so bind also
      // requires that root type.
      RelativeLayout rlParentNotice = (RelativeLayout) rootView;

      id = R.id.rv_staff_notice_board_notice;
      RecyclerView rvStaffNoticeBoardNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffNoticeBoardNotice == null) {
        break missingId;
      }

      id = R.id.rv_student_notice_board_notice;
      RecyclerView rvStudentNoticeBoardNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentNoticeBoardNotice == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_staff_empty_notice_notice;
      TextView tvStaffEmptyNoticeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffEmptyNoticeNotice == null) {
        break missingId;
      }

      id = R.id.tv_student_empty_notice_notice;
      TextView tvStudentEmptyNoticeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentEmptyNoticeNotice == null) {
        break missingId;
      }

      id = R.id.tv_student_notice_board_notice;
      TextView tvStudentNoticeBoardNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNoticeBoardNotice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is passed twice, as rootView and as
      // rlParentNotice.
      return new ContentNoticeBinding((RelativeLayout) rootView, btnAddNoticeNotice,
          btnManageStaffNoticeNotice, btnManageStudentNoticeNotice, llAddNoticeNotice,
          llChangeSession, llStudentNoticeBoardNotice, rlParentNotice, rvStaffNoticeBoardNotice,
          rvStudentNoticeBoardNotice, tvSessionName, tvStaffEmptyNoticeNotice,
          tvStudentEmptyNoticeNotice, tvStudentNoticeBoardNotice);
    }
    // The message names the first missing view. For example, a missing tv_session_name gives
    // "Missing required view with ID:
    // com.belveria.apps.codegenius.pizero_eduok:id/tv_session_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
