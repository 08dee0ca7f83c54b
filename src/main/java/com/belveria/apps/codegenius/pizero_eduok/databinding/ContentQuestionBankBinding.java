/*
 * Wraps one inflated content_question_bank layout and holds typed references to its button, three
 * linear layouts, two recycler views and two spinners. Both inflate overloads end in bind, and a
 * caller may also pass an already inflated view to bind directly. bind looks up each child by id
 * in a fixed order and calls the private constructor only after every lookup has succeeded, so a
 * returned instance holds no null view. The fields are final and set once, so they stay tied to
 * the view tree they were bound from.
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

public final class ContentQuestionBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddSubjectQuestionBank;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llClassGrid;

  @NonNull
  public final LinearLayout llNoRecordFoundQuestionBank;

  /**
   * This is the same object as rootView, because bind takes it from the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout rlParentQuestionBank;

  @NonNull
  public final RecyclerView rvClassQuestionBank;

  @NonNull
  public final RecyclerView rvClassSubjectQuestionBank;

  @NonNull
  public final Spinner spnBoardQuestionBank;

  @NonNull
  public final Spinner spnMediumQuestionBank;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ContentQuestionBankBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddSubjectQuestionBank, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llClassGrid, @NonNull LinearLayout llNoRecordFoundQuestionBank,
      @NonNull RelativeLayout rlParentQuestionBank, @NonNull RecyclerView rvClassQuestionBank,
      @NonNull RecyclerView rvClassSubjectQuestionBank, @NonNull Spinner spnBoardQuestionBank,
      @NonNull Spinner spnMediumQuestionBank) {
    this.rootView = rootView;
    this.btnAddSubjectQuestionBank = btnAddSubjectQuestionBank;
    this.llAdsBanner = llAdsBanner;
    this.llClassGrid = llClassGrid;
    this.llNoRecordFoundQuestionBank = llNoRecordFoundQuestionBank;
    this.rlParentQuestionBank = rlParentQuestionBank;
    this.rvClassQuestionBank = rvClassQuestionBank;
    this.rvClassSubjectQuestionBank = rvClassSubjectQuestionBank;
    this.spnBoardQuestionBank = spnBoardQuestionBank;
    this.spnMediumQuestionBank = spnMediumQuestionBank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent and bind would search the wrong view. Passing parent still builds layout params
    // that suit that container.
    View root = inflater.inflate(R.layout.content_question_bank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQuestionBankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if ll_class_grid is
    // absent, id still holds R.id.ll_class_grid at the break, and the two spinners are never
    // searched.
    missingId: {
      id = R.id.btn_add_subject_question_bank;
      Button btnAddSubjectQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubjectQuestionBank == null) {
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

      id = R.id.ll_no_record_found_question_bank;
      LinearLayout llNoRecordFoundQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecordFoundQuestionBank == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before the remaining children are searched.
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

      return new ContentQuestionBankBinding((RelativeLayout) rootView, btnAddSubjectQuestionBank,
          llAdsBanner, llClassGrid, llNoRecordFoundQuestionBank, rlParentQuestionBank,
          rvClassQuestionBank, rvClassSubjectQuestionBank, spnBoardQuestionBank,
          spnMediumQuestionBank);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
