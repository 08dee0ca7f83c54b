/*
 * Binds the views of the content_school_registration layout (six text inputs, a button, two linear
 * layouts and a text view) to typed fields. The inflate overloads inflate the layout and hand it
 * to bind. bind finds ten child views by ID and treats the root itself as
 * rlParentsSchoolRegistration. If any child ID is absent, bind throws naming the first one missing
 * in lookup order; otherwise the private constructor stores every reference in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** ViewBinding implementation for content_school_registration.xml. */
public final class ContentSchoolRegistrationBinding implements ViewBinding {
    public final Button btnSubmitSchoolRegistration;

    public final EditText edtAdminNameSchoolRegistration;

    public final EditText edtAdminPhoneSchoolRegistration;

    public final EditText edtCountrySchoolRegistration;

    public final EditText edtSchoolAddressSchoolRegistration;

    public final EditText edtSchoolNameSchoolRegistration;

    public final EditText edtStateSchoolRegistration;

    /**
     * Same object as rootView: bind casts the root into this field rather than looking it up, so
     * the two references never differ.
     */
    public final RelativeLayout rlParentsSchoolRegistration;

    /**
     * Private; callers reach the root through getRoot or through the public
     * rlParentsSchoolRegistration field, which holds the same view.
     */
    private final RelativeLayout rootView;

    public final LinearLayout llAdsBanner;

    public final LinearLayout llDemo;

    public final TextView tvPhoneCountryCodeSchoolRegistration;

    /**
     * Parameters arrive in a different order from the field declarations, and bind passes the root
     * as both rootView and rlParentsSchoolRegistration.
     */
    private ContentSchoolRegistrationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSubmitSchoolRegistration,
            @NonNull EditText edtAdminNameSchoolRegistration,
            @NonNull EditText edtAdminPhoneSchoolRegistration,
            @NonNull EditText edtCountrySchoolRegistration,
            @NonNull EditText edtSchoolAddressSchoolRegistration,
            @NonNull EditText edtSchoolNameSchoolRegistration,
            @NonNull EditText edtStateSchoolRegistration,
            @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llDemo,
            @NonNull RelativeLayout rlParentsSchoolRegistration,
            @NonNull TextView tvPhoneCountryCodeSchoolRegistration) {
        this.rootView = rootView;
        this.btnSubmitSchoolRegistration = btnSubmitSchoolRegistration;
        this.edtAdminNameSchoolRegistration = edtAdminNameSchoolRegistration;
        this.edtAdminPhoneSchoolRegistration = edtAdminPhoneSchoolRegistration;
        this.edtCountrySchoolRegistration = edtCountrySchoolRegistration;
        this.edtSchoolAddressSchoolRegistration = edtSchoolAddressSchoolRegistration;
        this.edtSchoolNameSchoolRegistration = edtSchoolNameSchoolRegistration;
        this.edtStateSchoolRegistration = edtStateSchoolRegistration;
        this.llAdsBanner = llAdsBanner;
        this.llDemo = llDemo;
        this.rlParentsSchoolRegistration = rlParentsSchoolRegistration;
        this.tvPhoneCountryCodeSchoolRegistration = tvPhoneCountryCodeSchoolRegistration;
    }

    /**
     * Returns the root as RelativeLayout, valid because bind cast it to that type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attaching off, so layout_ attributes on the root have no parent
     * to build layout parameters from.
     */
    @NonNull
    public static ContentSchoolRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSchoolRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off here so LayoutInflater returns the layout root, not the parent,
        // which bind then needs as its argument.
        View root = inflater.inflate(R.layout.content_school_registration, parent, false);
        // A true flag needs a non-null parent, since the root is added to it directly before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSchoolRegistrationBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the throw below can report which view was
        // missing.
        int id;
        // Leaving this block by break always leads to the throw; the return inside it is reached
        // only when every lookup succeeds.
        missingId: {
            id = R.id.btn_submit_school_registration;
            Button btnSubmitSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitSchoolRegistration == null) {
                break missingId;
            }

            id = R.id.edt_admin_name_school_registration;
            EditText edtAdminNameSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (edtAdminNameSchoolRegistration == null) {
                break missingId;
            }

            id = R.id.edt_admin_phone_school_registration;
            EditText edtAdminPhoneSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (edtAdminPhoneSchoolRegistration == null) {
                break missingId;
            }

            id = R.id.edt_country_school_registration;
            EditText edtCountrySchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (edtCountrySchoolRegistration == null) {
                break missingId;
            }

            id = R.id.edt_school_address_school_registration;
            EditText edtSchoolAddressSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (edtSchoolAddressSchoolRegistration == null) {
                break missingId;
            }

            id = R.id.edt_school_name_school_registration;
            EditText edtSchoolNameSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (edtSchoolNameSchoolRegistration == null) {
                break missingId;
            }

            id = R.id.edt_state_school_registration;
            EditText edtStateSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (edtStateSchoolRegistration == null) {
                break missingId;
            }

            // ll_ads_banner is searched for only under this root, so the same ID name used in the
            // profile layout does not interfere.
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_demo;
            LinearLayout llDemo = ViewBindings.findChildViewById(rootView, id);
            if (llDemo == null) {
                break missingId;
            }

            // The root is not searched for by ID; it is cast directly, so this step has no null
            // check, leaves id unchanged, and throws ClassCastException if the root is another
            // type.
            RelativeLayout rlParentsSchoolRegistration = (RelativeLayout) rootView;

            id = R.id.tv_phone_country_code_school_registration;
            TextView tvPhoneCountryCodeSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneCountryCodeSchoolRegistration == null) {
                break missingId;
            }

            return new ContentSchoolRegistrationBinding(rlParentsSchoolRegistration,
                    btnSubmitSchoolRegistration, edtAdminNameSchoolRegistration,
                    edtAdminPhoneSchoolRegistration, edtCountrySchoolRegistration,
                    edtSchoolAddressSchoolRegistration, edtSchoolNameSchoolRegistration,
                    edtStateSchoolRegistration, llAdsBanner, llDemo, rlParentsSchoolRegistration,
                    tvPhoneCountryCodeSchoolRegistration);
        }
        // For instance, if edt_country_school_registration is absent, the three lookups before it
        // succeed, id stays at that ID, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
