/*
 * Binds the content_add_notice layout to typed view references so callers reach its views without
 * their own lookups. Both inflate methods inflate the layout, attach it to the parent themselves
 * if asked, and pass the new root to bind. bind looks up each required view by id in a fixed
 * order. It stops at the first view that is absent and throws with that id's resource name; only
 * when every lookup succeeds does it call the private constructor. The resulting instance never
 * changes: every field is final and set once, and the root is also exposed as rlParentAddNotice.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Instances come only from bind, because the constructor is private, so holding one means every
 * listed view was found under the same root. The binding holds references into a view tree owned
 * by whoever inflated it or passed it to bind, and it never changes those views.
 */
public final class ContentAddNoticeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object stored in
   * rlParentAddNotice, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null by construction: bind reaches the constructor only after
   * that view's null check passed, and the fields are final, so callers need no null checks of
   * their own.
   */
  @NonNull
  public final Button btnAddNoticeAddNotice;

  @NonNull
  public final Button btnSearchAadharAddNotice;

  @NonNull
  public final Button btnSearchEnrollAddNotice;

  @NonNull
  public final CardView cardAddNoticeAddNotice;

  @NonNull
  public final CardView cardClassAddNotice;

  @NonNull
  public final CardView cardGlobalAddNotice;

  @NonNull
  public final CardView cardStaffAddNotice;

  @NonNull
  public final CardView cardStudentAddNotice;

  @NonNull
  public final CheckBox chkClassAddNotice;

  @NonNull
  public final CheckBox chkGlobalAddNotice;

  @NonNull
  public final CheckBox chkStaffAddNotice;

  @NonNull
  public final CheckBox chkStudentAddNotice;

  @NonNull
  public final EditText edtNoticeAddNotice;

  @NonNull
  public final EditText edtOrderedByAddNotice;

  @NonNull
  public final EditText edtStudentAdharNoAddNotice;

  @NonNull
  public final EditText edtStudentEnrollNoAddNotice;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llAllClassAddNotice;

  @NonNull
  public final LinearLayout llAllStaffAddNotice;

  @NonNull
  public final LinearLayout llAllStudentsAddNotice;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llContentAllClassAddNotice;

  @NonNull
  public final LinearLayout llContentAllStaffAddNotice;

  @NonNull
  public final LinearLayout llContentAllStudentsAddNotice;

  @NonNull
  public final LinearLayout llContentSearchByEnrollAadharAddNotice;

  @NonNull
  public final LinearLayout llContentSelectClassAddNotice;

  @NonNull
  public final LinearLayout llContentSelectStaffAddNotice;

  @NonNull
  public final LinearLayout llContentSelectStudentAddNotice;

  @NonNull
  public final LinearLayout llSelectClassAddNotice;

  @NonNull
  public final LinearLayout llSelectStaffAddNotice;

  @NonNull
  public final LinearLayout llSelectStudentAddNotice;

  /**
   * This field is not looked up by id. bind casts the root view itself into it, so this field and
   * getRoot return the same RelativeLayout, and a change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout rlParentAddNotice;

  /**
   * None of the three RecyclerView fields gets an adapter or layout manager from the binding;
   * attaching those is left to the code that uses it.
   */
  @NonNull
  public final RecyclerView rvRecipientAddNotice;

  @NonNull
  public final RecyclerView rvRecipientClassAddNotice;

  @NonNull
  public final RecyclerView rvRecipientStaffAddNotice;

  @NonNull
  public final TextView tvAllClassAddNotice;

  @NonNull
  public final TextView tvAllStaffAddNotice;

  @NonNull
  public final TextView tvAllStudentsAddNotice;

  @NonNull
  public final TextView tvSearchByEnrollAadharAddNotice;

  @NonNull
  public final TextView tvSelectClassAddNotice;

  @NonNull
  public final TextView tvSelectStaffAddNotice;

  @NonNull
  public final TextView tvSelectStudentAddNotice;

  @NonNull
  public final TextView tvSelectStudentManuallyAddNotice;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTotalClassAddNotice;

  @NonNull
  public final TextView tvTotalStaffAddNotice;

  @NonNull
  public final TextView tvTotalStudentsAddNotice;

  /**
   * Stores each argument without checking it; the non-null promise rests entirely on bind. The
   * argument order must match the call in bind exactly. Many parameters share a type (fifteen
   * LinearLayouts and twelve TextViews), so swapping two of the same type still compiles but puts
   * the wrong views in the fields.
   */
  private ContentAddNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNoticeAddNotice, @NonNull Button btnSearchAadharAddNotice,
      @NonNull Button btnSearchEnrollAddNotice, @NonNull CardView cardAddNoticeAddNotice,
      @NonNull CardView cardClassAddNotice, @NonNull CardView cardGlobalAddNotice,
      @NonNull CardView cardStaffAddNotice, @NonNull CardView cardStudentAddNotice,
      @NonNull CheckBox chkClassAddNotice, @NonNull CheckBox chkGlobalAddNotice,
      @NonNull CheckBox chkStaffAddNotice, @NonNull CheckBox chkStudentAddNotice,
      @NonNull EditText edtNoticeAddNotice, @NonNull EditText edtOrderedByAddNotice,
      @NonNull EditText edtStudentAdharNoAddNotice,
      @NonNull EditText edtStudentEnrollNoAddNotice, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llAllClassAddNotice, @NonNull LinearLayout llAllStaffAddNotice,
      @NonNull LinearLayout llAllStudentsAddNotice, @NonNull LinearLayout llChangeSession,
      @NonNull LinearLayout llContentAllClassAddNotice,
      @NonNull LinearLayout llContentAllStaffAddNotice,
      @NonNull LinearLayout llContentAllStudentsAddNotice,
      @NonNull LinearLayout llContentSearchByEnrollAadharAddNotice,
      @NonNull LinearLayout llContentSelectClassAddNotice,
      @NonNull LinearLayout llContentSelectStaffAddNotice,
      @NonNull LinearLayout llContentSelectStudentAddNotice,
      @NonNull LinearLayout llSelectClassAddNotice, @NonNull LinearLayout llSelectStaffAddNotice,
      @NonNull LinearLayout llSelectStudentAddNotice,
      @NonNull RelativeLayout rlParentAddNotice, @NonNull RecyclerView rvRecipientAddNotice,
      @NonNull RecyclerView rvRecipientClassAddNotice,
      @NonNull RecyclerView rvRecipientStaffAddNotice, @NonNull TextView tvAllClassAddNotice,
      @NonNull TextView tvAllStaffAddNotice, @NonNull TextView tvAllStudentsAddNotice,
      @NonNull TextView tvSearchByEnrollAadharAddNotice,
      @NonNull TextView tvSelectClassAddNotice, @NonNull TextView tvSelectStaffAddNotice,
      @NonNull TextView tvSelectStudentAddNotice,
      @NonNull TextView tvSelectStudentManuallyAddNotice, @NonNull TextView tvSessionName,
      @NonNull TextView tvTotalClassAddNotice, @NonNull TextView tvTotalStaffAddNotice,
      @NonNull TextView tvTotalStudentsAddNotice) {
    this.rootView = rootView;
    this.btnAddNoticeAddNotice = btnAddNoticeAddNotice;
    this.btnSearchAadharAddNotice = btnSearchAadharAddNotice;
    this.btnSearchEnrollAddNotice = btnSearchEnrollAddNotice;
    this.cardAddNoticeAddNotice = cardAddNoticeAddNotice;
    this.cardClassAddNotice = cardClassAddNotice;
    this.cardGlobalAddNotice = cardGlobalAddNotice;
    this.cardStaffAddNotice = cardStaffAddNotice;
    this.cardStudentAddNotice = cardStudentAddNotice;
    this.chkClassAddNotice = chkClassAddNotice;
    this.chkGlobalAddNotice = chkGlobalAddNotice;
    this.chkStaffAddNotice = chkStaffAddNotice;
    this.chkStudentAddNotice = chkStudentAddNotice;
    this.edtNoticeAddNotice = edtNoticeAddNotice;
    this.edtOrderedByAddNotice = edtOrderedByAddNotice;
    this.edtStudentAdharNoAddNotice = edtStudentAdharNoAddNotice;
    this.edtStudentEnrollNoAddNotice = edtStudentEnrollNoAddNotice;
    this.llAdsBanner = llAdsBanner;
    this.llAllClassAddNotice = llAllClassAddNotice;
    this.llAllStaffAddNotice = llAllStaffAddNotice;
    this.llAllStudentsAddNotice = llAllStudentsAddNotice;
    this.llChangeSession = llChangeSession;
    this.llContentAllClassAddNotice = llContentAllClassAddNotice;
    this.llContentAllStaffAddNotice = llContentAllStaffAddNotice;
    this.llContentAllStudentsAddNotice = llContentAllStudentsAddNotice;
    this.llContentSearchByEnrollAadharAddNotice = llContentSearchByEnrollAadharAddNotice;
    this.llContentSelectClassAddNotice = llContentSelectClassAddNotice;
    this.llContentSelectStaffAddNotice = llContentSelectStaffAddNotice;
    this.llContentSelectStudentAddNotice = llContentSelectStudentAddNotice;
    this.llSelectClassAddNotice = llSelectClassAddNotice;
    this.llSelectStaffAddNotice = llSelectStaffAddNotice;
    this.llSelectStudentAddNotice = llSelectStudentAddNotice;
    this.rlParentAddNotice = rlParentAddNotice;
    this.rvRecipientAddNotice = rvRecipientAddNotice;
    this.rvRecipientClassAddNotice = rvRecipientClassAddNotice;
    this.rvRecipientStaffAddNotice = rvRecipientStaffAddNotice;
    this.tvAllClassAddNotice = tvAllClassAddNotice;
    this.tvAllStaffAddNotice = tvAllStaffAddNotice;
    this.tvAllStudentsAddNotice = tvAllStudentsAddNotice;
    this.tvSearchByEnrollAadharAddNotice = tvSearchByEnrollAadharAddNotice;
    this.tvSelectClassAddNotice = tvSelectClassAddNotice;
    this.tvSelectStaffAddNotice = tvSelectStaffAddNotice;
    this.tvSelectStudentAddNotice = tvSelectStudentAddNotice;
    this.tvSelectStudentManuallyAddNotice = tvSelectStudentManuallyAddNotice;
    this.tvSessionName = tvSessionName;
    this.tvTotalClassAddNotice = tvTotalClassAddNotice;
    this.tvTotalStaffAddNotice = tvTotalStaffAddNotice;
    this.tvTotalStudentsAddNotice = tvTotalStudentsAddNotice;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. This holds because bind casts the
   * root before constructing, so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes then have no parent
   * to resolve against and are not applied. The caller must place the returned root itself, for
   * example by passing getRoot to setContentView.
   */
  @NonNull
  public static ContentAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or the addView call
   * below throws a NullPointerException. With a non-null parent and false, the parent only
   * supplies layout params, and the caller adds the root later.
   */
  @NonNull
  public static ContentAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root itself rather than the
    // parent. Attaching is done separately below, so the view handed to bind is the layout root in
    // both cases.
    View root = inflater.inflate(R.layout.content_add_notice, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, with the layout params the inflater built
      // from parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing or the root has the wrong type, the
    // exception comes after the root is already in parent's hierarchy.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a RelativeLayout and must hold a descendant of the expected
   * view class for each required id. Lookups run in declaration order and the first absent id ends
   * the search. For example, if both chk_global_add_notice and tv_session_name were missing, the
   * exception names only chk_global_add_notice. A view that is present but of the wrong class
   * fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ContentAddNoticeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // The labelled block lets every failed check share one exit. break skips the return at the end
    // of the block and falls through to the throw, with id still holding the id of the view that
    // was not found.
    missingId: {
      // Each step sets id before its lookup, so at a break id names the view just searched for.
      // Moving the assignment after the check would report the previous view instead.
      id = R.id.btn_add_notice_add_notice;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. Its generic result is cast to the local's declared type, and that is where a view
      // of another class would throw.
      Button btnAddNoticeAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNoticeAddNotice == null) {
        break missingId;
      }

      id = R.id.btn_search_aadhar_add_notice;
      Button btnSearchAadharAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAadharAddNotice == null) {
        break missingId;
      }

      id = R.id.btn_search_enroll_add_notice;
      Button btnSearchEnrollAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchEnrollAddNotice == null) {
        break missingId;
      }

      id = R.id.card_add_notice_add_notice;
      CardView cardAddNoticeAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardAddNoticeAddNotice == null) {
        break missingId;
      }

      id = R.id.card_class_add_notice;
      CardView cardClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardClassAddNotice == null) {
        break missingId;
      }

      id = R.id.card_global_add_notice;
      CardView cardGlobalAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardGlobalAddNotice == null) {
        break missingId;
      }

      id = R.id.card_staff_add_notice;
      CardView cardStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.card_student_add_notice;
      CardView cardStudentAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentAddNotice == null) {
        break missingId;
      }

      id = R.id.chk_class_add_notice;
      CheckBox chkClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (chkClassAddNotice == null) {
        break missingId;
      }

      id = R.id.chk_global_add_notice;
      CheckBox chkGlobalAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (chkGlobalAddNotice == null) {
        break missingId;
      }

      id = R.id.chk_staff_add_notice;
      CheckBox chkStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (chkStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.chk_student_add_notice;
      CheckBox chkStudentAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (chkStudentAddNotice == null) {
        break missingId;
      }

      id = R.id.edt_notice_add_notice;
      EditText edtNoticeAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (edtNoticeAddNotice == null) {
        break missingId;
      }

      id = R.id.edt_ordered_by_add_notice;
      EditText edtOrderedByAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderedByAddNotice == null) {
        break missingId;
      }

      id = R.id.edt_student_adhar_no_add_notice;
      EditText edtStudentAdharNoAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentAdharNoAddNotice == null) {
        break missingId;
      }

      id = R.id.edt_student_enroll_no_add_notice;
      EditText edtStudentEnrollNoAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentEnrollNoAddNotice == null) {
        break missingId;
      }

      // The lookups have no optional path, so an id missing from the layout makes every call to
      // bind fail. A view removed from content_add_notice must also be removed from this sequence,
      // from the fields and from the constructor.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_all_class_add_notice;
      LinearLayout llAllClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llAllClassAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_all_staff_add_notice;
      LinearLayout llAllStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llAllStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_all_students_add_notice;
      LinearLayout llAllStudentsAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llAllStudentsAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      id = R.id.ll_content_all_class_add_notice;
      LinearLayout llContentAllClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llContentAllClassAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_content_all_staff_add_notice;
      LinearLayout llContentAllStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llContentAllStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_content_all_students_add_notice;
      LinearLayout llContentAllStudentsAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llContentAllStudentsAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_content_search_by_enroll_aadhar_add_notice;
      LinearLayout llContentSearchByEnrollAadharAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llContentSearchByEnrollAadharAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_content_select_class_add_notice;
      LinearLayout llContentSelectClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llContentSelectClassAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_content_select_staff_add_notice;
      LinearLayout llContentSelectStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llContentSelectStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_content_select_student_add_notice;
      LinearLayout llContentSelectStudentAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llContentSelectStudentAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_select_class_add_notice;
      LinearLayout llSelectClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClassAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_select_staff_add_notice;
      LinearLayout llSelectStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.ll_select_student_add_notice;
      LinearLayout llSelectStudentAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStudentAddNotice == null) {
        break missingId;
      }

      // The root itself fills this field by a cast, with no id lookup and so no break. A root that
      // is not a RelativeLayout throws ClassCastException here, after all the lookups above have
      // already succeeded.
      RelativeLayout rlParentAddNotice = (RelativeLayout) rootView;

      id = R.id.rv_recipient_add_notice;
      RecyclerView rvRecipientAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientAddNotice == null) {
        break missingId;
      }

      id = R.id.rv_recipient_class_add_notice;
      RecyclerView rvRecipientClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientClassAddNotice == null) {
        break missingId;
      }

      id = R.id.rv_recipient_staff_add_notice;
      RecyclerView rvRecipientStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_all_class_add_notice;
      TextView tvAllClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClassAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_all_staff_add_notice;
      TextView tvAllStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_all_students_add_notice;
      TextView tvAllStudentsAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStudentsAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_search_by_enroll_aadhar_add_notice;
      TextView tvSearchByEnrollAadharAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByEnrollAadharAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_select_class_add_notice;
      TextView tvSelectClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_select_staff_add_notice;
      TextView tvSelectStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStaffAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_select_student_add_notice;
      TextView tvSelectStudentAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_select_student_manually_add_notice;
      TextView tvSelectStudentManuallyAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentManuallyAddNotice == null) {
        break missingId;
      }

      // Like ll_ads_banner and ll_change_session, this id lacks the add_notice suffix. The lookup
      // is still confined to rootView's tree, so a view with the same id elsewhere in the window
      // cannot be picked up.
      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_total_class_add_notice;
      TextView tvTotalClassAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClassAddNotice == null) {
        break missingId;
      }

      id = R.id.tv_total_staff_add_notice;
      TextView tvTotalStaffAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStaffAddNotice == null) {
        break missingId;
      }

      // This is the last check; once it passes, control reaches the return and the throw below is
      // skipped.
      id = R.id.tv_total_students_add_notice;
      TextView tvTotalStudentsAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudentsAddNotice == null) {
        break missingId;
      }

      // Every local passed here is non-null, because a failed check would have broken out of the
      // block. The root is cast again for the rootView field; it is the same object already placed
      // in rlParentAddNotice.
      return new ContentAddNoticeBinding((RelativeLayout) rootView, btnAddNoticeAddNotice,
          btnSearchAadharAddNotice, btnSearchEnrollAddNotice, cardAddNoticeAddNotice,
          cardClassAddNotice, cardGlobalAddNotice, cardStaffAddNotice, cardStudentAddNotice,
          chkClassAddNotice, chkGlobalAddNotice, chkStaffAddNotice, chkStudentAddNotice,
          edtNoticeAddNotice, edtOrderedByAddNotice, edtStudentAdharNoAddNotice,
          edtStudentEnrollNoAddNotice, llAdsBanner, llAllClassAddNotice, llAllStaffAddNotice,
          llAllStudentsAddNotice, llChangeSession, llContentAllClassAddNotice,
          llContentAllStaffAddNotice, llContentAllStudentsAddNotice,
          llContentSearchByEnrollAadharAddNotice, llContentSelectClassAddNotice,
          llContentSelectStaffAddNotice, llContentSelectStudentAddNotice, llSelectClassAddNotice,
          llSelectStaffAddNotice, llSelectStudentAddNotice, rlParentAddNotice, rvRecipientAddNotice,
          rvRecipientClassAddNotice, rvRecipientStaffAddNotice, tvAllClassAddNotice,
          tvAllStaffAddNotice, tvAllStudentsAddNotice, tvSearchByEnrollAadharAddNotice,
          tvSelectClassAddNotice, tvSelectStaffAddNotice, tvSelectStudentAddNotice,
          tvSelectStudentManuallyAddNotice, tvSessionName, tvTotalClassAddNotice,
          tvTotalStaffAddNotice, tvTotalStudentsAddNotice);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into package:type/entry
    // form. A missing edt_notice_add_notice view, for example, is reported with a name ending in
    // :id/edt_notice_add_notice. getResourceName itself throws Resources.NotFoundException if the
    // id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding: callers get either every
    // view or an exception. Nothing is cached, so a later call on a corrected tree repeats all the
    // lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
