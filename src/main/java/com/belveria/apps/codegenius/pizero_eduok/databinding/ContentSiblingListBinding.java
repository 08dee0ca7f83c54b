/*
 * Binds the views of the content_sibling_list layout to typed, final fields for code that shows
 * this screen. The two inflate methods both finish in bind, and bind can also wrap a root that is
 * already inflated. bind resolves each required child by id in a fixed order, uses the root itself
 * as the RelativeLayout, and passes the results to the private constructor. The first absent child
 * stops the lookup and leads to a NullPointerException carrying that child's resource name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/**
 * Only bind builds instances, so all public fields are non-null on any existing object.
 */
public final class ContentSiblingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitSiblist;

  @NonNull
  public final RoundedImageView ivProfileSiblingSiblist;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSiblistNotFound;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvSiblingList;

  @NonNull
  public final TextView tvBoardSiblist;

  @NonNull
  public final TextView tvClassSectionSiblist;

  @NonNull
  public final AppCompatTextView tvEnrollmentNoSiblist;

  @NonNull
  public final TextView tvFatherNameSiblist;

  @NonNull
  public final TextView tvMediumSiblist;

  @NonNull
  public final TextView tvRollnoSiblist;

  @NonNull
  public final TextView tvSiblingNameSiblist;

  /**
   * Plain assignment; all validation is done in bind first.
   */
  private ContentSiblingListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitSiblist, @NonNull RoundedImageView ivProfileSiblingSiblist,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llSiblistNotFound,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvSiblingList,
      @NonNull TextView tvBoardSiblist, @NonNull TextView tvClassSectionSiblist,
      @NonNull AppCompatTextView tvEnrollmentNoSiblist, @NonNull TextView tvFatherNameSiblist,
      @NonNull TextView tvMediumSiblist, @NonNull TextView tvRollnoSiblist,
      @NonNull TextView tvSiblingNameSiblist) {
    this.rootView = rootView;
    this.btnSubmitSiblist = btnSubmitSiblist;
    this.ivProfileSiblingSiblist = ivProfileSiblingSiblist;
    this.llAdsBanner = llAdsBanner;
    this.llSiblistNotFound = llSiblistNotFound;
    this.rlParent = rlParent;
    this.rvSiblingList = rvSiblingList;
    this.tvBoardSiblist = tvBoardSiblist;
    this.tvClassSectionSiblist = tvClassSectionSiblist;
    this.tvEnrollmentNoSiblist = tvEnrollmentNoSiblist;
    this.tvFatherNameSiblist = tvFatherNameSiblist;
    this.tvMediumSiblist = tvMediumSiblist;
    this.tvRollnoSiblist = tvRollnoSiblist;
    this.tvSiblingNameSiblist = tvSiblingNameSiblist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSiblingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSiblingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // expects; attaching happens below only if requested.
    View root = inflater.inflate(R.layout.content_sibling_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSiblingListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is missing.
      id = R.id.btn_submit_siblist;
      Button btnSubmitSiblist = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSiblist == null) {
        break missingId;
      }

      id = R.id.iv_profile_sibling_siblist;
      // The generic result of findChildViewById is cast to RoundedImageView on assignment, so a
      // different view class under this id fails with ClassCastException.
      RoundedImageView ivProfileSiblingSiblist = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSiblingSiblist == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_siblist_not_found;
      LinearLayout llSiblistNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llSiblistNotFound == null) {
        break missingId;
      }

      // The root is used directly because the child search does not look at the root view itself;
      // the cast throws if the root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_siblingList;
      RecyclerView rvSiblingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSiblingList == null) {
        break missingId;
      }

      id = R.id.tv_board_siblist;
      TextView tvBoardSiblist = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardSiblist == null) {
        break missingId;
      }

      id = R.id.tv_class_section_siblist;
      TextView tvClassSectionSiblist = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionSiblist == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_siblist;
      AppCompatTextView tvEnrollmentNoSiblist = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoSiblist == null) {
        break missingId;
      }

      id = R.id.tv_father_name_siblist;
      TextView tvFatherNameSiblist = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameSiblist == null) {
        break missingId;
      }

      id = R.id.tv_medium_siblist;
      TextView tvMediumSiblist = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumSiblist == null) {
        break missingId;
      }

      id = R.id.tv_rollno_siblist;
      TextView tvRollnoSiblist = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoSiblist == null) {
        break missingId;
      }

      id = R.id.tv_sibling_name_siblist;
      TextView tvSiblingNameSiblist = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingNameSiblist == null) {
        break missingId;
      }

      // Runs only when none of the lookups above broke out.
      return new ContentSiblingListBinding((RelativeLayout) rootView, btnSubmitSiblist,
          ivProfileSiblingSiblist, llAdsBanner, llSiblistNotFound, rlParent, rvSiblingList,
          tvBoardSiblist, tvClassSectionSiblist, tvEnrollmentNoSiblist, tvFatherNameSiblist,
          tvMediumSiblist, tvRollnoSiblist, tvSiblingNameSiblist);
    }
    // id still holds the value set just before the failed lookup; for example, a missing
    // tv_rollno_siblist gives a message ending in a name of the form package:id/tv_rollno_siblist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
