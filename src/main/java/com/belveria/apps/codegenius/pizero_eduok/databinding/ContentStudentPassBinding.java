/*
 * Gathers the views of the content_student_pass layout into one object of typed final fields, so
 * callers skip repeated findViewById calls. The inflate overloads create the layout and pass its
 * root to bind, and bind can also be called on its own for a tree that already exists. bind looks
 * up twenty-two views by id in a fixed order and stops at the first one that is missing, throwing
 * with its resource name, so an instance exists only when every view is present. Apart from these
 * references the object keeps no state, and its fields never change.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/**
 * Twenty-three public fields cover buttons, text views, a card, a list and an image view; all but
 * rlParentStudentPass come from a lookup by id.
 */
public final class ContentStudentPassBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind passes this same root object to rlParentStudentPass
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMakecallStudentPass;

  @NonNull
  public final Button btnSelectNoRvitemStudent;

  @NonNull
  public final Button btnSendDirectLinkRvitemStudent;

  @NonNull
  public final Button btnSendLoginLinkRvitemStudent;

  @NonNull
  public final Button btnSendWhatsappDirectLinkRvitemStudent;

  @NonNull
  public final Button btnSendWhatsappLoginLinkRvitemStudent;

  @NonNull
  public final Button btnShareWhatsappDirectLinkRvitemStudent;

  @NonNull
  public final Button btnShareWhatsappLoginLinkRvitemStudent;

  @NonNull
  public final CardView cardStudent;

  /**
   * Typed as the app's own RoundedImageView, so the view with this id in the layout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivStudentImgStudentPass;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llContactListStudentPass;

  @NonNull
  public final LinearLayout llMessageStudentPass;

  /**
   * Same reference as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlParentStudentPass;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContactlistStudentPass;

  @NonNull
  public final TextView tvEmailStudentPass;

  @NonNull
  public final TextView tvFatherStudentPass;

  @NonNull
  public final TextView tvMessage2PreviewRvitemStudent;

  @NonNull
  public final TextView tvMessagePreviewRvitemStudent;

  @NonNull
  public final TextView tvMobileNoStudentPass;

  @NonNull
  public final TextView tvStudentNameStudentPass;

  @NonNull
  public final TextView tvStudentPasswordStudentPass;

  @NonNull
  public final TextView tvUserIdStudentPass;

  /**
   * Private and called only from bind, after all twenty-two lookups have succeeded, so no argument
   * can be null.
   */
  private ContentStudentPassBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMakecallStudentPass, @NonNull Button btnSelectNoRvitemStudent,
      @NonNull Button btnSendDirectLinkRvitemStudent,
      @NonNull Button btnSendLoginLinkRvitemStudent,
      @NonNull Button btnSendWhatsappDirectLinkRvitemStudent,
      @NonNull Button btnSendWhatsappLoginLinkRvitemStudent,
      @NonNull Button btnShareWhatsappDirectLinkRvitemStudent,
      @NonNull Button btnShareWhatsappLoginLinkRvitemStudent, @NonNull CardView cardStudent,
      @NonNull RoundedImageView ivStudentImgStudentPass, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llContactListStudentPass, @NonNull LinearLayout llMessageStudentPass,
      @NonNull RelativeLayout rlParentStudentPass, @NonNull RecyclerView rvContactlistStudentPass,
      @NonNull TextView tvEmailStudentPass, @NonNull TextView tvFatherStudentPass,
      @NonNull TextView tvMessage2PreviewRvitemStudent,
      @NonNull TextView tvMessagePreviewRvitemStudent, @NonNull TextView tvMobileNoStudentPass,
      @NonNull TextView tvStudentNameStudentPass, @NonNull TextView tvStudentPasswordStudentPass,
      @NonNull TextView tvUserIdStudentPass) {
    this.rootView = rootView;
    this.btnMakecallStudentPass = btnMakecallStudentPass;
    this.btnSelectNoRvitemStudent = btnSelectNoRvitemStudent;
    this.btnSendDirectLinkRvitemStudent = btnSendDirectLinkRvitemStudent;
    this.btnSendLoginLinkRvitemStudent = btnSendLoginLinkRvitemStudent;
    this.btnSendWhatsappDirectLinkRvitemStudent = btnSendWhatsappDirectLinkRvitemStudent;
    this.btnSendWhatsappLoginLinkRvitemStudent = btnSendWhatsappLoginLinkRvitemStudent;
    this.btnShareWhatsappDirectLinkRvitemStudent = btnShareWhatsappDirectLinkRvitemStudent;
    this.btnShareWhatsappLoginLinkRvitemStudent = btnShareWhatsappLoginLinkRvitemStudent;
    this.cardStudent = cardStudent;
    this.ivStudentImgStudentPass = ivStudentImgStudentPass;
    this.llAdsBanner = llAdsBanner;
    this.llContactListStudentPass = llContactListStudentPass;
    this.llMessageStudentPass = llMessageStudentPass;
    this.rlParentStudentPass = rlParentStudentPass;
    this.rvContactlistStudentPass = rvContactlistStudentPass;
    this.tvEmailStudentPass = tvEmailStudentPass;
    this.tvFatherStudentPass = tvFatherStudentPass;
    this.tvMessage2PreviewRvitemStudent = tvMessage2PreviewRvitemStudent;
    this.tvMessagePreviewRvitemStudent = tvMessagePreviewRvitemStudent;
    this.tvMobileNoStudentPass = tvMobileNoStudentPass;
    this.tvStudentNameStudentPass = tvStudentNameStudentPass;
    this.tvStudentPasswordStudentPass = tvStudentPasswordStudentPass;
    this.tvUserIdStudentPass = tvUserIdStudentPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStudentPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStudentPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attach on, it would return the parent instead of the
    // inflated root, so a non-null parent is used only to build layout params, and any attach is
    // done just below so bind always receives the new root.
    View root = inflater.inflate(R.layout.content_student_pass, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only below this root, so binding after the attach finds the same views it
    // would have found before it.
    return bind(root);
  }

  /**
   * Resolves the views in field order and returns on full success, otherwise throws naming the
   * first absent id. The order decides the message: if both cardStudent and tvEmailStudentPass
   * were absent, the error names card_student because its lookup runs first.
   */
  @NonNull
  public static ContentStudentPassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block and skips the return, landing on the throw with id set to the
    // lookup that returned null.
    missingId: {
      // id is assigned before each lookup, not after, so the value the throw sees is the one whose
      // lookup failed.
      id = R.id.btn_makecall_student_pass;
      Button btnMakecallStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (btnMakecallStudentPass == null) {
        break missingId;
      }

      id = R.id.btn_select_no_rvitem_student;
      Button btnSelectNoRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNoRvitemStudent == null) {
        break missingId;
      }

      id = R.id.btn_send_direct_link_rvitem_student;
      Button btnSendDirectLinkRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDirectLinkRvitemStudent == null) {
        break missingId;
      }

      id = R.id.btn_send_login_link_rvitem_student;
      Button btnSendLoginLinkRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLoginLinkRvitemStudent == null) {
        break missingId;
      }

      id = R.id.btn_send_whatsapp_direct_link_rvitem_student;
      Button btnSendWhatsappDirectLinkRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWhatsappDirectLinkRvitemStudent == null) {
        break missingId;
      }

      id = R.id.btn_send_whatsapp_login_link_rvitem_student;
      Button btnSendWhatsappLoginLinkRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWhatsappLoginLinkRvitemStudent == null) {
        break missingId;
      }

      id = R.id.btn_share_whatsapp_direct_link_rvitem_student;
      Button btnShareWhatsappDirectLinkRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWhatsappDirectLinkRvitemStudent == null) {
        break missingId;
      }

      id = R.id.btn_share_whatsapp_login_link_rvitem_student;
      Button btnShareWhatsappLoginLinkRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWhatsappLoginLinkRvitemStudent == null) {
        break missingId;
      }

      id = R.id.card_student;
      CardView cardStudent = ViewBindings.findChildViewById(rootView, id);
      if (cardStudent == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to RoundedImageView at this
      // assignment; a view of another class with this id throws ClassCastException here instead of
      // reaching the null check.
      id = R.id.iv_student_img_student_pass;
      RoundedImageView ivStudentImgStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImgStudentPass == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_contact_list_student_pass;
      LinearLayout llContactListStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (llContactListStudentPass == null) {
        break missingId;
      }

      id = R.id.ll_message_student_pass;
      LinearLayout llMessageStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (llMessageStudentPass == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for, so this step never breaks out and
      // leaves id at the previous lookup's value. It throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rlParentStudentPass = (RelativeLayout) rootView;

      id = R.id.rv_contactlist_student_pass;
      RecyclerView rvContactlistStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (rvContactlistStudentPass == null) {
        break missingId;
      }

      id = R.id.tv_email_student_pass;
      TextView tvEmailStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailStudentPass == null) {
        break missingId;
      }

      id = R.id.tv_father_student_pass;
      TextView tvFatherStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherStudentPass == null) {
        break missingId;
      }

      id = R.id.tv_message2_preview_rvitem_student;
      TextView tvMessage2PreviewRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2PreviewRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_message_preview_rvitem_student;
      TextView tvMessagePreviewRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePreviewRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_student_pass;
      TextView tvMobileNoStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoStudentPass == null) {
        break missingId;
      }

      id = R.id.tv_student_name_student_pass;
      TextView tvStudentNameStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameStudentPass == null) {
        break missingId;
      }

      id = R.id.tv_student_password_student_pass;
      TextView tvStudentPasswordStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPasswordStudentPass == null) {
        break missingId;
      }

      id = R.id.tv_user_id_student_pass;
      TextView tvUserIdStudentPass = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdStudentPass == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have returned views; the root is cast again for
      // the rootView argument.
      return new ContentStudentPassBinding((RelativeLayout) rootView, btnMakecallStudentPass,
          btnSelectNoRvitemStudent, btnSendDirectLinkRvitemStudent,
          btnSendLoginLinkRvitemStudent, btnSendWhatsappDirectLinkRvitemStudent,
          btnSendWhatsappLoginLinkRvitemStudent, btnShareWhatsappDirectLinkRvitemStudent,
          btnShareWhatsappLoginLinkRvitemStudent, cardStudent, ivStudentImgStudentPass,
          llAdsBanner, llContactListStudentPass, llMessageStudentPass, rlParentStudentPass,
          rvContactlistStudentPass, tvEmailStudentPass, tvFatherStudentPass,
          tvMessage2PreviewRvitemStudent, tvMessagePreviewRvitemStudent, tvMobileNoStudentPass,
          tvStudentNameStudentPass, tvStudentPasswordStudentPass, tvUserIdStudentPass);
    }
    // getResourceName returns the package:type/entry form, so if tvUserIdStudentPass were missing,
    // the message would end in :id/tv_user_id_student_pass.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing; a layout that lacks any
    // listed id fails at the first bind call, not at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
