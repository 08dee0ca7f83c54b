/*
 * Holds typed references to the views of the content_admin_main layout, so callers reach the
 * school header, loaders, module lists and banner without looking views up by id. An instance
 * comes either from inflate, which inflates the layout and passes its root to bind, or from
 * calling bind directly on a view already inflated from that layout. bind resolves every id once
 * and hands the results to the private constructor, so each public field is non-null for the life
 * of the object. getRoot returns the same RelativeLayout that bind received, which is also stored
 * in rlParentAdminMain.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentAdminMainBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field from here on is final and set only by the constructor, so none is null
     * once the object exists.
     */
    @NonNull
    public final AppCompatImageView ivSchoolLogo;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llLms;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llNoModulesAdminMain;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final LinearLayout llSchoolInfo;

    @NonNull
    public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

    @NonNull
    public final AVLoadingIndicatorView progressLoaderClerkAdminMain;

    /**
     * Same object as rootView: bind takes it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout rlParentAdminMain;

    @NonNull
    public final RecyclerView rvModulesAdminAdminMain;

    @NonNull
    public final RecyclerView rvModulesClerkAdminMain;

    @NonNull
    public final RecyclerView rvModulesLmsAdminMain;

    @NonNull
    public final TextView tvClerkAdminMain;

    @NonNull
    public final TextView tvSchoolAddress;

    @NonNull
    public final TextView tvSchoolName;

    @NonNull
    public final TextView tvSchoolTagLine;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null; the constructor just stores them.
     */
    private ContentAdminMainBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivSchoolLogo, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llLms, @NonNull LinearLayout llMain,
            @NonNull LinearLayout llNoModulesAdminMain, @NonNull LinearLayout llProgress,
            @NonNull LinearLayout llSchoolInfo,
            @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
            @NonNull AVLoadingIndicatorView progressLoaderClerkAdminMain,
            @NonNull RelativeLayout rlParentAdminMain, @NonNull RecyclerView rvModulesAdminAdminMain,
            @NonNull RecyclerView rvModulesClerkAdminMain, @NonNull RecyclerView rvModulesLmsAdminMain,
            @NonNull TextView tvClerkAdminMain, @NonNull TextView tvSchoolAddress,
            @NonNull TextView tvSchoolName, @NonNull TextView tvSchoolTagLine) {
        this.rootView = rootView;
        this.ivSchoolLogo = ivSchoolLogo;
        this.llAdsBanner = llAdsBanner;
        this.llLms = llLms;
        this.llMain = llMain;
        this.llNoModulesAdminMain = llNoModulesAdminMain;
        this.llProgress = llProgress;
        this.llSchoolInfo = llSchoolInfo;
        this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
        this.progressLoaderClerkAdminMain = progressLoaderClerkAdminMain;
        this.rlParentAdminMain = rlParentAdminMain;
        this.rvModulesAdminAdminMain = rvModulesAdminAdminMain;
        this.rvModulesClerkAdminMain = rvModulesClerkAdminMain;
        this.rvModulesLmsAdminMain = rvModulesLmsAdminMain;
        this.tvClerkAdminMain = tvClerkAdminMain;
        this.tvSchoolAddress = tvSchoolAddress;
        this.tvSchoolName = tvSchoolName;
        this.tvSchoolTagLine = tvSchoolTagLine;
    }

    /**
     * Satisfies ViewBinding by returning the stored root with no lookup, so repeated calls give
     * the same view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent and
     * the caller must supply them when it adds the view somewhere.
     */
    @NonNull
    public static ContentAdminMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so it returns the layout's own root
     * rather than parent, while a non-null parent still supplies the root's layout params. The
     * root is added to parent only afterwards, when attachToParent is true, and then parent must
     * be non-null or addView throws.
     */
    @NonNull
    public static ContentAdminMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_admin_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Resolves and checks every child view; if the inflated layout lacks one of the ids, this
        // throws before any binding is returned.
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. Each id is stored in id just before its lookup,
     * and lookups run in a fixed order, so the first null result breaks out with id naming that
     * view. For example, if ll_lms is absent, the lookups for iv_school_logo and ll_ads_banner
     * succeed, id equals R.id.ll_lms, and the message ends with a name of the form
     * package:id/ll_lms.
     */
    @NonNull
    public static ContentAdminMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every break in this labeled block skips the return and falls through to the throw below;
        // the return runs only when all lookups succeed.
        missingId: {
            id = R.id.iv_school_logo;
            // findChildViewById searches the root's descendants and returns null when the id is
            // absent, instead of throwing.
            AppCompatImageView ivSchoolLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSchoolLogo == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_lms;
            LinearLayout llLms = ViewBindings.findChildViewById(rootView, id);
            if (llLms == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_no_modules_admin_main;
            LinearLayout llNoModulesAdminMain = ViewBindings.findChildViewById(rootView, id);
            if (llNoModulesAdminMain == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.ll_school_info;
            LinearLayout llSchoolInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSchoolInfo == null) {
                break missingId;
            }

            id = R.id.material_design_linear_spin_fade_loader;
            AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
            if (materialDesignLinearSpinFadeLoader == null) {
                break missingId;
            }

            id = R.id.progress_loader_clerk_admin_main;
            AVLoadingIndicatorView progressLoaderClerkAdminMain = ViewBindings.findChildViewById(rootView, id);
            if (progressLoaderClerkAdminMain == null) {
                break missingId;
            }

            // The parent RelativeLayout is the root itself, so it is taken by a cast instead of a
            // lookup, because the lookup helper searches only below the root. A root of any other
            // type throws ClassCastException here.
            RelativeLayout rlParentAdminMain = (RelativeLayout) rootView;

            id = R.id.rv_modules_admin_admin_main;
            RecyclerView rvModulesAdminAdminMain = ViewBindings.findChildViewById(rootView, id);
            if (rvModulesAdminAdminMain == null) {
                break missingId;
            }

            id = R.id.rv_modules_clerk_admin_main;
            RecyclerView rvModulesClerkAdminMain = ViewBindings.findChildViewById(rootView, id);
            if (rvModulesClerkAdminMain == null) {
                break missingId;
            }

            id = R.id.rv_modules_lms_admin_main;
            RecyclerView rvModulesLmsAdminMain = ViewBindings.findChildViewById(rootView, id);
            if (rvModulesLmsAdminMain == null) {
                break missingId;
            }

            id = R.id.tv_clerk_admin_main;
            TextView tvClerkAdminMain = ViewBindings.findChildViewById(rootView, id);
            if (tvClerkAdminMain == null) {
                break missingId;
            }

            id = R.id.tv_school_address;
            TextView tvSchoolAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolAddress == null) {
                break missingId;
            }

            id = R.id.tv_school_name;
            TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolName == null) {
                break missingId;
            }

            id = R.id.tv_school_tag_line;
            TextView tvSchoolTagLine = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolTagLine == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, so that field and rlParentAdminMain
            // refer to the same object.
            return new ContentAdminMainBinding((RelativeLayout) rootView, ivSchoolLogo,
                    llAdsBanner, llLms, llMain, llNoModulesAdminMain, llProgress, llSchoolInfo,
                    materialDesignLinearSpinFadeLoader, progressLoaderClerkAdminMain,
                    rlParentAdminMain, rvModulesAdminAdminMain, rvModulesClerkAdminMain,
                    rvModulesLmsAdminMain, tvClerkAdminMain, tvSchoolAddress, tvSchoolName,
                    tvSchoolTagLine);
        }
        // Reached only through a break; getResourceName turns the last id tried into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a binding is never built with some of its views missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
