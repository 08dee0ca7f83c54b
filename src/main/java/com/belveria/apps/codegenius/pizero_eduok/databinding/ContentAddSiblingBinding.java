/*
 * Gives typed access to the views of the content_add_sibling layout: an image view, five
 * LinearLayout containers, a RecyclerView, eight text views and the RelativeLayout root, also
 * exposed as rlParent. Callers get it from one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or they call bind on a root they already hold. bind resolves the
 * fifteen children by id one after another and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first absent id. Fields are final and set
 * once in the private constructor.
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

public final class ContentAddSiblingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundedImageView, so the view under iv_profile_pic_add_sibling must be that class or
   * a subclass. The assignment in bind casts the lookup result and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final RoundedImageView ivProfilePicAddSibling;

  @NonNull
  public final LinearLayout llAddMoreSibling;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llContainerAddSiblings;

  @NonNull
  public final LinearLayout llContainerStudentDetailsAddSiblings;

  @NonNull
  public final LinearLayout llSiblingNotFound;

  /**
   * Same object as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvAddSibling;

  @NonNull
  public final TextView tvAddressAddSibling;

  @NonNull
  public final TextView tvClassSectionAddSibling;

  /**
   * Declared as AppCompatTextView rather than TextView, which narrows what the layout may place
   * under tv_enrollment_no_add_sibling. The same holds for tvFatherNameAddSibling.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoAddSibling;

  @NonNull
  public final AppCompatTextView tvFatherNameAddSibling;

  @NonNull
  public final TextView tvFeeNameOtherFeeSettings;

  @NonNull
  public final TextView tvRollnoAddSibling;

  @NonNull
  public final TextView tvSelectStudentAddSibling;

  @NonNull
  public final TextView tvStudentNameAddSibling;

  private ContentAddSiblingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivProfilePicAddSibling, @NonNull LinearLayout llAddMoreSibling,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llContainerAddSiblings,
      @NonNull LinearLayout llContainerStudentDetailsAddSiblings,
      @NonNull LinearLayout llSiblingNotFound, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvAddSibling, @NonNull TextView tvAddressAddSibling,
      @NonNull TextView tvClassSectionAddSibling,
      @NonNull AppCompatTextView tvEnrollmentNoAddSibling,
      @NonNull AppCompatTextView tvFatherNameAddSibling,
      @NonNull TextView tvFeeNameOtherFeeSettings, @NonNull TextView tvRollnoAddSibling,
      @NonNull TextView tvSelectStudentAddSibling, @NonNull TextView tvStudentNameAddSibling) {
    this.rootView = rootView;
    this.ivProfilePicAddSibling = ivProfilePicAddSibling;
    this.llAddMoreSibling = llAddMoreSibling;
    this.llAdsBanner = llAdsBanner;
    this.llContainerAddSiblings = llContainerAddSiblings;
    this.llContainerStudentDetailsAddSiblings = llContainerStudentDetailsAddSiblings;
    this.llSiblingNotFound = llSiblingNotFound;
    this.rlParent = rlParent;
    this.rvAddSibling = rvAddSibling;
    this.tvAddressAddSibling = tvAddressAddSibling;
    this.tvClassSectionAddSibling = tvClassSectionAddSibling;
    this.tvEnrollmentNoAddSibling = tvEnrollmentNoAddSibling;
    this.tvFatherNameAddSibling = tvFatherNameAddSibling;
    this.tvFeeNameOtherFeeSettings = tvFeeNameOtherFeeSettings;
    this.tvRollnoAddSibling = tvRollnoAddSibling;
    this.tvSelectStudentAddSibling = tvSelectStudentAddSibling;
    this.tvStudentNameAddSibling = tvStudentNameAddSibling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddSiblingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddSiblingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the layout's own root. The parent is
    // added to only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_add_sibling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddSiblingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup overwrites id before its null check, so the break leaves id on the first absent
    // view. For example, if the first six children exist but rv_addSibling does not, the error
    // names rv_addSibling, and the eight text views after it are never looked up.
    missingId: {
      id = R.id.iv_profile_pic_add_sibling;
      RoundedImageView ivProfilePicAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicAddSibling == null) {
        break missingId;
      }

      id = R.id.ll_addMoreSibling;
      LinearLayout llAddMoreSibling = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreSibling == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_container_add_siblings;
      LinearLayout llContainerAddSiblings = ViewBindings.findChildViewById(rootView, id);
      if (llContainerAddSiblings == null) {
        break missingId;
      }

      id = R.id.ll_container_student_details_add_siblings;
      LinearLayout llContainerStudentDetailsAddSiblings = ViewBindings.findChildViewById(rootView, id);
      if (llContainerStudentDetailsAddSiblings == null) {
        break missingId;
      }

      id = R.id.ll_sibling_not_found;
      LinearLayout llSiblingNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llSiblingNotFound == null) {
        break missingId;
      }

      // This cast does not change id. A root that is not a RelativeLayout throws
      // ClassCastException here, before the RecyclerView lookup.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_addSibling;
      RecyclerView rvAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (rvAddSibling == null) {
        break missingId;
      }

      id = R.id.tv_address__add_sibling;
      TextView tvAddressAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAddSibling == null) {
        break missingId;
      }

      id = R.id.tv_class_section_add_sibling;
      TextView tvClassSectionAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionAddSibling == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_add_sibling;
      AppCompatTextView tvEnrollmentNoAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoAddSibling == null) {
        break missingId;
      }

      id = R.id.tv_father_name__add_sibling;
      AppCompatTextView tvFatherNameAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameAddSibling == null) {
        break missingId;
      }

      id = R.id.tv_fee_name_otherFeeSettings;
      TextView tvFeeNameOtherFeeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNameOtherFeeSettings == null) {
        break missingId;
      }

      id = R.id.tv_rollno_add_sibling;
      TextView tvRollnoAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoAddSibling == null) {
        break missingId;
      }

      id = R.id.tv_select_student_add_sibling;
      TextView tvSelectStudentAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentAddSibling == null) {
        break missingId;
      }

      id = R.id.tv_student_name_add_sibling;
      TextView tvStudentNameAddSibling = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameAddSibling == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. With five LinearLayout and six
      // TextView parameters, two views of the same type could be swapped and still compile, but
      // the wrong views would be bound.
      return new ContentAddSiblingBinding((RelativeLayout) rootView, ivProfilePicAddSibling,
          llAddMoreSibling, llAdsBanner, llContainerAddSiblings,
          llContainerStudentDetailsAddSiblings, llSiblingNotFound, rlParent, rvAddSibling,
          tvAddressAddSibling, tvClassSectionAddSibling, tvEnrollmentNoAddSibling,
          tvFatherNameAddSibling, tvFeeNameOtherFeeSettings, tvRollnoAddSibling,
          tvSelectStudentAddSibling, tvStudentNameAddSibling);
    }
    // getResourceName converts the numeric id into its full resource name for the message. This
    // line is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
