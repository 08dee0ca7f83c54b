/*
 * Binds the views of the content_sms_welcome_message layout to typed final fields for the screen
 * that composes and sends SMS text. The two inflate overloads create the view hierarchy, and bind
 * resolves each required id in turn. bind then either returns a fully populated binding or throws,
 * naming the first id that has no view. The root view is cast to RelativeLayout and stored twice,
 * as rootView and as rlParent. Nothing in the class changes after construction.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Gives typed access to the views of one inflated layout. It is created only through the static
 * factories, because the constructor is private.
 */
public final class ContentSmsWelcomeMessageBinding implements ViewBinding {
    /**
     * Same object as rlParent; getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSendSms;

    @NonNull
    public final CardView cardSendSms;

    @NonNull
    public final EditText edtRegardsSmsHolidayAlert;

    @NonNull
    public final EditText edtSchoolNameSmsHolidayAlert;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * Not found by id. bind assigns the root itself here, so it and getRoot always return the same
     * view.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RecyclerView rvStudentContactListSmsHolidayAlert;

    @NonNull
    public final SwitchCompat switchSingleContactOnly;

    @NonNull
    public final TextView tvContactsSmsHolidayAlert;

    @NonNull
    public final TextView tvSmsCharSmsHolidayAlert;

    @NonNull
    public final TextView tvSmsCountSmsHolidayAlert;

    @NonNull
    public final TextView tvSmsCountStudentListSmsHolidayAlert;

    @NonNull
    public final TextView tvSmsPreview;

    /**
     * Does no validation; bind calls it only after every lookup has returned a view.
     */
    private ContentSmsWelcomeMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSendSms, @NonNull CardView cardSendSms,
            @NonNull EditText edtRegardsSmsHolidayAlert,
            @NonNull EditText edtSchoolNameSmsHolidayAlert, @NonNull LinearLayout llAdsBanner,
            @NonNull RelativeLayout rlParent,
            @NonNull RecyclerView rvStudentContactListSmsHolidayAlert,
            @NonNull SwitchCompat switchSingleContactOnly, @NonNull TextView tvContactsSmsHolidayAlert,
            @NonNull TextView tvSmsCharSmsHolidayAlert, @NonNull TextView tvSmsCountSmsHolidayAlert,
            @NonNull TextView tvSmsCountStudentListSmsHolidayAlert, @NonNull TextView tvSmsPreview) {
        this.rootView = rootView;
        this.btnSendSms = btnSendSms;
        this.cardSendSms = cardSendSms;
        this.edtRegardsSmsHolidayAlert = edtRegardsSmsHolidayAlert;
        this.edtSchoolNameSmsHolidayAlert = edtSchoolNameSmsHolidayAlert;
        this.llAdsBanner = llAdsBanner;
        this.rlParent = rlParent;
        this.rvStudentContactListSmsHolidayAlert = rvStudentContactListSmsHolidayAlert;
        this.switchSingleContactOnly = switchSingleContactOnly;
        this.tvContactsSmsHolidayAlert = tvContactsSmsHolidayAlert;
        this.tvSmsCharSmsHolidayAlert = tvSmsCharSmsHolidayAlert;
        this.tvSmsCountSmsHolidayAlert = tvSmsCountSmsHolidayAlert;
        this.tvSmsCountStudentListSmsHolidayAlert = tvSmsCountStudentListSmsHolidayAlert;
        this.tvSmsPreview = tvSmsPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching, so the root's layout params come only from its own
     * XML attributes.
     */
    @NonNull
    public static ContentSmsWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, the inflater uses it to create layout params, but it still inflates detached
     * and attaches afterwards if asked.
     */
    @NonNull
    public static ContentSmsWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps one path for inflation, with the
        // binding created from the detached root in both cases.
        View root = inflater.inflate(R.layout.content_sms_welcome_message, parent, false);
        // If attachToParent is true with a null parent, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a hierarchy inflated elsewhere, provided its root is a RelativeLayout and it
     * contains all twelve looked-up ids.
     */
    @NonNull
    public static ContentSmsWelcomeMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break from any null check skips the return and lands on the error code after the
        // block; the normal path leaves the method from inside it.
        missingId: {
            id = R.id.btn_send_sms;
            // The lookup returns a generic type, so a view of a different class with this id fails
            // the implicit cast with ClassCastException rather than being reported as missing.
            Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
            if (btnSendSms == null) {
                break missingId;
            }

            id = R.id.card_send_sms;
            CardView cardSendSms = ViewBindings.findChildViewById(rootView, id);
            if (cardSendSms == null) {
                break missingId;
            }

            id = R.id.edt_regards_sms_holiday_alert;
            EditText edtRegardsSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
            if (edtRegardsSmsHolidayAlert == null) {
                break missingId;
            }

            id = R.id.edt_school_name_sms_holiday_alert;
            EditText edtSchoolNameSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
            if (edtSchoolNameSmsHolidayAlert == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // Sets no id. A root that is not a RelativeLayout throws ClassCastException here,
            // while id still names ll_ads_banner.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.rv_student_contact_list_sms_holiday_alert;
            RecyclerView rvStudentContactListSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentContactListSmsHolidayAlert == null) {
                break missingId;
            }

            id = R.id.switch_single_contact_only;
            SwitchCompat switchSingleContactOnly = ViewBindings.findChildViewById(rootView, id);
            if (switchSingleContactOnly == null) {
                break missingId;
            }

            id = R.id.tv_contacts_sms_holiday_alert;
            TextView tvContactsSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvContactsSmsHolidayAlert == null) {
                break missingId;
            }

            id = R.id.tv_sms_char_sms_holiday_alert;
            TextView tvSmsCharSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCharSmsHolidayAlert == null) {
                break missingId;
            }

            id = R.id.tv_sms_count_sms_holiday_alert;
            TextView tvSmsCountSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCountSmsHolidayAlert == null) {
                break missingId;
            }

            id = R.id.tv_sms_count_student_list_sms_holiday_alert;
            TextView tvSmsCountStudentListSmsHolidayAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCountStudentListSmsHolidayAlert == null) {
                break missingId;
            }

            id = R.id.tv_sms_preview;
            TextView tvSmsPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsPreview == null) {
                break missingId;
            }

            // Reached only when every lookup has returned a view; the root is cast again for the
            // rootView parameter.
            return new ContentSmsWelcomeMessageBinding((RelativeLayout) rootView, btnSendSms,
                    cardSendSms, edtRegardsSmsHolidayAlert, edtSchoolNameSmsHolidayAlert,
                    llAdsBanner, rlParent, rvStudentContactListSmsHolidayAlert,
                    switchSingleContactOnly, tvContactsSmsHolidayAlert, tvSmsCharSmsHolidayAlert,
                    tvSmsCountSmsHolidayAlert, tvSmsCountStudentListSmsHolidayAlert, tvSmsPreview);
        }
        // Example: if every view up to switch_single_contact_only is found but
        // tv_contacts_sms_holiday_alert is not, id holds that id when the block breaks, so
        // getResourceName yields its package:id/tv_contacts_sms_holiday_alert name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first absent view; later ids in the order are never checked once one
        // lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
