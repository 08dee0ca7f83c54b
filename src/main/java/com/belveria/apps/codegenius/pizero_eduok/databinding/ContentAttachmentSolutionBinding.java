/*
 * Wraps the content_attachment_solution layout, which includes a RecyclerView, in typed references
 * to its views. inflate builds the tree and passes it to bind. bind looks up each required child
 * in field order, then either returns a binding through the private constructor or throws on the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAttachmentSolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentHomeWorkAssign;

  /**
   * The binding only locates this RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvSolutionHomeworkSolution;

  @NonNull
  public final TextView tvAssignedHomework;

  @NonNull
  public final TextView tvNoRecordHomeworkSolution;

  private ContentAttachmentSolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentHomeWorkAssign,
      @NonNull RecyclerView rvSolutionHomeworkSolution, @NonNull TextView tvAssignedHomework,
      @NonNull TextView tvNoRecordHomeworkSolution) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rlParentHomeWorkAssign = rlParentHomeWorkAssign;
    this.rvSolutionHomeworkSolution = rvSolutionHomeworkSolution;
    this.tvAssignedHomework = tvAssignedHomework;
    this.tvNoRecordHomeworkSolution = tvNoRecordHomeworkSolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAttachmentSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAttachmentSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_attachment_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAttachmentSolutionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById checks only descendants.
      // The result is the same object that getRoot returns.
      RelativeLayout rlParentHomeWorkAssign = (RelativeLayout) rootView;

      id = R.id.rv_solution_homework_solution;
      RecyclerView rvSolutionHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (rvSolutionHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.tv_assigned_homework;
      TextView tvAssignedHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedHomework == null) {
        break missingId;
      }

      id = R.id.tv_no_record_homework_solution;
      TextView tvNoRecordHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordHomeworkSolution == null) {
        break missingId;
      }

      return new ContentAttachmentSolutionBinding((RelativeLayout) rootView, llAdsBanner,
          rlParentHomeWorkAssign, rvSolutionHomeworkSolution, tvAssignedHomework,
          tvNoRecordHomeworkSolution);
    }
    // Suppose the RecyclerView were absent. Then id still holds
    // R.id.rv_solution_homework_solution, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
