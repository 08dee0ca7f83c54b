/*
 * Binds the welcome layout, rooted in a RelativeLayout, to its single login button. Callers
 * inflate the layout or pass an existing root to bind. bind finds the button by id beneath the
 * root and throws a NullPointerException naming that id if it is absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginWelcome;

  private ContentWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginWelcome) {
    this.rootView = rootView;
    this.btnLoginWelcome = btnLoginWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; attaching happens afterwards only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.content_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out of this block always means btn_login_welcome was missing.
    missingId: {
      id = R.id.btn_login_welcome;
      Button btnLoginWelcome = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWelcome == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ContentWelcomeBinding((RelativeLayout) rootView, btnLoginWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
