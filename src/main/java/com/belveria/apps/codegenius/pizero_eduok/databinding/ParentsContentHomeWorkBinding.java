/*
 * Gives typed, ready-found references to the views of the parents homework layout, so screen code
 * can reach the calendar, colour-hint card and switch, holiday and Sunday panels, subject list and
 * date label without its own lookups. Both inflate overloads build the tree from
 * R.layout.parents_content_home_work and pass its root to bind. bind finds every required child by
 * id, in a fixed order, and builds the immutable binding only when all of them are present. The
 * first missing id ends the lookup with a NullPointerException that names it, so the layout must
 * keep these ids and compatible view types.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentHomeWorkBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object here and in rlParentHomework, so both
     * fields always point at one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's own CalendarView, so the layout element with this id must be that class
     * or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final CalendarView calendarViewHomework;

    @NonNull
    public final CardView cardColorhintHomeworkAssign;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llContentHolidayHomeworkAssign;

    @NonNull
    public final LinearLayout llContentSundayHomeworkAssign;

    /**
     * Not looked up by id: bind casts the root view itself, so it is the same instance as the
     * root.
     */
    @NonNull
    public final RelativeLayout rlParentHomework;

    @NonNull
    public final RecyclerView rvSubjectHomework;

    @NonNull
    public final Switch switchButtonColorhintHomeworkAssign;

    @NonNull
    public final TextView tvHomeWorkDateHomeWorkAssing;

    /**
     * Private, so instances come only from bind, after every reference has been checked for null.
     */
    private ParentsContentHomeWorkBinding(@NonNull RelativeLayout rootView,
            @NonNull CalendarView calendarViewHomework,
            @NonNull CardView cardColorhintHomeworkAssign, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llContentHolidayHomeworkAssign,
            @NonNull LinearLayout llContentSundayHomeworkAssign,
            @NonNull RelativeLayout rlParentHomework, @NonNull RecyclerView rvSubjectHomework,
            @NonNull Switch switchButtonColorhintHomeworkAssign,
            @NonNull TextView tvHomeWorkDateHomeWorkAssing) {
        this.rootView = rootView;
        this.calendarViewHomework = calendarViewHomework;
        this.cardColorhintHomeworkAssign = cardColorhintHomeworkAssign;
        this.llAdsBanner = llAdsBanner;
        this.llContentHolidayHomeworkAssign = llContentHolidayHomeworkAssign;
        this.llContentSundayHomeworkAssign = llContentSundayHomeworkAssign;
        this.rlParentHomework = rlParentHomework;
        this.rvSubjectHomework = rvSubjectHomework;
        this.switchButtonColorhintHomeworkAssign = switchButtonColorhintHomeworkAssign;
        this.tvHomeWorkDateHomeWorkAssing = tvHomeWorkDateHomeWorkAssing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentsContentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentsContentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only uses parent to build layout params; attaching is done
        // by addView below. When attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.parents_content_home_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentsContentHomeWorkBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the single error path after it.
        // Because id is set before each lookup, it still holds the id that failed. For example, if
        // the calendar is found but the card is not, id equals R.id.card_colorhint_homework_assign
        // when the block exits.
        missingId: {
            id = R.id.calendar_view_homework;
            CalendarView calendarViewHomework = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewHomework == null) {
                break missingId;
            }

            id = R.id.card_colorhint_homework_assign;
            CardView cardColorhintHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
            if (cardColorhintHomeworkAssign == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_content_holiday_homework_assign;
            LinearLayout llContentHolidayHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
            if (llContentHolidayHomeworkAssign == null) {
                break missingId;
            }

            id = R.id.ll_content_sunday_homework_assign;
            LinearLayout llContentSundayHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
            if (llContentSundayHomeworkAssign == null) {
                break missingId;
            }

            // The cast runs before the remaining lookups and throws a ClassCastException if the
            // layout root is not a RelativeLayout.
            RelativeLayout rlParentHomework = (RelativeLayout) rootView;

            id = R.id.rv_subject_homework;
            RecyclerView rvSubjectHomework = ViewBindings.findChildViewById(rootView, id);
            if (rvSubjectHomework == null) {
                break missingId;
            }

            id = R.id.switchButton_colorhint_homework_assign;
            Switch switchButtonColorhintHomeworkAssign = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonColorhintHomeworkAssign == null) {
                break missingId;
            }

            id = R.id.tv_home_work_date_home_work_assing;
            TextView tvHomeWorkDateHomeWorkAssing = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeWorkDateHomeWorkAssing == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views; the root is cast again for the
            // private root field.
            return new ParentsContentHomeWorkBinding((RelativeLayout) rootView,
                    calendarViewHomework, cardColorhintHomeworkAssign, llAdsBanner,
                    llContentHolidayHomeworkAssign, llContentSundayHomeworkAssign, rlParentHomework,
                    rvSubjectHomework, switchButtonColorhintHomeworkAssign,
                    tvHomeWorkDateHomeWorkAssing);
        }
        // Turns the numeric id into its resource name so the error message names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
