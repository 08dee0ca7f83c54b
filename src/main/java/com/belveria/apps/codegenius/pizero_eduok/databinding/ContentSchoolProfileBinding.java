/*
 * Binds the views of the content_school_profile layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads lead into bind. bind looks up sixteen child
 * views by ID in a fixed order. It then either builds a binding holding all of them or throws
 * naming the first ID it could not find. The root must be a RelativeLayout, since bind casts it
 * and getRoot returns it with that type, and every field is final and set only by the private
 * constructor.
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
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/** ViewBinding implementation for content_school_profile.xml. */
public final class ContentSchoolProfileBinding implements ViewBinding {
    public final Button btnEditSchoolProfile;

    public final RoundedImageView ivSchLogo;

    public final RoundedImageView ivUploadLogoSchoolProfile;

    public final LinearLayout llAdsBanner;

    public final LinearLayout llBasicInfo;

    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; it is the view
     * bind was given, not one found by ID.
     */
    private final RelativeLayout rootView;

    public final TextView tvEstabSession;

    public final TextView tvOfficialContact1SchoolProfile;

    public final TextView tvOfficialContact2SchoolProfile;

    public final TextView tvOfficialEmailSchoolProfile;

    public final TextView tvRegNoSchoolProfile;

    public final TextView tvSchAddress;

    public final TextView tvSchCode;

    public final TextView tvSchName;

    public final TextView tvSchTagline;

    public final TextView tvViewAllSession;

    public final TextView tvWebsiteSchoolProfile;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null; the constructor just stores the references.
     */
    private ContentSchoolProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnEditSchoolProfile, @NonNull RoundedImageView ivSchLogo,
            @NonNull RoundedImageView ivUploadLogoSchoolProfile,
            @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llBasicInfo,
            @NonNull TextView tvEstabSession,
            @NonNull TextView tvOfficialContact1SchoolProfile,
            @NonNull TextView tvOfficialContact2SchoolProfile,
            @NonNull TextView tvOfficialEmailSchoolProfile,
            @NonNull TextView tvRegNoSchoolProfile, @NonNull TextView tvSchAddress,
            @NonNull TextView tvSchCode, @NonNull TextView tvSchName,
            @NonNull TextView tvSchTagline, @NonNull TextView tvViewAllSession,
            @NonNull TextView tvWebsiteSchoolProfile) {
        this.rootView = rootView;
        this.btnEditSchoolProfile = btnEditSchoolProfile;
        this.ivSchLogo = ivSchLogo;
        this.ivUploadLogoSchoolProfile = ivUploadLogoSchoolProfile;
        this.llAdsBanner = llAdsBanner;
        this.llBasicInfo = llBasicInfo;
        this.tvEstabSession = tvEstabSession;
        this.tvOfficialContact1SchoolProfile = tvOfficialContact1SchoolProfile;
        this.tvOfficialContact2SchoolProfile = tvOfficialContact2SchoolProfile;
        this.tvOfficialEmailSchoolProfile = tvOfficialEmailSchoolProfile;
        this.tvRegNoSchoolProfile = tvRegNoSchoolProfile;
        this.tvSchAddress = tvSchAddress;
        this.tvSchCode = tvSchCode;
        this.tvSchName = tvSchName;
        this.tvSchTagline = tvSchTagline;
        this.tvViewAllSession = tvViewAllSession;
        this.tvWebsiteSchoolProfile = tvWebsiteSchoolProfile;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout, which holds because bind cast
     * the root to that type before constructing.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * parent; the three-argument form is the one to use when the root will sit inside a known
     * ViewGroup.
     */
    @NonNull
    public static ContentSchoolProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSchoolProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater so it returns the layout root itself rather than
        // the parent; the parent is still passed so the root gets layout parameters built for that
        // parent type.
        View root = inflater.inflate(R.layout.content_school_profile, parent, false);
        // Attaching is done by hand after inflating, so a caller passing true must also pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A required child that the inflated layout lacks makes bind throw, even though the root
        // was already added to the parent above.
        return bind(root);
    }

    @NonNull
    public static ContentSchoolProfileBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; it is set before each lookup so that, on leaving the block
        // early, it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only when all
        // sixteen views are found does the return inside it run.
        missingId: {
            id = R.id.btn_edit_school_profile;
            // Lookups run in this order and stop at the first null, so when several views are
            // absent only the first one listed is reported.
            Button btnEditSchoolProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnEditSchoolProfile == null) {
                break missingId;
            }

            id = R.id.iv_sch_logo;
            RoundedImageView ivSchLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSchLogo == null) {
                break missingId;
            }

            id = R.id.iv_upload_logo_school_profile;
            RoundedImageView ivUploadLogoSchoolProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadLogoSchoolProfile == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_basic_info;
            LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBasicInfo == null) {
                break missingId;
            }

            id = R.id.tv_estab_session;
            TextView tvEstabSession = ViewBindings.findChildViewById(rootView, id);
            if (tvEstabSession == null) {
                break missingId;
            }

            id = R.id.tv_official_contact1_school_profile;
            TextView tvOfficialContact1SchoolProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialContact1SchoolProfile == null) {
                break missingId;
            }

            id = R.id.tv_official_contact2_school_profile;
            TextView tvOfficialContact2SchoolProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialContact2SchoolProfile == null) {
                break missingId;
            }

            id = R.id.tv_official_email_school_profile;
            TextView tvOfficialEmailSchoolProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialEmailSchoolProfile == null) {
                break missingId;
            }

            id = R.id.tv_reg_no_school_profile;
            TextView tvRegNoSchoolProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvRegNoSchoolProfile == null) {
                break missingId;
            }

            id = R.id.tv_sch_address;
            TextView tvSchAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSchAddress == null) {
                break missingId;
            }

            id = R.id.tv_sch_code;
            TextView tvSchCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSchCode == null) {
                break missingId;
            }

            id = R.id.tv_sch_name;
            TextView tvSchName = ViewBindings.findChildViewById(rootView, id);
            if (tvSchName == null) {
                break missingId;
            }

            id = R.id.tv_sch_tagline;
            TextView tvSchTagline = ViewBindings.findChildViewById(rootView, id);
            if (tvSchTagline == null) {
                break missingId;
            }

            id = R.id.tv_view_all_session;
            TextView tvViewAllSession = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllSession == null) {
                break missingId;
            }

            id = R.id.tv_website_school_profile;
            TextView tvWebsiteSchoolProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsiteSchoolProfile == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the layout root is not a RelativeLayout, which
            // getRoot's return type depends on.
            return new ContentSchoolProfileBinding((RelativeLayout) rootView,
                    btnEditSchoolProfile, ivSchLogo, ivUploadLogoSchoolProfile, llAdsBanner,
                    llBasicInfo, tvEstabSession, tvOfficialContact1SchoolProfile,
                    tvOfficialContact2SchoolProfile, tvOfficialEmailSchoolProfile,
                    tvRegNoSchoolProfile, tvSchAddress, tvSchCode, tvSchName, tvSchTagline,
                    tvViewAllSession, tvWebsiteSchoolProfile);
        }
        // Turns the numeric ID into its full resource name for the message; for example, if every
        // lookup through tv_sch_code succeeds but tv_sch_name fails, id still holds
        // R.id.tv_sch_name and the text ends with package:id/tv_sch_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException because a required view is null, so the failure surfaces
        // at binding time rather than at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
