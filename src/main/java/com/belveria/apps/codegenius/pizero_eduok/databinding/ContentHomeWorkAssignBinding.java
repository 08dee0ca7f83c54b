/*
 * Wraps an inflated content_home_work_assign layout whose root is a RelativeLayout, holding typed
 * references to nine child views plus the root itself. A caller either inflates through one of the
 * two inflate methods, which both end in bind, or hands an already inflated view straight to bind.
 * bind looks up each required view in a fixed order and either returns a fully populated binding
 * or throws, naming the first view it could not find, so no public field is ever left null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Instances are only created by bind through the private constructor, so every public field refers
 * to a view found under the same root.
 */
public final class ContentHomeWorkAssignBinding implements ViewBinding {
  /**
   * Same object as rlParentHomeWorkAssign; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitHomeworkAssign;

  @NonNull
  public final EditText edtHomeworkHomeworkAssign;

  @NonNull
  public final LinearLayout llAddNewDue;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmitHomeworkAssign;

  @NonNull
  public final RelativeLayout rlParentHomeWorkAssign;

  @NonNull
  public final RecyclerView rvHomeworkList;

  @NonNull
  public final TextView tvAssignedNoHomework;

  @NonNull
  public final TextView tvClassHomeworkAssign;

  @NonNull
  public final TextView tvHomeworkDateHomeworkAssign;

  private ContentHomeWorkAssignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitHomeworkAssign, @NonNull EditText edtHomeworkHomeworkAssign,
      @NonNull LinearLayout llAddNewDue, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmitHomeworkAssign, @NonNull RelativeLayout rlParentHomeWorkAssign,
      @NonNull RecyclerView rvHomeworkList, @NonNull TextView tvAssignedNoHomework,
      @NonNull TextView tvClassHomeworkAssign, @NonNull TextView tvHomeworkDateHomeworkAssign) {
    this.rootView = rootView;
    this.btnSubmitHomeworkAssign = btnSubmitHomeworkAssign;
    this.edtHomeworkHomeworkAssign = edtHomeworkHomeworkAssign;
    this.llAddNewDue = llAddNewDue;
    this.llAdsBanner = llAdsBanner;
    this.llSubmitHomeworkAssign = llSubmitHomeworkAssign;
    this.rlParentHomeWorkAssign = rlParentHomeWorkAssign;
    this.rvHomeworkList = rvHomeworkList;
    this.tvAssignedNoHomework = tvAssignedNoHomework;
    this.tvClassHomeworkAssign = tvClassHomeworkAssign;
    this.tvHomeworkDateHomeworkAssign = tvHomeworkDateHomeworkAssign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeWorkAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeWorkAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching is
    // left to the explicit addView below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_home_work_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeWorkAssignBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so when a break leaves
    // the block it still holds the identifier of the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_submit_homework_assign;
      Button btnSubmitHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.edt_homework_homework_assign;
      EditText edtHomeworkHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeworkHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.ll_add_new_due;
      LinearLayout llAddNewDue = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewDue == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit_homework_assign;
      LinearLayout llSubmitHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitHomeworkAssign == null) {
        break missingId;
      }

      // The parent layout is the root itself, so no lookup is needed; the cast fails with
      // ClassCastException if bind is given a root that is not a RelativeLayout.
      RelativeLayout rlParentHomeWorkAssign = (RelativeLayout) rootView;

      id = R.id.rv_homework_list;
      RecyclerView rvHomeworkList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeworkList == null) {
        break missingId;
      }

      id = R.id.tv_assigned_no_homework;
      TextView tvAssignedNoHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedNoHomework == null) {
        break missingId;
      }

      id = R.id.tv_class_homework_assign;
      TextView tvClassHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.tv_homework_date_homework_assign;
      TextView tvHomeworkDateHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkDateHomeworkAssign == null) {
        break missingId;
      }

      return new ContentHomeWorkAssignBinding((RelativeLayout) rootView,
          btnSubmitHomeworkAssign, edtHomeworkHomeworkAssign, llAddNewDue, llAdsBanner,
          llSubmitHomeworkAssign, rlParentHomeWorkAssign, rvHomeworkList, tvAssignedNoHomework,
          tvClassHomeworkAssign, tvHomeworkDateHomeworkAssign);
    }
    // Only reached through a break. For example, if the button is found but the EditText is not,
    // id equals R.id.edt_homework_homework_assign and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
