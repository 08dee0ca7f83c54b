/*
 * Binds the parents_content_comments layout: a Button, an ImageView, three LinearLayouts, a
 * RecyclerView and a TextView, all children of a RelativeLayout root. Both inflate overloads end
 * in bind, which looks up the seven ids in order and calls the private constructor only when each
 * one is found, so no field is ever null. Unlike the attendance bindings, the root is not stored
 * in a second public field; it is reachable only through getRoot.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewCommentComments;

  @NonNull
  public final ImageView ivCommentsIconComments;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llNoCommentsComments;

  /**
   * bind only finds this view; it shows no items until the caller gives it a LayoutManager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView rvCommentsComments;

  @NonNull
  public final TextView tvNoCommentComments;

  /**
   * Private; reached only from bind, after every argument has passed its null check.
   */
  private ParentsContentCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewCommentComments, @NonNull ImageView ivCommentsIconComments,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llNoCommentsComments, @NonNull RecyclerView rvCommentsComments,
      @NonNull TextView tvNoCommentComments) {
    this.rootView = rootView;
    this.btnAddNewCommentComments = btnAddNewCommentComments;
    this.ivCommentsIconComments = ivCommentsIconComments;
    this.llAdsBanner = llAdsBanner;
    this.llComments = llComments;
    this.llNoCommentsComments = llNoCommentsComments;
    this.rvCommentsComments = rvCommentsComments;
    this.tvNoCommentComments = tvNoCommentComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentsContentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind casts
    // and searches; parent contributes only LayoutParams.
    View root = inflater.inflate(R.layout.parents_content_comments, parent, false);
    // Needs a non-null parent when true, otherwise addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ParentsContentCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw below, and the return at the end is reached only when
    // all seven views exist.
    missingId: {
      id = R.id.btn_add_new_comment_comments;
      Button btnAddNewCommentComments = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCommentComments == null) {
        break missingId;
      }

      id = R.id.iv_comments_icon_comments;
      ImageView ivCommentsIconComments = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsIconComments == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_no_comments_comments;
      LinearLayout llNoCommentsComments = ViewBindings.findChildViewById(rootView, id);
      if (llNoCommentsComments == null) {
        break missingId;
      }

      id = R.id.rv_comments_comments;
      RecyclerView rvCommentsComments = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentsComments == null) {
        break missingId;
      }

      id = R.id.tv_no_comment_comments;
      TextView tvNoCommentComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommentComments == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout but
      // has every child still throws ClassCastException.
      return new ParentsContentCommentsBinding((RelativeLayout) rootView,
          btnAddNewCommentComments, ivCommentsIconComments, llAdsBanner, llComments,
          llNoCommentsComments, rvCommentsComments, tvNoCommentComments);
    }
    // Example: if only ll_comments is absent, the first three lookups pass, id equals
    // R.id.ll_comments when the break runs, and the exception message ends with id/ll_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
