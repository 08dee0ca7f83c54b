/*
 * Holds references to the views of the parents_content_notification layout. inflate inflates the
 * layout and passes its root to bind. bind looks up four child views by id in order, takes one
 * field straight from the root, and builds the binding only if every lookup succeeds. On the first
 * missing id it throws a NullPointerException naming that id.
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

public final class ParentsContentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHomeNotification;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llMainViewMessagelistNotification;

  @NonNull
  public final LinearLayout llNoMessageFoundNotification;

  /**
   * Set from the root itself rather than from a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParentNotification;

  @NonNull
  public final RecyclerView rvMessagelistNotification;

  private ParentsContentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHomeNotification, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llMainViewMessagelistNotification,
      @NonNull LinearLayout llNoMessageFoundNotification,
      @NonNull RelativeLayout rlParentNotification,
      @NonNull RecyclerView rvMessagelistNotification) {
    this.rootView = rootView;
    this.btnHomeNotification = btnHomeNotification;
    this.llAdsBanner = llAdsBanner;
    this.llMainViewMessagelistNotification = llMainViewMessagelistNotification;
    this.llNoMessageFoundNotification = llNoMessageFoundNotification;
    this.rlParentNotification = rlParentNotification;
    this.rvMessagelistNotification = rvMessagelistNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentsContentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params, then attaches by hand below. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.parents_content_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentsContentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing lookup's id,
    // skipping the return.
    missingId: {
      id = R.id.btn_home_notification;
      Button btnHomeNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeNotification == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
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

      // No id lookup and no null check here: the root view is used directly. A root that is not a
      // RelativeLayout fails at this cast with ClassCastException, before
      // rv_messagelist_notification is looked up.
      RelativeLayout rlParentNotification = (RelativeLayout) rootView;

      id = R.id.rv_messagelist_notification;
      RecyclerView rvMessagelistNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvMessagelistNotification == null) {
        break missingId;
      }

      // Reached only after all four child lookups succeed. rootView is passed twice, as the root
      // and as rlParentNotification.
      return new ParentsContentNotificationBinding((RelativeLayout) rootView, btnHomeNotification,
          llAdsBanner, llMainViewMessagelistNotification, llNoMessageFoundNotification,
          rlParentNotification, rvMessagelistNotification);
    }
    // Example: if ll_no_message_found_notification is missing, id holds its id when the break
    // runs, so the message names it. The root cast and the recycler lookup never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
