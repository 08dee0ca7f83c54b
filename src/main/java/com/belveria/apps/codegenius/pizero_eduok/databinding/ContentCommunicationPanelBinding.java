/*
 * Gives typed access to the communication panel layout's SMS-related views under its
 * RelativeLayout root. Both inflate methods end in bind, which finds five children by id in a
 * fixed order, uses the root itself for rlParentCommunicationPanel, and only constructs the holder
 * when each of those lookups returned a view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentCommunicationPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An androidx LinearLayoutCompat, unlike the plain LinearLayout below; the layout element with
   * this id must match that type for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llNoSms;

  @NonNull
  public final LinearLayout llSmsGatewayContent;

  @NonNull
  public final RelativeLayout rlParentCommunicationPanel;

  @NonNull
  public final RecyclerView rvSmsServicesCommunicationPanel;

  /**
   * SwitchCompat from appcompat; the same type rule applies to the view with this id.
   */
  @NonNull
  public final SwitchCompat switchSmsGatewayService;

  @NonNull
  public final TextView tvSmsCredit;

  private ContentCommunicationPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llNoSms, @NonNull LinearLayout llSmsGatewayContent,
      @NonNull RelativeLayout rlParentCommunicationPanel,
      @NonNull RecyclerView rvSmsServicesCommunicationPanel,
      @NonNull SwitchCompat switchSmsGatewayService, @NonNull TextView tvSmsCredit) {
    this.rootView = rootView;
    this.llNoSms = llNoSms;
    this.llSmsGatewayContent = llSmsGatewayContent;
    this.rlParentCommunicationPanel = rlParentCommunicationPanel;
    this.rvSmsServicesCommunicationPanel = rvSmsServicesCommunicationPanel;
    this.switchSmsGatewayService = switchSmsGatewayService;
    this.tvSmsCredit = tvSmsCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCommunicationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommunicationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root so bind can cast it to RelativeLayout;
    // passing parent still lets it build the root's layout params.
    View root = inflater.inflate(R.layout.content_communication_panel, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommunicationPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup so the error path after the block can report
    // exactly which one was null.
    missingId: {
      id = R.id.ll_no_sms;
      LinearLayoutCompat llNoSms = ViewBindings.findChildViewById(rootView, id);
      if (llNoSms == null) {
        break missingId;
      }

      id = R.id.ll_sms_gateway_content;
      LinearLayout llSmsGatewayContent = ViewBindings.findChildViewById(rootView, id);
      if (llSmsGatewayContent == null) {
        break missingId;
      }

      RelativeLayout rlParentCommunicationPanel = (RelativeLayout) rootView;

      id = R.id.rv_sms_services_communication_panel;
      RecyclerView rvSmsServicesCommunicationPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvSmsServicesCommunicationPanel == null) {
        break missingId;
      }

      id = R.id.switch_sms_gateway_service;
      SwitchCompat switchSmsGatewayService = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsGatewayService == null) {
        break missingId;
      }

      id = R.id.tv_sms_credit;
      TextView tvSmsCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCredit == null) {
        break missingId;
      }

      return new ContentCommunicationPanelBinding((RelativeLayout) rootView, llNoSms,
          llSmsGatewayContent, rlParentCommunicationPanel, rvSmsServicesCommunicationPanel,
          switchSmsGatewayService, tvSmsCredit);
    }
    // Example: if ll_no_sms and ll_sms_gateway_content exist but
    // rv_sms_services_communication_panel does not, id holds
    // R.id.rv_sms_services_communication_panel and the thrown message names it; the switch and
    // credit views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
