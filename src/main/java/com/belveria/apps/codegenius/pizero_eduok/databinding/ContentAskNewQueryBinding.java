/*
 * Wraps the content_ask_new_query layout in an object that holds typed references to its views, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind can also be called on a tree inflated elsewhere. It looks up each
 * required child by id and builds the instance through the private constructor. Every field is
 * final and set once, so a binding always reflects the tree it was built from.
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

public final class ContentAskNewQueryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitNewQueryAskNewQuery;

  @NonNull
  public final EditText edtQueryAskNewQuery;

  @NonNull
  public final LinearLayout llQuery;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlParentsAskNewQuery;

  @NonNull
  public final TextView tvCommentForAddNewComment;

  @NonNull
  public final TextView tvQueryForAskNewQuery;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ContentAskNewQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitNewQueryAskNewQuery, @NonNull EditText edtQueryAskNewQuery,
      @NonNull LinearLayout llQuery, @NonNull RelativeLayout rlParentsAskNewQuery,
      @NonNull TextView tvCommentForAddNewComment, @NonNull TextView tvQueryForAskNewQuery) {
    this.rootView = rootView;
    this.btnSubmitNewQueryAskNewQuery = btnSubmitNewQueryAskNewQuery;
    this.edtQueryAskNewQuery = edtQueryAskNewQuery;
    this.llQuery = llQuery;
    this.rlParentsAskNewQuery = rlParentsAskNewQuery;
    this.tvCommentForAddNewComment = tvCommentForAddNewComment;
    this.tvQueryForAskNewQuery = tvQueryForAskNewQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAskNewQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAskNewQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always waits for the explicit addView below, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_ask_new_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAskNewQueryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit_new_query_ask_new_query;
      Button btnSubmitNewQueryAskNewQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNewQueryAskNewQuery == null) {
        break missingId;
      }

      id = R.id.edt_query_ask_new_query;
      EditText edtQueryAskNewQuery = ViewBindings.findChildViewById(rootView, id);
      if (edtQueryAskNewQuery == null) {
        break missingId;
      }

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead of looked up.
      // A root of any other type throws ClassCastException here.
      RelativeLayout rlParentsAskNewQuery = (RelativeLayout) rootView;

      id = R.id.tv_comment_for_add_new_comment;
      TextView tvCommentForAddNewComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentForAddNewComment == null) {
        break missingId;
      }

      id = R.id.tv_query_for_ask_new_query;
      TextView tvQueryForAskNewQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryForAskNewQuery == null) {
        break missingId;
      }

      return new ContentAskNewQueryBinding((RelativeLayout) rootView, btnSubmitNewQueryAskNewQuery,
          edtQueryAskNewQuery, llQuery, rlParentsAskNewQuery, tvCommentForAddNewComment,
          tvQueryForAskNewQuery);
    }
    // Suppose the EditText lookup failed. Then id still holds R.id.edt_query_ask_new_query, and
    // the message ends with its full resource name in package:id/edt_query_ask_new_query form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
