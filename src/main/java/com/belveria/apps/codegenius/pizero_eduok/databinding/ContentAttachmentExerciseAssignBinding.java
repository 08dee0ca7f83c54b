/*
 * Wraps the content_attachment_exercise_assign layout in typed references to its views. inflate
 * builds the tree, and bind checks each required child in field order before calling the private
 * constructor. If any child is absent, no binding is produced and a NullPointerException names the
 * first missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAttachmentExerciseAssignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAttachmentExerciseAssign;

  @NonNull
  public final EditText edtExerciseAttachmentExerciseAssign;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmitAttachmentExerciseAssign;

  /**
   * Filled from the cast root in bind, so this is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParentHomeWorkAssign;

  @NonNull
  public final TextView tvAssignedExerciseAttachmentExerciseAssign;

  /**
   * Private and positional. Arguments must follow field order, and bind is the only caller.
   */
  private ContentAttachmentExerciseAssignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAttachmentExerciseAssign,
      @NonNull EditText edtExerciseAttachmentExerciseAssign, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmitAttachmentExerciseAssign,
      @NonNull RelativeLayout rlParentHomeWorkAssign,
      @NonNull TextView tvAssignedExerciseAttachmentExerciseAssign) {
    this.rootView = rootView;
    this.btnSubmitAttachmentExerciseAssign = btnSubmitAttachmentExerciseAssign;
    this.edtExerciseAttachmentExerciseAssign = edtExerciseAttachmentExerciseAssign;
    this.llAdsBanner = llAdsBanner;
    this.llSubmitAttachmentExerciseAssign = llSubmitAttachmentExerciseAssign;
    this.rlParentHomeWorkAssign = rlParentHomeWorkAssign;
    this.tvAssignedExerciseAttachmentExerciseAssign = tvAssignedExerciseAttachmentExerciseAssign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAttachmentExerciseAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAttachmentExerciseAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent set to true then requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.content_attachment_exercise_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAttachmentExerciseAssignBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit_attachment_exercise_assign;
      Button btnSubmitAttachmentExerciseAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAttachmentExerciseAssign == null) {
        break missingId;
      }

      id = R.id.edt_exercise_attachment_exercise_assign;
      EditText edtExerciseAttachmentExerciseAssign = ViewBindings.findChildViewById(rootView, id);
      if (edtExerciseAttachmentExerciseAssign == null) {
        break missingId;
      }

      // ll_ads_banner is the same id used in the attachment details and solution layouts. The
      // lookup is scoped to this root, so only this tree's copy is found.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit_attachment_exercise_assign;
      LinearLayout llSubmitAttachmentExerciseAssign = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAttachmentExerciseAssign == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById checks only descendants. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlParentHomeWorkAssign = (RelativeLayout) rootView;

      id = R.id.tv_assigned_exercise_attachment_exercise_assign;
      TextView tvAssignedExerciseAttachmentExerciseAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedExerciseAttachmentExerciseAssign == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The root field and rlParentHomeWorkAssign end
      // up holding the same object.
      return new ContentAttachmentExerciseAssignBinding((RelativeLayout) rootView,
          btnSubmitAttachmentExerciseAssign, edtExerciseAttachmentExerciseAssign, llAdsBanner,
          llSubmitAttachmentExerciseAssign, rlParentHomeWorkAssign,
          tvAssignedExerciseAttachmentExerciseAssign);
    }
    // Suppose the EditText were missing. Then id still holds
    // R.id.edt_exercise_attachment_exercise_assign, and the message ends with that full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
