/*
 * Holds references to the three child views of the parents_content_notice layout and to its
 * RelativeLayout root. inflate inflates the layout and passes the root to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first one not found, so an instance
 * only ever exists with all fields set.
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

public final class ParentsContentNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RecyclerView rvNoticeBoardMain;

  @NonNull
  public final TextView tvEmptyNoticeMain;

  private ParentsContentNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RecyclerView rvNoticeBoardMain,
      @NonNull TextView tvEmptyNoticeMain) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rvNoticeBoardMain = rvNoticeBoardMain;
    this.tvEmptyNoticeMain = tvEmptyNoticeMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentsContentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is done by hand just below, so bind always
    // gets the layout root. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.parents_content_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentsContentNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id holding that lookup's id, so the exception below names
    // exactly the view that was missing.
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.rv_notice_board_main;
      RecyclerView rvNoticeBoardMain = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeBoardMain == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice_main;
      TextView tvEmptyNoticeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNoticeMain == null) {
        break missingId;
      }

      return new ParentsContentNoticeBinding((RelativeLayout) rootView, llAdsBanner, rvNoticeBoardMain,
          tvEmptyNoticeMain);
    }
    // Example: if rv_notice_board_main is absent, ll_ads_banner has already been found, id is
    // R.id.rv_notice_board_main, and tv_empty_notice_main is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
