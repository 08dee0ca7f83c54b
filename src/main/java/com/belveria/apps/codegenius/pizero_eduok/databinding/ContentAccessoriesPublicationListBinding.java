/*
 * Binds the content_accessories_publication_list layout: an add button and a RecyclerView found by
 * id, plus the RelativeLayout root, which fills both rootView and rlParent. Both inflate methods
 * inflate the layout and pass its root to bind, which throws if either child is not found.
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

public final class ContentAccessoriesPublicationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewPublication;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPublicationList;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private ContentAccessoriesPublicationListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewPublication, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvPublicationList) {
    this.rootView = rootView;
    this.btnAddNewPublication = btnAddNewPublication;
    this.rlParent = rlParent;
    this.rvPublicationList = rvPublicationList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccessoriesPublicationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccessoriesPublicationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned for bind. addView attaches it
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_accessories_publication_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccessoriesPublicationListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to the failed id, for the message below.
    missingId: {
      id = R.id.btn_add_new_publication;
      Button btnAddNewPublication = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPublication == null) {
        break missingId;
      }

      // The root stands for rlParent without a lookup, and the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_publication_list;
      RecyclerView rvPublicationList = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicationList == null) {
        break missingId;
      }

      return new ContentAccessoriesPublicationListBinding((RelativeLayout) rootView,
          btnAddNewPublication, rlParent, rvPublicationList);
    }
    // Example: with the button present and rv_publication_list absent, id holds
    // rv_publication_list, and the message ends in that package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
