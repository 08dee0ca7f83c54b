/*
 * Wraps the class list layout in an object whose fields hold its session label, board and medium
 * spinners, class RecyclerView and two LinearLayouts. Both inflate methods create the view tree
 * and pass its root to bind, which can also wrap an existing root. bind looks up six children by
 * id and returns a binding only if all are present; otherwise it throws, naming the first one
 * missing.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentClassListBinding implements ViewBinding {
  /**
   * Same object as rlParentClassSelection; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final RelativeLayout rlParentClassSelection;

  @NonNull
  public final RecyclerView rvClassListClassSelection;

  @NonNull
  public final Spinner spnBoardClassSelection;

  @NonNull
  public final Spinner spnMediumClassSelection;

  @NonNull
  public final TextView tvSessionName;

  /**
   * Only bind calls this, after its null checks, so no field can hold null.
   */
  private ContentClassListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llChangeSession,
      @NonNull RelativeLayout rlParentClassSelection,
      @NonNull RecyclerView rvClassListClassSelection, @NonNull Spinner spnBoardClassSelection,
      @NonNull Spinner spnMediumClassSelection, @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.llChangeSession = llChangeSession;
    this.rlParentClassSelection = rlParentClassSelection;
    this.rvClassListClassSelection = rvClassListClassSelection;
    this.spnBoardClassSelection = spnBoardClassSelection;
    this.spnMediumClassSelection = spnMediumClassSelection;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.content_class_list, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClassListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path below knows which id failed.
    int id;
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // No lookup is made for the parent layout because it is the root itself; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlParentClassSelection = (RelativeLayout) rootView;

      id = R.id.rv_class_list_class_selection;
      RecyclerView rvClassListClassSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvClassListClassSelection == null) {
        break missingId;
      }

      id = R.id.spn_board_class_selection;
      Spinner spnBoardClassSelection = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardClassSelection == null) {
        break missingId;
      }

      id = R.id.spn_medium_class_selection;
      Spinner spnMediumClassSelection = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumClassSelection == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // All six lookups succeeded at this point.
      return new ContentClassListBinding((RelativeLayout) rootView, llAdsBanner, llChangeSession,
          rlParentClassSelection, rvClassListClassSelection, spnBoardClassSelection,
          spnMediumClassSelection, tvSessionName);
    }
    // If both LinearLayouts exist but the RecyclerView does not, id is still
    // R.id.rv_class_list_class_selection, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
