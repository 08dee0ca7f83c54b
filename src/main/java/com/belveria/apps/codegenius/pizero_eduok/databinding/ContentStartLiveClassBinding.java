/*
 * Binds the live class screen, a RelativeLayout root holding a WebView. inflate builds the tree
 * and optionally attaches it. bind casts the root, finds the web view and returns both in one
 * holder, or throws a NullPointerException naming the id when the web view is absent.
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

public final class ContentStartLiveClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, assigned from it in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlParentStartLiveClass;

  @NonNull
  public final WebView webViewStartLiveClass;

  private ContentStartLiveClassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentStartLiveClass, @NonNull WebView webViewStartLiveClass) {
    this.rootView = rootView;
    this.rlParentStartLiveClass = rlParentStartLiveClass;
    this.webViewStartLiveClass = webViewStartLiveClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStartLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ContentStartLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_start_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStartLiveClassBinding bind(@NonNull View rootView) {
    // The root itself doubles as the parent layout; only the web view is looked up.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // before the web view is checked.
      RelativeLayout rlParentStartLiveClass = (RelativeLayout) rootView;

      id = R.id.webView_start_live_class;
      WebView webViewStartLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (webViewStartLiveClass == null) {
        break missingId;
      }

      return new ContentStartLiveClassBinding((RelativeLayout) rootView, rlParentStartLiveClass,
          webViewStartLiveClass);
    }
    // Reached only through the break, when id holds the web view id; its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
