/*
 * Holds direct references to the views of the parents_content_main layout, so callers reach them
 * without their own id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each of the 25 child views by id in a fixed order and only then calls the
 * private constructor. A binding therefore exists only when every view was found; the first
 * missing id aborts with a NullPointerException that names it. The public fields are final and are
 * set once, in the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ParentsContentMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout with another root type fails with a ClassCastException, and only
   * after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivProfilePicMain;

  @NonNull
  public final AppCompatImageView ivSchoolLogo;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llLms;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSchoolInfo;

  @NonNull
  public final LinearLayout llSiblingListParentsMain;

  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  @NonNull
  public final RecyclerView rvAcademicSessionParentsMain;

  @NonNull
  public final RecyclerView rvGrantedModuleMain;

  @NonNull
  public final RecyclerView rvModulesLmsParentsMain;

  @NonNull
  public final RecyclerView rvNoticeBoardMain;

  @NonNull
  public final RecyclerView rvSiblingListParentsMain;

  @NonNull
  public final TextView tvBoardMain;

  @NonNull
  public final TextView tvClassSectionMain;

  @NonNull
  public final TextView tvEmptyNoticeMain;

  /**
   * Typed as AppCompatTextView, unlike the other text fields. The lookup result is cast to this
   * type when it is assigned, so the view with this id must be an AppCompatTextView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoMain;

  @NonNull
  public final TextView tvFatherNameMain;

  @NonNull
  public final TextView tvMediumMain;

  @NonNull
  public final TextView tvRollnoMain;

  @NonNull
  public final TextView tvSchoolAddress;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolTagLine;

  @NonNull
  public final TextView tvStudentNameMain;

  @NonNull
  public final TextView tvViewAllNotice;

  /**
   * Private, so bind is the only way to build an instance. It receives views already checked for
   * null and only stores them, which keeps every public field non-null for the life of the
   * binding.
   */
  private ParentsContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivProfilePicMain, @NonNull AppCompatImageView ivSchoolLogo,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llLms,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSchoolInfo,
      @NonNull LinearLayout llSiblingListParentsMain,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RecyclerView rvAcademicSessionParentsMain,
      @NonNull RecyclerView rvGrantedModuleMain, @NonNull RecyclerView rvModulesLmsParentsMain,
      @NonNull RecyclerView rvNoticeBoardMain,
      @NonNull RecyclerView rvSiblingListParentsMain, @NonNull TextView tvBoardMain,
      @NonNull TextView tvClassSectionMain, @NonNull TextView tvEmptyNoticeMain,
      @NonNull AppCompatTextView tvEnrollmentNoMain, @NonNull TextView tvFatherNameMain,
      @NonNull TextView tvMediumMain, @NonNull TextView tvRollnoMain,
      @NonNull TextView tvSchoolAddress, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSchoolTagLine, @NonNull TextView tvStudentNameMain,
      @NonNull TextView tvViewAllNotice) {
    this.rootView = rootView;
    this.ivProfilePicMain = ivProfilePicMain;
    this.ivSchoolLogo = ivSchoolLogo;
    this.llAdsBanner = llAdsBanner;
    this.llLms = llLms;
    this.llProgress = llProgress;
    this.llSchoolInfo = llSchoolInfo;
    this.llSiblingListParentsMain = llSiblingListParentsMain;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rvAcademicSessionParentsMain = rvAcademicSessionParentsMain;
    this.rvGrantedModuleMain = rvGrantedModuleMain;
    this.rvModulesLmsParentsMain = rvModulesLmsParentsMain;
    this.rvNoticeBoardMain = rvNoticeBoardMain;
    this.rvSiblingListParentsMain = rvSiblingListParentsMain;
    this.tvBoardMain = tvBoardMain;
    this.tvClassSectionMain = tvClassSectionMain;
    this.tvEmptyNoticeMain = tvEmptyNoticeMain;
    this.tvEnrollmentNoMain = tvEnrollmentNoMain;
    this.tvFatherNameMain = tvFatherNameMain;
    this.tvMediumMain = tvMediumMain;
    this.tvRollnoMain = tvRollnoMain;
    this.tvSchoolAddress = tvSchoolAddress;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolTagLine = tvSchoolTagLine;
    this.tvStudentNameMain = tvStudentNameMain;
    this.tvViewAllNotice = tvViewAllNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, narrowed to RelativeLayout as the return type of the
    // ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ParentsContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the root's own
    // layout_* attributes are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent still supplies layout params for the
    // root. Attaching separately below means bind always gets the layout root; an attaching
    // inflate call would return the parent instead.
    View root = inflater.inflate(R.layout.parents_content_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentsContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. The break skips the return, so control
    // falls through to the error path with id still holding the failing lookup's id.
    missingId: {
      id = R.id.iv_profile_pic_main;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // the only signal of a missing view here. The generic result is cast to the variable's type
      // on assignment.
      RoundedImageView ivProfilePicMain = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicMain == null) {
        break missingId;
      }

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

      id = R.id.ll_sibling_list_parents_main;
      LinearLayout llSiblingListParentsMain = ViewBindings.findChildViewById(rootView, id);
      if (llSiblingListParentsMain == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      id = R.id.rv_academic_session_parents_main;
      RecyclerView rvAcademicSessionParentsMain = ViewBindings.findChildViewById(rootView, id);
      if (rvAcademicSessionParentsMain == null) {
        break missingId;
      }

      id = R.id.rv_granted_module_main;
      RecyclerView rvGrantedModuleMain = ViewBindings.findChildViewById(rootView, id);
      if (rvGrantedModuleMain == null) {
        break missingId;
      }

      id = R.id.rv_modules_lms_parents_main;
      RecyclerView rvModulesLmsParentsMain = ViewBindings.findChildViewById(rootView, id);
      if (rvModulesLmsParentsMain == null) {
        break missingId;
      }

      id = R.id.rv_notice_board_main;
      RecyclerView rvNoticeBoardMain = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeBoardMain == null) {
        break missingId;
      }

      id = R.id.rv_siblingList_parents_main;
      RecyclerView rvSiblingListParentsMain = ViewBindings.findChildViewById(rootView, id);
      if (rvSiblingListParentsMain == null) {
        break missingId;
      }

      id = R.id.tv_board_main;
      TextView tvBoardMain = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardMain == null) {
        break missingId;
      }

      id = R.id.tv_class_section_main;
      TextView tvClassSectionMain = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionMain == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice_main;
      TextView tvEmptyNoticeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNoticeMain == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_main;
      AppCompatTextView tvEnrollmentNoMain = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoMain == null) {
        break missingId;
      }

      id = R.id.tv_father_name_main;
      TextView tvFatherNameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameMain == null) {
        break missingId;
      }

      id = R.id.tv_medium_main;
      TextView tvMediumMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumMain == null) {
        break missingId;
      }

      id = R.id.tv_rollno_main;
      TextView tvRollnoMain = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoMain == null) {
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

      id = R.id.tv_student_name_main;
      TextView tvStudentNameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameMain == null) {
        break missingId;
      }

      id = R.id.tv_view_all_notice;
      TextView tvViewAllNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllNotice == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The cast of rootView happens here,
      // after every lookup.
      return new ParentsContentMainBinding((RelativeLayout) rootView, ivProfilePicMain, ivSchoolLogo,
          llAdsBanner, llLms, llProgress, llSchoolInfo, llSiblingListParentsMain,
          materialDesignLinearSpinFadeLoader, rvAcademicSessionParentsMain, rvGrantedModuleMain,
          rvModulesLmsParentsMain, rvNoticeBoardMain, rvSiblingListParentsMain, tvBoardMain,
          tvClassSectionMain, tvEmptyNoticeMain, tvEnrollmentNoMain, tvFatherNameMain,
          tvMediumMain, tvRollnoMain, tvSchoolAddress, tvSchoolName, tvSchoolTagLine,
          tvStudentNameMain, tvViewAllNotice);
    }
    // Example: if tv_board_main is absent, the break at its check leaves id equal to
    // R.id.tv_board_main. getResourceName turns that id into its package:type/entry name, which
    // ends the message. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
