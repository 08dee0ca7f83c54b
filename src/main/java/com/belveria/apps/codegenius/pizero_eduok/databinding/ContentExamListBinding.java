/*
 * Binds the views of the content_exam_list layout to typed fields so callers skip repeated
 * lookups. Either inflate overload builds the layout and passes the new view to bind. bind finds
 * each required child by ID in a fixed order and creates the binding only if every one is present;
 * otherwise it throws, naming the first absent ID. The root must be a RelativeLayout, and rlParent
 * refers to that same root object.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentExamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateExam;

  @NonNull
  public final LinearLayout llChangeSession;

  /**
   * Same object as rootView: bind casts the root to fill this field rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvExamList;

  @NonNull
  public final TextView tvSessionName;

  private ContentExamListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreateExam,
      @NonNull LinearLayout llChangeSession, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvExamList, @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.btnCreateExam = btnCreateExam;
    this.llChangeSession = llChangeSession;
    this.rlParent = rlParent;
    this.rvExamList = rvExamList;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the add happens explicitly below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's ID, and the code
    // after the block turns it into a resource name for the exception.
    missingId: {
      id = R.id.btn_create_exam;
      Button btnCreateExam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateExam == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_exam_list;
      RecyclerView rvExamList = ViewBindings.findChildViewById(rootView, id);
      if (rvExamList == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      return new ContentExamListBinding((RelativeLayout) rootView, btnCreateExam, llChangeSession,
          rlParent, rvExamList, tvSessionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
