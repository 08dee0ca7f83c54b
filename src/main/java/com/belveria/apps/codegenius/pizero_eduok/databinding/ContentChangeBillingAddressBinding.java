/*
 * Binds the content_change_billing_address layout to fields for an add-address Button, its
 * LinearLayout container and a RecyclerView. Inflating goes through bind, which requires all three
 * children by id and throws a NullPointerException naming the first one not found. The root itself
 * is kept without a lookup and must be a RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentChangeBillingAddressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddNewAddressChange;

    @NonNull
    public final LinearLayout llBtnContainer;

    @NonNull
    public final RecyclerView rvAddressChange;

    private ContentChangeBillingAddressBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAddNewAddressChange, @NonNull LinearLayout llBtnContainer,
            @NonNull RecyclerView rvAddressChange) {
        this.rootView = rootView;
        this.btnAddNewAddressChange = btnAddNewAddressChange;
        this.llBtnContainer = llBtnContainer;
        this.rvAddressChange = rvAddressChange;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentChangeBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentChangeBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is always the layout's own root view. Adding
        // it to parent afterwards keeps that true when attachToParent is set; a null parent with
        // attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.content_change_billing_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentChangeBillingAddressBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Lookups run button, then container, then list. With both the container and the list
        // absent, the error names ll_btn_container, the earlier one.
        missingId: {
            id = R.id.btn_add_new_address_change;
            Button btnAddNewAddressChange = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNewAddressChange == null) {
                break missingId;
            }

            id = R.id.ll_btn_container;
            LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBtnContainer == null) {
                break missingId;
            }

            id = R.id.rv_address_change;
            RecyclerView rvAddressChange = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressChange == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all three lookups succeed, so a
            // non-RelativeLayout root surfaces as ClassCastException only when every child exists.
            return new ContentChangeBillingAddressBinding((RelativeLayout) rootView,
                    btnAddNewAddressChange, llBtnContainer, rvAddressChange);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
