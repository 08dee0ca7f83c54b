/*
 * Binds the content_query layout, a RelativeLayout root with a button, an icon, two LinearLayouts,
 * a RecyclerView and a TextView. Either inflate overload inflates the layout and passes it to
 * bind. bind looks up each child by ID in a fixed order and either returns a binding with all six
 * set or throws naming the first one it cannot find. Showing, hiding and filling these views is
 * left to the caller, since the binding holds only references.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * The constructor is private, so instances exist only through bind.
 */
public final class ContentQueryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddNewQueryQuery;

    @NonNull
    public final ImageView ivQueryIconQuery;

    /**
     * ll_no_query_query and ll_query are separate LinearLayouts, and the binding sets the
     * visibility of neither.
     */
    @NonNull
    public final LinearLayout llNoQueryQuery;

    @NonNull
    public final LinearLayout llQuery;

    /**
     * Only the reference is held; no adapter is set here.
     */
    @NonNull
    public final RecyclerView rvQueryQuery;

    @NonNull
    public final TextView tvNoQueryQuery;

    /**
     * Assigns bind's results in the same order they were looked up.
     */
    private ContentQueryBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAddNewQueryQuery, @NonNull ImageView ivQueryIconQuery,
            @NonNull LinearLayout llNoQueryQuery, @NonNull LinearLayout llQuery,
            @NonNull RecyclerView rvQueryQuery, @NonNull TextView tvNoQueryQuery) {
        this.rootView = rootView;
        this.btnAddNewQueryQuery = btnAddNewQueryQuery;
        this.ivQueryIconQuery = ivQueryIconQuery;
        this.llNoQueryQuery = llNoQueryQuery;
        this.llQuery = llQuery;
        this.rvQueryQuery = rvQueryQuery;
        this.tvNoQueryQuery = tvNoQueryQuery;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout detached, then attaches it with addView when attachToParent is true;
        // a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.content_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so if a child is missing the exception is thrown with the root
        // already attached.
        return bind(root);
    }

    @NonNull
    public static ContentQueryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first; the first missing view breaks out to report that ID.
        int id;
        // The block is left by break only when a view is missing; otherwise the return inside it
        // ends the method.
        missingId: {
            // Order decides the message: if both iv_query_icon_query and tv_no_query_query are
            // missing, the icon is reported, because it is checked second and the TextView last.
            id = R.id.btn_add_new_query_query;
            Button btnAddNewQueryQuery = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNewQueryQuery == null) {
                break missingId;
            }

            id = R.id.iv_query_icon_query;
            ImageView ivQueryIconQuery = ViewBindings.findChildViewById(rootView, id);
            if (ivQueryIconQuery == null) {
                break missingId;
            }

            id = R.id.ll_no_query_query;
            LinearLayout llNoQueryQuery = ViewBindings.findChildViewById(rootView, id);
            if (llNoQueryQuery == null) {
                break missingId;
            }

            id = R.id.ll_query;
            LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
            if (llQuery == null) {
                break missingId;
            }

            id = R.id.rv_query_query;
            RecyclerView rvQueryQuery = ViewBindings.findChildViewById(rootView, id);
            if (rvQueryQuery == null) {
                break missingId;
            }

            id = R.id.tv_no_query_query;
            TextView tvNoQueryQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvNoQueryQuery == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups have passed, so a root that is not
            // a RelativeLayout throws ClassCastException at this point.
            return new ContentQueryBinding((RelativeLayout) rootView, btnAddNewQueryQuery,
                    ivQueryIconQuery, llNoQueryQuery, llQuery, rvQueryQuery, tvNoQueryQuery);
        }
        // id holds the ID from the failed lookup, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
