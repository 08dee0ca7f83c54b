/*
 * Binds one inflated content_question_list layout to typed fields: an add button, three linear
 * layouts, two recycler views and two text views, with the RelativeLayout root exposed twice. The
 * inflate overloads build the view tree and hand it to bind. bind resolves each child by id and
 * builds the object only when none is missing, so every public field of a returned instance is
 * non-null. A caller that needs the views must hold this object, because the references are
 * created once and never reassigned.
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

public final class ContentQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewQuestionQuestionList;

  @NonNull
  public final LinearLayout llAddNewQuestionQuestionBank;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llNoRecordFoundQuestionList;

  /**
   * This holds the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParentQuestionBank;

  @NonNull
  public final RecyclerView rvQuestionQuestionList;

  @NonNull
  public final RecyclerView rvQuestionTypeQuestionList;

  @NonNull
  public final TextView tvNoRecordQuestionBank;

  @NonNull
  public final TextView tvSelectSubjectQuestionList;

  /**
   * This constructor is reachable only from bind, after each lookup has passed its null check.
   */
  private ContentQuestionListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewQuestionQuestionList,
      @NonNull LinearLayout llAddNewQuestionQuestionBank, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llNoRecordFoundQuestionList, @NonNull RelativeLayout rlParentQuestionBank,
      @NonNull RecyclerView rvQuestionQuestionList, @NonNull RecyclerView rvQuestionTypeQuestionList,
      @NonNull TextView tvNoRecordQuestionBank, @NonNull TextView tvSelectSubjectQuestionList) {
    this.rootView = rootView;
    this.btnAddNewQuestionQuestionList = btnAddNewQuestionQuestionList;
    this.llAddNewQuestionQuestionBank = llAddNewQuestionQuestionBank;
    this.llAdsBanner = llAdsBanner;
    this.llNoRecordFoundQuestionList = llNoRecordFoundQuestionList;
    this.rlParentQuestionBank = rlParentQuestionBank;
    this.rvQuestionQuestionList = rvQuestionQuestionList;
    this.rvQuestionTypeQuestionList = rvQuestionTypeQuestionList;
    this.tvNoRecordQuestionBank = tvNoRecordQuestionBank;
    this.tvSelectSubjectQuestionList = tvSelectSubjectQuestionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, so the result is never attached
    // anywhere and its root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout's own root. Attaching through the
    // inflater would return parent instead, and the child lookups in bind would then run against
    // it.
    View root = inflater.inflate(R.layout.content_question_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQuestionListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // The id variable is updated before each lookup, so after a break it names the view that
    // failed. If tv_no_record_question_bank is missing, the chain stops there, and
    // tv_select_subject_question_list is never looked up.
    missingId: {
      id = R.id.btn_add_new_question_question_list;
      Button btnAddNewQuestionQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewQuestionQuestionList == null) {
        break missingId;
      }

      id = R.id.ll_add_new_question_question_bank;
      LinearLayout llAddNewQuestionQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewQuestionQuestionBank == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_no_record_found_question_list;
      LinearLayout llNoRecordFoundQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecordFoundQuestionList == null) {
        break missingId;
      }

      // This field takes the root directly and has no id to check. A root of another type throws
      // ClassCastException at this cast, before the recycler views are searched.
      RelativeLayout rlParentQuestionBank = (RelativeLayout) rootView;

      id = R.id.rv_question_question_list;
      RecyclerView rvQuestionQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionQuestionList == null) {
        break missingId;
      }

      id = R.id.rv_question_type_question_list;
      RecyclerView rvQuestionTypeQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionTypeQuestionList == null) {
        break missingId;
      }

      id = R.id.tv_no_record_question_bank;
      TextView tvNoRecordQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordQuestionBank == null) {
        break missingId;
      }

      id = R.id.tv_select_subject_question_list;
      TextView tvSelectSubjectQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubjectQuestionList == null) {
        break missingId;
      }

      return new ContentQuestionListBinding((RelativeLayout) rootView,
          btnAddNewQuestionQuestionList, llAddNewQuestionQuestionBank, llAdsBanner,
          llNoRecordFoundQuestionList, rlParentQuestionBank, rvQuestionQuestionList,
          rvQuestionTypeQuestionList, tvNoRecordQuestionBank, tvSelectSubjectQuestionList);
    }
    // The int id is converted to its resource name so the exception identifies the absent view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
