/*
 * Binds the content_teacher_attendence layout: a RelativeLayout root and one ViewPager child with
 * the ID container. bind exposes the root twice, as getRoot() and as LLCart, and requires the
 * pager to exist. Without the pager it throws a NullPointerException that names the missing ID.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentTeacherAttendenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, assigned by bind from a cast of the root.
   */
  @NonNull
  public final RelativeLayout LLCart;

  @NonNull
  public final ViewPager container;

  /**
   * Private, so the only way in is bind, which passes the root twice, as rootView and as LLCart.
   */
  private ContentTeacherAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LLCart, @NonNull ViewPager container) {
    this.rootView = rootView;
    this.LLCart = LLCart;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTeacherAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. attachToParent true requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.content_teacher_attendence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTeacherAttendenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before the pager is searched for.
      RelativeLayout LLCart = (RelativeLayout) rootView;

      id = R.id.container;
      // The only required child. If it is absent, the break leaves id at R.id.container and the
      // message ends with the package:id/container name.
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ContentTeacherAttendenceBinding((RelativeLayout) rootView, LLCart, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
