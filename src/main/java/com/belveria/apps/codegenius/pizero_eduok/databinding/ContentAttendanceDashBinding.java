/*
 * Binds the content_attendance_dash layout. The inflate methods create the view tree and hand its
 * root to bind, which finds a button, two linear layouts, two recycler views and two spinners by
 * id and stores them in final fields. An instance is built only inside bind, after all seven
 * lookups succeed; otherwise a NullPointerException names the first missing id. The root must be a
 * RelativeLayout and also serves as rlParentAttendanceDash.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAttendanceDashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnViewAllClassAttendanceDash;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llViewAllClassAttendanceDash;

    /**
     * Not looked up by id: bind assigns the root view here, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout rlParentAttendanceDash;

    @NonNull
    public final RecyclerView rvClassAttendanceNotTakenAttendanceDash;

    @NonNull
    public final RecyclerView rvClassAttendanceStatusAttendanceDash;

    @NonNull
    public final Spinner spnBoardAttendanceDash;

    @NonNull
    public final Spinner spnMediumAttendanceDash;

    /**
     * Called only from bind once every view has been found, so none of the stored references can
     * be null.
     */
    private ContentAttendanceDashBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnViewAllClassAttendanceDash, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llViewAllClassAttendanceDash,
            @NonNull RelativeLayout rlParentAttendanceDash,
            @NonNull RecyclerView rvClassAttendanceNotTakenAttendanceDash,
            @NonNull RecyclerView rvClassAttendanceStatusAttendanceDash,
            @NonNull Spinner spnBoardAttendanceDash, @NonNull Spinner spnMediumAttendanceDash) {
        this.rootView = rootView;
        this.btnViewAllClassAttendanceDash = btnViewAllClassAttendanceDash;
        this.llAdsBanner = llAdsBanner;
        this.llViewAllClassAttendanceDash = llViewAllClassAttendanceDash;
        this.rlParentAttendanceDash = rlParentAttendanceDash;
        this.rvClassAttendanceNotTakenAttendanceDash = rvClassAttendanceNotTakenAttendanceDash;
        this.rvClassAttendanceStatusAttendanceDash = rvClassAttendanceStatusAttendanceDash;
        this.spnBoardAttendanceDash = spnBoardAttendanceDash;
        this.spnMediumAttendanceDash = spnMediumAttendanceDash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAttendanceDashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the new root is not attached anywhere and gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAttendanceDashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root rather than
        // parent; parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.content_attendance_dash, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentAttendanceDashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_view_all_class_attendance_dash;
            Button btnViewAllClassAttendanceDash = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAllClassAttendanceDash == null) {
                break missingId;
            }

            // If this lookup returns null, id already holds R.id.ll_ads_banner, so the break
            // reports that name and the lookups below never run.
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_view_all_class_attendance_dash;
            LinearLayout llViewAllClassAttendanceDash = ViewBindings.findChildViewById(rootView, id);
            if (llViewAllClassAttendanceDash == null) {
                break missingId;
            }

            // Cast without a check. A root that is not a RelativeLayout throws ClassCastException
            // here, after the first three lookups have already succeeded.
            RelativeLayout rlParentAttendanceDash = (RelativeLayout) rootView;

            id = R.id.rv_class_attendance_not_taken_attendance_dash;
            RecyclerView rvClassAttendanceNotTakenAttendanceDash = ViewBindings.findChildViewById(rootView, id);
            if (rvClassAttendanceNotTakenAttendanceDash == null) {
                break missingId;
            }

            id = R.id.rv_class_attendance_status_attendance_dash;
            RecyclerView rvClassAttendanceStatusAttendanceDash = ViewBindings.findChildViewById(rootView, id);
            if (rvClassAttendanceStatusAttendanceDash == null) {
                break missingId;
            }

            id = R.id.spn_board_attendance_dash;
            Spinner spnBoardAttendanceDash = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardAttendanceDash == null) {
                break missingId;
            }

            id = R.id.spn_medium_attendance_dash;
            Spinner spnMediumAttendanceDash = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumAttendanceDash == null) {
                break missingId;
            }

            // Reached only when all seven lookups have found their views; the root is passed both
            // as rootView and as rlParentAttendanceDash.
            return new ContentAttendanceDashBinding((RelativeLayout) rootView,
                    btnViewAllClassAttendanceDash, llAdsBanner, llViewAllClassAttendanceDash,
                    rlParentAttendanceDash, rvClassAttendanceNotTakenAttendanceDash,
                    rvClassAttendanceStatusAttendanceDash, spnBoardAttendanceDash,
                    spnMediumAttendanceDash);
        }
        // Converts the numeric id held at the moment of the break into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
