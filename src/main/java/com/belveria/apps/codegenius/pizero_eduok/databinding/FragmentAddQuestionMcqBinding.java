/*
 * Gives typed access to every view of the fragment_add_question_mcq layout: two auto-complete
 * fields, two edit texts, two buttons, four radio buttons in radio groups, several LinearLayouts,
 * a RecyclerView, and the RelativeLayout root. inflate creates the layout and hands the root to
 * bind, or callers pass an already inflated root to bind directly. bind resolves the children one
 * by one in declaration order and throws on the first that is absent, reporting it by resource
 * name. The root appears twice, as getRoot() and as rlParent, because that field names the root
 * view itself rather than a child.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class FragmentAddQuestionMcqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvChapter;

  @NonNull
  public final AutoCompleteTextView actvTopic;

  @NonNull
  public final Button btnAddOption;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtOption;

  @NonNull
  public final EditText edtQuestion;

  @NonNull
  public final LinearLayout llAnsKey;

  @NonNull
  public final LinearLayout llCaption;

  @NonNull
  public final LinearLayout llPartyNameDayBookAddExpense;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RadioButton rbAlphabetCaps;

  @NonNull
  public final RadioButton rbAlphabetSmall;

  @NonNull
  public final RadioButton rbNumeric;

  @NonNull
  public final RadioButton rbRoman;

  @NonNull
  public final RadioGroup rgCaption;

  @NonNull
  public final RadioGroup rgOption;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Private, so instances come only from bind, which guarantees that every reference passed in is
   * non-null.
   */
  private FragmentAddQuestionMcqBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvChapter, @NonNull AutoCompleteTextView actvTopic,
      @NonNull Button btnAddOption, @NonNull Button btnSubmit, @NonNull EditText edtOption,
      @NonNull EditText edtQuestion, @NonNull LinearLayout llAnsKey,
      @NonNull LinearLayout llCaption, @NonNull LinearLayout llPartyNameDayBookAddExpense,
      @NonNull LinearLayout llSubmit, @NonNull RadioButton rbAlphabetCaps,
      @NonNull RadioButton rbAlphabetSmall, @NonNull RadioButton rbNumeric,
      @NonNull RadioButton rbRoman, @NonNull RadioGroup rgCaption, @NonNull RadioGroup rgOption,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.actvChapter = actvChapter;
    this.actvTopic = actvTopic;
    this.btnAddOption = btnAddOption;
    this.btnSubmit = btnSubmit;
    this.edtOption = edtOption;
    this.edtQuestion = edtQuestion;
    this.llAnsKey = llAnsKey;
    this.llCaption = llCaption;
    this.llPartyNameDayBookAddExpense = llPartyNameDayBookAddExpense;
    this.llSubmit = llSubmit;
    this.rbAlphabetCaps = rbAlphabetCaps;
    this.rbAlphabetSmall = rbAlphabetSmall;
    this.rbNumeric = rbNumeric;
    this.rbRoman = rbRoman;
    this.rgCaption = rgCaption;
    this.rgOption = rgOption;
    this.rlParent = rlParent;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddQuestionMcqBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddQuestionMcqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind requires; with true it
    // would return the parent, and the cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_question_mcq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddQuestionMcqBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a child is missing the break leaves id naming that
    // child; the lookups run from actvChapter through rgOption, then rvOptions, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.actvChapter;
      AutoCompleteTextView actvChapter = ViewBindings.findChildViewById(rootView, id);
      if (actvChapter == null) {
        break missingId;
      }

      id = R.id.actvTopic;
      AutoCompleteTextView actvTopic = ViewBindings.findChildViewById(rootView, id);
      if (actvTopic == null) {
        break missingId;
      }

      id = R.id.btnAddOption;
      Button btnAddOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOption == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtOption;
      EditText edtOption = ViewBindings.findChildViewById(rootView, id);
      if (edtOption == null) {
        break missingId;
      }

      id = R.id.edtQuestion;
      EditText edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.llAnsKey;
      LinearLayout llAnsKey = ViewBindings.findChildViewById(rootView, id);
      if (llAnsKey == null) {
        break missingId;
      }

      id = R.id.llCaption;
      LinearLayout llCaption = ViewBindings.findChildViewById(rootView, id);
      if (llCaption == null) {
        break missingId;
      }

      id = R.id.ll_party_name_day_book_add_expense;
      LinearLayout llPartyNameDayBookAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (llPartyNameDayBookAddExpense == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rbAlphabetCaps;
      RadioButton rbAlphabetCaps = ViewBindings.findChildViewById(rootView, id);
      if (rbAlphabetCaps == null) {
        break missingId;
      }

      id = R.id.rbAlphabetSmall;
      RadioButton rbAlphabetSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbAlphabetSmall == null) {
        break missingId;
      }

      id = R.id.rbNumeric;
      RadioButton rbNumeric = ViewBindings.findChildViewById(rootView, id);
      if (rbNumeric == null) {
        break missingId;
      }

      id = R.id.rbRoman;
      RadioButton rbRoman = ViewBindings.findChildViewById(rootView, id);
      if (rbRoman == null) {
        break missingId;
      }

      id = R.id.rgCaption;
      RadioGroup rgCaption = ViewBindings.findChildViewById(rootView, id);
      if (rgCaption == null) {
        break missingId;
      }

      id = R.id.rgOption;
      RadioGroup rgOption = ViewBindings.findChildViewById(rootView, id);
      if (rgOption == null) {
        break missingId;
      }

      // rl_parent is the root itself, so it is obtained by cast rather than a child lookup; id is
      // not changed here, so this step never affects the error message.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      // rvOptions is looked up after the root cast, so a root of the wrong type throws
      // ClassCastException before a missing RecyclerView is detected.
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // rootView and rlParent are passed as the same RelativeLayout, so getRoot() and rlParent
      // always return one view.
      return new FragmentAddQuestionMcqBinding((RelativeLayout) rootView, actvChapter, actvTopic,
          btnAddOption, btnSubmit, edtOption, edtQuestion, llAnsKey, llCaption,
          llPartyNameDayBookAddExpense, llSubmit, rbAlphabetCaps, rbAlphabetSmall, rbNumeric,
          rbRoman, rgCaption, rgOption, rlParent, rvOptions);
    }
    // Example: if every view up to rgOption were present but rvOptions were absent, id would hold
    // rvOptions and the message would end with id/rvOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
