/*
 * Binds the content_notification layout to typed fields: the inflate methods build the tree and
 * defer to bind, which looks up seven required children by id and builds the binding only if all
 * are present. The root must be a RelativeLayout, and it also serves as rlParentNotification.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentNotificationBinding implements ViewBinding {
  /**
   * Shares its object with rlParentNotification, since bind passes the one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHomeNotification;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llBtnSend;

  @NonNull
  public final LinearLayout llMainViewMessagelistNotification;

  @NonNull
  public final LinearLayout llNoMessageFoundNotification;

  /**
   * Set from the root view itself rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout rlParentNotification;

  @NonNull
  public final RecyclerView rvMessagelistNotification;

  /**
   * Only bind calls this, after each view has been checked for null.
   */
  private ContentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHomeNotification, @NonNull Button btnSendMessage,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llBtnSend,
      @NonNull LinearLayout llMainViewMessagelistNotification,
      @NonNull LinearLayout llNoMessageFoundNotification,
      @NonNull RelativeLayout rlParentNotification,
      @NonNull RecyclerView rvMessagelistNotification) {
    this.rootView = rootView;
    this.btnHomeNotification = btnHomeNotification;
    this.btnSendMessage = btnSendMessage;
    this.llAdsBanner = llAdsBanner;
    this.llBtnSend = llBtnSend;
    this.llMainViewMessagelistNotification = llMainViewMessagelistNotification;
    this.llNoMessageFoundNotification = llNoMessageFoundNotification;
    this.rlParentNotification = rlParentNotification;
    this.rvMessagelistNotification = rvMessagelistNotification;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params here; addView below attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first child not found stops the block with its id still in id, so the error names that
      // view and skips the rest.
      id = R.id.btn_home_notification;
      Button btnHomeNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeNotification == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn_send;
      LinearLayout llBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSend == null) {
        break missingId;
      }

      id = R.id.ll_main_view_messagelist_notification;
      LinearLayout llMainViewMessagelistNotification = ViewBindings.findChildViewById(rootView, id);
      if (llMainViewMessagelistNotification == null) {
        break missingId;
      }

      id = R.id.ll_no_message_found_notification;
      LinearLayout llNoMessageFoundNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessageFoundNotification == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // RelativeLayout.
      RelativeLayout rlParentNotification = (RelativeLayout) rootView;

      id = R.id.rv_messagelist_notification;
      RecyclerView rvMessagelistNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvMessagelistNotification == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups returned null.
      return new ContentNotificationBinding((RelativeLayout) rootView, btnHomeNotification,
          btnSendMessage, llAdsBanner, llBtnSend, llMainViewMessagelistNotification,
          llNoMessageFoundNotification, rlParentNotification, rvMessagelistNotification);
    }
    // For example, a missing btn_send_message gives "Missing required view with ID:
    // com.belveria.apps.codegenius.pizero_eduok:id/btn_send_message".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the failure as NullPointerException keeps bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
