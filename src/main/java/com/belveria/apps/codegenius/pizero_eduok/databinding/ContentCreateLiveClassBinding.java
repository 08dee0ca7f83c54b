/*
 * Holds typed references to the views of the content_create_live_class layout: a button, three
 * EditText inputs, two TextViews, a RecyclerView and two LinearLayouts. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or call bind directly on a
 * view already inflated from that layout. bind looks up each child id in turn. It then either
 * builds the holder or throws, naming the first id it could not find. Every field is final and set
 * once in the private constructor, so a binding stays tied to the tree it was built from.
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
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class ContentCreateLiveClassBinding implements ViewBinding {
  /**
   * The top view of the layout, and the same object as rlParentAddNewVideo, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitCreateLiveClass;

  @NonNull
  public final EditText edtClassDurationCreateLiveClass;

  @NonNull
  public final EditText edtDescriptionCreateLiveClass;

  @NonNull
  public final EditText edtTopicCreateLiveClass;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llCreateLiveClass;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlParentAddNewVideo;

  @NonNull
  public final RecyclerView rvSubjectCreateLiveClass;

  @NonNull
  public final TextView tvStartDateCreateLiveClass;

  @NonNull
  public final TextView tvStartTimeCreateLiveClass;

  private ContentCreateLiveClassBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitCreateLiveClass, @NonNull EditText edtClassDurationCreateLiveClass,
      @NonNull EditText edtDescriptionCreateLiveClass, @NonNull EditText edtTopicCreateLiveClass,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llCreateLiveClass,
      @NonNull RelativeLayout rlParentAddNewVideo, @NonNull RecyclerView rvSubjectCreateLiveClass,
      @NonNull TextView tvStartDateCreateLiveClass, @NonNull TextView tvStartTimeCreateLiveClass) {
    this.rootView = rootView;
    this.btnSubmitCreateLiveClass = btnSubmitCreateLiveClass;
    this.edtClassDurationCreateLiveClass = edtClassDurationCreateLiveClass;
    this.edtDescriptionCreateLiveClass = edtDescriptionCreateLiveClass;
    this.edtTopicCreateLiveClass = edtTopicCreateLiveClass;
    this.llAdsBanner = llAdsBanner;
    this.llCreateLiveClass = llCreateLiveClass;
    this.rlParentAddNewVideo = rlParentAddNewVideo;
    this.rvSubjectCreateLiveClass = rvSubjectCreateLiveClass;
    this.tvStartDateCreateLiveClass = tvStartDateCreateLiveClass;
    this.tvStartTimeCreateLiveClass = tvStartTimeCreateLiveClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no container to build parameters
    // for, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become parameters for that container,
    // but attach is false so the inflater never adds it; adding happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.content_create_live_class, parent, false);
    if (attachToParent) {
      // attachToParent should only be true together with a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateLiveClassBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the failed view.
    // Lookups run in field order: if both the topic input and the ads banner are missing, the
    // topic input is the one reported.
    missingId: {
      id = R.id.btn_submit_create_live_class;
      Button btnSubmitCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.edt_class_duration_create_live_class;
      EditText edtClassDurationCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (edtClassDurationCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.edt_description_create_live_class;
      EditText edtDescriptionCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.edt_topic_create_live_class;
      EditText edtTopicCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (edtTopicCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_create_live_class;
      LinearLayout llCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (llCreateLiveClass == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it needs no missing-view check; the cast
      // throws ClassCastException if bind gets a root that is not a RelativeLayout.
      RelativeLayout rlParentAddNewVideo = (RelativeLayout) rootView;

      id = R.id.rv_subject_create_live_class;
      RecyclerView rvSubjectCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.tv_start_date_create_live_class;
      TextView tvStartDateCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.tv_start_time_create_live_class;
      TextView tvStartTimeCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeCreateLiveClass == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ContentCreateLiveClassBinding((RelativeLayout) rootView,
          btnSubmitCreateLiveClass, edtClassDurationCreateLiveClass, edtDescriptionCreateLiveClass,
          edtTopicCreateLiveClass, llAdsBanner, llCreateLiveClass, rlParentAddNewVideo,
          rvSubjectCreateLiveClass, tvStartDateCreateLiveClass, tvStartTimeCreateLiveClass);
    }
    // Turns the numeric id into its package:type/entry name so the exception message names the
    // view the inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
