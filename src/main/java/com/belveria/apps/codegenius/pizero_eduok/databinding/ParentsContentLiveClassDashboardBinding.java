/*
 * Binds the parents live class dashboard layout, which has two required children: the join-class
 * button and the ads banner container. inflate builds
 * R.layout.parents_content_live_class_dashboard and gives its root to bind. bind finds both by id
 * and returns the binding only if both exist; otherwise it throws a NullPointerException naming
 * the id it could not find. The root must be a RelativeLayout, because it is cast to one.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentLiveClassDashboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnJoinClass;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * Private, so bind is the only place that creates instances, always with non-null views.
     */
    private ParentsContentLiveClassDashboardBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnJoinClass, @NonNull LinearLayout llAdsBanner) {
        this.rootView = rootView;
        this.btnJoinClass = btnJoinClass;
        this.llAdsBanner = llAdsBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentsContentLiveClassDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentsContentLiveClassDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true, addView does
        // it and parent must not be null.
        View root = inflater.inflate(R.layout.parents_content_live_class_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentsContentLiveClassDashboardBinding bind(@NonNull View rootView) {
        int id;
        // A missing button breaks out before the banner is looked up, so the error always names
        // the first view missing in this order.
        missingId: {
            id = R.id.btn_join_class;
            Button btnJoinClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinClass == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a RelativeLayout.
            return new ParentsContentLiveClassDashboardBinding((RelativeLayout) rootView,
                    btnJoinClass, llAdsBanner);
        }
        // Resolves the numeric id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
