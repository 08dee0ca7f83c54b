/*
 * Binds the content_time_slot_list layout: a create button, a list and the RelativeLayout root,
 * which is also exposed as rlParent. inflate creates the tree and bind looks up the button and
 * then the list, passing them to the private constructor. It throws a NullPointerException naming
 * the first of the two that is missing.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentTimeSlotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateTimeSlot;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Typed as RecyclerView and bound from rl_time_slot_list. The list is found by the layout ID, so
   * the view in the layout must actually be a RecyclerView.
   */
  @NonNull
  public final RecyclerView rlTimeSlotList;

  /**
   * Only bind calls this. rlParent receives the same object as rootView.
   */
  private ContentTimeSlotListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateTimeSlot, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rlTimeSlotList) {
    this.rootView = rootView;
    this.btnCreateTimeSlot = btnCreateTimeSlot;
    this.rlParent = rlParent;
    this.rlTimeSlotList = rlTimeSlotList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimeSlotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimeSlotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, and the addView below attaches only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_time_slot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimeSlotListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_create_time_slot;
      // Checked first. If both the button and the list are missing, only btn_create_time_slot is
      // named.
      Button btnCreateTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTimeSlot == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. It throws ClassCastException for a
      // non-RelativeLayout root, before the list is searched for.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_time_slot_list;
      RecyclerView rlTimeSlotList = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSlotList == null) {
        break missingId;
      }

      return new ContentTimeSlotListBinding((RelativeLayout) rootView, btnCreateTimeSlot, rlParent,
          rlTimeSlotList);
    }
    // Reached only after a break. For example, if the list is absent, id still holds
    // R.id.rl_time_slot_list and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
