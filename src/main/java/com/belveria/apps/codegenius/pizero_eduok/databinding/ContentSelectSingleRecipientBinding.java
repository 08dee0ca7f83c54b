/*
 * Binds the content_select_single_recipient layout to final fields, along with the root: a banner
 * container, a nested section container, a list and four spinners. inflate produces the view tree,
 * and bind resolves each child by id, in order, returning an instance only if every one exists.
 * The first missing child ends the process with a NullPointerException naming it. Unlike the
 * multiple-selection bindings, it has no button, card or text view fields.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSelectSingleRecipientBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * Holds the root itself, not a child; bind assigns it by casting rootView.
     */
    @NonNull
    public final RelativeLayout rlParentsSelectSingleRecipient;

    /**
     * Found by id below the root, so it is a distinct view from rlParentsSelectSingleRecipient.
     */
    @NonNull
    public final RelativeLayout rlSectionSelectSingleRecipient;

    @NonNull
    public final RecyclerView rvStudentSelectSingleRecipient;

    @NonNull
    public final Spinner spnBoardSelectSingleRecipient;

    @NonNull
    public final Spinner spnClassSelectSingleRecipient;

    @NonNull
    public final Spinner spnMediumSelectSingleRecipient;

    @NonNull
    public final Spinner spnSectionSelectSingleRecipient;

    /**
     * Private; bind is the only caller, and it passes the root twice, as rootView and as
     * rlParentsSelectSingleRecipient.
     */
    private ContentSelectSingleRecipientBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llAdsBanner,
            @NonNull RelativeLayout rlParentsSelectSingleRecipient,
            @NonNull RelativeLayout rlSectionSelectSingleRecipient,
            @NonNull RecyclerView rvStudentSelectSingleRecipient,
            @NonNull Spinner spnBoardSelectSingleRecipient,
            @NonNull Spinner spnClassSelectSingleRecipient,
            @NonNull Spinner spnMediumSelectSingleRecipient,
            @NonNull Spinner spnSectionSelectSingleRecipient) {
        this.rootView = rootView;
        this.llAdsBanner = llAdsBanner;
        this.rlParentsSelectSingleRecipient = rlParentsSelectSingleRecipient;
        this.rlSectionSelectSingleRecipient = rlSectionSelectSingleRecipient;
        this.rvStudentSelectSingleRecipient = rvStudentSelectSingleRecipient;
        this.spnBoardSelectSingleRecipient = spnBoardSelectSingleRecipient;
        this.spnClassSelectSingleRecipient = spnClassSelectSingleRecipient;
        this.spnMediumSelectSingleRecipient = spnMediumSelectSingleRecipient;
        this.spnSectionSelectSingleRecipient = spnSectionSelectSingleRecipient;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSelectSingleRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. If attachToParent is true, the root is added with
     * addView, which requires a non-null parent, and bind then runs on the attached root.
     */
    @NonNull
    public static ContentSelectSingleRecipientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_select_single_recipient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSelectSingleRecipientBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The banner is checked first, so with several views absent the error names ll_ads_banner
        // before any spinner. Each id assignment comes before its lookup, so the throw below
        // reports the right one.
        missingId: {
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // Cast rather than looked up: the root is always present, and a root of another type
            // throws ClassCastException, not the missing-view error.
            RelativeLayout rlParentsSelectSingleRecipient = (RelativeLayout) rootView;

            id = R.id.rl_section_select_single_recipient;
            RelativeLayout rlSectionSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
            if (rlSectionSelectSingleRecipient == null) {
                break missingId;
            }

            id = R.id.rv_student_select_single_recipient;
            RecyclerView rvStudentSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentSelectSingleRecipient == null) {
                break missingId;
            }

            // The four spinner lookups run in board, class, medium, section order. Example: if
            // only spn_section_select_single_recipient is absent, the first six checks pass and
            // the message names that id.
            id = R.id.spn_board_select_single_recipient;
            Spinner spnBoardSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardSelectSingleRecipient == null) {
                break missingId;
            }

            id = R.id.spn_class_select_single_recipient;
            Spinner spnClassSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
            if (spnClassSelectSingleRecipient == null) {
                break missingId;
            }

            id = R.id.spn_medium_select_single_recipient;
            Spinner spnMediumSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumSelectSingleRecipient == null) {
                break missingId;
            }

            id = R.id.spn_section_select_single_recipient;
            Spinner spnSectionSelectSingleRecipient = ViewBindings.findChildViewById(rootView, id);
            if (spnSectionSelectSingleRecipient == null) {
                break missingId;
            }

            // All seven lookups succeeded; the root is cast again to fill the rootView field
            // returned by getRoot.
            return new ContentSelectSingleRecipientBinding((RelativeLayout) rootView, llAdsBanner,
                    rlParentsSelectSingleRecipient, rlSectionSelectSingleRecipient,
                    rvStudentSelectSingleRecipient, spnBoardSelectSingleRecipient,
                    spnClassSelectSingleRecipient, spnMediumSelectSingleRecipient,
                    spnSectionSelectSingleRecipient);
        }
        // getResourceName turns the int id into a package:id/entry string; the
        // NullPointerException signals a layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
