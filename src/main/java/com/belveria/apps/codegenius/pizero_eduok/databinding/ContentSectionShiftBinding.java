/*
 * Binds the views of the content_section_shift layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id, casts the root to a RelativeLayout and returns an
 * instance holding them. A missing child aborts with a NullPointerException naming its id. The
 * fields are final and set once in the private constructor, so an instance only exists when every
 * view was found.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSectionShiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnShiftSectionShift;

    @NonNull
    public final CardView cardShiftSectionShift;

    /**
     * Same object as rootView: bind takes it from the root itself rather than looking it up by id.
     */
    @NonNull
    public final RelativeLayout rlParentSectionShift;

    @NonNull
    public final RecyclerView rvStudentSectionShift;

    @NonNull
    public final TextView tvSelectedStudentSectionShift;

    private ContentSectionShiftBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnShiftSectionShift, @NonNull CardView cardShiftSectionShift,
            @NonNull RelativeLayout rlParentSectionShift,
            @NonNull RecyclerView rvStudentSectionShift,
            @NonNull TextView tvSelectedStudentSectionShift) {
        this.rootView = rootView;
        this.btnShiftSectionShift = btnShiftSectionShift;
        this.cardShiftSectionShift = cardShiftSectionShift;
        this.rlParentSectionShift = rlParentSectionShift;
        this.rvStudentSectionShift = rvStudentSectionShift;
        this.tvSelectedStudentSectionShift = tvSelectedStudentSectionShift;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSectionShiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot forced false, so the parent only supplies layout parameters, then
     * adds the root by hand when asked. Parent must be non-null whenever attachToParent is true,
     * since addView is called on it.
     */
    @NonNull
    public static ContentSectionShiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_section_shift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSectionShiftBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Each lookup sets id first and breaks out on null, so the code after this labelled block
        // sees the id of the first missing view. Reaching the return means all four lookups
        // succeeded.
        missingId: {
            id = R.id.btn_shift_section_shift;
            Button btnShiftSectionShift = ViewBindings.findChildViewById(rootView, id);
            if (btnShiftSectionShift == null) {
                break missingId;
            }

            id = R.id.card_shift_section_shift;
            CardView cardShiftSectionShift = ViewBindings.findChildViewById(rootView, id);
            if (cardShiftSectionShift == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException rather than
            // the missing-view error.
            RelativeLayout rlParentSectionShift = (RelativeLayout) rootView;

            id = R.id.rv_student_section_shift;
            RecyclerView rvStudentSectionShift = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentSectionShift == null) {
                break missingId;
            }

            id = R.id.tv_selected_student_section_shift;
            TextView tvSelectedStudentSectionShift = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedStudentSectionShift == null) {
                break missingId;
            }

            return new ContentSectionShiftBinding((RelativeLayout) rootView, btnShiftSectionShift,
                    cardShiftSectionShift, rlParentSectionShift, rvStudentSectionShift,
                    tvSelectedStudentSectionShift);
        }
        // Example: if the button is found but the card is not, id is R.id.card_shift_section_shift
        // and the message ends with its full resource name, in the form
        // package:id/card_shift_section_shift.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
