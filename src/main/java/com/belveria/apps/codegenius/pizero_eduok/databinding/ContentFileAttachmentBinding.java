/*
 * Wraps the content_file_attachment layout so callers get typed references to its RelativeLayout
 * root and eleven children: a button, three LinearLayouts, three RecyclerViews, two Spinners and a
 * TextView. Both inflate overloads end in bind, and bind also accepts a root inflated elsewhere.
 * bind resolves the children one by one in a nested chain and only builds the object when all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing id. Each field
 * of a returned binding is final and non-null.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentFileAttachmentBinding implements ViewBinding {
    public final Button btnAddNewVideoVideoAttachment;
    public final LinearLayout llAddNewVideoVideoAttachment;
    public final LinearLayout llAdsBanner;
    public final LinearLayout llClassGrid;
    /**
     * Holds the same RelativeLayout as rlParentVideoAttachment, since bind passes the cast root
     * for both.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout rlParentVideoAttachment;
    public final RecyclerView rvAttachmentVideoAttachment;
    public final RecyclerView rvClassSubjectQuestionBank;
    public final RecyclerView rvClassVideoAttachment;
    public final Spinner spnBoardVideoAttachment;
    public final Spinner spnMediumVideoAttachment;
    public final TextView tvNoRecordFileAttachment;

    /**
     * Private, so instances only come from bind; adding a view to the layout needs a new field, a
     * parameter here, another lookup in the chain and a matching argument in the constructor call.
     */
    private ContentFileAttachmentBinding(RelativeLayout relativeLayout, Button button, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, Spinner spinner, Spinner spinner2, TextView textView) {
        this.rootView = relativeLayout;
        this.btnAddNewVideoVideoAttachment = button;
        this.llAddNewVideoVideoAttachment = linearLayout;
        this.llAdsBanner = linearLayout2;
        this.llClassGrid = linearLayout3;
        this.rlParentVideoAttachment = relativeLayout2;
        this.rvAttachmentVideoAttachment = recyclerView;
        this.rvClassSubjectQuestionBank = recyclerView2;
        this.rvClassVideoAttachment = recyclerView3;
        this.spnBoardVideoAttachment = spinner;
        this.spnMediumVideoAttachment = spinner2;
        this.tvNoRecordFileAttachment = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ContentFileAttachmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentFileAttachmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false because with true the inflater would return the parent
        // rather than this layout's root; the explicit addView below attaches it instead.
        // viewGroup must be non-null whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.content_file_attachment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContentFileAttachmentBinding bind(View view) {
        // i is reassigned before each lookup so it always names the view being tried. For example,
        // if the three RecyclerViews resolve but spn_board_video_attachment does not, i is that id
        // when control reaches the throw.
        int i = R.id.btn_add_new_video_video_attachment;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_add_new_video_video_attachment);
        if (button != null) {
            i = R.id.ll_add_new_video_video_attachment;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_add_new_video_video_attachment);
            if (linearLayout != null) {
                i = R.id.ll_ads_banner;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_ads_banner);
                if (linearLayout2 != null) {
                    i = R.id.ll_class_grid;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_class_grid);
                    if (linearLayout3 != null) {
                        // The root is cast after the fourth lookup; a root that is not a
                        // RelativeLayout throws ClassCastException here rather than the
                        // missing-view exception.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.rv_attachment_video_attachment;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_attachment_video_attachment);
                        if (recyclerView != null) {
                            i = R.id.rv_class_subject_question_bank;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_class_subject_question_bank);
                            if (recyclerView2 != null) {
                                i = R.id.rv_class_video_attachment;
                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_class_video_attachment);
                                if (recyclerView3 != null) {
                                    i = R.id.spn_board_video_attachment;
                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spn_board_video_attachment);
                                    if (spinner != null) {
                                        i = R.id.spn_medium_video_attachment;
                                        Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, R.id.spn_medium_video_attachment);
                                        if (spinner2 != null) {
                                            i = R.id.tv_no_record_file_attachment;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_record_file_attachment);
                                            if (textView != null) {
                                                // Reached only when all ten child lookups returned
                                                // non-null views.
                                                return new ContentFileAttachmentBinding(relativeLayout, button, linearLayout, linearLayout2, linearLayout3, relativeLayout, recyclerView, recyclerView2, recyclerView3, spinner, spinner2, textView);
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
        // Falls through from any failed lookup; the message carries the readable resource name of
        // i rather than its int value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
