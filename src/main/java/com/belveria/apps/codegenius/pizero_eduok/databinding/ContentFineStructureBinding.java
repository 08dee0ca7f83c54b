/*
 * Wraps the content_fine_structure layout, giving typed references to its RelativeLayout root and
 * fifteen child views: a button, five LinearLayouts, a RecyclerView, two Spinners, three TextViews
 * and three AppCompatTextViews. Both inflate overloads end in bind. bind checks the children one
 * at a time in a deeply nested chain and builds the binding only when every lookup has returned a
 * view. The first missing id stops the chain and is reported in a NullPointerException. The
 * binding holds no state other than these final references.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentFineStructureBinding implements ViewBinding {
    public final Button btnAddClassFineFineStructure;
    public final LinearLayout llAddClassFineFineStructure;
    public final LinearLayout llAddFeeDayFineStructure;
    public final LinearLayout llFeeDayFineStructure;
    public final LinearLayout llNoFeeDayFineStructure;
    /**
     * A separate LinearLayout found by its own id, not the root; the root is exposed as
     * rlParentFineStructure and rootView.
     */
    public final LinearLayout llParent;
    public final RelativeLayout rlParentFineStructure;
    public final RecyclerView rvClassClassFeeSetting;
    public final Spinner spnBoardClassFeeSetting;
    public final Spinner spnMediumClassFeeSetting;
    public final TextView tvCloseDayFineStructure;
    public final TextView tvFineDayFineStructure;
    public final AppCompatTextView tvFinePlanFineStructure;
    public final AppCompatTextView tvFineRuleFineStructure;
    public final TextView tvOpenDayFineStructure;
    public final AppCompatTextView tvRecieptModeFineStructure;
    /**
     * Same object as rlParentFineStructure: bind passes the cast root for both constructor
     * arguments.
     */
    private final RelativeLayout rootView;

    /**
     * Plain TextView and AppCompatTextView parameters alternate here (textView3 sits between two
     * AppCompatTextViews), so the argument order in bind must match this list exactly. The
     * declared types still tell the compiler where each view may go.
     */
    private ContentFineStructureBinding(RelativeLayout relativeLayout, Button button, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout2, RecyclerView recyclerView, Spinner spinner, Spinner spinner2, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView3, AppCompatTextView appCompatTextView3) {
        this.rootView = relativeLayout;
        this.btnAddClassFineFineStructure = button;
        this.llAddClassFineFineStructure = linearLayout;
        this.llAddFeeDayFineStructure = linearLayout2;
        this.llFeeDayFineStructure = linearLayout3;
        this.llNoFeeDayFineStructure = linearLayout4;
        this.llParent = linearLayout5;
        this.rlParentFineStructure = relativeLayout2;
        this.rvClassClassFeeSetting = recyclerView;
        this.spnBoardClassFeeSetting = spinner;
        this.spnMediumClassFeeSetting = spinner2;
        this.tvCloseDayFineStructure = textView;
        this.tvFineDayFineStructure = textView2;
        this.tvFinePlanFineStructure = appCompatTextView;
        this.tvFineRuleFineStructure = appCompatTextView2;
        this.tvOpenDayFineStructure = textView3;
        this.tvRecieptModeFineStructure = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ContentFineStructureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentFineStructureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so the inflater returns this layout's root rather than the
        // parent; the addView below does the attaching and needs a non-null viewGroup when z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.content_fine_structure, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContentFineStructureBinding bind(View view) {
        // i is updated before every lookup so it names the view being tried when the chain falls
        // through. For example, if all five LinearLayouts and the RecyclerView resolve but
        // spn_board_class_fee_setting is missing, i is that id at the throw.
        int i = R.id.btn_add_class_fine_fine_structure;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_add_class_fine_fine_structure);
        if (button != null) {
            i = R.id.ll_add_class_fine_fine_structure;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_add_class_fine_fine_structure);
            if (linearLayout != null) {
                i = R.id.ll_add_fee_day_fine_structure;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_add_fee_day_fine_structure);
                if (linearLayout2 != null) {
                    i = R.id.ll_fee_day_fine_structure;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_fee_day_fine_structure);
                    if (linearLayout3 != null) {
                        i = R.id.ll_no_fee_day_fine_structure;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_no_fee_day_fine_structure);
                        if (linearLayout4 != null) {
                            i = R.id.ll_parent;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_parent);
                            if (linearLayout5 != null) {
                                // The root is cast after the five LinearLayout lookups; a root of
                                // another type throws ClassCastException here instead of the
                                // missing-view exception.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                i = R.id.rv_class_class_fee_setting;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_class_class_fee_setting);
                                if (recyclerView != null) {
                                    i = R.id.spn_board_class_fee_setting;
                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spn_board_class_fee_setting);
                                    if (spinner != null) {
                                        i = R.id.spn_medium_class_fee_setting;
                                        Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, R.id.spn_medium_class_fee_setting);
                                        if (spinner2 != null) {
                                            i = R.id.tv_close_day_fine_structure;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close_day_fine_structure);
                                            if (textView != null) {
                                                i = R.id.tv_fine_day_fine_structure;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fine_day_fine_structure);
                                                if (textView2 != null) {
                                                    i = R.id.tv_fine_plan_fine_structure;
                                                    // The cast is to AppCompatTextView, not TextView, so
                                                    // a view under this id of another TextView subclass
                                                    // fails with ClassCastException; the same holds for
                                                    // the other two AppCompatTextView lookups.
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_fine_plan_fine_structure);
                                                    if (appCompatTextView != null) {
                                                        i = R.id.tv_fine_rule_fine_structure;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_fine_rule_fine_structure);
                                                        if (appCompatTextView2 != null) {
                                                            i = R.id.tv_open_day_fine_structure;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_open_day_fine_structure);
                                                            if (textView3 != null) {
                                                                i = R.id.tv_reciept_mode_fine_structure;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_reciept_mode_fine_structure);
                                                                if (appCompatTextView3 != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // Adding a view means a new field, a constructor
                                                                    // parameter in the matching position, another nested
                                                                    // lookup and an argument in this call.
                                                                    return new ContentFineStructureBinding(relativeLayout, button, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout, recyclerView, spinner, spinner2, textView, textView2, appCompatTextView, appCompatTextView2, textView3, appCompatTextView3);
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
        }
        // Falls through from whichever lookup first returned null; getResourceName turns i into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
