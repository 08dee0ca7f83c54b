/*
 * Binds the content_referrals layout: it finds an invite button and two text views inside the
 * RelativeLayout root. The inflate overloads build the view tree and pass it to bind. bind
 * resolves the three children in order and returns an instance only when all of them exist;
 * otherwise it throws with the missing view's name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentReferralsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final TextView tvReferralLink;

  @NonNull
  public final TextView tvReferralShortLink;

  /**
   * This constructor is private so that bind, having checked all three views, is the only way to
   * build an instance.
   */
  private ContentReferralsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInvite,
      @NonNull TextView tvReferralLink, @NonNull TextView tvReferralShortLink) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.tvReferralLink = tvReferralLink;
    this.tvReferralShortLink = tvReferralShortLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, which keeps the returned view as the layout's root
    // for bind. The attach step below handles the parent when it is requested.
    View root = inflater.inflate(R.layout.content_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReferralsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // The checks stop at the first missing view. For example, if btn_invite is found but
    // tv_referral_link is absent, id holds R.id.tv_referral_link when the block exits.
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.tv_referral_link;
      TextView tvReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLink == null) {
        break missingId;
      }

      id = R.id.tv_referral_short_link;
      TextView tvReferralShortLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralShortLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ContentReferralsBinding((RelativeLayout) rootView, btnInvite, tvReferralLink,
          tvReferralShortLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
