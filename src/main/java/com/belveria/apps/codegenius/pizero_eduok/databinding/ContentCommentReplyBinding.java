/*
 * Gives typed access to the comment reply layout's input, submit and display views under its
 * RelativeLayout root. inflate loads that layout and passes it to bind, which finds four children
 * by id in a fixed order, reuses the root as rlParentCommentReply, and throws naming the first id
 * it cannot find.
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

public final class ContentCommentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitCommentReply;

  /**
   * Typed as EditText, so the element with this id must be an EditText or a subclass, or bind
   * fails with ClassCastException at the assignment.
   */
  @NonNull
  public final EditText edtReplyCommentReply;

  @NonNull
  public final LinearLayout llCommentsReply;

  @NonNull
  public final RelativeLayout rlParentCommentReply;

  @NonNull
  public final TextView tvCommentCommentReply;

  /**
   * Private; reached only from bind once all four lookups returned non-null.
   */
  private ContentCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitCommentReply, @NonNull EditText edtReplyCommentReply,
      @NonNull LinearLayout llCommentsReply, @NonNull RelativeLayout rlParentCommentReply,
      @NonNull TextView tvCommentCommentReply) {
    this.rootView = rootView;
    this.btnSubmitCommentReply = btnSubmitCommentReply;
    this.edtReplyCommentReply = edtReplyCommentReply;
    this.llCommentsReply = llCommentsReply;
    this.rlParentCommentReply = rlParentCommentReply;
    this.tvCommentCommentReply = tvCommentCommentReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.content_comment_reply, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit_comment_reply;
      Button btnSubmitCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCommentReply == null) {
        break missingId;
      }

      id = R.id.edt_reply_comment_reply;
      EditText edtReplyCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (edtReplyCommentReply == null) {
        break missingId;
      }

      id = R.id.ll_comments_reply;
      LinearLayout llCommentsReply = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsReply == null) {
        break missingId;
      }

      // No lookup: the root itself fills this field, and id is reassigned before the next check,
      // so a missing tv_comment_comment_reply is still reported by its own id.
      RelativeLayout rlParentCommentReply = (RelativeLayout) rootView;

      id = R.id.tv_comment_comment_reply;
      TextView tvCommentCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCommentReply == null) {
        break missingId;
      }

      return new ContentCommentReplyBinding((RelativeLayout) rootView, btnSubmitCommentReply,
          edtReplyCommentReply, llCommentsReply, rlParentCommentReply, tvCommentCommentReply);
    }
    // getResourceName turns the int id into its full package:id/entry name, so a missing
    // edt_reply_comment_reply yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
