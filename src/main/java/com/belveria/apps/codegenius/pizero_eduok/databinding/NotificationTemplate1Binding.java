/*
 * Inflates the notification_template_1 layout and binds its LinearLayoutCompat root, the inner
 * LinearLayout ll_notification and the TextView tv_notification_text. Both inflate overloads pass
 * the new root to bind, which checks ll_notification and then tv_notification_text and throws at
 * the first absent one, so a returned binding always holds both children.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** A view binding for a {@link LinearLayoutCompat}. See {@link NotificationTemplate1Binding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class NotificationTemplate1Binding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * A plain LinearLayout nested under the LinearLayoutCompat root; it is found by id rather than
   * taken from the root, so it is a separate object from getRoot().
   */
  public final LinearLayout llNotification;

  public final TextView tvNotificationText;

  private NotificationTemplate1Binding(LinearLayoutCompat rootView, LinearLayout llNotification,
      TextView tvNotificationText) {
    this.rootView = rootView;
    this.llNotification = llNotification;
    this.tvNotificationText = tvNotificationText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static NotificationTemplate1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationTemplate1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_template_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationTemplate1Binding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_text;
      TextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
      // If ll_notification is found and tv_notification_text is absent, id holds
      // R.id.tv_notification_text at the break and the message names it.
      if (tvNotificationText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, not LinearLayout, so a root of another type throws
      // ClassCastException here even after both lookups pass.
      return new NotificationTemplate1Binding((LinearLayoutCompat) rootView, llNotification,
          tvNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
