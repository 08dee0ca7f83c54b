/*
 * Gives typed references to the views of the parents leave application layout: the submit button
 * and its container, the recipient, subject and content fields, the start and end date labels, and
 * the ads banner. inflate builds R.layout.parents_content_leave and passes its root to bind. bind
 * resolves the eight child views by id in a fixed order, treats the root itself as rlParentLeave,
 * and builds the immutable binding only when every lookup succeeds. A missing view stops the
 * lookup with a NullPointerException that names its id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentLeaveBinding implements ViewBinding {
    /**
     * Also stored in rlParentLeave; the two fields always refer to the same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmitLeaveLeave;

    @NonNull
    public final EditText edtApplicationContentLeave;

    @NonNull
    public final EditText edtSubjectLeave;

    @NonNull
    public final EditText edtToLeave;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llSubmitLeave;

    /**
     * Filled from the cast root view, not from a child lookup, so no id check guards it.
     */
    @NonNull
    public final RelativeLayout rlParentLeave;

    @NonNull
    public final TextView tvEndDateLeave;

    @NonNull
    public final TextView tvStartDateLeave;

    /**
     * Private: bind is the only caller and passes only views it has already found.
     */
    private ParentsContentLeaveBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSubmitLeaveLeave, @NonNull EditText edtApplicationContentLeave,
            @NonNull EditText edtSubjectLeave, @NonNull EditText edtToLeave,
            @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llSubmitLeave,
            @NonNull RelativeLayout rlParentLeave, @NonNull TextView tvEndDateLeave,
            @NonNull TextView tvStartDateLeave) {
        this.rootView = rootView;
        this.btnSubmitLeaveLeave = btnSubmitLeaveLeave;
        this.edtApplicationContentLeave = edtApplicationContentLeave;
        this.edtSubjectLeave = edtSubjectLeave;
        this.edtToLeave = edtToLeave;
        this.llAdsBanner = llAdsBanner;
        this.llSubmitLeave = llSubmitLeave;
        this.rlParentLeave = rlParentLeave;
        this.tvEndDateLeave = tvEndDateLeave;
        this.tvStartDateLeave = tvStartDateLeave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentsContentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentsContentLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so the layout params come from parent without attaching; the
        // explicit addView does the attaching. Callers passing true must supply a non-null parent.
        View root = inflater.inflate(R.layout.parents_content_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentsContentLeaveBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks out of this block to the error path below, with id still
        // holding the id that failed. If, say, the subject field is missing, the error names
        // R.id.edt_subject_leave, and the later fields are not searched.
        missingId: {
            id = R.id.btn_submit_leave_leave;
            Button btnSubmitLeaveLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitLeaveLeave == null) {
                break missingId;
            }

            id = R.id.edt_application_content_leave;
            EditText edtApplicationContentLeave = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicationContentLeave == null) {
                break missingId;
            }

            id = R.id.edt_subject_leave;
            EditText edtSubjectLeave = ViewBindings.findChildViewById(rootView, id);
            if (edtSubjectLeave == null) {
                break missingId;
            }

            id = R.id.edt_to_leave;
            EditText edtToLeave = ViewBindings.findChildViewById(rootView, id);
            if (edtToLeave == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_submit_leave;
            LinearLayout llSubmitLeave = ViewBindings.findChildViewById(rootView, id);
            if (llSubmitLeave == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout causes a ClassCastException here, before the
            // date labels are looked up.
            RelativeLayout rlParentLeave = (RelativeLayout) rootView;

            id = R.id.tv_end_date_leave;
            TextView tvEndDateLeave = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateLeave == null) {
                break missingId;
            }

            id = R.id.tv_start_date_leave;
            TextView tvStartDateLeave = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateLeave == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views.
            return new ParentsContentLeaveBinding((RelativeLayout) rootView, btnSubmitLeaveLeave,
                    edtApplicationContentLeave, edtSubjectLeave, edtToLeave, llAdsBanner,
                    llSubmitLeave, rlParentLeave, tvEndDateLeave, tvStartDateLeave);
        }
        // Converts the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
