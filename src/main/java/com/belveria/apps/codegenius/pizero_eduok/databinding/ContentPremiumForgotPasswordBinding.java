/*
 * Binds the content_premium_forgot_password layout: one ImageView and three TextViews under a
 * RelativeLayout root. The inflate overloads create the view tree from that layout and pass the
 * root to bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first one that is absent. Otherwise it builds the binding that callers read fields from.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * All four child fields are required and final; none of them is optional in this layout.
 */
public final class ContentPremiumForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only image view, and the first one looked up, so its absence is reported ahead of any
   * missing text view.
   */
  @NonNull
  public final ImageView ivCallPrHelp;

  @NonNull
  public final TextView tvCallPrWhatsappHelp;

  @NonNull
  public final TextView tvContactPrHelp;

  @NonNull
  public final TextView tvContactPrWhatsappHelp;

  /**
   * Private; bind is the only caller, and it passes the root cast to RelativeLayout along with
   * four non-null children.
   */
  private ContentPremiumForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCallPrHelp, @NonNull TextView tvCallPrWhatsappHelp,
      @NonNull TextView tvContactPrHelp, @NonNull TextView tvContactPrWhatsappHelp) {
    this.rootView = rootView;
    this.ivCallPrHelp = ivCallPrHelp;
    this.tvCallPrWhatsappHelp = tvCallPrWhatsappHelp;
    this.tvContactPrHelp = tvContactPrHelp;
    this.tvContactPrWhatsappHelp = tvContactPrWhatsappHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPremiumForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremiumForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_premium_forgot_password, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPremiumForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so a break always leaves it pointing at the view just
      // found missing.
      id = R.id.iv_call_pr_help;
      ImageView ivCallPrHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPrHelp == null) {
        break missingId;
      }

      id = R.id.tv_call_pr_whatsapp_help;
      TextView tvCallPrWhatsappHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrWhatsappHelp == null) {
        break missingId;
      }

      id = R.id.tv_contact_pr_help;
      TextView tvContactPrHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPrHelp == null) {
        break missingId;
      }

      id = R.id.tv_contact_pr_whatsapp_help;
      TextView tvContactPrWhatsappHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPrWhatsappHelp == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found; a root of another type
      // then throws ClassCastException.
      return new ContentPremiumForgotPasswordBinding((RelativeLayout) rootView, ivCallPrHelp,
          tvCallPrWhatsappHelp, tvContactPrHelp, tvContactPrWhatsappHelp);
    }
    // The name comes from the id left by the failed lookup, for example
    // "com.belveria.apps.codegenius.pizero_eduok:id/tv_contact_pr_help".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so the message names the first missing view in the order
    // iv_call_pr_help, tv_call_pr_whatsapp_help, tv_contact_pr_help, tv_contact_pr_whatsapp_help.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
