/*
 * Wraps the content_fee_special_case_student layout so callers get typed references to its
 * RelativeLayout root and eight child views (a button, three LinearLayouts, two RecyclerViews and
 * two Spinners). Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up every child before building the object. If any child is
 * missing, it throws a NullPointerException naming the first missing id. A returned binding
 * therefore has all its fields non-null.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentFeeSpecialCaseStudentBinding implements ViewBinding {
    public final Button btnCreateSpecialCaseSpecialCaseStudent;
    public final LinearLayout llAdsBanner;
    public final LinearLayout llCreateSpecialCaseSpecialCaseStudent;
    public final LinearLayout llNoStdSpacialCase;
    public final RelativeLayout rlParent;
    public final RecyclerView rvClassClassFeeSetting;
    public final RecyclerView rvSpacialStudent;
    public final Spinner spnBoardClassFeeSetting;
    public final Spinner spnMediumClassFeeSetting;
    /**
     * Same object as rlParent: bind passes the cast root for both of those constructor arguments,
     * so the root needs no id lookup.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so every instance comes through bind, which has already null-checked each view; the
     * parameter order must match the argument order in bind's single call.
     */
    private ContentFeeSpecialCaseStudentBinding(RelativeLayout relativeLayout, Button button, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, Spinner spinner, Spinner spinner2) {
        this.rootView = relativeLayout;
        this.btnCreateSpecialCaseSpecialCaseStudent = button;
        this.llAdsBanner = linearLayout;
        this.llCreateSpecialCaseSpecialCaseStudent = linearLayout2;
        this.llNoStdSpacialCase = linearLayout3;
        this.rlParent = relativeLayout2;
        this.rvClassClassFeeSetting = recyclerView;
        this.rvSpacialStudent = recyclerView2;
        this.spnBoardClassFeeSetting = spinner;
        this.spnMediumClassFeeSetting = spinner2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ContentFeeSpecialCaseStudentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentFeeSpecialCaseStudentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here because with true the inflater would return the parent
        // instead of the layout's root; the addView below attaches it instead. When z is true,
        // viewGroup must be non-null or addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.content_fee_special_case_student, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContentFeeSpecialCaseStudentBinding bind(View view) {
        // i always holds the id of the lookup being tried, so the exception names the first view
        // that is missing. For example, if the button is found but ll_ads_banner is not, i is
        // R.id.ll_ads_banner at the throw.
        int i = R.id.btn_create_special_case_special_case_student;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_create_special_case_special_case_student);
        if (button != null) {
            i = R.id.ll_ads_banner;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_ads_banner);
            if (linearLayout != null) {
                i = R.id.ll_create_special_case_special_case_student;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_create_special_case_special_case_student);
                if (linearLayout2 != null) {
                    i = R.id.ll_no_std_SpacialCase;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_no_std_SpacialCase);
                    if (linearLayout3 != null) {
                        // A root that is not a RelativeLayout fails here with ClassCastException,
                        // and only after the four lookups above have succeeded.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.rv_class_class_fee_setting;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_class_class_fee_setting);
                        if (recyclerView != null) {
                            i = R.id.rv_spacialStudent;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_spacialStudent);
                            if (recyclerView2 != null) {
                                i = R.id.spn_board_class_fee_setting;
                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spn_board_class_fee_setting);
                                if (spinner != null) {
                                    i = R.id.spn_medium_class_fee_setting;
                                    Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, R.id.spn_medium_class_fee_setting);
                                    if (spinner2 != null) {
                                        return new ContentFeeSpecialCaseStudentBinding(relativeLayout, button, linearLayout, linearLayout2, linearLayout3, relativeLayout, recyclerView, recyclerView2, spinner, spinner2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the int id into its readable
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
