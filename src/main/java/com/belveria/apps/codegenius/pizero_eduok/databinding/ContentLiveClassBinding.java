/*
 * Wraps the view tree of R.layout.content_live_class and keeps typed references to its required
 * views, so callers reach them without repeated id lookups. The two inflate overloads build the
 * tree and pass it to bind, which also serves callers that already hold an inflated root. bind
 * searches below the root for each id in turn and either returns a fully filled binding or throws
 * a NullPointerException naming the first id it could not find. Every field is final and set once
 * in the private constructor, so a binding never holds a partial set of views.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentLiveClassBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; rlParentQuestionBank refers to this same
   * object, and the other views are found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddSubjectQuestionBank;

  @NonNull
  public final Button btnCreateLiveClass;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llClassGrid;

  @NonNull
  public final LinearLayout llCreateLiveClass;

  @NonNull
  public final LinearLayout llNoRecordFoundLiveClass;

  @NonNull
  public final LinearLayout llNoRecordFoundQuestionBank;

  @NonNull
  public final RelativeLayout rlParentQuestionBank;

  @NonNull
  public final RecyclerView rvClassQuestionBank;

  @NonNull
  public final RecyclerView rvClassSubjectQuestionBank;

  @NonNull
  public final RecyclerView rvLiveClass;

  @NonNull
  public final Spinner spnBoardQuestionBank;

  @NonNull
  public final Spinner spnMediumQuestionBank;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private ContentLiveClassBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddSubjectQuestionBank, @NonNull Button btnCreateLiveClass,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llClassGrid,
      @NonNull LinearLayout llCreateLiveClass, @NonNull LinearLayout llNoRecordFoundLiveClass,
      @NonNull LinearLayout llNoRecordFoundQuestionBank,
      @NonNull RelativeLayout rlParentQuestionBank, @NonNull RecyclerView rvClassQuestionBank,
      @NonNull RecyclerView rvClassSubjectQuestionBank, @NonNull RecyclerView rvLiveClass,
      @NonNull Spinner spnBoardQuestionBank, @NonNull Spinner spnMediumQuestionBank) {
    this.rootView = rootView;
    this.btnAddSubjectQuestionBank = btnAddSubjectQuestionBank;
    this.btnCreateLiveClass = btnCreateLiveClass;
    this.llAdsBanner = llAdsBanner;
    this.llClassGrid = llClassGrid;
    this.llCreateLiveClass = llCreateLiveClass;
    this.llNoRecordFoundLiveClass = llNoRecordFoundLiveClass;
    this.llNoRecordFoundQuestionBank = llNoRecordFoundQuestionBank;
    this.rlParentQuestionBank = rlParentQuestionBank;
    this.rvClassQuestionBank = rvClassQuestionBank;
    this.rvClassSubjectQuestionBank = rvClassSubjectQuestionBank;
    this.rvLiveClass = rvLiveClass;
    this.spnBoardQuestionBank = spnBoardQuestionBank;
    this.spnMediumQuestionBank = spnMediumQuestionBank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container here and is
   * not attached anywhere.
   */
  @NonNull
  public static ContentLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from the
    // parent's type; attachToRoot stays false because inflating with true would return the parent
    // instead of the layout's own root.
    View root = inflater.inflate(R.layout.content_live_class, parent, false);
    // A caller passing true must also pass a non-null parent, since attachment happens through
    // addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout; lookups run in field order, so if both
   * btn_create_live_class and rv_live_class are absent, only btn_create_live_class is named in the
   * error.
   */
  @NonNull
  public static ContentLiveClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed id;
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.btn_add_subject_question_bank;
      Button btnAddSubjectQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubjectQuestionBank == null) {
        break missingId;
      }

      id = R.id.btn_create_live_class;
      Button btnCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_class_grid;
      LinearLayout llClassGrid = ViewBindings.findChildViewById(rootView, id);
      if (llClassGrid == null) {
        break missingId;
      }

      id = R.id.ll_create_live_class;
      LinearLayout llCreateLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (llCreateLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_no_record_found_live_class;
      LinearLayout llNoRecordFoundLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecordFoundLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_no_record_found_question_bank;
      LinearLayout llNoRecordFoundQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecordFoundQuestionBank == null) {
        break missingId;
      }

      // The root itself is used rather than a lookup because ViewBindings.findChildViewById
      // searches only the root's children, never the root, so this field and rootView are the same
      // object.
      RelativeLayout rlParentQuestionBank = (RelativeLayout) rootView;

      id = R.id.rv_class_question_bank;
      RecyclerView rvClassQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (rvClassQuestionBank == null) {
        break missingId;
      }

      id = R.id.rv_class_subject_question_bank;
      RecyclerView rvClassSubjectQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSubjectQuestionBank == null) {
        break missingId;
      }

      id = R.id.rv_live_class;
      RecyclerView rvLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveClass == null) {
        break missingId;
      }

      id = R.id.spn_board_question_bank;
      Spinner spnBoardQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardQuestionBank == null) {
        break missingId;
      }

      id = R.id.spn_medium_question_bank;
      Spinner spnMediumQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumQuestionBank == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type ends in a
      // ClassCastException instead of the missing-view error.
      return new ContentLiveClassBinding((RelativeLayout) rootView, btnAddSubjectQuestionBank,
          btnCreateLiveClass, llAdsBanner, llClassGrid, llCreateLiveClass, llNoRecordFoundLiveClass,
          llNoRecordFoundQuestionBank, rlParentQuestionBank, rvClassQuestionBank,
          rvClassSubjectQuestionBank, rvLiveClass, spnBoardQuestionBank, spnMediumQuestionBank);
    }
    // getResourceName gives the full name, for example
    // "com.belveria.apps.codegenius.pizero_eduok:id/rv_live_class", so the message points at
    // the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
