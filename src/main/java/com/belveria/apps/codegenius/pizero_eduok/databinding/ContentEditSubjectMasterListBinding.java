/*
 * Binds the subject master list edit layout to typed view fields. inflate loads
 * R.layout.content_edit_subject_master_list and passes its root to bind, which finds four required
 * children by id and builds the binding from them. The root must be a RelativeLayout and is stored
 * twice, as rootView and as rlParentEditSubjectMasterList. If any lookup comes back empty, bind
 * throws a NullPointerException naming the first id not found.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentEditSubjectMasterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitEditSubjectMasterList;

  @NonNull
  public final EditText edtSubjectNameEditSubjectMasterList;

  @NonNull
  public final LinearLayout llSubmitEditSubjectMasterList;

  /**
   * Same object as the root; bind casts rootView to fill this field instead of looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout rlParentEditSubjectMasterList;

  @NonNull
  public final RecyclerView rvSubjectPartEditSubjectMasterList;

  private ContentEditSubjectMasterListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitEditSubjectMasterList,
      @NonNull EditText edtSubjectNameEditSubjectMasterList,
      @NonNull LinearLayout llSubmitEditSubjectMasterList,
      @NonNull RelativeLayout rlParentEditSubjectMasterList,
      @NonNull RecyclerView rvSubjectPartEditSubjectMasterList) {
    this.rootView = rootView;
    this.btnSubmitEditSubjectMasterList = btnSubmitEditSubjectMasterList;
    this.edtSubjectNameEditSubjectMasterList = edtSubjectNameEditSubjectMasterList;
    this.llSubmitEditSubjectMasterList = llSubmitEditSubjectMasterList;
    this.rlParentEditSubjectMasterList = rlParentEditSubjectMasterList;
    this.rvSubjectPartEditSubjectMasterList = rvSubjectPartEditSubjectMasterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditSubjectMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditSubjectMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent, while a null parent with false simply leaves it detached.
    View root = inflater.inflate(R.layout.content_edit_subject_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditSubjectMasterListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below with id still set to that lookup. For example, a
    // layout without ll_submit_edit_subject_master_list reports that id, and the RecyclerView
    // check never runs.
    missingId: {
      id = R.id.btn_submit_edit_subject_master_list;
      Button btnSubmitEditSubjectMasterList = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitEditSubjectMasterList == null) {
        break missingId;
      }

      id = R.id.edt_subject_name_edit_subject_master_list;
      EditText edtSubjectNameEditSubjectMasterList = ViewBindings.findChildViewById(rootView, id);
      if (edtSubjectNameEditSubjectMasterList == null) {
        break missingId;
      }

      id = R.id.ll_submit_edit_subject_master_list;
      LinearLayout llSubmitEditSubjectMasterList = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitEditSubjectMasterList == null) {
        break missingId;
      }

      // Cast, not searched: a root that is not a RelativeLayout fails here with
      // ClassCastException, before the RecyclerView lookup is reached.
      RelativeLayout rlParentEditSubjectMasterList = (RelativeLayout) rootView;

      id = R.id.rv_subject_part_edit_subject_master_list;
      RecyclerView rvSubjectPartEditSubjectMasterList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectPartEditSubjectMasterList == null) {
        break missingId;
      }

      return new ContentEditSubjectMasterListBinding((RelativeLayout) rootView,
          btnSubmitEditSubjectMasterList, edtSubjectNameEditSubjectMasterList,
          llSubmitEditSubjectMasterList, rlParentEditSubjectMasterList,
          rvSubjectPartEditSubjectMasterList);
    }
    // Converts the remembered id into its resource name for the error text; this is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
