/*
 * Binds the views of the content_sms_student_due_list layout to typed final fields, so callers can
 * reach each widget without looking it up by id again. Both inflate overloads lead into bind. bind
 * resolves every required id under the root and then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The root must be a RelativeLayout.
 * getRoot returns it, and rlParentCurrentDueList holds the same object. A binding keeps no other
 * state and its fields never change after construction.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Holds one reference for each required view. Instances come only from inflate or bind, because
 * the constructor is private and does no checks of its own.
 */
public final class ContentSmsStudentDueListBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy, returned by getRoot to satisfy ViewBinding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSendSms;

    @NonNull
    public final CardView cardSendSms;

    @NonNull
    public final EditText edtRegardsSmsStudentDueList;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * bind does not find this by id; it casts the root into it, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout rlParentCurrentDueList;

    @NonNull
    public final RecyclerView rvClassClassFeeSetting;

    @NonNull
    public final RecyclerView rvStudentContactListSmsStudentDueList;

    @NonNull
    public final Spinner spnBoardClassFeeSetting;

    @NonNull
    public final Spinner spnMediumClassFeeSetting;

    @NonNull
    public final SwitchCompat switchSingleContactOnly;

    @NonNull
    public final TextView tvContacts;

    @NonNull
    public final TextView tvNoRecord;

    @NonNull
    public final TextView tvSmsCount;

    /**
     * Only assigns fields. The non-null guarantee comes from bind, which reaches this call only
     * after every lookup has succeeded.
     */
    private ContentSmsStudentDueListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendSms,
            @NonNull CardView cardSendSms, @NonNull EditText edtRegardsSmsStudentDueList,
            @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentCurrentDueList,
            @NonNull RecyclerView rvClassClassFeeSetting,
            @NonNull RecyclerView rvStudentContactListSmsStudentDueList,
            @NonNull Spinner spnBoardClassFeeSetting, @NonNull Spinner spnMediumClassFeeSetting,
            @NonNull SwitchCompat switchSingleContactOnly, @NonNull TextView tvContacts,
            @NonNull TextView tvNoRecord, @NonNull TextView tvSmsCount) {
        this.rootView = rootView;
        this.btnSendSms = btnSendSms;
        this.cardSendSms = cardSendSms;
        this.edtRegardsSmsStudentDueList = edtRegardsSmsStudentDueList;
        this.llAdsBanner = llAdsBanner;
        this.rlParentCurrentDueList = rlParentCurrentDueList;
        this.rvClassClassFeeSetting = rvClassClassFeeSetting;
        this.rvStudentContactListSmsStudentDueList = rvStudentContactListSmsStudentDueList;
        this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
        this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
        this.switchSingleContactOnly = switchSingleContactOnly;
        this.tvContacts = tvContacts;
        this.tvNoRecord = tvNoRecord;
        this.tvSmsCount = tvSmsCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; this is the
     * same as inflate(inflater, null, false).
     */
    @NonNull
    public static ContentSmsStudentDueListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params that suit that container, even
     * though the view is not attached during inflation.
     */
    @NonNull
    public static ContentSmsStudentDueListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand below, so the same bind call runs whether
        // or not attachToParent is set.
        View root = inflater.inflate(R.layout.content_sms_student_due_list, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated view whose hierarchy has these ids, not only one created by inflate.
     * Lookups run in a fixed order and stop at the first missing view, so only that one is
     * reported even when several are absent.
     */
    @NonNull
    public static ContentSmsStudentDueListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every null check breaks out of this labeled block to the throw below, and the success
        // path returns from inside it, so code after the block runs only on failure.
        missingId: {
            id = R.id.btn_send_sms;
            Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
            if (btnSendSms == null) {
                break missingId;
            }

            id = R.id.card_send_sms;
            CardView cardSendSms = ViewBindings.findChildViewById(rootView, id);
            if (cardSendSms == null) {
                break missingId;
            }

            id = R.id.edt_regards_sms_student_due_list;
            EditText edtRegardsSmsStudentDueList = ViewBindings.findChildViewById(rootView, id);
            if (edtRegardsSmsStudentDueList == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // No id is set for this step. If the root is not a RelativeLayout, the cast throws
            // ClassCastException instead of the missing-view exception.
            RelativeLayout rlParentCurrentDueList = (RelativeLayout) rootView;

            id = R.id.rv_class_class_fee_setting;
            RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvClassClassFeeSetting == null) {
                break missingId;
            }

            id = R.id.rv_student_contact_list_sms_student_due_list;
            RecyclerView rvStudentContactListSmsStudentDueList = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentContactListSmsStudentDueList == null) {
                break missingId;
            }

            id = R.id.spn_board_class_fee_setting;
            Spinner spnBoardClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardClassFeeSetting == null) {
                break missingId;
            }

            id = R.id.spn_medium_class_fee_setting;
            Spinner spnMediumClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumClassFeeSetting == null) {
                break missingId;
            }

            id = R.id.switch_single_contact_only;
            SwitchCompat switchSingleContactOnly = ViewBindings.findChildViewById(rootView, id);
            if (switchSingleContactOnly == null) {
                break missingId;
            }

            id = R.id.tv_contacts;
            TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvContacts == null) {
                break missingId;
            }

            id = R.id.tv_no_record;
            TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRecord == null) {
                break missingId;
            }

            id = R.id.tv_sms_count;
            TextView tvSmsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCount == null) {
                break missingId;
            }

            // Reached only when all twelve lookups have found their views.
            return new ContentSmsStudentDueListBinding((RelativeLayout) rootView, btnSendSms,
                    cardSendSms, edtRegardsSmsStudentDueList, llAdsBanner,
                    rlParentCurrentDueList, rvClassClassFeeSetting,
                    rvStudentContactListSmsStudentDueList, spnBoardClassFeeSetting,
                    spnMediumClassFeeSetting, switchSingleContactOnly, tvContacts, tvNoRecord,
                    tvSmsCount);
        }
        // Example: if btn_send_sms, card_send_sms and edt_regards_sms_student_due_list resolve but
        // ll_ads_banner does not, id still holds R.id.ll_ads_banner, and the message ends with
        // that entry's full name in package:id/ll_ads_banner form.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time rather than leaving a null in a @NonNull field that would only fail
        // later, when it is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
