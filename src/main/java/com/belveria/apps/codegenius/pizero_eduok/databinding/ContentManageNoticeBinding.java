/*
 * Binds R.layout.content_manage_notice to its root and four required views found beneath it. The
 * inflate overloads build the tree and pass it to bind, which looks up ll_change_session,
 * ll_notice_not_found, rv_manage_notices and tv_session_name in that order. All succeeding gives a
 * binding with only non-null final fields; the first absent id ends the checks with a
 * NullPointerException naming it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentManageNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llNoticeNotFound;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvManageNotices;

  @NonNull
  public final TextView tvSessionName;

  private ContentManageNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeSession, @NonNull LinearLayout llNoticeNotFound,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvManageNotices,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.llChangeSession = llChangeSession;
    this.llNoticeNotFound = llNoticeNotFound;
    this.rlParent = rlParent;
    this.rvManageNotices = rvManageNotices;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentManageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentManageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_manage_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentManageNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Order matters for the message: with both ll_notice_not_found and rv_manage_notices absent,
    // only ll_notice_not_found is reported.
    missingId: {
      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      id = R.id.ll_notice_not_found;
      LinearLayout llNoticeNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeNotFound == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken by
      // casting instead of being looked up.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_manage_notices;
      RecyclerView rvManageNotices = ViewBindings.findChildViewById(rootView, id);
      if (rvManageNotices == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type ends in a ClassCastException instead of
      // the missing-view error.
      return new ContentManageNoticeBinding((RelativeLayout) rootView, llChangeSession,
          llNoticeNotFound, rlParent, rvManageNotices, tvSessionName);
    }
    // For example, a missing session label gives
    // "com.belveria.apps.codegenius.pizero_eduok:id/tv_session_name" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
