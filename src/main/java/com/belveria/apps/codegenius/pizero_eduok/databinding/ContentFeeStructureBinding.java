/*
 * Wraps the content_fee_structure layout, whose binding exposes only its ConstraintLayout root and
 * no child views; both inflate overloads end in bind, which just wraps the given view.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentFeeStructureBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ContentFeeStructureBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ContentFeeStructureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentFeeStructureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.content_fee_structure, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContentFeeStructureBinding bind(View view) {
        // With no child lookups, the only check is for a null view; a non-null view that is not a
        // ConstraintLayout fails with ClassCastException instead.
        if (view != null) {
            return new ContentFeeStructureBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
