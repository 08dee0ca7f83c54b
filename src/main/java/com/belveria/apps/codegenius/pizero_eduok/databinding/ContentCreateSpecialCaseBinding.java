/*
 * Holds typed references to the views of the content_create_special_case layout. These are a
 * RoundedImageView, five text views, three LinearLayouts and a RecyclerView, with the
 * RelativeLayout root also exposed as rlParent. Both inflate overloads end in bind, which resolves
 * the ten child ids one after another and stops at the first one absent from the tree. When every
 * lookup succeeds, the private constructor stores the views in final fields. The instance then
 * only hands them out and never searches again, so a later change to the view tree is not
 * reflected.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/**
 * Implementing ViewBinding lets code written against the interface get the root through getRoot.
 */
public final class ContentCreateSpecialCaseBinding implements ViewBinding {
  /**
   * Same object as rlParent; bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivProfileStdCreateSpecialCase;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llContentSpecialCase;

  @NonNull
  public final LinearLayout llMsgSpecialCase;

  /**
   * Filled from the root view, not from a child lookup, so it is never the cause of a missing-view
   * failure.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvspacialCase;

  @NonNull
  public final TextView tvClassSectionMainCreateSpecialCase;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so the view at this id must
   * be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoCreateSpecialCase;

  @NonNull
  public final TextView tvFatherNameMainCreateSpecialCase;

  @NonNull
  public final TextView tvRollnoMainCreateSpecialCase;

  @NonNull
  public final TextView tvStudentNameMainCreateSpecialCase;

  private ContentCreateSpecialCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivProfileStdCreateSpecialCase, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llContentSpecialCase, @NonNull LinearLayout llMsgSpecialCase,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvspacialCase,
      @NonNull TextView tvClassSectionMainCreateSpecialCase,
      @NonNull AppCompatTextView tvEnrollmentNoCreateSpecialCase,
      @NonNull TextView tvFatherNameMainCreateSpecialCase,
      @NonNull TextView tvRollnoMainCreateSpecialCase,
      @NonNull TextView tvStudentNameMainCreateSpecialCase) {
    this.rootView = rootView;
    this.ivProfileStdCreateSpecialCase = ivProfileStdCreateSpecialCase;
    this.llAdsBanner = llAdsBanner;
    this.llContentSpecialCase = llContentSpecialCase;
    this.llMsgSpecialCase = llMsgSpecialCase;
    this.rlParent = rlParent;
    this.rvspacialCase = rvspacialCase;
    this.tvClassSectionMainCreateSpecialCase = tvClassSectionMainCreateSpecialCase;
    this.tvEnrollmentNoCreateSpecialCase = tvEnrollmentNoCreateSpecialCase;
    this.tvFatherNameMainCreateSpecialCase = tvFatherNameMainCreateSpecialCase;
    this.tvRollnoMainCreateSpecialCase = tvRollnoMainCreateSpecialCase;
    this.tvStudentNameMainCreateSpecialCase = tvStudentNameMainCreateSpecialCase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateSpecialCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateSpecialCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to the parent happens in exactly one place, the
    // check below, and never twice.
    View root = inflater.inflate(R.layout.content_create_special_case, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateSpecialCaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow the field order, and id is overwritten before each search. If the profile
    // image is present but the ads banner and the message container are both missing, the break
    // happens at ll_ads_banner, and that is the only name reported.
    missingId: {
      id = R.id.iv_profile_std_create_special_case;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      RoundedImageView ivProfileStdCreateSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileStdCreateSpecialCase == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_content_special_case;
      LinearLayout llContentSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (llContentSpecialCase == null) {
        break missingId;
      }

      id = R.id.ll_msg_special_case;
      LinearLayout llMsgSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (llMsgSpecialCase == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rvspacialCase;
      RecyclerView rvspacialCase = ViewBindings.findChildViewById(rootView, id);
      if (rvspacialCase == null) {
        break missingId;
      }

      id = R.id.tv_class_section_main_create_special_case;
      TextView tvClassSectionMainCreateSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionMainCreateSpecialCase == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_create_special_case;
      AppCompatTextView tvEnrollmentNoCreateSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoCreateSpecialCase == null) {
        break missingId;
      }

      id = R.id.tv_father_name_main_create_special_case;
      TextView tvFatherNameMainCreateSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameMainCreateSpecialCase == null) {
        break missingId;
      }

      id = R.id.tv_rollno_main_create_special_case;
      TextView tvRollnoMainCreateSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoMainCreateSpecialCase == null) {
        break missingId;
      }

      id = R.id.tv_student_name_main_create_special_case;
      TextView tvStudentNameMainCreateSpecialCase = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameMainCreateSpecialCase == null) {
        break missingId;
      }

      // Only reached after all ten child lookups found a view.
      return new ContentCreateSpecialCaseBinding((RelativeLayout) rootView,
          ivProfileStdCreateSpecialCase, llAdsBanner, llContentSpecialCase, llMsgSpecialCase,
          rlParent, rvspacialCase, tvClassSectionMainCreateSpecialCase,
          tvEnrollmentNoCreateSpecialCase, tvFatherNameMainCreateSpecialCase,
          tvRollnoMainCreateSpecialCase, tvStudentNameMainCreateSpecialCase);
    }
    // Resolves the last stored id to its full resource name for the message, so the failure names
    // the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
