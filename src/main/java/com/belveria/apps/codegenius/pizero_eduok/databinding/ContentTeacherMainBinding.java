/*
 * Binds the content_teacher_main layout. It exposes the school logo and text views, the LMS,
 * progress, school-info, no-privilege and ads containers, a loading indicator, two module lists
 * and the root layout. inflate creates the tree and bind checks twelve child IDs in a fixed order
 * before building the immutable instance. The first missing ID stops binding with a
 * NullPointerException naming that resource, so a returned binding has every field set.
 * rlParentTeacherMain is the root itself, so it and getRoot() refer to one view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentTeacherMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSchoolLogo;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llLms;

  @NonNull
  public final LinearLayout llNoPrivilegeTeacherMain;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSchoolInfo;

  /**
   * The loading indicator type comes from the com.wang.avi library, so the layout must declare
   * that exact class under this ID.
   */
  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  @NonNull
  public final RelativeLayout rlParentTeacherMain;

  @NonNull
  public final RecyclerView rvModulesLmsAdminMain;

  @NonNull
  public final RecyclerView rvModulesTeacherMain;

  @NonNull
  public final TextView tvSchoolAddress;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolTagLine;

  /**
   * Private. Its fourteen arguments arrive from bind in a fixed order that matches this parameter
   * list, and rlParentTeacherMain is passed the same object as rootView.
   */
  private ContentTeacherMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSchoolLogo, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llLms, @NonNull LinearLayout llNoPrivilegeTeacherMain,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSchoolInfo,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RelativeLayout rlParentTeacherMain, @NonNull RecyclerView rvModulesLmsAdminMain,
      @NonNull RecyclerView rvModulesTeacherMain, @NonNull TextView tvSchoolAddress,
      @NonNull TextView tvSchoolName, @NonNull TextView tvSchoolTagLine) {
    this.rootView = rootView;
    this.ivSchoolLogo = ivSchoolLogo;
    this.llAdsBanner = llAdsBanner;
    this.llLms = llLms;
    this.llNoPrivilegeTeacherMain = llNoPrivilegeTeacherMain;
    this.llProgress = llProgress;
    this.llSchoolInfo = llSchoolInfo;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rlParentTeacherMain = rlParentTeacherMain;
    this.rvModulesLmsAdminMain = rvModulesLmsAdminMain;
    this.rvModulesTeacherMain = rvModulesTeacherMain;
    this.tvSchoolAddress = tvSchoolAddress;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolTagLine = tvSchoolTagLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTeacherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens only through the addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_teacher_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so inflated and pre-existing views pass the same checks.
    return bind(root);
  }

  @NonNull
  public static ContentTeacherMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run from iv_school_logo through tv_school_tag_line, and each null breaks out
    // with id set to that lookup. For example, if only tv_school_name is absent, all earlier
    // lookups succeed and the message names tv_school_name.
    missingId: {
      id = R.id.iv_school_logo;
      AppCompatImageView ivSchoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolLogo == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_lms;
      LinearLayout llLms = ViewBindings.findChildViewById(rootView, id);
      if (llLms == null) {
        break missingId;
      }

      id = R.id.ll_no_privilege_teacher_main;
      LinearLayout llNoPrivilegeTeacherMain = ViewBindings.findChildViewById(rootView, id);
      if (llNoPrivilegeTeacherMain == null) {
        break missingId;
      }

      // Like every lookup in this block, llProgress must be present in the layout even when hidden
      // at run time. A missing ID fails binding, whatever the view's visibility.
      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_school_info;
      LinearLayout llSchoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSchoolInfo == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      // The root itself is cast here, not found by lookup. A root that is not a RelativeLayout
      // throws ClassCastException, after the earlier lookups but before the lists are checked.
      RelativeLayout rlParentTeacherMain = (RelativeLayout) rootView;

      // rv_modules_lms_admin_main is checked before rv_modules_teacher_main. If both are absent,
      // only the first is reported.
      id = R.id.rv_modules_lms_admin_main;
      RecyclerView rvModulesLmsAdminMain = ViewBindings.findChildViewById(rootView, id);
      if (rvModulesLmsAdminMain == null) {
        break missingId;
      }

      id = R.id.rv_modules_teacher_main;
      RecyclerView rvModulesTeacherMain = ViewBindings.findChildViewById(rootView, id);
      if (rvModulesTeacherMain == null) {
        break missingId;
      }

      id = R.id.tv_school_address;
      TextView tvSchoolAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolAddress == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_school_tag_line;
      TextView tvSchoolTagLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolTagLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. Adding a required view means adding
      // a lookup above and a matching parameter in the same position.
      return new ContentTeacherMainBinding((RelativeLayout) rootView, ivSchoolLogo, llAdsBanner,
          llLms, llNoPrivilegeTeacherMain, llProgress, llSchoolInfo, materialDesignLinearSpinFadeLoader,
          rlParentTeacherMain, rvModulesLmsAdminMain, rvModulesTeacherMain, tvSchoolAddress,
          tvSchoolName, tvSchoolTagLine);
    }
    // Reached only through a break, with id naming the first absent view. getResourceName turns it
    // into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
