/*
 * Binds the content_subject_master_list layout to typed view fields. inflate builds the view tree
 * and hands its root to bind. bind finds each required child by ID and passes them all to the
 * private constructor. The fields are final and set once, so callers read the button, the banner
 * container, the parent layout and the list directly from the instance. If the layout loses or
 * renames one of these IDs, binding fails at inflate time with an error naming that ID, instead of
 * failing later when the view is first used.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSubjectMasterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewSubjectSubmasterlist;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvMasterSubjectList;

  /**
   * Private, so instances come only from bind, which builds one only after every child lookup has
   * returned a view.
   */
  private ContentSubjectMasterListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewSubjectSubmasterlist, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvMasterSubjectList) {
    this.rootView = rootView;
    this.btnAddNewSubjectSubmasterlist = btnAddNewSubjectSubmasterlist;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvMasterSubjectList = rvMasterSubjectList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubjectMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a view whose parent is not yet known: it inflates with no parent and does not
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubjectMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters and the addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.content_subject_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubjectMasterListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_add_new_subject_submasterlist;
      Button btnAddNewSubjectSubmasterlist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewSubjectSubmasterlist == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // This is the root view itself, cast rather than searched for, so rlParent and getRoot()
      // return the same object. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_master_subject_list;
      RecyclerView rvMasterSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvMasterSubjectList == null) {
        break missingId;
      }

      return new ContentSubjectMasterListBinding((RelativeLayout) rootView,
          btnAddNewSubjectSubmasterlist, llAdsBanner, rlParent, rvMasterSubjectList);
    }
    // Reached only through a break. For example, if ll_ads_banner is absent, id still holds
    // R.id.ll_ads_banner, and the message ends with that resource's full package:id/ll_ads_banner
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
