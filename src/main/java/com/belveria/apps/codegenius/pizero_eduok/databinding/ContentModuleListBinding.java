/*
 * Binds the content_module_list layout, whose RelativeLayout root contains one RecyclerView. bind
 * casts the root first, then looks up the RecyclerView by id. It returns a binding that holds the
 * root twice, as rootView and rlParentModulelist, plus the list, and throws if the RecyclerView is
 * absent.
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

public final class ContentModuleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentModulelist;

  @NonNull
  public final RecyclerView rvAllModuleModulelist;

  private ContentModuleListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentModulelist, @NonNull RecyclerView rvAllModuleModulelist) {
    this.rootView = rootView;
    this.rlParentModulelist = rlParentModulelist;
    this.rvAllModuleModulelist = rvAllModuleModulelist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.content_module_list, parent, false);
    // A null parent with true here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentModuleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout rlParentModulelist = (RelativeLayout) rootView;

    // id is assigned only inside the block, and the throw is reached only through break, so id
    // always holds the failing id when it is read.
    int id;
    missingId: {
      id = R.id.rv_all_module_modulelist;
      RecyclerView rvAllModuleModulelist = ViewBindings.findChildViewById(rootView, id);
      if (rvAllModuleModulelist == null) {
        break missingId;
      }

      return new ContentModuleListBinding((RelativeLayout) rootView, rlParentModulelist,
          rvAllModuleModulelist);
    }
    // Builds the message from the full resource name, e.g. an id ending in
    // id/rv_all_module_modulelist when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
