/*
 * Inflates the item_for_staff_qualification layout and binds five children of its LinearLayout
 * root: two AppCompatImageViews, two TextViews and an AppCompatTextView. Both inflate overloads
 * end in bind, which checks the five ids in declaration order and stops at the first absent one.
 * The private constructor runs only once all five are found, so every public field of a returned
 * binding is non-null.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** A view binding for a {@link LinearLayout}. See {@link ItemForStaffQualificationBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class ItemForStaffQualificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivDelItemForStaffQualification;

  public final AppCompatImageView ivEditItemForStaffQualification;

  public final TextView tvPassingYear;

  public final TextView tvPercentage;

  /**
   * Declared as AppCompatTextView, so the view inflated under tv_staff_degree must be that class
   * or a subclass; any other TextView type fails with ClassCastException when bind assigns the
   * lookup result.
   */
  public final AppCompatTextView tvStaffDegree;

  private ItemForStaffQualificationBinding(LinearLayout rootView,
      AppCompatImageView ivDelItemForStaffQualification,
      AppCompatImageView ivEditItemForStaffQualification, TextView tvPassingYear,
      TextView tvPercentage, AppCompatTextView tvStaffDegree) {
    this.rootView = rootView;
    this.ivDelItemForStaffQualification = ivDelItemForStaffQualification;
    this.ivEditItemForStaffQualification = ivEditItemForStaffQualification;
    this.tvPassingYear = tvPassingYear;
    this.tvPercentage = tvPercentage;
    this.tvStaffDegree = tvStaffDegree;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemForStaffQualificationBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  public static ItemForStaffQualificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, and it throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_for_staff_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemForStaffQualificationBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_del_item_for_staff_qualification;
      AppCompatImageView ivDelItemForStaffQualification = ViewBindings.findChildViewById(rootView, id);
      if (ivDelItemForStaffQualification == null) {
        break missingId;
      }

      id = R.id.iv_edit_item_for_staff_qualification;
      AppCompatImageView ivEditItemForStaffQualification = ViewBindings.findChildViewById(rootView, id);
      if (ivEditItemForStaffQualification == null) {
        break missingId;
      }

      id = R.id.tv_passing_year;
      TextView tvPassingYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingYear == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_staff_degree;
      AppCompatTextView tvStaffDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffDegree == null) {
        // Worked case: if only tv_staff_degree is absent, the four earlier lookups succeed, id
        // ends as R.id.tv_staff_degree, and the exception names it.
        break missingId;
      }

      return new ItemForStaffQualificationBinding((LinearLayout) rootView,
          ivDelItemForStaffQualification, ivEditItemForStaffQualification, tvPassingYear,
          tvPercentage, tvStaffDegree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
