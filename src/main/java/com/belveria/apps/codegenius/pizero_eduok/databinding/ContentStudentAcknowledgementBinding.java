/*
 * Binds the student acknowledgement layout, whose RelativeLayout root holds one WebView. inflate
 * builds and optionally attaches the tree. bind then exposes the root twice, through getRoot and
 * as a public field, plus the web view found by id. The web view id and field names match those of
 * the admission form binding, but this class inflates its own layout resource.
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
public final class ContentStudentAcknowledgementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root object itself, not to a separate child.
     */
    @NonNull
    public final RelativeLayout rlParentPrintAdmForm;

    @NonNull
    public final WebView webViewAdmFormPrintadmform;

    private ContentStudentAcknowledgementBinding(@NonNull RelativeLayout rootView,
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
    public static ContentStudentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true, since addView is called on it directly.
     */
    @NonNull
    public static ContentStudentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_student_acknowledgement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ContentStudentAcknowledgementBinding bind(@NonNull View view) {
            RelativeLayout rlParentPrintAdmForm = (RelativeLayout) view;
            // The single lookup is checked inline rather than through a labeled block, and the
            // same id is passed again to getResourceName to build the message.
            WebView webViewAdmFormPrintadmform = ViewBindings.findChildViewById(view, R.id.webView_adm_form_printadmform);
            if (webViewAdmFormPrintadmform == null) {
                String missingId = view.getResources().getResourceName(R.id.webView_adm_form_printadmform);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            return new ContentStudentAcknowledgementBinding((RelativeLayout) view, rlParentPrintAdmForm,
                webViewAdmFormPrintadmform);
    }
}
