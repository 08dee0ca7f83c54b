/*
 * Binds one list item of fourteen TextViews under a LinearLayout root and exposes each as a public
 * final field. inflate creates the view, and bind resolves the fourteen ids one by one in a nested
 * chain, so a binding is built only when every one is found. The first absent id ends the chain
 * and is named in the thrown exception. Adding or removing a view means changing the fields, the
 * constructor parameters and assignments, and the chain in bind together.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemTimeSlotListBinding implements ViewBinding {
    /**
     * afterLunch and tvAfterLunch are separate fields, bound to the distinct ids after_lunch and
     * tv_after_lunch. The same holds for periodStartTimeCaption and tvPeriodStartTime, and for
     * tvSchStartTime and tvSchStartTimeCaption.
     */
    public final TextView afterLunch;
    public final TextView beforeLunchCaption;
    public final TextView noOfPeriodCaption;
    public final TextView periodStartTimeCaption;
    /**
     * Private, and read only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView tvAfterLunch;
    public final TextView tvBeforeLunch;
    public final TextView tvNoOfPeriod;
    public final TextView tvPeriodDuration;
    public final TextView tvPeriodStartTime;
    public final TextView tvPrayerTime;
    public final TextView tvSchStartTime;
    public final TextView tvSchStartTimeCaption;
    public final TextView tvShowTimeTableStructure;
    public final TextView tvTimeSlotName;

    /**
     * Every parameter is a TextView, so the compiler cannot catch two swapped arguments. The order
     * here must match bind's single constructor call exactly, or fields end up pointing at the
     * wrong views.
     */
    private RvitemTimeSlotListBinding(LinearLayout rootView, TextView afterLunch, TextView beforeLunchCaption, TextView noOfPeriodCaption, TextView periodStartTimeCaption, TextView tvAfterLunch, TextView tvBeforeLunch, TextView tvNoOfPeriod, TextView tvPeriodDuration, TextView tvPeriodStartTime, TextView tvPrayerTime, TextView tvSchStartTime, TextView tvSchStartTimeCaption, TextView tvShowTimeTableStructure, TextView tvTimeSlotName) {
        this.rootView = rootView;
        this.afterLunch = afterLunch;
        this.beforeLunchCaption = beforeLunchCaption;
        this.noOfPeriodCaption = noOfPeriodCaption;
        this.periodStartTimeCaption = periodStartTimeCaption;
        this.tvAfterLunch = tvAfterLunch;
        this.tvBeforeLunch = tvBeforeLunch;
        this.tvNoOfPeriod = tvNoOfPeriod;
        this.tvPeriodDuration = tvPeriodDuration;
        this.tvPeriodStartTime = tvPeriodStartTime;
        this.tvPrayerTime = tvPrayerTime;
        this.tvSchStartTime = tvSchStartTime;
        this.tvSchStartTimeCaption = tvSchStartTimeCaption;
        this.tvShowTimeTableStructure = tvShowTimeTableStructure;
        this.tvTimeSlotName = tvTimeSlotName;
    }

    /**
     * Returns the root already typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RvitemTimeSlotListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to inflation. addView is done by hand so that bind gets the
     * item root, and parent must be non-null if attachToParent is true.
     */
    public static RvitemTimeSlotListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rvitem_time_slot_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RvitemTimeSlotListBinding bind(View rootView) {
        // The fourteen lookups run in alphabetical order of id name, and i always holds the id
        // being checked.
        int i = R.id.after_lunch;
        TextView afterLunch = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (afterLunch != null) {
            i = R.id.before_lunch_caption;
            TextView beforeLunchCaption = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (beforeLunchCaption != null) {
                i = R.id.no_of_period_caption;
                TextView noOfPeriodCaption = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (noOfPeriodCaption != null) {
                    i = R.id.period_start_time_caption;
                    TextView periodStartTimeCaption = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (periodStartTimeCaption != null) {
                        // Each nested if runs only when every earlier lookup has succeeded, so a
                        // layout missing several of these views reports only the first in this
                        // order.
                        i = R.id.tv_after_lunch;
                        TextView tvAfterLunch = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvAfterLunch != null) {
                            i = R.id.tv_before_lunch;
                            TextView tvBeforeLunch = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvBeforeLunch != null) {
                                i = R.id.tv_no_of_period;
                                TextView tvNoOfPeriod = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvNoOfPeriod != null) {
                                    i = R.id.tv_period_duration;
                                    TextView tvPeriodDuration = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvPeriodDuration != null) {
                                        i = R.id.tv_period_start_time;
                                        TextView tvPeriodStartTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvPeriodStartTime != null) {
                                            i = R.id.tv_prayer_time;
                                            TextView tvPrayerTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvPrayerTime != null) {
                                                i = R.id.tv_sch_start_time;
                                                TextView tvSchStartTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvSchStartTime != null) {
                                                    // This is checked after tv_sch_start_time, so if
                                                    // both are missing the message names
                                                    // tv_sch_start_time.
                                                    i = R.id.tv_sch_start_time_caption;
                                                    TextView tvSchStartTimeCaption = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (tvSchStartTimeCaption != null) {
                                                        i = R.id.tv_show_time_table_structure;
                                                        TextView tvShowTimeTableStructure = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (tvShowTimeTableStructure != null) {
                                                            i = R.id.tv_time_slot_name;
                                                            TextView tvTimeSlotName = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (tvTimeSlotName != null) {
                                                                // All fourteen views exist. The root cast throws
                                                                // ClassCastException if the layout root is not a
                                                                // LinearLayout.
                                                                return new RvitemTimeSlotListBinding((LinearLayout) rootView, afterLunch, beforeLunchCaption, noOfPeriodCaption, periodStartTimeCaption, tvAfterLunch, tvBeforeLunch, tvNoOfPeriod, tvPeriodDuration, tvPeriodStartTime, tvPrayerTime, tvSchStartTime, tvSchStartTimeCaption, tvShowTimeTableStructure, tvTimeSlotName);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if after_lunch through tv_show_time_table_structure are all found but
        // tv_time_slot_name is not, i equals R.id.tv_time_slot_name and getResourceName gives its
        // full package:id/entry name for the message.
        String missingId2 = rootView.getResources().getResourceName(i);
        // A missing layout view is reported as a NullPointerException, so callers that catch by
        // type must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
