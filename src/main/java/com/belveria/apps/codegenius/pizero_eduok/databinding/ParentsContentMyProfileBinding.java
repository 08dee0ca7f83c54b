/*
 * Holds references to the nine child views of the parents_content_my_profile layout and to its
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up each child by id in declaration order. Only when all of them are found does bind call
 * the private constructor. Otherwise it throws a NullPointerException naming the first id not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ParentsContentMyProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivProfilePicMyprofile;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final TextView tvBoardMyprofile;

  @NonNull
  public final TextView tvClassSectionMyprofile;

  /**
   * The only field typed as AppCompatTextView. The view with this id must be that type or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoMyprofile;

  @NonNull
  public final TextView tvFatherNameMyprofile;

  @NonNull
  public final TextView tvMediumMyprofile;

  @NonNull
  public final TextView tvRollnoMyprofile;

  @NonNull
  public final TextView tvStudentNameMyprofile;

  /**
   * Only bind calls this, passing views it has already null-checked, so every field of an instance
   * is non-null.
   */
  private ParentsContentMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivProfilePicMyprofile, @NonNull LinearLayout llAdsBanner,
      @NonNull TextView tvBoardMyprofile, @NonNull TextView tvClassSectionMyprofile,
      @NonNull AppCompatTextView tvEnrollmentNoMyprofile, @NonNull TextView tvFatherNameMyprofile,
      @NonNull TextView tvMediumMyprofile, @NonNull TextView tvRollnoMyprofile,
      @NonNull TextView tvStudentNameMyprofile) {
    this.rootView = rootView;
    this.ivProfilePicMyprofile = ivProfilePicMyprofile;
    this.llAdsBanner = llAdsBanner;
    this.tvBoardMyprofile = tvBoardMyprofile;
    this.tvClassSectionMyprofile = tvClassSectionMyprofile;
    this.tvEnrollmentNoMyprofile = tvEnrollmentNoMyprofile;
    this.tvFatherNameMyprofile = tvFatherNameMyprofile;
    this.tvMediumMyprofile = tvMediumMyprofile;
    this.tvRollnoMyprofile = tvRollnoMyprofile;
    this.tvStudentNameMyprofile = tvStudentNameMyprofile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentsContentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but does not attach, so the returned view is always
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.parents_content_my_profile, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentsContentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the failing lookup's id, skipping
    // the return and reaching the throw below.
    missingId: {
      id = R.id.iv_profile_pic_myprofile;
      RoundedImageView ivProfilePicMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicMyprofile == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.tv_board_myprofile;
      TextView tvBoardMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardMyprofile == null) {
        break missingId;
      }

      id = R.id.tv_class_section_myprofile;
      TextView tvClassSectionMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionMyprofile == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_myprofile;
      AppCompatTextView tvEnrollmentNoMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoMyprofile == null) {
        break missingId;
      }

      id = R.id.tv_father_name_myprofile;
      TextView tvFatherNameMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameMyprofile == null) {
        break missingId;
      }

      id = R.id.tv_medium_myprofile;
      TextView tvMediumMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumMyprofile == null) {
        break missingId;
      }

      id = R.id.tv_rollno_myprofile;
      TextView tvRollnoMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoMyprofile == null) {
        break missingId;
      }

      id = R.id.tv_student_name_myprofile;
      TextView tvStudentNameMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameMyprofile == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast of rootView to RelativeLayout throws
      // ClassCastException if the layout root is another type.
      return new ParentsContentMyProfileBinding((RelativeLayout) rootView, ivProfilePicMyprofile,
          llAdsBanner, tvBoardMyprofile, tvClassSectionMyprofile, tvEnrollmentNoMyprofile,
          tvFatherNameMyprofile, tvMediumMyprofile, tvRollnoMyprofile, tvStudentNameMyprofile);
    }
    // Example: if tv_rollno_myprofile is missing, id still holds R.id.tv_rollno_myprofile, and the
    // message ends with that id's resource name. The student-name lookup after it is never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
