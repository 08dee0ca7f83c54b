/*
 * Gives typed access to the content_add_section layout: its button, its Spinner and its
 * RelativeLayout root, which is also exposed as rlParentAddSection. The inflate overloads inflate
 * the layout and defer to bind. bind resolves each child by id and throws, naming the first absent
 * one.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddSectionAddSection;

  @NonNull
  public final RelativeLayout rlParentAddSection;

  @NonNull
  public final Spinner spnSectionAddSection;

  private ContentAddSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddSectionAddSection, @NonNull RelativeLayout rlParentAddSection,
      @NonNull Spinner spnSectionAddSection) {
    this.rootView = rootView;
    this.btnAddSectionAddSection = btnAddSectionAddSection;
    this.rlParentAddSection = rlParentAddSection;
    this.spnSectionAddSection = spnSectionAddSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards only when
    // asked, and true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.content_add_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The button is checked before the spinner, so a layout lacking both reports
      // btn_add_section_add_section.
      id = R.id.btn_add_section_add_section;
      Button btnAddSectionAddSection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSectionAddSection == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so id keeps the button's id. A root of another
      // type throws ClassCastException.
      RelativeLayout rlParentAddSection = (RelativeLayout) rootView;

      id = R.id.spn_section_add_section;
      Spinner spnSectionAddSection = ViewBindings.findChildViewById(rootView, id);
      if (spnSectionAddSection == null) {
        break missingId;
      }

      return new ContentAddSectionBinding((RelativeLayout) rootView, btnAddSectionAddSection,
          rlParentAddSection, spnSectionAddSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
