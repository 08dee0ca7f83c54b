/*
 * Binds a session-list layout's add button and list to typed fields. Either inflate overload hands
 * the root to bind, which looks up both children by id and throws with the first missing one's
 * resource name.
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

public final class ContentSessionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddUpcomingSessionSessionList;

  /**
   * The same object as getRoot(), because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlParentsSessionList;

  /**
   * Needs an adapter and a layout manager from the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvSessionSessionList;

  private ContentSessionListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddUpcomingSessionSessionList,
      @NonNull RelativeLayout rlParentsSessionList, @NonNull RecyclerView rvSessionSessionList) {
    this.rootView = rootView;
    this.btnAddUpcomingSessionSessionList = btnAddUpcomingSessionSessionList;
    this.rlParentsSessionList = rlParentsSessionList;
    this.rvSessionSessionList = rvSessionSessionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent supplies only layout params; attachment is done next.
    View root = inflater.inflate(R.layout.content_session_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSessionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id holds the last attempted id, so a break reports the view that failed.
    missingId: {
      id = R.id.btn_add_upcoming_session_session_list;
      Button btnAddUpcomingSessionSessionList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUpcomingSessionSessionList == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, but only if the button lookup
      // succeeded first.
      RelativeLayout rlParentsSessionList = (RelativeLayout) rootView;

      id = R.id.rv_session_session_list;
      RecyclerView rvSessionSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionSessionList == null) {
        break missingId;
      }

      return new ContentSessionListBinding((RelativeLayout) rootView,
          btnAddUpcomingSessionSessionList, rlParentsSessionList, rvSessionSessionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
