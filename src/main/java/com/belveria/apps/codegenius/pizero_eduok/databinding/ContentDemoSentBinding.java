/*
 * Binds the content_demo_sent layout and exposes its linear layout and text view as typed fields.
 * inflate builds the tree and hands it to bind, which looks up both children by id in a fixed
 * order and throws if either one is absent. getRoot returns the top view, cast to RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDemoSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBelveriaDemoSent;

  @NonNull
  public final TextView tvBelveria;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither child field can hold a
   * view that was not found.
   */
  private ContentDemoSentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBelveriaDemoSent, @NonNull TextView tvBelveria) {
    this.rootView = rootView;
    this.llBelveriaDemoSent = llBelveriaDemoSent;
    this.tvBelveria = tvBelveria;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDemoSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDemoSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is attached on the next lines
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.content_demo_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDemoSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_belveria_demo_sent is absent, the block is left with id still holding that id, and
    // tv_belveria is never searched.
    missingId: {
      id = R.id.ll_belveria_demo_sent;
      LinearLayout llBelveriaDemoSent = ViewBindings.findChildViewById(rootView, id);
      if (llBelveriaDemoSent == null) {
        break missingId;
      }

      id = R.id.tv_belveria;
      TextView tvBelveria = ViewBindings.findChildViewById(rootView, id);
      if (tvBelveria == null) {
        break missingId;
      }

      // The root is cast without any id check, so a root that is not a RelativeLayout throws
      // ClassCastException, but only after both lookups have passed.
      return new ContentDemoSentBinding((RelativeLayout) rootView, llBelveriaDemoSent,
          tvBelveria);
    }
    // Only reachable through a break. The id left over from the failed step becomes its resource
    // name, which appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
