/*
 * Binds the content_my_account layout: a RelativeLayout root with one RecyclerView child. Both
 * inflate overloads pass the new tree to bind. bind casts the root, looks up the RecyclerView by
 * id, and either returns a binding holding the root twice plus the list, or throws naming the
 * missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentMyAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentMyAccount;

  @NonNull
  public final RecyclerView rvProductMyAccount;

  private ContentMyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentMyAccount, @NonNull RecyclerView rvProductMyAccount) {
    this.rootView = rootView;
    this.rlParentMyAccount = rlParentMyAccount;
    this.rvProductMyAccount = rvProductMyAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's own RelativeLayout. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.content_my_account, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout rlParentMyAccount = (RelativeLayout) rootView;

    // The only lookup is inside the labeled block, so reaching the throw means
    // R.id.rv_product_my_account was not found under the root.
    int id;
    missingId: {
      id = R.id.rv_product_my_account;
      RecyclerView rvProductMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvProductMyAccount == null) {
        break missingId;
      }

      return new ContentMyAccountBinding((RelativeLayout) rootView, rlParentMyAccount,
          rvProductMyAccount);
    }
    // The full resource name goes into the message so the failure identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
