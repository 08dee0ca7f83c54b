/*
 * Binds the student admission form layout, a RelativeLayout root holding one WebView. inflate
 * builds and optionally attaches the tree. bind returns a holder with the root, the same root
 * again as a public field, and the web view found by id, or throws naming the absent id. It reads
 * the same web view id as the acknowledgement binding, but from its own layout resource.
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

@SuppressWarnings("ALL")
public final class ContentStudentAdmissionFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same reference as rootView; bind casts the root into both fields.
     */
    @NonNull
    public final RelativeLayout rlParentPrintAdmForm;

    @NonNull
    public final WebView webViewAdmFormPrintadmform;

    private ContentStudentAdmissionFormBinding(@NonNull RelativeLayout rootView,
                                               @NonNull RelativeLayout rlParentPrintAdmForm, @NonNull WebView webViewAdmFormPrintadmform) {
        this.rootView = rootView;
        this.rlParentPrintAdmForm = rlParentPrintAdmForm;
        this.webViewAdmFormPrintadmform = webViewAdmFormPrintadmform;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentStudentAdmissionFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentStudentAdmissionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root rather than parent, which
        // bind needs; parent, if given, still decides the type of the root's layout params.
        View root = inflater.inflate(R.layout.content_student_admission_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ContentStudentAdmissionFormBinding bind(@NonNull View view) {
            // The cast comes first, so a root that is not a RelativeLayout throws
            // ClassCastException before the web view is looked up.
            RelativeLayout rlParentPrintAdmForm = (RelativeLayout) view;
            WebView webViewAdmFormPrintadmform = ViewBindings.findChildViewById(view, R.id.webView_adm_form_printadmform);
            if (webViewAdmFormPrintadmform == null) {
                String missingId = view.getResources().getResourceName(R.id.webView_adm_form_printadmform);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            return new ContentStudentAdmissionFormBinding((RelativeLayout) view, rlParentPrintAdmForm,
                webViewAdmFormPrintadmform);
    }
}
