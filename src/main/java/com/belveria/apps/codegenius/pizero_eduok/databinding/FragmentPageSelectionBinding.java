/*
 * Binds the fragment_page_selection layout, whose RelativeLayout root holds a save button, six
 * checkboxes, a remark EditText, a RecyclerView and a Spinner. inflate creates the tree, attaches
 * it to a parent only on request, and passes the root to bind. bind looks up the ten children one
 * at a time in a fixed order. It stops at the first one that is absent and throws with that view's
 * resource name, so a returned binding has every field set. The root cast happens only after all
 * lookups pass.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class FragmentPageSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveParagData;

  @NonNull
  public final CheckBox cbDictation;

  @NonNull
  public final CheckBox cbExcercise;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbReading;

  @NonNull
  public final CheckBox cbTest;

  @NonNull
  public final CheckBox cbWriting;

  @NonNull
  public final EditText etAnyRemark;

  @NonNull
  public final RecyclerView rvParagraphs;

  @NonNull
  public final Spinner spinPages;

  private FragmentPageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveParagData, @NonNull CheckBox cbDictation,
      @NonNull CheckBox cbExcercise, @NonNull CheckBox cbOther, @NonNull CheckBox cbReading,
      @NonNull CheckBox cbTest, @NonNull CheckBox cbWriting, @NonNull EditText etAnyRemark,
      @NonNull RecyclerView rvParagraphs, @NonNull Spinner spinPages) {
    this.rootView = rootView;
    this.btnSaveParagData = btnSaveParagData;
    this.cbDictation = cbDictation;
    this.cbExcercise = cbExcercise;
    this.cbOther = cbOther;
    this.cbReading = cbReading;
    this.cbTest = cbTest;
    this.cbWriting = cbWriting;
    this.etAnyRemark = etAnyRemark;
    this.rvParagraphs = rvParagraphs;
    this.spinPages = spinPages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; passing true would return the
    // parent instead, and bind would then look for children in the wrong tree. The parent only
    // lends its layout params here. With attachToParent true, parent must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_page_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when both the button and cb_test are missing, the
      // exception names btn_save_parag_data. Every later child is then left unchecked.
      id = R.id.btn_save_parag_data;
      Button btnSaveParagData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveParagData == null) {
        break missingId;
      }

      id = R.id.cb_dictation;
      CheckBox cbDictation = ViewBindings.findChildViewById(rootView, id);
      if (cbDictation == null) {
        break missingId;
      }

      id = R.id.cb_excercise;
      CheckBox cbExcercise = ViewBindings.findChildViewById(rootView, id);
      if (cbExcercise == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_reading;
      CheckBox cbReading = ViewBindings.findChildViewById(rootView, id);
      if (cbReading == null) {
        break missingId;
      }

      id = R.id.cb_test;
      CheckBox cbTest = ViewBindings.findChildViewById(rootView, id);
      if (cbTest == null) {
        break missingId;
      }

      id = R.id.cb_writing;
      CheckBox cbWriting = ViewBindings.findChildViewById(rootView, id);
      if (cbWriting == null) {
        break missingId;
      }

      id = R.id.et_any_remark;
      EditText etAnyRemark = ViewBindings.findChildViewById(rootView, id);
      if (etAnyRemark == null) {
        break missingId;
      }

      id = R.id.rv_paragraphs;
      RecyclerView rvParagraphs = ViewBindings.findChildViewById(rootView, id);
      if (rvParagraphs == null) {
        break missingId;
      }

      id = R.id.spin_pages;
      Spinner spinPages = ViewBindings.findChildViewById(rootView, id);
      if (spinPages == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups have passed. A root that is not a
      // RelativeLayout therefore throws ClassCastException only when every child exists.
      return new FragmentPageSelectionBinding((RelativeLayout) rootView, btnSaveParagData,
          cbDictation, cbExcercise, cbOther, cbReading, cbTest, cbWriting, etAnyRemark, rvParagraphs,
          spinPages);
    }
    // The labelled block exits normally only by returning, so control gets here solely through a
    // break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
