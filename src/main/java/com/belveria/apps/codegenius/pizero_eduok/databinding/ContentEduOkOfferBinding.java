/*
 * Binds the offer layout, whose RelativeLayout root holds a single required RecyclerView. inflate
 * loads R.layout.content_edu_ok_offer and calls bind, which casts the root, looks up the list by
 * id and throws a NullPointerException naming that id when it is absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentEduOkOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParentEduokOffer;

  @NonNull
  public final RecyclerView rvOfferEduokOffer;

  private ContentEduOkOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParentEduokOffer, @NonNull RecyclerView rvOfferEduokOffer) {
    this.rootView = rootView;
    this.rlParentEduokOffer = rlParentEduokOffer;
    this.rvOfferEduokOffer = rvOfferEduokOffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEduOkOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEduOkOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent as true then needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.content_edu_ok_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEduOkOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, so this field and getRoot() return the same view; the cast runs before
      // any id is assigned, and a failed cast throws ClassCastException without reaching the
      // missing-id message.
      RelativeLayout rlParentEduokOffer = (RelativeLayout) rootView;

      // With only one lookup, a break always leaves id set to rv_offer_eduok_offer, the only id
      // this binding can report as missing.
      id = R.id.rv_offer_eduok_offer;
      RecyclerView rvOfferEduokOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferEduokOffer == null) {
        break missingId;
      }

      return new ContentEduOkOfferBinding((RelativeLayout) rootView, rlParentEduokOffer,
          rvOfferEduokOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
