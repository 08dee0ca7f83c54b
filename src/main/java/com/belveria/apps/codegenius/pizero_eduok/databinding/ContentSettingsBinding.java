/*
 * Binds the views of the content_settings layout, eight CardViews and one LinearLayout, to typed
 * final fields. inflate builds the layout from resources and passes the root to bind. bind looks
 * up each child by id in declaration order and constructs the binding only when all nine are
 * found. No state is kept beyond those references, and the root must be a RelativeLayout because
 * bind casts it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBoardMediumSettingCmssetting;

  @NonNull
  public final CardView cardClassSettingCmssetting;

  @NonNull
  public final CardView cardDeaprtmentSettingCmssetting;

  @NonNull
  public final CardView cardFeeReceiptSettingCmssetting;

  @NonNull
  public final CardView cardFeeSettingCmssetting;

  @NonNull
  public final CardView cardRollNumberManagementCmssetting;

  @NonNull
  public final CardView cardSessionSettingCmssetting;

  @NonNull
  public final CardView cardSubjectSettingCmssetting;

  /**
   * Uses the R.id.ll_ads_banner constant, the same one the other bindings in this package look up,
   * so each inflated layout must contain its own view with that id.
   */
  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null.
   */
  private ContentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardBoardMediumSettingCmssetting,
      @NonNull CardView cardClassSettingCmssetting,
      @NonNull CardView cardDeaprtmentSettingCmssetting,
      @NonNull CardView cardFeeReceiptSettingCmssetting,
      @NonNull CardView cardFeeSettingCmssetting,
      @NonNull CardView cardRollNumberManagementCmssetting,
      @NonNull CardView cardSessionSettingCmssetting,
      @NonNull CardView cardSubjectSettingCmssetting, @NonNull LinearLayout llAdsBanner) {
    this.rootView = rootView;
    this.cardBoardMediumSettingCmssetting = cardBoardMediumSettingCmssetting;
    this.cardClassSettingCmssetting = cardClassSettingCmssetting;
    this.cardDeaprtmentSettingCmssetting = cardDeaprtmentSettingCmssetting;
    this.cardFeeReceiptSettingCmssetting = cardFeeReceiptSettingCmssetting;
    this.cardFeeSettingCmssetting = cardFeeSettingCmssetting;
    this.cardRollNumberManagementCmssetting = cardRollNumberManagementCmssetting;
    this.cardSessionSettingCmssetting = cardSessionSettingCmssetting;
    this.cardSubjectSettingCmssetting = cardSubjectSettingCmssetting;
    this.llAdsBanner = llAdsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled on the next lines instead of by the inflater, so inflate always
    // returns the layout's own root for bind to cast.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before any binding is attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor call and falls through to the error path
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.card_board_medium_setting_cmssetting;
      // Lookups run in this fixed order, so if several cards are missing only the first one is
      // named in the exception; if this card is among them, it is the one reported.
      CardView cardBoardMediumSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardBoardMediumSettingCmssetting == null) {
        break missingId;
      }

      id = R.id.card_class_setting_cmssetting;
      CardView cardClassSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardClassSettingCmssetting == null) {
        break missingId;
      }

      id = R.id.card_deaprtment_setting_cmssetting;
      CardView cardDeaprtmentSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardDeaprtmentSettingCmssetting == null) {
        break missingId;
      }

      id = R.id.card_fee_receipt_setting_cmssetting;
      CardView cardFeeReceiptSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeReceiptSettingCmssetting == null) {
        break missingId;
      }

      id = R.id.card_fee_setting_cmssetting;
      CardView cardFeeSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeSettingCmssetting == null) {
        break missingId;
      }

      id = R.id.card_roll_number_management_cmssetting;
      CardView cardRollNumberManagementCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardRollNumberManagementCmssetting == null) {
        break missingId;
      }

      id = R.id.card_session_setting_cmssetting;
      CardView cardSessionSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSessionSettingCmssetting == null) {
        break missingId;
      }

      id = R.id.card_subject_setting_cmssetting;
      CardView cardSubjectSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSubjectSettingCmssetting == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a RelativeLayout fails with
      // ClassCastException only at this point, after all children were found.
      return new ContentSettingsBinding((RelativeLayout) rootView,
          cardBoardMediumSettingCmssetting, cardClassSettingCmssetting,
          cardDeaprtmentSettingCmssetting, cardFeeReceiptSettingCmssetting,
          cardFeeSettingCmssetting, cardRollNumberManagementCmssetting,
          cardSessionSettingCmssetting, cardSubjectSettingCmssetting, llAdsBanner);
    }
    // getResourceName reports the full package:id/entry name of the missing view, for example one
    // ending in id/ll_ads_banner if that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
