/*
 * Gives callers typed access to the comment layout's button, panels and list under its
 * RelativeLayout root. Both inflate methods funnel into bind, which checks four child ids in order
 * and reuses the root as rlParentComment, so a holder exists only when the whole layout matches.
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

public final class ContentCommentBinding implements ViewBinding {
  /**
   * getRoot returns this, the same object exposed as rlParentComment.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHomeComment;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llNoCommentFoundComment;

  @NonNull
  public final RelativeLayout rlParentComment;

  @NonNull
  public final RecyclerView rvCommentlistComment;

  private ContentCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHomeComment,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llNoCommentFoundComment,
      @NonNull RelativeLayout rlParentComment, @NonNull RecyclerView rvCommentlistComment) {
    this.rootView = rootView;
    this.btnHomeComment = btnHomeComment;
    this.llAdsBanner = llAdsBanner;
    this.llNoCommentFoundComment = llNoCommentFoundComment;
    this.rlParentComment = rlParentComment;
    this.rvCommentlistComment = rvCommentlistComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_comment, parent, false);
    if (attachToParent) {
      // Manual attach after inflate; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommentBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the shared error path, with id
    // naming the view that was missing.
    missingId: {
      id = R.id.btn_home_comment;
      Button btnHomeComment = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeComment == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_no_comment_found_comment;
      LinearLayout llNoCommentFoundComment = ViewBindings.findChildViewById(rootView, id);
      if (llNoCommentFoundComment == null) {
        break missingId;
      }

      // The root doubles as this field; its cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      RelativeLayout rlParentComment = (RelativeLayout) rootView;

      id = R.id.rv_commentlist_comment;
      RecyclerView rvCommentlistComment = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentlistComment == null) {
        break missingId;
      }

      return new ContentCommentBinding((RelativeLayout) rootView, btnHomeComment, llAdsBanner,
          llNoCommentFoundComment, rlParentComment, rvCommentlistComment);
    }
    // Example: with btn_home_comment and ll_ads_banner present but ll_no_comment_found_comment
    // absent, the third check breaks and the message names ll_no_comment_found_comment;
    // rv_commentlist_comment is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
