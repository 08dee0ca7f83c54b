/*
 * Binds the content_premium_session_setting layout to typed fields so callers can reach its
 * widgets without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind on a view they already hold.
 * bind resolves each required child by resource ID in a fixed order and stops at the first one it
 * cannot find, throwing with that view's name, so a constructed binding never holds a null widget.
 * The binding keeps no state beyond the view references it was built with.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Holds view references that never change; the constructor is private, so instances come only from
 * bind and each final field is assigned exactly once from a completed lookup.
 */
public final class ContentPremiumSessionSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind casts the root to
     * RelativeLayout and fails with ClassCastException if it is another type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmitAndNextSessionSetting;

    @NonNull
    public final EditText edtAdmissionNoSessionSetting;

    @NonNull
    public final EditText edtStaffIdPrefixSessionSetting;

    @NonNull
    public final EditText edtStaffIdStartdigitSessionSetting;

    @NonNull
    public final EditText edtStaffIdStartfromSessionSetting;

    @NonNull
    public final EditText edtStudentIdPrefixSessionSetting;

    @NonNull
    public final EditText edtStudentIdStartdigitSessionSetting;

    @NonNull
    public final EditText edtStudentIdStartfromSessionSetting;

    @NonNull
    public final ImageView ivEndSessionCalSessionSetting;

    @NonNull
    public final ImageView ivStartSessionCalSessionSetting;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llSubmit;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
     * to the same object.
     */
    @NonNull
    public final RelativeLayout rlParentSessionSetting;

    /**
     * Only the widget reference is held; no adapter or layout manager is set in this class, so the
     * caller must attach them.
     */
    @NonNull
    public final RecyclerView rvClassRvitemSessionSettings;

    @NonNull
    public final Spinner spnBoardSesionSetting;

    @NonNull
    public final Spinner spnMediumSessionSetting;

    @NonNull
    public final TextView tvEndSessionSessionSetting;

    @NonNull
    public final TextView tvSessionnameSessionSetting;

    @NonNull
    public final TextView tvStartSessionSessionSetting;

    /**
     * Takes the views in the order bind found them and stores them unchanged; it runs no checks
     * because bind has already rejected any null.
     */
    private ContentPremiumSessionSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSubmitAndNextSessionSetting,
            @NonNull EditText edtAdmissionNoSessionSetting,
            @NonNull EditText edtStaffIdPrefixSessionSetting,
            @NonNull EditText edtStaffIdStartdigitSessionSetting,
            @NonNull EditText edtStaffIdStartfromSessionSetting,
            @NonNull EditText edtStudentIdPrefixSessionSetting,
            @NonNull EditText edtStudentIdStartdigitSessionSetting,
            @NonNull EditText edtStudentIdStartfromSessionSetting,
            @NonNull ImageView ivEndSessionCalSessionSetting,
            @NonNull ImageView ivStartSessionCalSessionSetting, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llSubmit, @NonNull RelativeLayout rlParentSessionSetting,
            @NonNull RecyclerView rvClassRvitemSessionSettings,
            @NonNull Spinner spnBoardSesionSetting, @NonNull Spinner spnMediumSessionSetting,
            @NonNull TextView tvEndSessionSessionSetting,
            @NonNull TextView tvSessionnameSessionSetting,
            @NonNull TextView tvStartSessionSessionSetting) {
        this.rootView = rootView;
        this.btnSubmitAndNextSessionSetting = btnSubmitAndNextSessionSetting;
        this.edtAdmissionNoSessionSetting = edtAdmissionNoSessionSetting;
        this.edtStaffIdPrefixSessionSetting = edtStaffIdPrefixSessionSetting;
        this.edtStaffIdStartdigitSessionSetting = edtStaffIdStartdigitSessionSetting;
        this.edtStaffIdStartfromSessionSetting = edtStaffIdStartfromSessionSetting;
        this.edtStudentIdPrefixSessionSetting = edtStudentIdPrefixSessionSetting;
        this.edtStudentIdStartdigitSessionSetting = edtStudentIdStartdigitSessionSetting;
        this.edtStudentIdStartfromSessionSetting = edtStudentIdStartfromSessionSetting;
        this.ivEndSessionCalSessionSetting = ivEndSessionCalSessionSetting;
        this.ivStartSessionCalSessionSetting = ivStartSessionCalSessionSetting;
        this.llAdsBanner = llAdsBanner;
        this.llSubmit = llSubmit;
        this.rlParentSessionSetting = rlParentSessionSetting;
        this.rvClassRvitemSessionSettings = rvClassRvitemSessionSettings;
        this.spnBoardSesionSetting = spnBoardSesionSetting;
        this.spnMediumSessionSetting = spnMediumSessionSetting;
        this.tvEndSessionSessionSetting = tvEndSessionSessionSetting;
        this.tvSessionnameSessionSetting = tvSessionnameSessionSetting;
        this.tvStartSessionSessionSetting = tvStartSessionSessionSetting;
    }

    /**
     * Returns the view that was passed to bind, which callers add to an activity or parent
     * container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back detached, with no container to supply
     * its layout params.
     */
    @NonNull
    public static ContentPremiumSessionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it only to build the root's layout params;
     * attaching is done separately below.
     */
    @NonNull
    public static ContentPremiumSessionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attachToParent is true, so any attaching is done
        // by the explicit addView below.
        View root = inflater.inflate(R.layout.content_premium_session_setting, parent, false);
        // If attachToParent is true but parent is null, the addView call throws
        // NullPointerException, so callers that want the root attached must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Resolves every required view of an already inflated hierarchy; call it directly when the
     * view was inflated elsewhere.
     */
    @NonNull
    public static ContentPremiumSessionSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first; the first missing view breaks out to report that ID.
        int id;
        // Every successful path returns from inside this labeled block, so control reaches the
        // code after it only through a break, with id holding the ID that failed.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first is
            // reported; for example, if both ll_submit and spn_board_sesion_setting are absent,
            // the message names ll_submit because it is checked first.
            id = R.id.btn_submit_and_next_session_setting;
            Button btnSubmitAndNextSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitAndNextSessionSetting == null) {
                break missingId;
            }

            id = R.id.edt_admission_no_session_setting;
            EditText edtAdmissionNoSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (edtAdmissionNoSessionSetting == null) {
                break missingId;
            }

            id = R.id.edt_staff_id_prefix_session_setting;
            EditText edtStaffIdPrefixSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (edtStaffIdPrefixSessionSetting == null) {
                break missingId;
            }

            id = R.id.edt_staff_id_startdigit_session_setting;
            EditText edtStaffIdStartdigitSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (edtStaffIdStartdigitSessionSetting == null) {
                break missingId;
            }

            id = R.id.edt_staff_id_startfrom_session_setting;
            EditText edtStaffIdStartfromSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (edtStaffIdStartfromSessionSetting == null) {
                break missingId;
            }

            id = R.id.edt_student_id_prefix_session_setting;
            EditText edtStudentIdPrefixSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (edtStudentIdPrefixSessionSetting == null) {
                break missingId;
            }

            id = R.id.edt_student_id_startdigit_session_setting;
            EditText edtStudentIdStartdigitSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (edtStudentIdStartdigitSessionSetting == null) {
                break missingId;
            }

            id = R.id.edt_student_id_startfrom_session_setting;
            EditText edtStudentIdStartfromSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (edtStudentIdStartfromSessionSetting == null) {
                break missingId;
            }

            id = R.id.iv_end_session_cal_session_setting;
            ImageView ivEndSessionCalSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivEndSessionCalSessionSetting == null) {
                break missingId;
            }

            id = R.id.iv_start_session_cal_session_setting;
            ImageView ivStartSessionCalSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivStartSessionCalSessionSetting == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            // Uses a cast instead of a lookup; a root of another layout type throws
            // ClassCastException here, and that failure does not produce the missing-ID message.
            RelativeLayout rlParentSessionSetting = (RelativeLayout) rootView;

            id = R.id.rv_class_rvitem_session_settings;
            RecyclerView rvClassRvitemSessionSettings = ViewBindings.findChildViewById(rootView, id);
            if (rvClassRvitemSessionSettings == null) {
                break missingId;
            }

            id = R.id.spn_board_sesion_setting;
            Spinner spnBoardSesionSetting = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardSesionSetting == null) {
                break missingId;
            }

            id = R.id.spn_medium_session_setting;
            Spinner spnMediumSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumSessionSetting == null) {
                break missingId;
            }

            id = R.id.tv_end_session_session_setting;
            TextView tvEndSessionSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvEndSessionSessionSetting == null) {
                break missingId;
            }

            id = R.id.tv_sessionname_session_setting;
            TextView tvSessionnameSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionnameSessionSetting == null) {
                break missingId;
            }

            id = R.id.tv_start_session_session_setting;
            TextView tvStartSessionSessionSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSessionSessionSetting == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so none of these arguments is null.
            return new ContentPremiumSessionSettingBinding((RelativeLayout) rootView,
                    btnSubmitAndNextSessionSetting, edtAdmissionNoSessionSetting,
                    edtStaffIdPrefixSessionSetting, edtStaffIdStartdigitSessionSetting,
                    edtStaffIdStartfromSessionSetting, edtStudentIdPrefixSessionSetting,
                    edtStudentIdStartdigitSessionSetting, edtStudentIdStartfromSessionSetting,
                    ivEndSessionCalSessionSetting, ivStartSessionCalSessionSetting, llAdsBanner,
                    llSubmit, rlParentSessionSetting, rvClassRvitemSessionSettings,
                    spnBoardSesionSetting, spnMediumSessionSetting, tvEndSessionSessionSetting,
                    tvSessionnameSessionSetting, tvStartSessionSessionSetting);
        }
        // getResourceName turns the numeric ID into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, so the stack trace names the exact view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
