/*
 * Exposes the views of the content_select_multiple_class layout as final fields: a done button
 * inside a card, a banner container, a list, two spinners and a text view. inflate creates the
 * tree and passes its root to bind. bind checks each child by id in field order and either returns
 * a fully populated instance or throws a NullPointerException naming the first id it could not
 * find. The root doubles as rlParentSelectMultipleClass, so both that field and getRoot yield the
 * same view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSelectMultipleClassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneSelectMultipleClass;

    @NonNull
    public final CardView cardDoneSelectMultipleClass;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * Not a separate child: holds the root view, cast once more in bind.
     */
    @NonNull
    public final RelativeLayout rlParentSelectMultipleClass;

    @NonNull
    public final RecyclerView rvClassSelectMultipleClass;

    @NonNull
    public final Spinner spnBoardSelectMultipleClass;

    @NonNull
    public final Spinner spnMediumSelectMultipleClass;

    @NonNull
    public final TextView tvClassSelectedSelectMultipleClass;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it stores the
     * references without further checks.
     */
    private ContentSelectMultipleClassBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneSelectMultipleClass,
            @NonNull CardView cardDoneSelectMultipleClass, @NonNull LinearLayout llAdsBanner,
            @NonNull RelativeLayout rlParentSelectMultipleClass,
            @NonNull RecyclerView rvClassSelectMultipleClass,
            @NonNull Spinner spnBoardSelectMultipleClass,
            @NonNull Spinner spnMediumSelectMultipleClass,
            @NonNull TextView tvClassSelectedSelectMultipleClass) {
        this.rootView = rootView;
        this.btnDoneSelectMultipleClass = btnDoneSelectMultipleClass;
        this.cardDoneSelectMultipleClass = cardDoneSelectMultipleClass;
        this.llAdsBanner = llAdsBanner;
        this.rlParentSelectMultipleClass = rlParentSelectMultipleClass;
        this.rvClassSelectMultipleClass = rvClassSelectMultipleClass;
        this.spnBoardSelectMultipleClass = spnBoardSelectMultipleClass;
        this.spnMediumSelectMultipleClass = spnMediumSelectMultipleClass;
        this.tvClassSelectedSelectMultipleClass = tvClassSelectedSelectMultipleClass;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSelectMultipleClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps parent as a source of layout parameters only. addView
     * afterwards attaches the root, and it throws on a null parent when attachToParent is true.
     */
    @NonNull
    public static ContentSelectMultipleClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_select_multiple_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSelectMultipleClassBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Every lookup writes id before searching, so when a null breaks out of the block, id
        // names exactly the view that was absent. Example: if both spinners are found but
        // tv_class_selected_select_multiple_class is not, six lookups pass and the thrown message
        // carries that last id's resource name.
        missingId: {
            id = R.id.btn_done_select_multiple_class;
            Button btnDoneSelectMultipleClass = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneSelectMultipleClass == null) {
                break missingId;
            }

            id = R.id.card_done_select_multiple_class;
            CardView cardDoneSelectMultipleClass = ViewBindings.findChildViewById(rootView, id);
            if (cardDoneSelectMultipleClass == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // No lookup and no id update here: the root cannot be missing, so a failure at this
            // line is a ClassCastException from a non-RelativeLayout root, not the missing-view
            // error.
            RelativeLayout rlParentSelectMultipleClass = (RelativeLayout) rootView;

            id = R.id.rv_class_select_multiple_class;
            RecyclerView rvClassSelectMultipleClass = ViewBindings.findChildViewById(rootView, id);
            if (rvClassSelectMultipleClass == null) {
                break missingId;
            }

            // The board and medium spinners share the Spinner type, so bind tells them apart only
            // by id; swapped ids in the layout would still bind without error.
            id = R.id.spn_board_select_multiple_class;
            Spinner spnBoardSelectMultipleClass = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardSelectMultipleClass == null) {
                break missingId;
            }

            id = R.id.spn_medium_select_multiple_class;
            Spinner spnMediumSelectMultipleClass = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumSelectMultipleClass == null) {
                break missingId;
            }

            id = R.id.tv_class_selected_select_multiple_class;
            TextView tvClassSelectedSelectMultipleClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSelectedSelectMultipleClass == null) {
                break missingId;
            }

            return new ContentSelectMultipleClassBinding((RelativeLayout) rootView,
                    btnDoneSelectMultipleClass, cardDoneSelectMultipleClass, llAdsBanner,
                    rlParentSelectMultipleClass, rvClassSelectMultipleClass,
                    spnBoardSelectMultipleClass, spnMediumSelectMultipleClass,
                    tvClassSelectedSelectMultipleClass);
        }
        // getResourceName converts the int id to its package:type/entry name so the message is
        // readable; this exception signals a layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
