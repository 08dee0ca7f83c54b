/*
 * Binds the bottomsheet_update_service_fee layout, rooted at a RelativeLayout, and exposes its
 * submit button, close icon, a TextInputLayout and a TextInputEditText as final fields. inflate
 * builds the layout and hands the root to bind, which looks up the four children by id, stops at
 * the first absent one and throws a NullPointerException with its resource name. The root is also
 * exposed as rlParentsBottomsheetStudyMaterialsSelection.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetUpdateServiceFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitBottomsheetUpdateServiceFee;

  @NonNull
  public final TextInputEditText edtTranportFeeUpdateServiceFee;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetUpdateServiceFee;

  @NonNull
  public final TextInputLayout meetingNoLayout;

  /**
   * Holds the same RelativeLayout as rootView; bind assigns the root here without any id lookup.
   */
  @NonNull
  public final RelativeLayout rlParentsBottomsheetStudyMaterialsSelection;

  /**
   * Only bind calls this, and only after all four lookups succeed.
   */
  private BottomsheetUpdateServiceFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitBottomsheetUpdateServiceFee,
      @NonNull TextInputEditText edtTranportFeeUpdateServiceFee,
      @NonNull AppCompatImageView ivCloseBottomsheetUpdateServiceFee,
      @NonNull TextInputLayout meetingNoLayout,
      @NonNull RelativeLayout rlParentsBottomsheetStudyMaterialsSelection) {
    this.rootView = rootView;
    this.btnSubmitBottomsheetUpdateServiceFee = btnSubmitBottomsheetUpdateServiceFee;
    this.edtTranportFeeUpdateServiceFee = edtTranportFeeUpdateServiceFee;
    this.ivCloseBottomsheetUpdateServiceFee = ivCloseBottomsheetUpdateServiceFee;
    this.meetingNoLayout = meetingNoLayout;
    this.rlParentsBottomsheetStudyMaterialsSelection = rlParentsBottomsheetStudyMaterialsSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUpdateServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUpdateServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root, whereas attaching through inflate
    // would return parent instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_update_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUpdateServiceFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failing view; checks stop
      // at the first miss.
      id = R.id.btn_submit_bottomsheet_update_service_fee;
      Button btnSubmitBottomsheetUpdateServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBottomsheetUpdateServiceFee == null) {
        break missingId;
      }

      id = R.id.edt_tranport_fee_update_service_fee;
      TextInputEditText edtTranportFeeUpdateServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (edtTranportFeeUpdateServiceFee == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_update_service_fee;
      AppCompatImageView ivCloseBottomsheetUpdateServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetUpdateServiceFee == null) {
        break missingId;
      }

      id = R.id.meeting_no_layout;
      TextInputLayout meetingNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingNoLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot cause a break; the cast needs
      // the root to be a RelativeLayout.
      RelativeLayout rlParentsBottomsheetStudyMaterialsSelection = (RelativeLayout) rootView;

      return new BottomsheetUpdateServiceFeeBinding((RelativeLayout) rootView,
          btnSubmitBottomsheetUpdateServiceFee, edtTranportFeeUpdateServiceFee,
          ivCloseBottomsheetUpdateServiceFee, meetingNoLayout,
          rlParentsBottomsheetStudyMaterialsSelection);
    }
    // When the text field is the missing view, for example, the message ends with
    // package:id/edt_tranport_fee_update_service_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
