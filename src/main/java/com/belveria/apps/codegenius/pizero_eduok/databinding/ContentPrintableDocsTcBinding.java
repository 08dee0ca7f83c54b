/*
 * Binds the content_printable_docs_tc layout, a RelativeLayout root with one WebView child. With
 * only one lookup, bind uses a plain check instead of a labeled block: it casts the root, finds
 * webView_tc, and either builds the binding or throws naming that ID.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPrintableDocsTcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; it is not looked up.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final WebView webViewTc;

  private ContentPrintableDocsTcBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull WebView webViewTc) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.webViewTc = webViewTc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrintableDocsTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrintableDocsTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.content_printable_docs_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrintableDocsTcBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
    // before the WebView is checked.
    RelativeLayout rlParent = (RelativeLayout) rootView;

    int id = R.id.webView_tc;
    WebView webViewTc = ViewBindings.findChildViewById(rootView, id);
    // There is only one required child, so this message can only name webView_tc.
    if (webViewTc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView appears twice, as the root and as rlParent.
    return new ContentPrintableDocsTcBinding((RelativeLayout) rootView, rlParent, webViewTc);
  }
}
