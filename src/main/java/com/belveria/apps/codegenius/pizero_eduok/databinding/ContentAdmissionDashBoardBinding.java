/*
 * Exposes the views of the content_admission_dash_board layout: nine CardView tiles, an ad banner
 * container, two text views for student totals, and the root RelativeLayout. inflate produces the
 * view tree and hands it to bind, which resolves each child in a fixed order and builds the
 * binding only when all twelve lookups succeed. The root is cast rather than looked up, and it is
 * stored twice: as rootView for getRoot and as rlParentAdmissionDashboard. Any missing child stops
 * binding with a NullPointerException that names its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Every field is final and set once in the constructor, so the view references never change after
 * bind returns.
 */
public final class ContentAdmissionDashBoardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardAdmissionQueryAdmissionDash;

    @NonNull
    public final CardView cardBatchShiftingAdmissionDash;

    @NonNull
    public final CardView cardClassChangeAdmissionDash;

    @NonNull
    public final CardView cardManageRollnumberAdmissionDash;

    @NonNull
    public final CardView cardNewRegistrationAdmissionDash;

    @NonNull
    public final CardView cardOnlineAdmissionLinkAdmissionDash;

    @NonNull
    public final CardView cardRegistrationFeeAdmissionDash;

    @NonNull
    public final CardView cardSiblingsAdmissionDash;

    @NonNull
    public final CardView cardTcManagement;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * Same view as rootView, taken by casting in bind.
     */
    @NonNull
    public final RelativeLayout rlParentAdmissionDashboard;

    @NonNull
    public final TextView tvStudentSummeryAdmissionDash;

    @NonNull
    public final TextView tvTotalStudentAdmissionDash;

    /**
     * The argument order must match the call in bind. Parameters of the same type are told apart
     * only by position, so swapping two CardView arguments would still compile and bind the wrong
     * tiles.
     */
    private ContentAdmissionDashBoardBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardAdmissionQueryAdmissionDash,
            @NonNull CardView cardBatchShiftingAdmissionDash,
            @NonNull CardView cardClassChangeAdmissionDash,
            @NonNull CardView cardManageRollnumberAdmissionDash,
            @NonNull CardView cardNewRegistrationAdmissionDash,
            @NonNull CardView cardOnlineAdmissionLinkAdmissionDash,
            @NonNull CardView cardRegistrationFeeAdmissionDash,
            @NonNull CardView cardSiblingsAdmissionDash, @NonNull CardView cardTcManagement,
            @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentAdmissionDashboard,
            @NonNull TextView tvStudentSummeryAdmissionDash,
            @NonNull TextView tvTotalStudentAdmissionDash) {
        this.rootView = rootView;
        this.cardAdmissionQueryAdmissionDash = cardAdmissionQueryAdmissionDash;
        this.cardBatchShiftingAdmissionDash = cardBatchShiftingAdmissionDash;
        this.cardClassChangeAdmissionDash = cardClassChangeAdmissionDash;
        this.cardManageRollnumberAdmissionDash = cardManageRollnumberAdmissionDash;
        this.cardNewRegistrationAdmissionDash = cardNewRegistrationAdmissionDash;
        this.cardOnlineAdmissionLinkAdmissionDash = cardOnlineAdmissionLinkAdmissionDash;
        this.cardRegistrationFeeAdmissionDash = cardRegistrationFeeAdmissionDash;
        this.cardSiblingsAdmissionDash = cardSiblingsAdmissionDash;
        this.cardTcManagement = cardTcManagement;
        this.llAdsBanner = llAdsBanner;
        this.rlParentAdmissionDashboard = rlParentAdmissionDashboard;
        this.tvStudentSummeryAdmissionDash = tvStudentSummeryAdmissionDash;
        this.tvTotalStudentAdmissionDash = tvTotalStudentAdmissionDash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root has no parent-derived layout params until the caller
     * sets them.
     */
    @NonNull
    public static ContentAdmissionDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attachToRoot false in the inflater call, so the returned view is the layout root that
     * bind expects rather than parent. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ContentAdmissionDashBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_admission_dash_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view inflated from content_admission_dash_board with a RelativeLayout root. For
     * example, if card_siblings_admission_dash is missing, the seven card lookups before it
     * succeed, id is set to its id and the break fires. The message then names that card, and
     * later views such as card_tc_management are never searched.
     */
    @NonNull
    public static ContentAdmissionDashBoardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failing check leaves through this label to the code after the block; the return
        // inside runs only when no check failed.
        missingId: {
            id = R.id.card_admission_query_admission_dash;
            CardView cardAdmissionQueryAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardAdmissionQueryAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_batch_shifting_admission_dash;
            CardView cardBatchShiftingAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardBatchShiftingAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_class_change_admission_dash;
            CardView cardClassChangeAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardClassChangeAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_manage_rollnumber_admission_dash;
            CardView cardManageRollnumberAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardManageRollnumberAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_new_registration_admission_dash;
            CardView cardNewRegistrationAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardNewRegistrationAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_online_admission_link_admission_dash;
            CardView cardOnlineAdmissionLinkAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardOnlineAdmissionLinkAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_registration_fee_admission_dash;
            CardView cardRegistrationFeeAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardRegistrationFeeAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_siblings_admission_dash;
            CardView cardSiblingsAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (cardSiblingsAdmissionDash == null) {
                break missingId;
            }

            id = R.id.card_tc_management;
            CardView cardTcManagement = ViewBindings.findChildViewById(rootView, id);
            if (cardTcManagement == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // Taken by a cast, not a lookup, because the lookup helper searches only below the
            // root.
            RelativeLayout rlParentAdmissionDashboard = (RelativeLayout) rootView;

            id = R.id.tv_student_summery_admission_dash;
            TextView tvStudentSummeryAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentSummeryAdmissionDash == null) {
                break missingId;
            }

            id = R.id.tv_total_student_admission_dash;
            TextView tvTotalStudentAdmissionDash = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStudentAdmissionDash == null) {
                break missingId;
            }

            // The root is cast again here for rootView; a root of another type would already have
            // failed at the earlier cast.
            return new ContentAdmissionDashBoardBinding((RelativeLayout) rootView,
                    cardAdmissionQueryAdmissionDash, cardBatchShiftingAdmissionDash,
                    cardClassChangeAdmissionDash, cardManageRollnumberAdmissionDash,
                    cardNewRegistrationAdmissionDash, cardOnlineAdmissionLinkAdmissionDash,
                    cardRegistrationFeeAdmissionDash, cardSiblingsAdmissionDash, cardTcManagement,
                    llAdsBanner, rlParentAdmissionDashboard, tvStudentSummeryAdmissionDash,
                    tvTotalStudentAdmissionDash);
        }
        // id still holds the id whose lookup returned null, since each assignment comes before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means callers never receive a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
