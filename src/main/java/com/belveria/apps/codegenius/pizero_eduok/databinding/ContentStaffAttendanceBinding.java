/*
 * Binds the content_staff_attendance layout to typed final fields: the app's own CalendarView,
 * five LinearLayouts, a RecyclerView, five TextViews, and the root RelativeLayout. The inflate
 * overloads create the hierarchy and hand it to bind. bind resolves twelve ids in order and either
 * builds the binding or throws with the name of the first id that has no view. The root is cast
 * once and is both rootView and rlParent. No field changes after construction.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Typed handle on one inflated staff attendance layout; instances come only from inflate or bind.
 */
public final class ContentStaffAttendanceBinding implements ViewBinding {
    /**
     * The same object as rlParent; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The type comes from the app's own package, not android.widget, so the view at this id must
     * be that class or a subclass of it.
     */
    @NonNull
    public final CalendarView calendarViewAddStaffAttendance;

    @NonNull
    public final LinearLayout llAbsentStaffAttendance;

    @NonNull
    public final LinearLayout llBottomStaffAttendance;

    @NonNull
    public final LinearLayout llHalfDayStaffAttendance;

    @NonNull
    public final LinearLayout llLeaveStaffAttendance;

    @NonNull
    public final LinearLayout llPresentStaffAttendance;

    /**
     * bind does not look this up by id; it is the cast root view.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RecyclerView rvStffListStfAttendance;

    @NonNull
    public final TextView tvAbsentStaffAttendance;

    @NonNull
    public final TextView tvHalfDayStaffAttendance;

    @NonNull
    public final TextView tvLeaveStaffAttendance;

    @NonNull
    public final TextView tvPresentStaffAttendance;

    @NonNull
    public final TextView tvSelectedDateStaffAttendance;

    private ContentStaffAttendanceBinding(@NonNull RelativeLayout rootView,
            @NonNull CalendarView calendarViewAddStaffAttendance,
            @NonNull LinearLayout llAbsentStaffAttendance,
            @NonNull LinearLayout llBottomStaffAttendance,
            @NonNull LinearLayout llHalfDayStaffAttendance,
            @NonNull LinearLayout llLeaveStaffAttendance,
            @NonNull LinearLayout llPresentStaffAttendance, @NonNull RelativeLayout rlParent,
            @NonNull RecyclerView rvStffListStfAttendance,
            @NonNull TextView tvAbsentStaffAttendance, @NonNull TextView tvHalfDayStaffAttendance,
            @NonNull TextView tvLeaveStaffAttendance, @NonNull TextView tvPresentStaffAttendance,
            @NonNull TextView tvSelectedDateStaffAttendance) {
        this.rootView = rootView;
        this.calendarViewAddStaffAttendance = calendarViewAddStaffAttendance;
        this.llAbsentStaffAttendance = llAbsentStaffAttendance;
        this.llBottomStaffAttendance = llBottomStaffAttendance;
        this.llHalfDayStaffAttendance = llHalfDayStaffAttendance;
        this.llLeaveStaffAttendance = llLeaveStaffAttendance;
        this.llPresentStaffAttendance = llPresentStaffAttendance;
        this.rlParent = rlParent;
        this.rvStffListStfAttendance = rvStffListStfAttendance;
        this.tvAbsentStaffAttendance = tvAbsentStaffAttendance;
        this.tvHalfDayStaffAttendance = tvHalfDayStaffAttendance;
        this.tvLeaveStaffAttendance = tvLeaveStaffAttendance;
        this.tvPresentStaffAttendance = tvPresentStaffAttendance;
        this.tvSelectedDateStaffAttendance = tvSelectedDateStaffAttendance;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand below, so bind sees the same kind of root
        // either way.
        View root = inflater.inflate(R.layout.content_staff_attendance, parent, false);
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a hierarchy inflated elsewhere, as long as the root is a RelativeLayout and all
     * twelve ids are present with matching view types.
     */
    @NonNull
    public static ContentStaffAttendanceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks out of this block to the error code below; only the
        // success path returns from inside.
        missingId: {
            id = R.id.calendar_view_add_staff_attendance;
            // A platform CalendarView at this id, or any other class that is not the app's own
            // CalendarView or a subclass of it, fails the implicit cast here with
            // ClassCastException rather than the missing-view message.
            CalendarView calendarViewAddStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewAddStaffAttendance == null) {
                break missingId;
            }

            id = R.id.ll_absent_staff_attendance;
            LinearLayout llAbsentStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (llAbsentStaffAttendance == null) {
                break missingId;
            }

            id = R.id.ll_bottom_staff_attendance;
            LinearLayout llBottomStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (llBottomStaffAttendance == null) {
                break missingId;
            }

            id = R.id.ll_half_day_staff_attendance;
            LinearLayout llHalfDayStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (llHalfDayStaffAttendance == null) {
                break missingId;
            }

            id = R.id.ll_leave_staff_attendance;
            LinearLayout llLeaveStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (llLeaveStaffAttendance == null) {
                break missingId;
            }

            id = R.id.ll_present_staff_attendance;
            LinearLayout llPresentStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (llPresentStaffAttendance == null) {
                break missingId;
            }

            // No id is set before this cast, so a root that is not a RelativeLayout gives
            // ClassCastException while id still names ll_present_staff_attendance.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.rv_stff_list_stf_attendance;
            RecyclerView rvStffListStfAttendance = ViewBindings.findChildViewById(rootView, id);
            if (rvStffListStfAttendance == null) {
                break missingId;
            }

            id = R.id.tv_absent_staff_attendance;
            TextView tvAbsentStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (tvAbsentStaffAttendance == null) {
                break missingId;
            }

            id = R.id.tv_half_day_staff_attendance;
            TextView tvHalfDayStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (tvHalfDayStaffAttendance == null) {
                break missingId;
            }

            id = R.id.tv_leave_staff_attendance;
            TextView tvLeaveStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveStaffAttendance == null) {
                break missingId;
            }

            id = R.id.tv_present_staff_attendance;
            TextView tvPresentStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (tvPresentStaffAttendance == null) {
                break missingId;
            }

            id = R.id.tv_selected_date_staff_attendance;
            TextView tvSelectedDateStaffAttendance = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDateStaffAttendance == null) {
                break missingId;
            }

            // Reached only when all twelve lookups have returned a view.
            return new ContentStaffAttendanceBinding((RelativeLayout) rootView,
                    calendarViewAddStaffAttendance, llAbsentStaffAttendance, llBottomStaffAttendance,
                    llHalfDayStaffAttendance, llLeaveStaffAttendance, llPresentStaffAttendance,
                    rlParent, rvStffListStfAttendance, tvAbsentStaffAttendance,
                    tvHalfDayStaffAttendance, tvLeaveStaffAttendance, tvPresentStaffAttendance,
                    tvSelectedDateStaffAttendance);
        }
        // Example: if everything through rv_stff_list_stf_attendance resolves but
        // tv_absent_staff_attendance is missing, id holds that id, so the message ends with its
        // package:id/tv_absent_staff_attendance name and the remaining four TextViews are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails when binding, so a layout that no longer matches this class is caught before any
        // null field can be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
