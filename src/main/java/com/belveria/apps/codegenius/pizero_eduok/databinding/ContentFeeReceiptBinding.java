/*
 * Binds the content_fee_receipt layout, a RelativeLayout root holding one WebView, to typed
 * fields. inflate inflates the layout and calls bind, which casts the root and looks up the
 * WebView, throwing if it is absent. With only one child to find, bind checks it directly rather
 * than through a labeled block.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentFeeReceiptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlParentFeeReceipt;

    @NonNull
    public final WebView webViewFeeReceipt;

    private ContentFeeReceiptBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlParentFeeReceipt, @NonNull WebView webViewFeeReceipt) {
        this.rootView = rootView;
        this.rlParentFeeReceipt = rlParentFeeReceipt;
        this.webViewFeeReceipt = webViewFeeReceipt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFeeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFeeReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_fee_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFeeReceiptBinding bind(@NonNull View rootView) {
        // The root itself is the parent field; a root that is not a RelativeLayout throws
        // ClassCastException.
        RelativeLayout rlParentFeeReceipt = (RelativeLayout) rootView;

        WebView webViewFeeReceipt = ViewBindings.findChildViewById(rootView, R.id.webView_fee_receipt);
        // The message names the WebView's resource, so a layout lacking webView_fee_receipt fails
        // here instead of leaving a null field.
        if (webViewFeeReceipt == null) {
            String missingId = rootView.getResources().getResourceName(R.id.webView_fee_receipt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ContentFeeReceiptBinding((RelativeLayout) rootView, rlParentFeeReceipt, webViewFeeReceipt);
    }
}
