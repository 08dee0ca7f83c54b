/*
 * Gives typed access to the views of the custom_dialog_delete_notice layout: a message text view,
 * two buttons and an inner RelativeLayout, all under a RelativeLayout root. Callers get an
 * instance from inflate, which builds the layout and passes its root to bind, or they call bind
 * themselves on a root that is already inflated. bind finds each child by id and stops at the
 * first one that is absent, reporting it by resource name. The instance only holds these final
 * references and never swaps them.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class CustomDialogDeleteNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoDelNotice;

  @NonNull
  public final Button btnYesDelNotice;

  @NonNull
  public final RelativeLayout rlPt;

  @NonNull
  public final TextView tvAlertMsg;

  private CustomDialogDeleteNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNoDelNotice, @NonNull Button btnYesDelNotice,
      @NonNull RelativeLayout rlPt, @NonNull TextView tvAlertMsg) {
    this.rootView = rootView;
    this.btnNoDelNotice = btnNoDelNotice;
    this.btnYesDelNotice = btnYesDelNotice;
    this.rlPt = rlPt;
    this.tvAlertMsg = tvAlertMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDeleteNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no container to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDeleteNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build the root's layout params and
    // returns the layout root itself rather than the parent; attaching, if requested, is done by
    // the next step.
    View root = inflater.inflate(R.layout.custom_dialog_delete_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDeleteNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the first id
    // not found; the lookups run in the order the fields are declared.
    missingId: {
      id = R.id.btn_no_del_notice;
      Button btnNoDelNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDelNotice == null) {
        break missingId;
      }

      id = R.id.btn_yes_del_notice;
      Button btnYesDelNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnYesDelNotice == null) {
        break missingId;
      }

      id = R.id.rl_pt;
      RelativeLayout rlPt = ViewBindings.findChildViewById(rootView, id);
      if (rlPt == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown here.
      return new CustomDialogDeleteNoticeBinding((RelativeLayout) rootView, btnNoDelNotice,
          btnYesDelNotice, rlPt, tvAlertMsg);
    }
    // For example, if only btn_yes_del_notice were absent, id would still hold that id, and the
    // message would end with its full resource name in package:id/btn_yes_del_notice form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
