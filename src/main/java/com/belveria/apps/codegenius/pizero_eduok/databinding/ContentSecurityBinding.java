/*
 * Binds the two card views and the banner container of the content_security layout to typed
 * fields. inflate builds the tree and hands its root to bind. bind looks up the three children in
 * a fixed order and returns an instance only if all are present; otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSecurityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardStaffPasswordSecurity;

    @NonNull
    public final CardView cardStudentPasswordSecurity;

    @NonNull
    public final LinearLayout llAdsBanner;

    private ContentSecurityBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardStaffPasswordSecurity,
            @NonNull CardView cardStudentPasswordSecurity, @NonNull LinearLayout llAdsBanner) {
        this.rootView = rootView;
        this.cardStaffPasswordSecurity = cardStaffPasswordSecurity;
        this.cardStudentPasswordSecurity = cardStudentPasswordSecurity;
        this.llAdsBanner = llAdsBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a container; the caller
     * sets them when adding it.
     */
    @NonNull
    public static ContentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSecurityBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Checks run staff card, student card, banner; the first null stops the search, so a
        // layout missing several views reports only the earliest.
        missingId: {
            id = R.id.cardStaffPassword_security;
            CardView cardStaffPasswordSecurity = ViewBindings.findChildViewById(rootView, id);
            if (cardStaffPasswordSecurity == null) {
                break missingId;
            }

            id = R.id.cardStudentPassword_security;
            CardView cardStudentPasswordSecurity = ViewBindings.findChildViewById(rootView, id);
            if (cardStudentPasswordSecurity == null) {
                break missingId;
            }

            // ll_ads_banner is one id resource, also looked up by other bindings, so this layout
            // must carry a LinearLayout with that id.
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // The root cast requires the top view of content_security to be a RelativeLayout; any
            // other root type throws ClassCastException here.
            return new ContentSecurityBinding((RelativeLayout) rootView,
                    cardStaffPasswordSecurity, cardStudentPasswordSecurity, llAdsBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
