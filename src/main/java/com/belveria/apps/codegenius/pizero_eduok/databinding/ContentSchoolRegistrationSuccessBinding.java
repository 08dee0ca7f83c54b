/*
 * Binds the views of the content_school_registration_success layout (seven child views found by
 * ID, plus the root) to typed fields. bind looks each child up in turn and stops at the first
 * missing one, throwing with that view's resource name. Otherwise it builds the binding through
 * the private constructor. The root must be a RelativeLayout and is stored twice, as rootView and
 * as rlParentsSchoolRegistrationSuccess.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** ViewBinding implementation for content_school_registration_success.xml. */
public final class ContentSchoolRegistrationSuccessBinding implements ViewBinding {
    public final Button btnGetloginSchoolRegistrationSuccess;

    public final LinearLayout llGetlogin;

    /**
     * Refers to the same view as rootView, since bind assigns the cast root to both.
     */
    public final RelativeLayout rlParentsSchoolRegistrationSuccess;

    /**
     * Private reference to the root, returned by getRoot.
     */
    private final RelativeLayout rootView;

    public final TextView tvAdminNameSchoolRegistrationSuccess;

    public final TextView tvLoginTypeSchoolRegistrationSuccess;

    public final TextView tvPasswordSchoolRegistrationSuccess;

    public final TextView tvSchoolCodeSchoolRegistrationSuccess;

    public final TextView tvUseridSchoolRegistrationSuccess;

    /**
     * Stores references only; every null check and the root cast have already happened in bind.
     */
    private ContentSchoolRegistrationSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnGetloginSchoolRegistrationSuccess,
            @NonNull LinearLayout llGetlogin,
            @NonNull RelativeLayout rlParentsSchoolRegistrationSuccess,
            @NonNull TextView tvAdminNameSchoolRegistrationSuccess,
            @NonNull TextView tvLoginTypeSchoolRegistrationSuccess,
            @NonNull TextView tvPasswordSchoolRegistrationSuccess,
            @NonNull TextView tvSchoolCodeSchoolRegistrationSuccess,
            @NonNull TextView tvUseridSchoolRegistrationSuccess) {
        this.rootView = rootView;
        this.btnGetloginSchoolRegistrationSuccess = btnGetloginSchoolRegistrationSuccess;
        this.llGetlogin = llGetlogin;
        this.rlParentsSchoolRegistrationSuccess = rlParentsSchoolRegistrationSuccess;
        this.tvAdminNameSchoolRegistrationSuccess = tvAdminNameSchoolRegistrationSuccess;
        this.tvLoginTypeSchoolRegistrationSuccess = tvLoginTypeSchoolRegistrationSuccess;
        this.tvPasswordSchoolRegistrationSuccess = tvPasswordSchoolRegistrationSuccess;
        this.tvSchoolCodeSchoolRegistrationSuccess = tvSchoolCodeSchoolRegistrationSuccess;
        this.tvUseridSchoolRegistrationSuccess = tvUseridSchoolRegistrationSuccess;
    }

    /**
     * The RelativeLayout return type holds because bind cast the root before building the binding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root is inflated without parent-derived layout
     * parameters.
     */
    @NonNull
    public static ContentSchoolRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSchoolRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so LayoutInflater returns the inflated root itself, which bind requires;
        // attaching, if asked for, happens next.
        View root = inflater.inflate(R.layout.content_school_registration_success, parent, false);
        // A caller asking to attach must supply a parent, which is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root may already be in the parent when bind throws for a missing child.
        return bind(root);
    }

    @NonNull
    public static ContentSchoolRegistrationSuccessBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it identifies the missing view.
        int id;
        // Labeled block: any null lookup breaks out to the throw, and only a full set of views
        // reaches the return.
        missingId: {
            id = R.id.btn_getlogin_school_registration_success;
            Button btnGetloginSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnGetloginSchoolRegistrationSuccess == null) {
                break missingId;
            }

            id = R.id.ll_getlogin;
            LinearLayout llGetlogin = ViewBindings.findChildViewById(rootView, id);
            if (llGetlogin == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so it needs no null check and id keeps
            // the previous value; a non-RelativeLayout root throws ClassCastException here.
            RelativeLayout rlParentsSchoolRegistrationSuccess = (RelativeLayout) rootView;

            id = R.id.tv_admin_name_school_registration_success;
            TextView tvAdminNameSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminNameSchoolRegistrationSuccess == null) {
                break missingId;
            }

            id = R.id.tv_login_type_school_registration_success;
            TextView tvLoginTypeSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTypeSchoolRegistrationSuccess == null) {
                break missingId;
            }

            id = R.id.tv_password_school_registration_success;
            TextView tvPasswordSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordSchoolRegistrationSuccess == null) {
                break missingId;
            }

            id = R.id.tv_school_code_school_registration_success;
            TextView tvSchoolCodeSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolCodeSchoolRegistrationSuccess == null) {
                break missingId;
            }

            id = R.id.tv_userid_school_registration_success;
            TextView tvUseridSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvUseridSchoolRegistrationSuccess == null) {
                break missingId;
            }

            // The same root object fills both the rootView and rlParentsSchoolRegistrationSuccess
            // parameters.
            return new ContentSchoolRegistrationSuccessBinding(rlParentsSchoolRegistrationSuccess,
                    btnGetloginSchoolRegistrationSuccess, llGetlogin,
                    rlParentsSchoolRegistrationSuccess, tvAdminNameSchoolRegistrationSuccess,
                    tvLoginTypeSchoolRegistrationSuccess, tvPasswordSchoolRegistrationSuccess,
                    tvSchoolCodeSchoolRegistrationSuccess, tvUseridSchoolRegistrationSuccess);
        }
        // Example: if tv_password_school_registration_success is absent, the lookups before it
        // succeed, id holds its ID, and the message names it in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
