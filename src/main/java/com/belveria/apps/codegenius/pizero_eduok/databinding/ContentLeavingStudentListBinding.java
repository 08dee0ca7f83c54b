/*
 * Binds the content_leaving_student_list layout to a button, a LinearLayout, a RecyclerView and
 * two TextViews, with the RelativeLayout root also exposed as rlParent. Both inflate overloads
 * inflate the layout without attaching it and then call bind. bind resolves each child by ID in a
 * fixed order and either builds the holder or throws, naming the first missing ID. rlParent and
 * the private root returned by getRoot are the same view.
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

public final class ContentLeavingStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnIssueNewTc;

  @NonNull
  public final LinearLayout llAddNewTransportStudent;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvLeavingStudentList;

  @NonNull
  public final TextView tvNoRecordLeavingStudentList;

  @NonNull
  public final TextView tvSelectClass;

  private ContentLeavingStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnIssueNewTc, @NonNull LinearLayout llAddNewTransportStudent,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvLeavingStudentList,
      @NonNull TextView tvNoRecordLeavingStudentList, @NonNull TextView tvSelectClass) {
    this.rootView = rootView;
    this.btnIssueNewTc = btnIssueNewTc;
    this.llAddNewTransportStudent = llAddNewTransportStudent;
    this.rlParent = rlParent;
    this.rvLeavingStudentList = rvLeavingStudentList;
    this.tvNoRecordLeavingStudentList = tvNoRecordLeavingStudentList;
    this.tvSelectClass = tvSelectClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLeavingStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLeavingStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind. A supplied
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.content_leaving_student_list, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLeavingStudentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break leaves the missing child's ID in id. The first
    // missing child stops the search.
    missingId: {
      id = R.id.btn_issue_new_tc;
      Button btnIssueNewTc = ViewBindings.findChildViewById(rootView, id);
      if (btnIssueNewTc == null) {
        break missingId;
      }

      id = R.id.ll_add_new_transport_student;
      LinearLayout llAddNewTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewTransportStudent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only beneath it. A root that is not a RelativeLayout throws ClassCastException here,
      // before the last three children are checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_leaving_student_list;
      RecyclerView rvLeavingStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvLeavingStudentList == null) {
        break missingId;
      }

      id = R.id.tv_no_record_leaving_student_list;
      TextView tvNoRecordLeavingStudentList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordLeavingStudentList == null) {
        break missingId;
      }

      id = R.id.tv_select_class;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so it and rlParent hold the same
      // object.
      return new ContentLeavingStudentListBinding((RelativeLayout) rootView, btnIssueNewTc,
          llAddNewTransportStudent, rlParent, rvLeavingStudentList, tvNoRecordLeavingStudentList,
          tvSelectClass);
    }
    // Looks up the package-qualified resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
