/*
 * Inflates the load_more_progressbar layout and binds its LinearLayout root together with the
 * single ProgressBar loadMoreProgressbar. Both inflate overloads hand the root to bind, which
 * looks up that one id and throws, naming it, if it is absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** A view binding for a {@link LinearLayout}. See {@link LoadMoreProgressbarBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class LoadMoreProgressbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Non-null in any instance, because bind constructs the binding only after this lookup succeeds.
   */
  public final ProgressBar loadMoreProgressbar;

  private LoadMoreProgressbarBinding(LinearLayout rootView, ProgressBar loadMoreProgressbar) {
    this.rootView = rootView;
    this.loadMoreProgressbar = loadMoreProgressbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadMoreProgressbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadMoreProgressbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more_progressbar, parent, false);
    // Passing attachToParent as true with a null parent throws at addView; the inflater itself is
    // never asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadMoreProgressbarBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.loadMoreProgressbar;
      ProgressBar loadMoreProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressbar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new LoadMoreProgressbarBinding((LinearLayout) rootView, loadMoreProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
