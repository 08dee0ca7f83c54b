/*
 * Binds the widgets of a send-notification screen layout to typed public fields, so callers can
 * use them without doing their own id lookups. A caller gets an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind on a view
 * that already holds this layout. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find, throwing with that view's resource name. Only when every lookup
 * succeeds does it call the private constructor. After that the object holds the views and keeps
 * no other state.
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
 * Final and built only through the private constructor, which bind alone calls, so every instance
 * has all of its fields non-null.
 */
public final class ContentSendNotificationBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind casts the root view itself to
   * RelativeLayout, so a layout with any other root type cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three buttons for the two search actions and the send action; callers attach their own
   * click listeners, because the binding registers none.
   */
  @NonNull
  public final Button btnSearchAadharSendNotification;

  @NonNull
  public final Button btnSearchEnrollSendNotification;

  @NonNull
  public final Button btnSendMessageSendNotification;

  /**
   * Card containers for the recipient groups and the message section; the binding only holds them
   * and never changes their visibility or state.
   */
  @NonNull
  public final CardView cardClassSendNotification;

  @NonNull
  public final CardView cardGlobalSendNotification;

  @NonNull
  public final CardView cardSendMessageSendNotification;

  @NonNull
  public final CardView cardStaffSendNotification;

  @NonNull
  public final CardView cardStudentSendNotification;

  /**
   * Recipient-group checkboxes. Their checked state lives in the widgets themselves, so callers
   * read it from these fields when they need it.
   */
  @NonNull
  public final CheckBox chkClassSendNotification;

  @NonNull
  public final CheckBox chkGlobalSendNotification;

  @NonNull
  public final CheckBox chkStaffSendNotification;

  @NonNull
  public final CheckBox chkStudentSendNotification;

  /**
   * Input fields for the message, its title and the department, plus the two student-number search
   * inputs; the binding neither reads nor validates their text.
   */
  @NonNull
  public final EditText edtMessageSendNotification;

  @NonNull
  public final EditText edtMessageTitleSendNotification;

  @NonNull
  public final EditText edtRegardDepartmentSendNotification;

  @NonNull
  public final EditText edtStudentAdharNoSendNotification;

  @NonNull
  public final EditText edtStudentEnrollNoSendNotification;

  /**
   * The ad banner container. Like every other field here it is required, so a layout without this
   * id fails in bind rather than yielding a null field.
   */
  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llAllClassSendNotification;

  @NonNull
  public final LinearLayout llAllStaffSendNotification;

  @NonNull
  public final LinearLayout llAllStudentsSendNotification;

  @NonNull
  public final LinearLayout llContentAllClassSendNotification;

  @NonNull
  public final LinearLayout llContentAllStaffSendNotification;

  @NonNull
  public final LinearLayout llContentAllStudentsSendNotification;

  @NonNull
  public final LinearLayout llContentSearchByEnrollAadharSendNotification;

  @NonNull
  public final LinearLayout llContentSelectClassSendNotification;

  @NonNull
  public final LinearLayout llContentSelectStaffSendNotification;

  @NonNull
  public final LinearLayout llContentSelectStudentSendNotification;

  @NonNull
  public final LinearLayout llSelectClassSendNotification;

  @NonNull
  public final LinearLayout llSelectStaffSendNotification;

  @NonNull
  public final LinearLayout llSelectStudentSendNotification;

  /**
   * The same object as rootView and getRoot(), because bind fills it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlParentSendNotification;

  /**
   * The three recipient lists. Adapters and layout managers are not set here, so a caller must
   * supply both before the lists show any rows.
   */
  @NonNull
  public final RecyclerView rvRecipientClassSendNotification;

  @NonNull
  public final RecyclerView rvRecipientSendNotification;

  @NonNull
  public final RecyclerView rvRecipientStaffSendNotification;

  /**
   * Labels for the select-all, select-manually, search and total-count rows; the binding does not
   * fill in any text.
   */
  @NonNull
  public final TextView tvAllClassSendNotification;

  @NonNull
  public final TextView tvAllStaffSendNotification;

  @NonNull
  public final TextView tvAllStudentsSendNotification;

  @NonNull
  public final TextView tvSearchByEnrollAadharSendNotification;

  @NonNull
  public final TextView tvSelectClassSendNotification;

  @NonNull
  public final TextView tvSelectStaffSendNotification;

  @NonNull
  public final TextView tvSelectStudentManuallySendNotification;

  @NonNull
  public final TextView tvSelectStudentSendNotification;

  @NonNull
  public final TextView tvTotalClassSendNotification;

  @NonNull
  public final TextView tvTotalStaffSendNotification;

  @NonNull
  public final TextView tvTotalStudentsSendNotification;

  /**
   * Stores the views that bind has already found; it performs no lookups or checks of its own, so
   * its arguments must come from bind.
   */
  private ContentSendNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearchAadharSendNotification, @NonNull Button btnSearchEnrollSendNotification,
      @NonNull Button btnSendMessageSendNotification, @NonNull CardView cardClassSendNotification,
      @NonNull CardView cardGlobalSendNotification, @NonNull CardView cardSendMessageSendNotification,
      @NonNull CardView cardStaffSendNotification, @NonNull CardView cardStudentSendNotification,
      @NonNull CheckBox chkClassSendNotification, @NonNull CheckBox chkGlobalSendNotification,
      @NonNull CheckBox chkStaffSendNotification, @NonNull CheckBox chkStudentSendNotification,
      @NonNull EditText edtMessageSendNotification, @NonNull EditText edtMessageTitleSendNotification,
      @NonNull EditText edtRegardDepartmentSendNotification,
      @NonNull EditText edtStudentAdharNoSendNotification,
      @NonNull EditText edtStudentEnrollNoSendNotification, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llAllClassSendNotification,
      @NonNull LinearLayout llAllStaffSendNotification,
      @NonNull LinearLayout llAllStudentsSendNotification,
      @NonNull LinearLayout llContentAllClassSendNotification,
      @NonNull LinearLayout llContentAllStaffSendNotification,
      @NonNull LinearLayout llContentAllStudentsSendNotification,
      @NonNull LinearLayout llContentSearchByEnrollAadharSendNotification,
      @NonNull LinearLayout llContentSelectClassSendNotification,
      @NonNull LinearLayout llContentSelectStaffSendNotification,
      @NonNull LinearLayout llContentSelectStudentSendNotification,
      @NonNull LinearLayout llSelectClassSendNotification,
      @NonNull LinearLayout llSelectStaffSendNotification,
      @NonNull LinearLayout llSelectStudentSendNotification,
      @NonNull RelativeLayout rlParentSendNotification,
      @NonNull RecyclerView rvRecipientClassSendNotification,
      @NonNull RecyclerView rvRecipientSendNotification,
      @NonNull RecyclerView rvRecipientStaffSendNotification,
      @NonNull TextView tvAllClassSendNotification, @NonNull TextView tvAllStaffSendNotification,
      @NonNull TextView tvAllStudentsSendNotification,
      @NonNull TextView tvSearchByEnrollAadharSendNotification,
      @NonNull TextView tvSelectClassSendNotification,
      @NonNull TextView tvSelectStaffSendNotification,
      @NonNull TextView tvSelectStudentManuallySendNotification,
      @NonNull TextView tvSelectStudentSendNotification,
      @NonNull TextView tvTotalClassSendNotification,
      @NonNull TextView tvTotalStaffSendNotification,
      @NonNull TextView tvTotalStudentsSendNotification) {
    this.rootView = rootView;
    this.btnSearchAadharSendNotification = btnSearchAadharSendNotification;
    this.btnSearchEnrollSendNotification = btnSearchEnrollSendNotification;
    this.btnSendMessageSendNotification = btnSendMessageSendNotification;
    this.cardClassSendNotification = cardClassSendNotification;
    this.cardGlobalSendNotification = cardGlobalSendNotification;
    this.cardSendMessageSendNotification = cardSendMessageSendNotification;
    this.cardStaffSendNotification = cardStaffSendNotification;
    this.cardStudentSendNotification = cardStudentSendNotification;
    this.chkClassSendNotification = chkClassSendNotification;
    this.chkGlobalSendNotification = chkGlobalSendNotification;
    this.chkStaffSendNotification = chkStaffSendNotification;
    this.chkStudentSendNotification = chkStudentSendNotification;
    this.edtMessageSendNotification = edtMessageSendNotification;
    this.edtMessageTitleSendNotification = edtMessageTitleSendNotification;
    this.edtRegardDepartmentSendNotification = edtRegardDepartmentSendNotification;
    this.edtStudentAdharNoSendNotification = edtStudentAdharNoSendNotification;
    this.edtStudentEnrollNoSendNotification = edtStudentEnrollNoSendNotification;
    this.llAdsBanner = llAdsBanner;
    this.llAllClassSendNotification = llAllClassSendNotification;
    this.llAllStaffSendNotification = llAllStaffSendNotification;
    this.llAllStudentsSendNotification = llAllStudentsSendNotification;
    this.llContentAllClassSendNotification = llContentAllClassSendNotification;
    this.llContentAllStaffSendNotification = llContentAllStaffSendNotification;
    this.llContentAllStudentsSendNotification = llContentAllStudentsSendNotification;
    this.llContentSearchByEnrollAadharSendNotification = llContentSearchByEnrollAadharSendNotification;
    this.llContentSelectClassSendNotification = llContentSelectClassSendNotification;
    this.llContentSelectStaffSendNotification = llContentSelectStaffSendNotification;
    this.llContentSelectStudentSendNotification = llContentSelectStudentSendNotification;
    this.llSelectClassSendNotification = llSelectClassSendNotification;
    this.llSelectStaffSendNotification = llSelectStaffSendNotification;
    this.llSelectStudentSendNotification = llSelectStudentSendNotification;
    this.rlParentSendNotification = rlParentSendNotification;
    this.rvRecipientClassSendNotification = rvRecipientClassSendNotification;
    this.rvRecipientSendNotification = rvRecipientSendNotification;
    this.rvRecipientStaffSendNotification = rvRecipientStaffSendNotification;
    this.tvAllClassSendNotification = tvAllClassSendNotification;
    this.tvAllStaffSendNotification = tvAllStaffSendNotification;
    this.tvAllStudentsSendNotification = tvAllStudentsSendNotification;
    this.tvSearchByEnrollAadharSendNotification = tvSearchByEnrollAadharSendNotification;
    this.tvSelectClassSendNotification = tvSelectClassSendNotification;
    this.tvSelectStaffSendNotification = tvSelectStaffSendNotification;
    this.tvSelectStudentManuallySendNotification = tvSelectStudentManuallySendNotification;
    this.tvSelectStudentSendNotification = tvSelectStudentSendNotification;
    this.tvTotalClassSendNotification = tvTotalClassSendNotification;
    this.tvTotalStaffSendNotification = tvTotalStaffSendNotification;
    this.tvTotalStudentsSendNotification = tvTotalStudentsSendNotification;
  }

  /**
   * Returns the root held from construction, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root is therefore created without
   * parent-derived layout params, and the caller must add it to a container itself.
   */
  @NonNull
  public static ContentSendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call; any failure in bind surfaces here as the same
   * NullPointerException.
   */
  @NonNull
  public static ContentSendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses the parent only to build layout params and never
    // attaches the view itself; attachment happens in the next step.
    View root = inflater.inflate(R.layout.content_send_notification, parent, false);
    // Adds the root only after inflation. A true attachToParent requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order, ending with the total-count labels,
   * and returns a binding only if all of them are found. Example: if the ad banner id is absent
   * but every view checked before it exists, id ends as R.id.ll_ads_banner and the exception
   * message names that resource.
   */
  @NonNull
  public static ContentSendNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each lookup sets id before it searches, so when a lookup fails and breaks out, id still
    // names the view that failed. The code after the block reports that id and never the ones that
    // were found.
    missingId: {
      id = R.id.btn_search_aadhar_send_notification;
      // ViewBindings.findChildViewById searches only beneath rootView and returns null when
      // nothing matches, which is the signal the check below relies on.
      Button btnSearchAadharSendNotification = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first miss means only one missing id is reported per call, even if several
      // views are absent.
      if (btnSearchAadharSendNotification == null) {
        break missingId;
      }

      id = R.id.btn_search_enroll_send_notification;
      Button btnSearchEnrollSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchEnrollSendNotification == null) {
        break missingId;
      }

      id = R.id.btn_send_message_send_notification;
      Button btnSendMessageSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessageSendNotification == null) {
        break missingId;
      }

      id = R.id.card_class_send_notification;
      CardView cardClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardClassSendNotification == null) {
        break missingId;
      }

      id = R.id.card_global_send_notification;
      CardView cardGlobalSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardGlobalSendNotification == null) {
        break missingId;
      }

      id = R.id.card_send_message_send_notification;
      CardView cardSendMessageSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardSendMessageSendNotification == null) {
        break missingId;
      }

      id = R.id.card_staff_send_notification;
      CardView cardStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.card_student_send_notification;
      CardView cardStudentSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentSendNotification == null) {
        break missingId;
      }

      id = R.id.chk_class_send_notification;
      CheckBox chkClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkClassSendNotification == null) {
        break missingId;
      }

      id = R.id.chk_global_send_notification;
      CheckBox chkGlobalSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkGlobalSendNotification == null) {
        break missingId;
      }

      id = R.id.chk_staff_send_notification;
      CheckBox chkStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.chk_student_send_notification;
      CheckBox chkStudentSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkStudentSendNotification == null) {
        break missingId;
      }

      id = R.id.edt_message_send_notification;
      EditText edtMessageSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (edtMessageSendNotification == null) {
        break missingId;
      }

      id = R.id.edt_message_title_send_notification;
      EditText edtMessageTitleSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (edtMessageTitleSendNotification == null) {
        break missingId;
      }

      id = R.id.edt_regard_department_send_notification;
      EditText edtRegardDepartmentSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (edtRegardDepartmentSendNotification == null) {
        break missingId;
      }

      id = R.id.edt_student_adhar_no_send_notification;
      EditText edtStudentAdharNoSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentAdharNoSendNotification == null) {
        break missingId;
      }

      id = R.id.edt_student_enroll_no_send_notification;
      EditText edtStudentEnrollNoSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentEnrollNoSendNotification == null) {
        break missingId;
      }

      // The ad banner container is checked the same way as the form widgets, so a layout without
      // it cannot be bound at all.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_all_class_send_notification;
      LinearLayout llAllClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llAllClassSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_all_staff_send_notification;
      LinearLayout llAllStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llAllStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_all_students_send_notification;
      LinearLayout llAllStudentsSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llAllStudentsSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_content_all_class_send_notification;
      LinearLayout llContentAllClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llContentAllClassSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_content_all_staff_send_notification;
      LinearLayout llContentAllStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llContentAllStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_content_all_students_send_notification;
      LinearLayout llContentAllStudentsSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llContentAllStudentsSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_content_search_by_enroll_aadhar_send_notification;
      LinearLayout llContentSearchByEnrollAadharSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llContentSearchByEnrollAadharSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_content_select_class_send_notification;
      LinearLayout llContentSelectClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llContentSelectClassSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_content_select_staff_send_notification;
      LinearLayout llContentSelectStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llContentSelectStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_content_select_student_send_notification;
      LinearLayout llContentSelectStudentSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llContentSelectStudentSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_select_class_send_notification;
      LinearLayout llSelectClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClassSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_select_staff_send_notification;
      LinearLayout llSelectStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.ll_select_student_send_notification;
      LinearLayout llSelectStudentSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStudentSendNotification == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because the child search would never match
      // the root itself. This cast runs only after every lookup before it has succeeded; a
      // non-RelativeLayout root therefore throws ClassCastException here, unless an earlier view
      // was missing, in which case the NullPointerException below is thrown instead.
      RelativeLayout rlParentSendNotification = (RelativeLayout) rootView;

      // The lookups for the three recipient lists come after the root cast, so they run only once
      // the root type has been accepted.
      id = R.id.rv_recipient_class_send_notification;
      RecyclerView rvRecipientClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientClassSendNotification == null) {
        break missingId;
      }

      id = R.id.rv_recipient_send_notification;
      RecyclerView rvRecipientSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientSendNotification == null) {
        break missingId;
      }

      id = R.id.rv_recipient_staff_send_notification;
      RecyclerView rvRecipientStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_all_class_send_notification;
      TextView tvAllClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClassSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_all_staff_send_notification;
      TextView tvAllStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_all_students_send_notification;
      TextView tvAllStudentsSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStudentsSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_search_by_enroll_aadhar_send_notification;
      TextView tvSearchByEnrollAadharSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByEnrollAadharSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_select_class_send_notification;
      TextView tvSelectClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_select_staff_send_notification;
      TextView tvSelectStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_select_student_manually_send_notification;
      TextView tvSelectStudentManuallySendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentManuallySendNotification == null) {
        break missingId;
      }

      id = R.id.tv_select_student_send_notification;
      TextView tvSelectStudentSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_total_class_send_notification;
      TextView tvTotalClassSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClassSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_total_staff_send_notification;
      TextView tvTotalStaffSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStaffSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_total_students_send_notification;
      TextView tvTotalStudentsSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudentsSendNotification == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view, so each argument passed here is
      // non-null.
      return new ContentSendNotificationBinding((RelativeLayout) rootView,
          btnSearchAadharSendNotification, btnSearchEnrollSendNotification,
          btnSendMessageSendNotification, cardClassSendNotification, cardGlobalSendNotification,
          cardSendMessageSendNotification, cardStaffSendNotification, cardStudentSendNotification,
          chkClassSendNotification, chkGlobalSendNotification, chkStaffSendNotification,
          chkStudentSendNotification, edtMessageSendNotification, edtMessageTitleSendNotification,
          edtRegardDepartmentSendNotification, edtStudentAdharNoSendNotification,
          edtStudentEnrollNoSendNotification, llAdsBanner, llAllClassSendNotification,
          llAllStaffSendNotification, llAllStudentsSendNotification,
          llContentAllClassSendNotification, llContentAllStaffSendNotification,
          llContentAllStudentsSendNotification, llContentSearchByEnrollAadharSendNotification,
          llContentSelectClassSendNotification, llContentSelectStaffSendNotification,
          llContentSelectStudentSendNotification, llSelectClassSendNotification,
          llSelectStaffSendNotification, llSelectStudentSendNotification, rlParentSendNotification,
          rvRecipientClassSendNotification, rvRecipientSendNotification,
          rvRecipientStaffSendNotification, tvAllClassSendNotification, tvAllStaffSendNotification,
          tvAllStudentsSendNotification, tvSearchByEnrollAadharSendNotification,
          tvSelectClassSendNotification, tvSelectStaffSendNotification,
          tvSelectStudentManuallySendNotification, tvSelectStudentSendNotification,
          tvTotalClassSendNotification, tvTotalStaffSendNotification,
          tvTotalStudentsSendNotification);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of bind or inflate see a missing view as this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
