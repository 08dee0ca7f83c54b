/*
 * Binds the content_ptm_call layout, whose ConstraintLayout root is the only view it exposes. No
 * child IDs are required, so bind does no lookups: it rejects a null root and casts it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPtmCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentPtmCallBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPtmCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPtmCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_ptm_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are never read, so any ConstraintLayout is accepted whatever it contains.
     */
    @NonNull
    public static ContentPtmCallBinding bind(@NonNull View rootView) {
        // This explicit check is needed because no lookup runs that would otherwise fail on a null
        // root; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        return new ContentPtmCallBinding((ConstraintLayout) rootView);
    }
}
