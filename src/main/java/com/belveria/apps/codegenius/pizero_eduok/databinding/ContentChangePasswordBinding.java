/*
 * Binds the content_change_password layout: three EditTexts for the old, new and confirmed
 * password, a submit Button, its LinearLayout and the RelativeLayout root. Callers inflate or
 * bind. bind looks up five children by id in order, stops at the first that is absent and throws a
 * NullPointerException carrying that view's resource name. Only a binding with every reference
 * present is ever returned. rlParentChangePassword is the root itself, not a separate view.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentChangePasswordBinding implements ViewBinding {
    /**
     * Layout root handed out by getRoot, also stored as rlParentChangePassword.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmitPasswordChangePassword;

    @NonNull
    public final EditText edtConfirmPasswordChangePassword;

    @NonNull
    public final EditText edtNewPasswordChangePassword;

    @NonNull
    public final EditText edtOldPasswordChangePassword;

    @NonNull
    public final LinearLayout llSubmitPassword;

    @NonNull
    public final RelativeLayout rlParentChangePassword;

    /**
     * Private, so bind, after its null checks, is the only way to build an instance.
     */
    private ContentChangePasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSubmitPasswordChangePassword,
            @NonNull EditText edtConfirmPasswordChangePassword,
            @NonNull EditText edtNewPasswordChangePassword,
            @NonNull EditText edtOldPasswordChangePassword, @NonNull LinearLayout llSubmitPassword,
            @NonNull RelativeLayout rlParentChangePassword) {
        this.rootView = rootView;
        this.btnSubmitPasswordChangePassword = btnSubmitPasswordChangePassword;
        this.edtConfirmPasswordChangePassword = edtConfirmPasswordChangePassword;
        this.edtNewPasswordChangePassword = edtNewPasswordChangePassword;
        this.edtOldPasswordChangePassword = edtOldPasswordChangePassword;
        this.llSubmitPassword = llSubmitPassword;
        this.rlParentChangePassword = rlParentChangePassword;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not parent; parent
        // only contributes layout params. Attaching is then a plain addView, which throws on a
        // null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentChangePasswordBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Check order is button, confirm, new, old, then the container. If the old and new fields
        // are both missing, the error names edt_new_password_change_password because it is checked
        // first.
        missingId: {
            id = R.id.btn_submit_password_change_password;
            Button btnSubmitPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitPasswordChangePassword == null) {
                break missingId;
            }

            id = R.id.edt_confirm_password_change_password;
            EditText edtConfirmPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmPasswordChangePassword == null) {
                break missingId;
            }

            id = R.id.edt_new_password_change_password;
            EditText edtNewPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (edtNewPasswordChangePassword == null) {
                break missingId;
            }

            id = R.id.edt_old_password_change_password;
            EditText edtOldPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (edtOldPasswordChangePassword == null) {
                break missingId;
            }

            id = R.id.ll_submit_password;
            LinearLayout llSubmitPassword = ViewBindings.findChildViewById(rootView, id);
            if (llSubmitPassword == null) {
                break missingId;
            }

            // Taken from the root without a lookup, after all five children are found. A root that
            // is not a RelativeLayout throws ClassCastException here.
            RelativeLayout rlParentChangePassword = (RelativeLayout) rootView;

            return new ContentChangePasswordBinding((RelativeLayout) rootView,
                    btnSubmitPasswordChangePassword, edtConfirmPasswordChangePassword,
                    edtNewPasswordChangePassword, edtOldPasswordChangePassword, llSubmitPassword,
                    rlParentChangePassword);
        }
        // Only reached through a break. id is the view that was not found, turned into a name like
        // package:id/ll_submit_password for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
