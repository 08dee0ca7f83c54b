/*
 * Holds typed references to the views of the CMS main layout under its RelativeLayout root.
 * inflate loads the layout and passes the result to bind, which looks up twelve children by id in
 * a fixed order, reuses the root itself for rlParentsCmsMain, and builds the holder only if every
 * lookup succeeds; otherwise it throws naming the first id it could not find.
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

public final class ContentCmsMainBinding implements ViewBinding {
  /**
   * Same object as rlParentsCmsMain, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSchoolLogo;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llLms;

  @NonNull
  public final LinearLayout llNoPrivilegeCmsMain;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSchoolInfo;

  /**
   * Typed as the library's AVLoadingIndicatorView, so the layout element with this id must be that
   * class or a subclass; the generic return of findChildViewById is cast on assignment in bind and
   * would throw ClassCastException otherwise.
   */
  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  @NonNull
  public final RelativeLayout rlParentsCmsMain;

  @NonNull
  public final RecyclerView rvModulesCmsMain;

  @NonNull
  public final RecyclerView rvModulesLmsAdminMain;

  @NonNull
  public final TextView tvSchoolAddress;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolTagLine;

  /**
   * Private; takes the fourteen views in the same order bind finds them, with the root first and
   * again at rlParentsCmsMain's position.
   */
  private ContentCmsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSchoolLogo, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llLms, @NonNull LinearLayout llNoPrivilegeCmsMain,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSchoolInfo,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RelativeLayout rlParentsCmsMain, @NonNull RecyclerView rvModulesCmsMain,
      @NonNull RecyclerView rvModulesLmsAdminMain, @NonNull TextView tvSchoolAddress,
      @NonNull TextView tvSchoolName, @NonNull TextView tvSchoolTagLine) {
    this.rootView = rootView;
    this.ivSchoolLogo = ivSchoolLogo;
    this.llAdsBanner = llAdsBanner;
    this.llLms = llLms;
    this.llNoPrivilegeCmsMain = llNoPrivilegeCmsMain;
    this.llProgress = llProgress;
    this.llSchoolInfo = llSchoolInfo;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rlParentsCmsMain = rlParentsCmsMain;
    this.rvModulesCmsMain = rvModulesCmsMain;
    this.rvModulesLmsAdminMain = rvModulesLmsAdminMain;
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
  public static ContentCmsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the caller must place getRoot() into
    // a hierarchy itself, and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCmsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return the parent
    // instead of the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.content_cms_main, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCmsMainBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before the lookup and breaks on null, so the code after the block sees
    // the id of the first missing view; the return inside the block skips that code on success.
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

      id = R.id.ll_no_privilege_cms_main;
      LinearLayout llNoPrivilegeCmsMain = ViewBindings.findChildViewById(rootView, id);
      if (llNoPrivilegeCmsMain == null) {
        break missingId;
      }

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

      // No lookup for the parent view, because it is the root itself; id keeps its previous value,
      // which is harmless since the next id is set before any further break.
      RelativeLayout rlParentsCmsMain = (RelativeLayout) rootView;

      id = R.id.rv_modules_cms_main;
      RecyclerView rvModulesCmsMain = ViewBindings.findChildViewById(rootView, id);
      if (rvModulesCmsMain == null) {
        break missingId;
      }

      id = R.id.rv_modules_lms_admin_main;
      RecyclerView rvModulesLmsAdminMain = ViewBindings.findChildViewById(rootView, id);
      if (rvModulesLmsAdminMain == null) {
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

      return new ContentCmsMainBinding((RelativeLayout) rootView, ivSchoolLogo, llAdsBanner, llLms,
          llNoPrivilegeCmsMain, llProgress, llSchoolInfo, materialDesignLinearSpinFadeLoader,
          rlParentsCmsMain, rvModulesCmsMain, rvModulesLmsAdminMain, tvSchoolAddress, tvSchoolName,
          tvSchoolTagLine);
    }
    // Worked example: if ll_progress is absent, the four lookups before it succeed, the fifth
    // breaks, and the message ends with that id's full resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
