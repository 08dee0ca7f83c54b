/*
 * Holds the single text view of the CMS setting layout plus its RelativeLayout root. Both inflate
 * methods end in bind, which requires tv_go_fee_setting_cmssetting to exist and throws naming it
 * otherwise.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentCmsSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoFeeSettingCmssetting;

  private ContentCmsSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGoFeeSettingCmssetting) {
    this.rootView = rootView;
    this.tvGoFeeSettingCmssetting = tvGoFeeSettingCmssetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCmsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCmsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, not the parent, so bind gets the
    // layout itself; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_cms_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCmsSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_go_fee_setting_cmssetting;
      TextView tvGoFeeSettingCmssetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFeeSettingCmssetting == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; another root type throws ClassCastException
      // rather than the missing-id exception.
      return new ContentCmsSettingBinding((RelativeLayout) rootView, tvGoFeeSettingCmssetting);
    }
    // Only one lookup exists, so on reaching this line id always equals
    // R.id.tv_go_fee_setting_cmssetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
