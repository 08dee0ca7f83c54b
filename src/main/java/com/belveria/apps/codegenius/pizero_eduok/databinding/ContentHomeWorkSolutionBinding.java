/*
 * Binds the content_home_work_solution layout: a RelativeLayout root holding an ad-banner
 * container, a RecyclerView for solutions and four TextViews. inflate creates the view tree and
 * hands it to bind, which finds six children by ID in a fixed order and uses the root itself as
 * the parent-layout field. A binding is returned only when every lookup succeeds; the first
 * failure ends the search and raises a NullPointerException naming that view's resource.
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

/**
 * IDs shared with other layouts, such as ll_ads_banner and tv_class_homework_assign, are searched
 * only under this binding's root, so each field points into this layout's tree alone.
 */
public final class ContentHomeWorkSolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentHomeWorkAssign;

  @NonNull
  public final RecyclerView rvSolutionHomeworkSolution;

  @NonNull
  public final TextView tvAssignedHomework;

  @NonNull
  public final TextView tvClassHomeworkAssign;

  @NonNull
  public final TextView tvHomeworkDateHomeworkAssign;

  @NonNull
  public final TextView tvNoRecordHomeworkSolution;

  private ContentHomeWorkSolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentHomeWorkAssign,
      @NonNull RecyclerView rvSolutionHomeworkSolution, @NonNull TextView tvAssignedHomework,
      @NonNull TextView tvClassHomeworkAssign, @NonNull TextView tvHomeworkDateHomeworkAssign,
      @NonNull TextView tvNoRecordHomeworkSolution) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rlParentHomeWorkAssign = rlParentHomeWorkAssign;
    this.rvSolutionHomeworkSolution = rvSolutionHomeworkSolution;
    this.tvAssignedHomework = tvAssignedHomework;
    this.tvClassHomeworkAssign = tvClassHomeworkAssign;
    this.tvHomeworkDateHomeworkAssign = tvHomeworkDateHomeworkAssign;
    this.tvNoRecordHomeworkSolution = tvNoRecordHomeworkSolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeWorkSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeWorkSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when true, the parent must be non-null
    // and receives the view through addView.
    View root = inflater.inflate(R.layout.content_home_work_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeWorkSolutionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root doubles as the parent layout, so this field has no missing-ID check; a
      // non-RelativeLayout root makes the cast throw ClassCastException.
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

      id = R.id.tv_class_homework_assign;
      TextView tvClassHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.tv_homework_date_homework_assign;
      TextView tvHomeworkDateHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkDateHomeworkAssign == null) {
        break missingId;
      }

      id = R.id.tv_no_record_homework_solution;
      TextView tvNoRecordHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordHomeworkSolution == null) {
        break missingId;
      }

      return new ContentHomeWorkSolutionBinding((RelativeLayout) rootView, llAdsBanner,
          rlParentHomeWorkAssign, rvSolutionHomeworkSolution, tvAssignedHomework,
          tvClassHomeworkAssign, tvHomeworkDateHomeworkAssign, tvNoRecordHomeworkSolution);
    }
    // Reached only on a break. If, say, the solutions list is absent, id holds
    // R.id.rv_solution_homework_solution and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
