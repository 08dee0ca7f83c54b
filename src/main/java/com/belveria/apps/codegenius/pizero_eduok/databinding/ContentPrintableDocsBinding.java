/*
 * Binds the content_printable_docs layout, a RelativeLayout root holding a TextView and a WebView.
 * Callers inflate through either overload or bind a view they already hold. bind uses the root
 * itself as one field, looks up the other two children by ID, and throws with the first missing
 * ID.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPrintableDocsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView and getRoot(); bind casts the root rather than searching for it.
     */
    @NonNull
    public final RelativeLayout rlParentFeeReceipt;

    @NonNull
    public final TextView tvSelectStudentPrintableDocs;

    /**
     * Only the widget reference is held; page loading and any WebView settings are left to the
     * caller.
     */
    @NonNull
    public final WebView webViewFeeReceipt;

    private ContentPrintableDocsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlParentFeeReceipt,
            @NonNull TextView tvSelectStudentPrintableDocs, @NonNull WebView webViewFeeReceipt) {
        this.rootView = rootView;
        this.rlParentFeeReceipt = rlParentFeeReceipt;
        this.tvSelectStudentPrintableDocs = tvSelectStudentPrintableDocs;
        this.webViewFeeReceipt = webViewFeeReceipt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPrintableDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPrintableDocsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the addView below attaches it when asked and throws if parent is
        // null.
        View root = inflater.inflate(R.layout.content_printable_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPrintableDocsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first; the first missing view breaks out to report that ID.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any ID is checked.
            RelativeLayout rlParentFeeReceipt = (RelativeLayout) rootView;

            // The TextView is checked before the WebView; if both are missing,
            // tv_select_student_printable_docs is the one reported.
            id = R.id.tv_select_student_printable_docs;
            TextView tvSelectStudentPrintableDocs = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectStudentPrintableDocs == null) {
                break missingId;
            }

            id = R.id.webView_fee_receipt;
            WebView webViewFeeReceipt = ViewBindings.findChildViewById(rootView, id);
            if (webViewFeeReceipt == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rlParentFeeReceipt.
            return new ContentPrintableDocsBinding((RelativeLayout) rootView, rlParentFeeReceipt,
                    tvSelectStudentPrintableDocs, webViewFeeReceipt);
        }
        // id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
