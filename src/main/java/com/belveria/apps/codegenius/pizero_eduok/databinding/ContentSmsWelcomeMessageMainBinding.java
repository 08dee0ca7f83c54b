/*
 * Binds the content_sms_welcome_message_main layout to four typed fields: an ads container, a
 * RecyclerView, a TextView and the root, which is a RelativeLayout. The inflate overloads create
 * the hierarchy and pass it to bind. bind looks up three ids in order and either builds the
 * binding or throws with the name of the first missing id. The root is stored both as rootView and
 * as rlParentStudentlist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Immutable holder of view references, built only through inflate or bind.
 */
public final class ContentSmsWelcomeMessageMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * The same object as the root; bind casts the root into it instead of looking it up.
     */
    @NonNull
    public final RelativeLayout rlParentStudentlist;

    @NonNull
    public final RecyclerView rvStudentSmsWelcomeMessageMain;

    @NonNull
    public final TextView tvRegistrationDateAddHolidays;

    /**
     * Stores the arguments without checking them; bind is the only caller.
     */
    private ContentSmsWelcomeMessageMainBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParentStudentlist,
            @NonNull RecyclerView rvStudentSmsWelcomeMessageMain,
            @NonNull TextView tvRegistrationDateAddHolidays) {
        this.rootView = rootView;
        this.llAdsBanner = llAdsBanner;
        this.rlParentStudentlist = rlParentStudentlist;
        this.rvStudentSmsWelcomeMessageMain = rvStudentSmsWelcomeMessageMain;
        this.tvRegistrationDateAddHolidays = tvRegistrationDateAddHolidays;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSmsWelcomeMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), leaving the root unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSmsWelcomeMessageMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the optional attach comes next, so bind always receives a root that
        // is not yet in a parent.
        View root = inflater.inflate(R.layout.content_sms_welcome_message_main, parent, false);
        // Requires a non-null parent in this case, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSmsWelcomeMessageMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any null lookup breaks here and falls through to the throw; success returns from inside
        // the block.
        missingId: {
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // No id is set for this cast, so a root of the wrong type throws ClassCastException
            // with id still set to ll_ads_banner.
            RelativeLayout rlParentStudentlist = (RelativeLayout) rootView;

            id = R.id.rv_student_sms_welcome_message_main;
            RecyclerView rvStudentSmsWelcomeMessageMain = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentSmsWelcomeMessageMain == null) {
                break missingId;
            }

            id = R.id.tv_registration_date_add_holidays;
            TextView tvRegistrationDateAddHolidays = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationDateAddHolidays == null) {
                break missingId;
            }

            return new ContentSmsWelcomeMessageMainBinding((RelativeLayout) rootView, llAdsBanner,
                    rlParentStudentlist, rvStudentSmsWelcomeMessageMain, tvRegistrationDateAddHolidays);
        }
        // Example: if rv_student_sms_welcome_message_main is missing, id holds its value, so the
        // message names it and the TextView lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
