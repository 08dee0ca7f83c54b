/*
 * Binds the content_app_user_matrix layout to typed fields: a session-change container, two
 * spinners, a class list recycler view, two text views and the root. Both inflate overloads
 * produce a root and pass it to bind, which looks up the children in a fixed order and throws
 * naming the first missing one. The private constructor is reached only with every view present,
 * so every field of a binding is non-null and fixed for its lifetime.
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

public final class ContentAppUserMatrixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChangeSession;

  /**
   * Same object as the root returned by getRoot; bind assigns the root here rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout rlParentsAppUserMatrix;

  @NonNull
  public final RecyclerView rvClassListClassSelection;

  @NonNull
  public final Spinner spnBoardClassSelection;

  @NonNull
  public final Spinner spnMediumClassSelection;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTotalAppUser;

  private ContentAppUserMatrixBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeSession, @NonNull RelativeLayout rlParentsAppUserMatrix,
      @NonNull RecyclerView rvClassListClassSelection, @NonNull Spinner spnBoardClassSelection,
      @NonNull Spinner spnMediumClassSelection, @NonNull TextView tvSessionName,
      @NonNull TextView tvTotalAppUser) {
    this.rootView = rootView;
    this.llChangeSession = llChangeSession;
    this.rlParentsAppUserMatrix = rlParentsAppUserMatrix;
    this.rvClassListClassSelection = rvClassListClassSelection;
    this.spnBoardClassSelection = spnBoardClassSelection;
    this.spnMediumClassSelection = spnMediumClassSelection;
    this.tvSessionName = tvSessionName;
    this.tvTotalAppUser = tvTotalAppUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAppUserMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAppUserMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below, and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_app_user_matrix, parent, false);
    // Because this runs before bind, a missing view makes bind throw after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAppUserMatrixBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // No check is needed because the root itself is used, and id stays at R.id.ll_change_session
      // from the previous lookup.
      RelativeLayout rlParentsAppUserMatrix = (RelativeLayout) rootView;

      // The two spinners below are looked up separately, so a layout missing only
      // spn_medium_class_selection fails with that id, not the board spinner's.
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

      id = R.id.tv_total_app_user;
      TextView tvTotalAppUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAppUser == null) {
        break missingId;
      }

      // Parameter order must follow the constructor exactly; the two Spinner and two TextView
      // arguments share types, so swapping one pair would compile yet bind the wrong views.
      return new ContentAppUserMatrixBinding((RelativeLayout) rootView, llChangeSession,
          rlParentsAppUserMatrix, rvClassListClassSelection, spnBoardClassSelection,
          spnMediumClassSelection, tvSessionName, tvTotalAppUser);
    }
    // If tv_total_app_user is the only view absent, all earlier checks pass and id still holds
    // R.id.tv_total_app_user here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
