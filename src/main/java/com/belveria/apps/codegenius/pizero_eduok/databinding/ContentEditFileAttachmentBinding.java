/*
 * Binds the content_edit_file_attachment layout and exposes a button, two text fields and a linear
 * layout, plus the root as its own field. inflate builds the tree and delegates to bind. bind
 * looks up four children by id in a fixed order, then casts the root, and creates the binding only
 * when nothing is missing. If a view is missing, it throws with that id's resource name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentEditFileAttachmentBinding implements ViewBinding {
  /**
   * The top view given to bind and returned by getRoot. rlParentEditFileAttachment holds this same
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitEditFileAttachment;

  @NonNull
  public final EditText edtDescriptionEditFileAttachment;

  @NonNull
  public final EditText edtTopicEditFileAttachment;

  @NonNull
  public final LinearLayout llSubmitEditFileAttachment;

  /**
   * Taken from the root by a cast rather than searched for by id, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlParentEditFileAttachment;

  /**
   * Private, so instances come only from bind, with every field set to a view that bind found or
   * cast.
   */
  private ContentEditFileAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitEditFileAttachment,
      @NonNull EditText edtDescriptionEditFileAttachment,
      @NonNull EditText edtTopicEditFileAttachment,
      @NonNull LinearLayout llSubmitEditFileAttachment,
      @NonNull RelativeLayout rlParentEditFileAttachment) {
    this.rootView = rootView;
    this.btnSubmitEditFileAttachment = btnSubmitEditFileAttachment;
    this.edtDescriptionEditFileAttachment = edtDescriptionEditFileAttachment;
    this.edtTopicEditFileAttachment = edtTopicEditFileAttachment;
    this.llSubmitEditFileAttachment = llSubmitEditFileAttachment;
    this.rlParentEditFileAttachment = rlParentEditFileAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with no attachment: the root has no container layout params and is
   * not added anywhere.
   */
  @NonNull
  public static ContentEditFileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. The root is added
    // to it below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_edit_file_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditFileAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first. A break therefore leaves id set to the first absent view in
    // this order, and the lookups after it are skipped. For example, if
    // edt_topic_edit_file_attachment is absent, ll_submit_edit_file_attachment is never searched.
    missingId: {
      id = R.id.btn_submit_edit_file_attachment;
      Button btnSubmitEditFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitEditFileAttachment == null) {
        break missingId;
      }

      id = R.id.edt_description_edit_file_attachment;
      EditText edtDescriptionEditFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionEditFileAttachment == null) {
        break missingId;
      }

      id = R.id.edt_topic_edit_file_attachment;
      EditText edtTopicEditFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (edtTopicEditFileAttachment == null) {
        break missingId;
      }

      id = R.id.ll_submit_edit_file_attachment;
      LinearLayout llSubmitEditFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitEditFileAttachment == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a RelativeLayout
      // then throws ClassCastException instead of the missing-id error.
      RelativeLayout rlParentEditFileAttachment = (RelativeLayout) rootView;

      return new ContentEditFileAttachmentBinding((RelativeLayout) rootView,
          btnSubmitEditFileAttachment, edtDescriptionEditFileAttachment, edtTopicEditFileAttachment,
          llSubmitEditFileAttachment, rlParentEditFileAttachment);
    }
    // Reached only through a break. It converts the leftover id to its package:id/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
