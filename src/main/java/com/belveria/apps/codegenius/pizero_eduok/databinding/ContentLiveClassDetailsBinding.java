/*
 * Binds R.layout.content_live_class_details to typed references: three buttons, two linear
 * layouts, the root as a RelativeLayout and nine AppCompatTextView fields. The inflate overloads
 * produce the tree and hand it to bind, which checks each required id below the root in declared
 * order. A complete set yields a binding whose fields are all non-null and final. The first absent
 * id stops the checks and becomes the message of a NullPointerException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentLiveClassDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rlLiveClassDetails, so both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCopyHostUrlLiveClass;

  @NonNull
  public final Button btnCopyJoinUrlLiveClass;

  @NonNull
  public final Button btnDeleteLiveClass;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llDeleteLiveClass;

  @NonNull
  public final RelativeLayout rlLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvClassDescriptionLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvClassDurationLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvClassStartDateLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvClassStartTimeLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvJoinUrlLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvMeetingNumberLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvPasswordLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvStartUrlLiveClassDetails;

  @NonNull
  public final AppCompatTextView tvTopicLiveClassDetails;

  /**
   * Private, so instances come only from bind, after all fifteen child lookups have succeeded.
   */
  private ContentLiveClassDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCopyHostUrlLiveClass, @NonNull Button btnCopyJoinUrlLiveClass,
      @NonNull Button btnDeleteLiveClass, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llDeleteLiveClass, @NonNull RelativeLayout rlLiveClassDetails,
      @NonNull AppCompatTextView tvClassDescriptionLiveClassDetails,
      @NonNull AppCompatTextView tvClassDurationLiveClassDetails,
      @NonNull AppCompatTextView tvClassStartDateLiveClassDetails,
      @NonNull AppCompatTextView tvClassStartTimeLiveClassDetails,
      @NonNull AppCompatTextView tvJoinUrlLiveClassDetails,
      @NonNull AppCompatTextView tvMeetingNumberLiveClassDetails,
      @NonNull AppCompatTextView tvPasswordLiveClassDetails,
      @NonNull AppCompatTextView tvStartUrlLiveClassDetails,
      @NonNull AppCompatTextView tvTopicLiveClassDetails) {
    this.rootView = rootView;
    this.btnCopyHostUrlLiveClass = btnCopyHostUrlLiveClass;
    this.btnCopyJoinUrlLiveClass = btnCopyJoinUrlLiveClass;
    this.btnDeleteLiveClass = btnDeleteLiveClass;
    this.llAdsBanner = llAdsBanner;
    this.llDeleteLiveClass = llDeleteLiveClass;
    this.rlLiveClassDetails = rlLiveClassDetails;
    this.tvClassDescriptionLiveClassDetails = tvClassDescriptionLiveClassDetails;
    this.tvClassDurationLiveClassDetails = tvClassDurationLiveClassDetails;
    this.tvClassStartDateLiveClassDetails = tvClassStartDateLiveClassDetails;
    this.tvClassStartTimeLiveClassDetails = tvClassStartTimeLiveClassDetails;
    this.tvJoinUrlLiveClassDetails = tvJoinUrlLiveClassDetails;
    this.tvMeetingNumberLiveClassDetails = tvMeetingNumberLiveClassDetails;
    this.tvPasswordLiveClassDetails = tvPasswordLiveClassDetails;
    this.tvStartUrlLiveClassDetails = tvStartUrlLiveClassDetails;
    this.tvTopicLiveClassDetails = tvTopicLiveClassDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ContentLiveClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLiveClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; inflating with attachToRoot
    // true would return the parent rather than this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.content_live_class_details, parent, false);
    // True with a null parent cannot work, because attachment relies on calling addView on the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so if both btn_delete_live_class and
   * tv_password_live_class_details are absent, the error names btn_delete_live_class and stops
   * there.
   */
  @NonNull
  public static ContentLiveClassDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the failing value, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.btn_copy_host_url_live_class;
      Button btnCopyHostUrlLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyHostUrlLiveClass == null) {
        break missingId;
      }

      id = R.id.btn_copy_join_url_live_class;
      Button btnCopyJoinUrlLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyJoinUrlLiveClass == null) {
        break missingId;
      }

      id = R.id.btn_delete_live_class;
      Button btnDeleteLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_delete_live_class;
      LinearLayout llDeleteLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteLiveClass == null) {
        break missingId;
      }

      // No lookup here: ViewBindings.findChildViewById searches only the root's children, so the
      // root is taken by casting.
      RelativeLayout rlLiveClassDetails = (RelativeLayout) rootView;

      // findChildViewById casts its result to the declared type, so a view with this id whose
      // class is not an AppCompatTextView fails with a ClassCastException rather than the
      // missing-view error.
      id = R.id.tv_class_description_live_class_details;
      AppCompatTextView tvClassDescriptionLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDescriptionLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_class_duration_live_class_details;
      AppCompatTextView tvClassDurationLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDurationLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_class_start_date_live_class_details;
      AppCompatTextView tvClassStartDateLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStartDateLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_class_start_time_live_class_details;
      AppCompatTextView tvClassStartTimeLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStartTimeLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_join_url_live_class_details;
      AppCompatTextView tvJoinUrlLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinUrlLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_meeting_number_live_class_details;
      AppCompatTextView tvMeetingNumberLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNumberLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_password_live_class_details;
      AppCompatTextView tvPasswordLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_start_url_live_class_details;
      AppCompatTextView tvStartUrlLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUrlLiveClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_topic_live_class_details;
      AppCompatTextView tvTopicLiveClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicLiveClassDetails == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ContentLiveClassDetailsBinding((RelativeLayout) rootView, btnCopyHostUrlLiveClass,
          btnCopyJoinUrlLiveClass, btnDeleteLiveClass, llAdsBanner, llDeleteLiveClass,
          rlLiveClassDetails, tvClassDescriptionLiveClassDetails, tvClassDurationLiveClassDetails,
          tvClassStartDateLiveClassDetails, tvClassStartTimeLiveClassDetails,
          tvJoinUrlLiveClassDetails, tvMeetingNumberLiveClassDetails, tvPasswordLiveClassDetails,
          tvStartUrlLiveClassDetails, tvTopicLiveClassDetails);
    }
    // getResourceName returns the full name, for example
    // "com.belveria.apps.codegenius.pizero_eduok:id/tv_topic_live_class_details", so the
    // message names the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
