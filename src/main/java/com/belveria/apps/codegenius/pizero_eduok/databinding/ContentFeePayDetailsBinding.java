/*
 * Connects the content_fee_pay_details layout to typed fields, so callers reach its buttons, text
 * views, list and containers without doing their own lookups. An instance comes from one of two
 * routes: either inflate overload inflates the layout and hands the root to bind, or a caller
 * passes bind a view tree already inflated from that layout. bind looks up every required child by
 * id in a fixed order and throws on the first one that is absent, so a binding that is returned
 * has every field set. The root RelativeLayout is both the value of getRoot() and
 * rlParentFeePayDetails, and all fields are final and set once by the private constructor.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentFeePayDetailsBinding implements ViewBinding {
    /**
     * Same object as rlParentFeePayDetails, because bind casts the one root view into both, so the
     * layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBackHomePaymentStatus;

    @NonNull
    public final Button btnCollectAnotherPaymentStatus;

    @NonNull
    public final Button btnFeecardPaymentStatus;

    @NonNull
    public final Button btnPaymentHistoryPaymentStatus;

    @NonNull
    public final Button btnSmsFeePayDetails;

    @NonNull
    public final Button btnSubmitFeePayDetails;

    @NonNull
    public final Button btnWhatsappFeePayDetails;

    /**
     * The element with this id must be a RoundedImageView or a subclass of it. Otherwise the
     * assignment in bind throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final RoundedImageView ivProfilePicFeePayDetails;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llFeeFeeDashboard;

    @NonNull
    public final LinearLayout llFeecardPaymentStatus;

    @NonNull
    public final LinearLayout llStudentDetailsFeePayDetails;

    @NonNull
    public final LinearLayout llSubmitFeePayDetails;

    @NonNull
    public final LinearLayout llTotalRecievedFeeDashboard;

    @NonNull
    public final LinearLayout llTotalSettledFeeDashboard;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this is the same reference
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rlParentFeePayDetails;

    @NonNull
    public final RecyclerView rvContactHistoryFeePayDetails;

    @NonNull
    public final TextView tvAmountPaidFeePayDetails;

    /**
     * Declared as AppCompatTextView while several sibling text fields are plain TextView, so the
     * view inflated under this id must be an AppCompatTextView for the typed assignment in bind to
     * succeed.
     */
    @NonNull
    public final AppCompatTextView tvAmountSettlementFeePayDetails;

    @NonNull
    public final TextView tvClassSectionFeePayDetails;

    @NonNull
    public final TextView tvCurrentDueAmountFeePayDetails;

    @NonNull
    public final AppCompatTextView tvEnrollmentNoFeePayDetails;

    @NonNull
    public final TextView tvFatherNameFeePayDetails;

    @NonNull
    public final TextView tvRollnoFeePayDetails;

    @NonNull
    public final TextView tvStudentNameFeePayDetails;

    @NonNull
    public final AppCompatTextView tvTotalDueFeePayDetails;

    @NonNull
    public final AppCompatTextView tvTotalFeeFeePayDetails;

    /**
     * Private, so instances come only from bind. It stores each argument without checking it and
     * relies on bind having already rejected every null.
     */
    private ContentFeePayDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBackHomePaymentStatus,
            @NonNull Button btnCollectAnotherPaymentStatus, @NonNull Button btnFeecardPaymentStatus,
            @NonNull Button btnPaymentHistoryPaymentStatus, @NonNull Button btnSmsFeePayDetails,
            @NonNull Button btnSubmitFeePayDetails, @NonNull Button btnWhatsappFeePayDetails,
            @NonNull RoundedImageView ivProfilePicFeePayDetails, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llFeeFeeDashboard, @NonNull LinearLayout llFeecardPaymentStatus,
            @NonNull LinearLayout llStudentDetailsFeePayDetails, @NonNull LinearLayout llSubmitFeePayDetails,
            @NonNull LinearLayout llTotalRecievedFeeDashboard, @NonNull LinearLayout llTotalSettledFeeDashboard,
            @NonNull RelativeLayout rlParentFeePayDetails, @NonNull RecyclerView rvContactHistoryFeePayDetails,
            @NonNull TextView tvAmountPaidFeePayDetails, @NonNull AppCompatTextView tvAmountSettlementFeePayDetails,
            @NonNull TextView tvClassSectionFeePayDetails, @NonNull TextView tvCurrentDueAmountFeePayDetails,
            @NonNull AppCompatTextView tvEnrollmentNoFeePayDetails, @NonNull TextView tvFatherNameFeePayDetails,
            @NonNull TextView tvRollnoFeePayDetails, @NonNull TextView tvStudentNameFeePayDetails,
            @NonNull AppCompatTextView tvTotalDueFeePayDetails, @NonNull AppCompatTextView tvTotalFeeFeePayDetails) {
        this.rootView = rootView;
        this.btnBackHomePaymentStatus = btnBackHomePaymentStatus;
        this.btnCollectAnotherPaymentStatus = btnCollectAnotherPaymentStatus;
        this.btnFeecardPaymentStatus = btnFeecardPaymentStatus;
        this.btnPaymentHistoryPaymentStatus = btnPaymentHistoryPaymentStatus;
        this.btnSmsFeePayDetails = btnSmsFeePayDetails;
        this.btnSubmitFeePayDetails = btnSubmitFeePayDetails;
        this.btnWhatsappFeePayDetails = btnWhatsappFeePayDetails;
        this.ivProfilePicFeePayDetails = ivProfilePicFeePayDetails;
        this.llAdsBanner = llAdsBanner;
        this.llFeeFeeDashboard = llFeeFeeDashboard;
        this.llFeecardPaymentStatus = llFeecardPaymentStatus;
        this.llStudentDetailsFeePayDetails = llStudentDetailsFeePayDetails;
        this.llSubmitFeePayDetails = llSubmitFeePayDetails;
        this.llTotalRecievedFeeDashboard = llTotalRecievedFeeDashboard;
        this.llTotalSettledFeeDashboard = llTotalSettledFeeDashboard;
        this.rlParentFeePayDetails = rlParentFeePayDetails;
        this.rvContactHistoryFeePayDetails = rvContactHistoryFeePayDetails;
        this.tvAmountPaidFeePayDetails = tvAmountPaidFeePayDetails;
        this.tvAmountSettlementFeePayDetails = tvAmountSettlementFeePayDetails;
        this.tvClassSectionFeePayDetails = tvClassSectionFeePayDetails;
        this.tvCurrentDueAmountFeePayDetails = tvCurrentDueAmountFeePayDetails;
        this.tvEnrollmentNoFeePayDetails = tvEnrollmentNoFeePayDetails;
        this.tvFatherNameFeePayDetails = tvFatherNameFeePayDetails;
        this.tvRollnoFeePayDetails = tvRollnoFeePayDetails;
        this.tvStudentNameFeePayDetails = tvStudentNameFeePayDetails;
        this.tvTotalDueFeePayDetails = tvTotalDueFeePayDetails;
        this.tvTotalFeeFeePayDetails = tvTotalFeeFeePayDetails;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFeePayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFeePayDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when attachToParent is true. The parent then only
        // supplies layout params for the root, and the actual attach happens below with addView,
        // so the root handed to bind is always the inflated layout itself and not the parent.
        View root = inflater.inflate(R.layout.content_fee_pay_details, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFeePayDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. For example, for a tree
            // lacking both btn_sms_fee_pay_details and tv_rollno_fee_pay_details, only the sms
            // button is reported, and nothing after it is searched.
            id = R.id.btn_back_home_payment_status;
            Button btnBackHomePaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnBackHomePaymentStatus == null) {
                break missingId;
            }

            id = R.id.btn_collect_another_payment_status;
            Button btnCollectAnotherPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnCollectAnotherPaymentStatus == null) {
                break missingId;
            }

            id = R.id.btn_feecard_payment_status;
            Button btnFeecardPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnFeecardPaymentStatus == null) {
                break missingId;
            }

            id = R.id.btn_payment_history_payment_status;
            Button btnPaymentHistoryPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentHistoryPaymentStatus == null) {
                break missingId;
            }

            id = R.id.btn_sms_fee_pay_details;
            Button btnSmsFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSmsFeePayDetails == null) {
                break missingId;
            }

            id = R.id.btn_submit_fee_pay_details;
            Button btnSubmitFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitFeePayDetails == null) {
                break missingId;
            }

            id = R.id.btn_whatsapp_fee_pay_details;
            Button btnWhatsappFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsappFeePayDetails == null) {
                break missingId;
            }

            id = R.id.iv_profile_pic_fee_pay_details;
            RoundedImageView ivProfilePicFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePicFeePayDetails == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_fee_fee_dashboard;
            LinearLayout llFeeFeeDashboard = ViewBindings.findChildViewById(rootView, id);
            if (llFeeFeeDashboard == null) {
                break missingId;
            }

            id = R.id.ll_feecard_payment_status;
            LinearLayout llFeecardPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (llFeecardPaymentStatus == null) {
                break missingId;
            }

            id = R.id.ll_student_details_fee_pay_details;
            LinearLayout llStudentDetailsFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (llStudentDetailsFeePayDetails == null) {
                break missingId;
            }

            id = R.id.ll_submit_fee_pay_details;
            LinearLayout llSubmitFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (llSubmitFeePayDetails == null) {
                break missingId;
            }

            id = R.id.ll_total_recieved_fee_dashboard;
            LinearLayout llTotalRecievedFeeDashboard = ViewBindings.findChildViewById(rootView, id);
            if (llTotalRecievedFeeDashboard == null) {
                break missingId;
            }

            id = R.id.ll_total_settled_fee_dashboard;
            LinearLayout llTotalSettledFeeDashboard = ViewBindings.findChildViewById(rootView, id);
            if (llTotalSettledFeeDashboard == null) {
                break missingId;
            }

            // The root is cast instead of searched for, since the child lookup skips it. A root
            // that is not a RelativeLayout throws ClassCastException here, before the remaining
            // lookups run.
            RelativeLayout rlParentFeePayDetails = (RelativeLayout) rootView;

            id = R.id.rv_contact_history_fee_pay_details;
            RecyclerView rvContactHistoryFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvContactHistoryFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_amount_paid_fee_pay_details;
            TextView tvAmountPaidFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPaidFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_amount_settlement_fee_pay_details;
            AppCompatTextView tvAmountSettlementFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSettlementFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_class_section_fee_pay_details;
            TextView tvClassSectionFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSectionFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_current_due_amount_fee_pay_details;
            TextView tvCurrentDueAmountFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDueAmountFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_enrollment_no_fee_pay_details;
            AppCompatTextView tvEnrollmentNoFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvEnrollmentNoFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_father_name_fee_pay_details;
            TextView tvFatherNameFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvFatherNameFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_rollno_fee_pay_details;
            TextView tvRollnoFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvRollnoFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_student_name_fee_pay_details;
            TextView tvStudentNameFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNameFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_total_due_fee_pay_details;
            AppCompatTextView tvTotalDueFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDueFeePayDetails == null) {
                break missingId;
            }

            id = R.id.tv_total_fee_fee_pay_details;
            AppCompatTextView tvTotalFeeFeePayDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFeeFeePayDetails == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so the constructor never gets
            // a null argument.
            return new ContentFeePayDetailsBinding((RelativeLayout) rootView, btnBackHomePaymentStatus,
                    btnCollectAnotherPaymentStatus, btnFeecardPaymentStatus, btnPaymentHistoryPaymentStatus,
                    btnSmsFeePayDetails, btnSubmitFeePayDetails, btnWhatsappFeePayDetails, ivProfilePicFeePayDetails,
                    llAdsBanner, llFeeFeeDashboard, llFeecardPaymentStatus, llStudentDetailsFeePayDetails,
                    llSubmitFeePayDetails, llTotalRecievedFeeDashboard, llTotalSettledFeeDashboard,
                    rlParentFeePayDetails, rvContactHistoryFeePayDetails, tvAmountPaidFeePayDetails,
                    tvAmountSettlementFeePayDetails, tvClassSectionFeePayDetails, tvCurrentDueAmountFeePayDetails,
                    tvEnrollmentNoFeePayDetails, tvFatherNameFeePayDetails, tvRollnoFeePayDetails,
                    tvStudentNameFeePayDetails, tvTotalDueFeePayDetails, tvTotalFeeFeePayDetails);
        }
        // Runs only after a break, with id still holding the id that failed. getResourceName turns
        // it into a name of the form package:id/entry, such as one ending in
        // id/ll_total_settled_fee_dashboard.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here exposes a mismatch between layout and binding at bind time, not later as a
        // null field dereference in calling code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
